/*
 * Holds one shared set of camera capture parameters that callers fill before capture starts.
 */
package com.nornerio.videocore;

/**
 * The capture settings the engine uses when it opens the local camera.
 */
public class VideoCaptureDevInfo {
	private static VideoCaptureDevInfo info;

	private int width;
	private int height;
	private int bitrate;
	private int frameRate;
	private int format;

	/**
	 * Synchronized, so two first callers cannot each build an instance; every later call returns
	 * that same object.
	 */
	public static synchronized VideoCaptureDevInfo CreateVideoCaptureDevInfo() {
		if (info == null) {
			info = new VideoCaptureDevInfo();
		}
		return info;
	}

	/**
	 * Overwrites all five values together, so a caller cannot leave a mix of old and new settings.
	 */
	public void SetCapParams(int width, int height, int bitrate, int frameRate, int format) {
		this.width = width;
		this.height = height;
		this.bitrate = bitrate;
		this.frameRate = frameRate;
		this.format = format;
	}
}
