package com.alnelin.common.utils;

import android.content.Context;

import java.io.File;

public class StorageUtils {

    /** @return the application's cache folder, on external storage when there is one */
    public static File getApplicationCacheDir(Context context) {
        File dir = context.getExternalCacheDir();
        return dir != null ? dir : context.getCacheDir();
    }
}
