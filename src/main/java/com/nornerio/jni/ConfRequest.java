package com.nornerio.jni;

import com.nornerio.library.PviewConferenceRequest;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide bridge to the native conference functions; its callbacks go on to the registered
 * listeners, which are held only through weak references.
 */
public class ConfRequest {

	private static ConfRequest mConfRequest = null;

	private List<WeakReference<PviewConferenceRequest>> mCallBacks = new ArrayList<WeakReference<PviewConferenceRequest>>();

	private ConfRequest() {

	}

	/**
	 * The first call builds the instance and registers it with the native layer; if initialize
	 * returns false, a RuntimeException is thrown.
	 */
	public static synchronized ConfRequest getInstance() {
		if (mConfRequest == null) {
			mConfRequest = new ConfRequest();
			if (!mConfRequest.initialize(mConfRequest)) {
				throw new RuntimeException("can't initilaize ConfRequest");
			}
		}
		return mConfRequest;
	}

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
	static List<PviewConferenceRequest> alive(List<WeakReference<PviewConferenceRequest>> callBacks) {
		List<PviewConferenceRequest> list = new ArrayList<PviewConferenceRequest>();
		for (WeakReference<PviewConferenceRequest> weakReference : callBacks) {
			if (weakReference.get() != null) {
				list.add(weakReference.get());
			}
		}
		return list;
	}

	// 进入会议的结果 nJoinResult : 0 = 成功
	private void OnEnterConfCallback(long nConfID, long nTime, String szConfData, int nJoinResult) {
		for (PviewConferenceRequest callBack : alive(mCallBacks)) {
			callBack.OnEnterConfCallback(nConfID, nTime, szConfData, nJoinResult);
		}
	}

	// 有成员进入会议
	private void OnConfMemberEnter(long nConfID, long nUserID, long nTime, String szUserInfos) {
		for (PviewConferenceRequest callBack : alive(mCallBacks)) {
			callBack.OnConfMemberEnter(nConfID, nUserID, nTime, szUserInfos);
		}
	}

	// 被请出会议
	private void OnKickConfCallback(int nReason) {
		for (PviewConferenceRequest callBack : alive(mCallBacks)) {
			callBack.OnKickConfCallback(nReason);
		}
	}

	public native void ConfEnter(long nConfID);

	public native void ConfExit(long nConfID);

	public native void ConfMute();

	// 请求会议中的全部消息
	public native void NotifyConfAllMessage(long nConfID);

	// 申请会议权限，如发言
	public native void ConfApplyPermission(int nPermission);

	public native boolean initialize(ConfRequest request);
}
