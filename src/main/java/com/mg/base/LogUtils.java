/*
 * Android Log wrappers, one per level, that all write under the tag "APP_LOG " and do nothing
 * while the static enabled flag is false. The flag is public and mutable, so any code can turn
 * logging off for the whole process.
 */
package com.mg.base;

import android.util.Log;

/**
 * 
 * 类描述	log工具类（log打印，debug层级等）
 *
 */
public class LogUtils {
    private static final  String tag = "APP_LOG ";
    public static boolean enabled=true ;


    private static final String hasBeenCalledMessage="has be called";
    private static final String exceptionMessage="Exception==============";
  public static void logDebug( String msg) {

        if (enabled) {
            Log.d(tag, msg);
        }
    }

    public static void logError( String msg) {
        if (enabled) {
            Log.e(tag, msg);
        }
    }

    public static void logInfo( String msg) {
        if (enabled) {
            Log.i(tag, msg);
        }
    }

    public static void logVerbose( String msg) {
        if (enabled) {
            Log.v(tag, msg);
        }
    }

    public static void logWarn( String msg) {
        if (enabled) {
            Log.w(tag, msg);
        }
    }
}
