/*
 * A user known by id whose nickname is never null, because it starts empty and setNickName turns
 * null into empty; getDisplayName then falls back to the id.
 */
package com.nornerio.library;

import android.text.TextUtils;

public class User {
	private long mUserId;
	private String mNickName = "";

	public User(long mUserId) {
		this.mUserId = mUserId;
	}

	public long getmUserId() {
		return mUserId;
	}

	public String getNickName() {
		return mNickName;
	}

	void setNickName(String nickName) {
		mNickName = nickName == null ? "" : nickName;
	}

	/**
	 * The nickname, or the id while no nickname is known.
	 */
	public String getDisplayName() {
		// For example, id 42 with no nickname displays "42".
		return TextUtils.isEmpty(mNickName) ? String.valueOf(mUserId) : mNickName;
	}
}
