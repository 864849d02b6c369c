/*
 * Static helpers that pass a tag and message straight to Android's error and info log levels.
 */
package com.adsdk.core.util;

import android.util.Log;

/**
 * The SDK's log, written to Android's log.
 */
public class Logger {
    
    public static void error(String tag, String message) {
        Log.e(tag, message);
    }
    
    public static void info(String tag, String message) {
        Log.i(tag, message);
    }
}
