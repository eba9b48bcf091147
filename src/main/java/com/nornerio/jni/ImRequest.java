/*
 * Connects Java to the native login engine. The first getInstance creates and registers the
 * singleton, and ImLogin sends the credentials. The engine answers through OnLogin, which on
 * success stores the user id in the two static places where other code reads it.
 */
package com.nornerio.jni;

import com.nornerio.library.GlobalHolder;
import com.nornerio.mbean.LoginRequest;

/**
 * Process-wide bridge to the native login functions.
 */
public class ImRequest {

	private static ImRequest mImRequest = null;

	private ImRequest() {

	}

	public static synchronized ImRequest getInstance() {
		if (mImRequest == null) {
			mImRequest = new ImRequest();
			if (!mImRequest.initialize(mImRequest)) {
				throw new RuntimeException("can't initilaize ImRequest");
			}
		}
		return mImRequest;
	}

	// 登录结果 nResult : 0 = 成功
	private void OnLogin(long nUserID, int nStatus, int nResult) {
		// Only result 0 records the id, so a failed login leaves any earlier id in place.
		if (nResult == 0) {
			GlobalHolder.mCurrentUserId = nUserID;
			LoginRequest.myID = String.valueOf(nUserID);
		}
	}

	// 登录 nStatus : 在线状态, nType : 终端类型
	public native void ImLogin(String szName, String szPassword, int nStatus,
			int nType, String szUUID, boolean isAnonymous);

	public native void ImLogout();

	// 搜索用户
	public native void ImSearchUsers(String szKey, int nBeginIndex, int nCount);

	public native boolean initialize(ImRequest request);
}
