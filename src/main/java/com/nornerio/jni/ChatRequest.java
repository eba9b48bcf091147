package com.nornerio.jni;

/**
 * Process-wide bridge to the native text chat functions, which the app does not use.
 */
public class ChatRequest {

	private static ChatRequest mChatRequest = null;

	private ChatRequest() {

	}

	public static synchronized ChatRequest getInstance() {
		if (mChatRequest == null) {
			mChatRequest = new ChatRequest();
		}
		return mChatRequest;
	}
}
