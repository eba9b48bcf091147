package com.nornerio.jni;

/**
 * Process-wide bridge to the native audio functions of the one-to-one calls.
 */
public class AudioRequest {

	private static AudioRequest mAudioRequest = null;

	private AudioRequest() {

	}

	public static synchronized AudioRequest getInstance() {
		if (mAudioRequest == null) {
			mAudioRequest = new AudioRequest();
		}
		return mAudioRequest;
	}

	// 一对一音频 : 邀请、接受、挂断
	public native void AudioInviteChat(String szSessionID, long nToUserID);

	public native void AudioAcceptChat(String szSessionID, long nToUserID);

	public native void AudioCloseChat(String szSessionID, long nToUserID);
}
