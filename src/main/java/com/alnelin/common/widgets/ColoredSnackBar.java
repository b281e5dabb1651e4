/*
 * Declares four private static int color constants, each written as an ARGB hex value.
 */
package com.alnelin.common.widgets;

public class ColoredSnackBar {

    private static final int red = 0xFFF44336;
    private static final int green = 0xFF4CAF50;
    private static final int blue = 0xFF2195F3;
    private static final int orange = 0xFFFFC107;

}
