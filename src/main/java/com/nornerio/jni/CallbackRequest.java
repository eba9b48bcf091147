package com.nornerio.jni;

import com.nornerio.library.PviewConferenceRequest;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * A native bridge whose callbacks go on to registered listeners, which are held only through weak
 * references.
 */
public abstract class CallbackRequest {

	private List<WeakReference<PviewConferenceRequest>> mCallBacks = new ArrayList<WeakReference<PviewConferenceRequest>>();

	public void addCallback(PviewConferenceRequest callBack) {
		mCallBacks.add(new WeakReference<PviewConferenceRequest>(callBack));
	}

	public void removeCallback(PviewConferenceRequest callBack) {
		for (int i = 0; i < mCallBacks.size(); i++) {
			if (mCallBacks.get(i).get() == callBack) {
				mCallBacks.remove(i);
				break;
			}
		}
	}

	/**
	 * The listeners still alive, in registration order.
	 */
	protected List<PviewConferenceRequest> callBacks() {
		List<PviewConferenceRequest> list = new ArrayList<PviewConferenceRequest>();
		for (WeakReference<PviewConferenceRequest> weakReference : mCallBacks) {
			if (weakReference.get() != null) {
				list.add(weakReference.get());
			}
		}
		return list;
	}
}
