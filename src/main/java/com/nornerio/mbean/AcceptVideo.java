package com.nornerio.mbean;

import java.io.Serializable;

/**
 * An incoming one-to-one call: its session, the caller and the caller's camera.
 */
public class AcceptVideo implements Serializable {
	private static final long serialVersionUID = 1L;
	public String szSessionID;
	public long nUserID;
	public String szDeviceID;

	public AcceptVideo(String szSessionID, long nUserID, String szDeviceID) {
		this.szSessionID = szSessionID;
		this.nUserID = nUserID;
		this.szDeviceID = szDeviceID;
	}
}
