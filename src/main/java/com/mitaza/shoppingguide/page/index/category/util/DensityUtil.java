/*
 * Passes dp-to-pixel conversion straight through to the shared DimenUtil, adding no rounding or
 * state of its own.
 */
package com.mitaza.shoppingguide.page.index.category.util;

import com.mitaza.shoppingguide.util.common.DimenUtil;

/**
 * Dimension conversions for the category screen.
 */
public class DensityUtil {

    public static int dpToPx(float dp) {
        return DimenUtil.dpToPx(dp);
    }
}
