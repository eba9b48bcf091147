/*
 * Conference permissions, each with the int code intValue returns; SPEAKING is 1.
 */
package com.nornerio.library;

public enum ConferencePermission {
	SPEAKING(1);

	private int code;

	private ConferencePermission(int i) {
		this.code = i;
	}

	public int intValue() {
		return code;
	}
}
