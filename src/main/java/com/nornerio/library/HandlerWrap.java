package com.nornerio.library;

import android.os.Handler;

/**
 * Where a request's reply goes: the caller's handler, the what code it expects and its own object.
 */
public class HandlerWrap {
	private Handler handler;
	private int what;
	private Object obj;

	public HandlerWrap(Handler handler, int what, Object obj) {
		this.handler = handler;
		this.what = what;
		this.obj = obj;
	}

	public Handler getHandler() {
		return handler;
	}

	public int getWhat() {
		return what;
	}
}
