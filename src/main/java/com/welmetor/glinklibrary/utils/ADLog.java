/*
 * Sends every library log line to android.util.Log under the single tag GLink, at debug or error
 * level.
 */
package com.welmetor.glinklibrary.utils;

import android.util.Log;

public class ADLog {
    private static final String TAG = "GLink";

    public static void log_D(String msg) {
        Log.d(TAG, msg);
    }

    public static void log_E(String msg) {
        Log.e(TAG, msg);
    }
}
