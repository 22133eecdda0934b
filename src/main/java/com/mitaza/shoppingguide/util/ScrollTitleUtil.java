/*
 * Maps a scroll offset t to the title bar's alpha: half opaque at the top, rising linearly to
 * fully opaque at 100dp.
 */
package com.mitaza.shoppingguide.util;

import android.content.Context;
import android.view.View;

import com.mitaza.shoppingguide.util.common.DimenUtil;

/**
 * Fades the title bar in as the page scrolls down, fully shown after 100dp.
 */
public class ScrollTitleUtil {

    public static void updateTitleOnScroll(Context context, int t, int oldt, View titleBar) {
        // For t of 50dp, alpha is 0.5 and the bar gets 0.75. A negative t counts as 0, and past
        // 100dp the alpha stays at 1.
        float alpha = Math.min(1f, Math.max(0, t) / (float) DimenUtil.dpToPx(100));
        titleBar.setAlpha(0.5f + alpha / 2);
    }
}
