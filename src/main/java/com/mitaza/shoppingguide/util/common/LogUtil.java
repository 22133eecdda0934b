/*
 * Writes every message under one tag, so the output of all four methods can be filtered together,
 * at debug or error level.
 */
package com.mitaza.shoppingguide.util.common;

import android.util.Log;

/**
 * The app's log: debug and log for progress, error and logError for failures.
 */
public class LogUtil {
    /**
     * The tests read the log by this tag, so changing it breaks their checks.
     */
    private static final String TAG = "ShoppingGuide";

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }

    public static void logError(String message) {
        Log.e(TAG, message);
    }
}
