/*
 * Converts dp to whole pixels using the system display density, rounding to the nearest pixel.
 */
package com.mitaza.shoppingguide.util.common;

import android.content.res.Resources;

/**
 * Dimension conversions on the screen's density.
 */
public class DimenUtil {

    public static int dpToPx(double dp) {
        // At density 2.75, 3dp is 8.25px, which rounds to 8.
        return (int) Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
