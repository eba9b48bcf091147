package com.nornerio.library;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The users the engine has reported, with their video devices, and the own user id.
 */
public class GlobalHolder {
	private static GlobalHolder holder;
	public static long mCurrentUserId;

	private final Map<Long, User> users = new HashMap<Long, User>();
	private final Map<Long, List<UserDeviceConfig>> devices = new HashMap<Long, List<UserDeviceConfig>>();

	public static synchronized GlobalHolder getInstance() {
		if (holder == null) {
			holder = new GlobalHolder();
		}
		return holder;
	}

	/**
	 * A user not reported yet is added with its id alone.
	 */
	public synchronized User getUser(long id) {
		User user = users.get(id);
		if (user == null) {
			user = new User(id);
			users.put(id, user);
		}
		return user;
	}

	public synchronized User putOrUpdateUser(BoUserInfoShort info) {
		User user = getUser(info.mId);
		user.setNickName(info.mNickName);
		return user;
	}

	public synchronized void updateUserDevice(long id, List<UserDeviceConfig> list) {
		devices.put(id, list);
	}

	/**
	 * The first device the user reported, null while none is known.
	 */
	public synchronized UserDeviceConfig getUserDefaultDevice(long id) {
		List<UserDeviceConfig> list = devices.get(id);
		return list == null || list.isEmpty() ? null : list.get(0);
	}
}
