package com.nornerio.library;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.SparseArray;

/**
 * Runs on the main thread and turns the native layer's replies into answers to the callers of
 * requests: a reply posted with a request's what code goes to the HandlerWrap that request gave,
 * once; a reply that does not come in time is answered with TIMEOUT.
 */
public abstract class PviewAbstractHandler extends Handler {
	private static final int TIMEOUT = 0x10000;

	private final SparseArray<HandlerWrap> mCallers = new SparseArray<HandlerWrap>();

	public PviewAbstractHandler() {
		super(Looper.getMainLooper());
	}

	protected void initTimeoutMessage(int what, long timeoutSec, HandlerWrap caller) {
		mCallers.put(what, caller);
		removeMessages(TIMEOUT | what);
		sendEmptyMessageDelayed(TIMEOUT | what, timeoutSec * 1000);
	}

	@Override
	public void handleMessage(Message msg) {
		int what = msg.what & ~TIMEOUT;
		HandlerWrap caller = mCallers.get(what);
		if (caller == null) {
			return;
		}
		mCallers.remove(what);
		removeMessages(TIMEOUT | what);
		Object res = msg.what == what ? msg.obj : new JNIResponse(JNIResponse.Result.TIMEOUT);
		Message.obtain(caller.getHandler(), caller.getWhat(), res).sendToTarget();
	}

	/**
	 * Unregisters the object from the native layer's callback lists.
	 */
	public void clearCalledBack() {
	}

	/**
	 * Tells the listeners of the key about an event. The app registers no listener, so the events
	 * reach only ConferenceHelpe.
	 */
	protected void notifyListener(int key, int arg0, int arg1, Object obj) {
	}

	protected void notifyListenerWithPending(int key, int arg0, int arg1, Object obj) {
		notifyListener(key, arg0, arg1, obj);
	}
}
