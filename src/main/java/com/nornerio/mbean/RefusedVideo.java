/*
 * VideoRequest posts this on the EventBus with the session, user and device ids of the native
 * refusal callback.
 */
package com.nornerio.mbean;

/**
 * The friend refused our one-to-one call.
 */
public class RefusedVideo {
	public String szSessionID;
	public long nUserID;
	public String szDeviceID;

	public RefusedVideo(String szSessionID, long nUserID, String szDeviceID) {
		this.szSessionID = szSessionID;
		this.nUserID = nUserID;
		this.szDeviceID = szDeviceID;
	}
}
