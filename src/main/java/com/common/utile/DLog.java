/*
 * Passes each message to Log.e, so every call logs at error level.
 */
package com.common.utile;

import android.util.Log;

/**
 * Debug log.
 */
public class DLog {

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
