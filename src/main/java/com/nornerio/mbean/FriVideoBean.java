package com.nornerio.mbean;

/**
 * The friend accepted our one-to-one call: its session, the friend and the friend's camera.
 */
public class FriVideoBean {
	public String szSessionID;
	public long nUserID;
	public String szDeviceID;

	public FriVideoBean(String szSessionID, long nUserID, String szDeviceID) {
		this.szSessionID = szSessionID;
		this.nUserID = nUserID;
		this.szDeviceID = szDeviceID;
	}
}
