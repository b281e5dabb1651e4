package com.alnelin.jobservice.utils;

import android.text.TextUtils;

public class Utils {

    /** @return true when str is one or more decimal digits */
    public static boolean isDigit(String str) {
        return !TextUtils.isEmpty(str) && TextUtils.isDigitsOnly(str);
    }
}
