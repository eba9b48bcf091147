package com.nornerio.library;

import java.util.Map;

/**
 * A user as the native layer describes one: id and nickname.
 */
public class BoUserInfoBase {
	public long mId;
	public String mNickName;

	void fill(Map<String, String> user) {
		mId = Long.parseLong(user.get("id"));
		mNickName = user.get("nickname");
	}
}
