/*
 * Thin wrappers over android.util.Log at debug, error, info, verbose and warn level, all under one
 * fixed tag and all skipped when enabled is false.
 */
package com.daldetro.subtitle.utils;

import android.util.Log;

public class LogUtils {
    private static final String LOG_TAG = "BIAN FENG SHI CHANG ";
    /**
     * Checked by every log method before it writes anything.
     */
    private static boolean enabled = true;
    private static final String CALLED_MESSAGE = "has be called";
    private static final String EXCEPTION_MARKER = "Exception==============";

    public static void debug(String message) {
        if (enabled) {
            Log.d(LOG_TAG, message);
        }
    }

    public static void error(String message) {
        if (enabled) {
            Log.e(LOG_TAG, message);
        }
    }

    public static void info(String message) {
        if (enabled) {
            Log.i(LOG_TAG, message);
        }
    }

    public static void verbose(String message) {
        if (enabled) {
            Log.v(LOG_TAG, message);
        }
    }

    public static void warn(String message) {
        if (enabled) {
            Log.w(LOG_TAG, message);
        }
    }


}
