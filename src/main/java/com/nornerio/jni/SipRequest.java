package com.nornerio.jni;

/**
 * Process-wide bridge to the native SIP telephony functions, which the app does not use.
 */
public class SipRequest {

	private static SipRequest mSipRequest = null;

	private SipRequest() {

	}

	public static synchronized SipRequest getInstance() {
		if (mSipRequest == null) {
			mSipRequest = new SipRequest();
		}
		return mSipRequest;
	}
}
