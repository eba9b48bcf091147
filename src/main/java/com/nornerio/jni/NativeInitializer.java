package com.nornerio.jni;

import android.content.Context;

/**
 * Starts the native layer once per process, with the folder where it keeps its files.
 */
public class NativeInitializer {

	private static NativeInitializer mNativeInitializer = null;

	private NativeInitializer() {

	}

	public static synchronized NativeInitializer getIntance() {
		if (mNativeInitializer == null) {
			mNativeInitializer = new NativeInitializer();
		}
		return mNativeInitializer;
	}

	public native void initialize(Context context, String szPath);
}
