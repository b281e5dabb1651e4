package com.alnelin.common.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CommonUtils {

    /** @return true for a mainland mobile number: 11 digits starting with 1 */
    public static boolean isMobilePhone(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }

    /** @return true for 6 to 20 characters that are not all digits */
    public static boolean isCorrectPassword(String password) {
        return isCorrectPassword(password, true);
    }

    /**
     * @param refusePureDigits all digits are not a correct password
     * @return true for 6 to 20 characters
     */
    public static boolean isCorrectPassword(String password, boolean refusePureDigits) {
        if (password == null || password.length() < 6 || password.length() > 20) {
            return false;
        }
        return !refusePureDigits || !TextUtils.isDigitsOnly(password);
    }

    /** @return millis as hh:mm:ss, or mm:ss under an hour */
    public static String formatTime(long millis) {
        long seconds = Math.max(millis, 0) / 1000;
        long h = seconds / 3600, m = seconds % 3600 / 60, s = seconds % 60;
        return h > 0 ? String.format(Locale.US, "%02d:%02d:%02d", h, m, s) : String.format(Locale.US, "%02d:%02d", m, s);
    }

    /** @return count new T, made by their no-argument constructor, to show until data comes */
    public static <T> List<T> createRangeData(Class<T> clazz, int count) {
        List<T> list = new ArrayList<>();
        try {
            for (int i = 0; i < count; i++) {
                list.add(clazz.newInstance());
            }
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalArgumentException(e);
        }
        return list;
    }

    /** @return the file path of a content or file Uri, as an address the image loader reads */
    public static String parsePath(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.toString();
        }
        Context context = com.alnelin.common.CommonApplication.getInstance();
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return "file://" + cursor.getString(0);
            }
        }
        return uri.toString();
    }

    /** @return the screen's diagonal in inches */
    public static double getScreenSizeOfDevice(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        double x = dm.widthPixels / dm.xdpi, y = dm.heightPixels / dm.ydpi;
        return Math.sqrt(x * x + y * y);
    }

    /** @return the name of the process this runs in */
    public static String getProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null && am.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        return context.getPackageName();
    }
}
