package com.nornerio.library;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * One video device of a user: its id and type.
 */
public class UserDeviceConfig {
	private long userID;
	private String deviceID;
	private int type;

	public UserDeviceConfig(long userID, String deviceID, int type) {
		this.userID = userID;
		this.deviceID = deviceID;
		this.type = type;
	}

	/**
	 * The video elements of a device report, in the order given; the first is the default.
	 */
	public static List<UserDeviceConfig> parseFromXml(long uid, String xml) {
		List<UserDeviceConfig> list = new ArrayList<UserDeviceConfig>();
		for (Map<String, String> video : XmlParser.elements(xml, "video")) {
			list.add(new UserDeviceConfig(uid, video.get("id"), Integer.parseInt(video.get("type"))));
		}
		return list;
	}

	public long getUserID() {
		return userID;
	}

	public String getDeviceID() {
		return deviceID;
	}

	public void setDeviceID(String deviceID) {
		this.deviceID = deviceID;
	}

	public int getType() {
		return type;
	}
}
