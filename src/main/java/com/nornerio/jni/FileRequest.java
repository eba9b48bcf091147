package com.nornerio.jni;

/**
 * Process-wide bridge to the native file transfer functions, which the app does not use.
 */
public class FileRequest {

	private static FileRequest mFileRequest = null;

	private FileRequest() {

	}

	public static synchronized FileRequest getInstance() {
		if (mFileRequest == null) {
			mFileRequest = new FileRequest();
		}
		return mFileRequest;
	}
}
