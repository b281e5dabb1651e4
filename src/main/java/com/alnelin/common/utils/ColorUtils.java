package com.alnelin.common.utils;

public class ColorUtils {

    /** @return color with its alpha replaced by alpha (0 to 255) */
    public static int setAlpha(int color, int alpha) {
        return (color & 0x00FFFFFF) | (Math.max(0, Math.min(255, alpha)) << 24);
    }
}
