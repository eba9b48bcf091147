package com.nornerio.utils;

import android.util.Log;

/**
 * Log output of the video module; jniCall marks callbacks that arrive from the native layer.
 */
public class PviewLog {
	private static final String TAG = "Pview";

	public static void d(String tag, String msg) {
		Log.d(tag, String.valueOf(msg));
	}

	public static void e(String tag, String msg) {
		Log.e(tag, String.valueOf(msg));
	}

	public static void e(String msg) {
		e(TAG, msg);
	}

	public static void jniCall(String method, String msg) {
		Log.i(TAG, "JNI callback " + method + ":" + msg);
	}
}
