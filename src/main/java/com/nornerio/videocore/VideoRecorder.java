package com.nornerio.videocore;

import android.hardware.Camera;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * Java side of the engine's camera capture. The screens leave the rotation and the preview holder
 * here before the engine opens the local camera; the engine's recorder, once it previews, is
 * g_VideoRecorder.
 */
public class VideoRecorder {
	public static int DisplayRotation;
	public static SurfaceHolder VideoPreviewSurfaceHolder;
	public static VideoRecorder g_VideoRecorder;

	public boolean isStratPreview;
	private Camera mCamera;

	/**
	 * Moves the running preview onto the current VideoPreviewSurfaceHolder.
	 */
	public void setPreviewVideoHolder() throws IOException {
		if (mCamera != null) {
			mCamera.setPreviewDisplay(VideoPreviewSurfaceHolder);
		}
	}
}
