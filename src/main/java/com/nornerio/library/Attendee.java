/*
 * Wraps a User as a conference member with its device list. Equality and hash use only the user
 * id, so attendees of one user match in sets and maps.
 */
package com.nornerio.library;

import java.util.List;

/**
 * A conference member with the devices it shows; one attendee per user.
 */
public class Attendee {
	private User user;
	private List<UserDeviceConfig> mDevices;

	public Attendee(User user) {
		this.user = user;
	}

	public User getUser() {
		return user;
	}

	public long getAttId() {
		return user.getmUserId();
	}

	public String getAttName() {
		return user.getNickName();
	}

	public boolean isSelf() {
		// Compares with the id that ImRequest stores in GlobalHolder after a successful login.
		return user.getmUserId() == GlobalHolder.mCurrentUserId;
	}

	public List<UserDeviceConfig> getmDevices() {
		return mDevices;
	}

	public void setmDevices(List<UserDeviceConfig> mDevices) {
		this.mDevices = mDevices;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof Attendee && ((Attendee) o).getAttId() == getAttId();
	}

	@Override
	public int hashCode() {
		// Folds the high and low 32 bits of the id together, as Long.hashCode does.
		return (int) (getAttId() ^ (getAttId() >>> 32));
	}
}
