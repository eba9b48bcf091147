package com.nornerio.jni;

/**
 * Process-wide bridge to the native video mixer functions, which the app does not use.
 */
public class VideoMixerRequest {

	private static VideoMixerRequest mVideoMixerRequest = null;

	private VideoMixerRequest() {

	}

	public static synchronized VideoMixerRequest getInstance() {
		if (mVideoMixerRequest == null) {
			mVideoMixerRequest = new VideoMixerRequest();
		}
		return mVideoMixerRequest;
	}
}
