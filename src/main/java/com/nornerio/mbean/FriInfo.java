package com.nornerio.mbean;

/**
 * A conference member's id and name.
 */
public class FriInfo {
	public long mUserId;
	public String mNickName;

	public FriInfo(long mUserId, String mNickName) {
		this.mUserId = mUserId;
		this.mNickName = mNickName;
	}
}
