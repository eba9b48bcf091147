/*
 * Connects Java to the native conference engine. The first getInstance creates the singleton and
 * registers it with the native side. After that, the native code calls the private On... methods,
 * and each one passes its event to the listeners still alive in CallbackRequest's weak list.
 * Requests go out through the native methods, and their outcomes come back only through these
 * callbacks.
 */
package com.nornerio.jni;

import com.nornerio.library.PviewConferenceRequest;

/**
 * Process-wide bridge to the native conference functions.
 */
public class ConfRequest extends CallbackRequest {

	private static ConfRequest mConfRequest = null;

	private ConfRequest() {

	}

	public static synchronized ConfRequest getInstance() {
		if (mConfRequest == null) {
			mConfRequest = new ConfRequest();
			if (!mConfRequest.initialize(mConfRequest)) {
				throw new RuntimeException("can't initilaize ConfRequest");
			}
		}
		return mConfRequest;
	}

	// 进入会议的结果 nJoinResult : 0 = 成功
	private void OnEnterConfCallback(long nConfID, long nTime, String szConfData, int nJoinResult) {
		// callBacks() returns a fresh list, so a listener that removes itself during this loop
		// does not disturb the iteration.
		for (PviewConferenceRequest callBack : callBacks()) {
			callBack.OnEnterConfCallback(nConfID, nTime, szConfData, nJoinResult);
		}
	}

	// 有成员进入会议
	private void OnConfMemberEnter(long nConfID, long nUserID, long nTime, String szUserInfos) {
		for (PviewConferenceRequest callBack : callBacks()) {
			callBack.OnConfMemberEnter(nConfID, nUserID, nTime, szUserInfos);
		}
	}

	// 被请出会议
	private void OnKickConfCallback(int nReason) {
		for (PviewConferenceRequest callBack : callBacks()) {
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
