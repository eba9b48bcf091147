package com.nornerio.mbean;

/**
 * One video the main venue syncs to every member: whose device it is and its id.
 */
public class PviewConfSyncVideoJNIObject extends JNIObjectInd {
	private long dstUserID;
	private String dstDeviceID;

	public long getDstUserID() {
		return dstUserID;
	}

	public String getDstDeviceID() {
		return dstDeviceID;
	}
}
