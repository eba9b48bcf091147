package com.nornerio.library;

import android.content.Context;
import android.view.SurfaceView;

/**
 * The surface a camera preview or a remote video is drawn on.
 */
public class ConferenceSurfaceView extends SurfaceView {

	public ConferenceSurfaceView(Context context) {
		super(context);
	}
}
