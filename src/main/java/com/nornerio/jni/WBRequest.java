package com.nornerio.jni;

/**
 * Process-wide bridge to the native white board functions, which the app does not use.
 */
public class WBRequest {

	private static WBRequest mWBRequest = null;

	private WBRequest() {

	}

	public static synchronized WBRequest getInstance() {
		if (mWBRequest == null) {
			mWBRequest = new WBRequest();
		}
		return mWBRequest;
	}
}
