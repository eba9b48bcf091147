package com.nornerio.videocore;

import android.view.SurfaceHolder;

/**
 * Where the engine draws a remote video: the surface it is given, turned by DisplayRotation.
 */
public class VideoPlayer {
	public static int DisplayRotation;

	private SurfaceHolder mHolder;

	public void SetSurface(SurfaceHolder holder) {
		mHolder = holder;
	}
}
