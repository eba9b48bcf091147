/*
 * Pairs each permission state with a fixed int code; fromInt maps 1, 2 and 3 back to their states
 * and any other int, including -1, to UNKNOWN.
 */
package com.nornerio.library;

public enum PermissionState {
	NORMAL(1), APPLYING(2), GRANTED(3), UNKNOWN(-1);

	private int code;

	private PermissionState(int i) {
		this.code = i;
	}

	public int intValue() {
		return code;
	}

	public static PermissionState fromInt(int p) {
		PermissionState result = UNKNOWN;
		switch (p) {
		case 1:
			result = PermissionState.NORMAL;
			break;
		case 2:
			result = PermissionState.APPLYING;
			break;
		case 3:
			result = PermissionState.GRANTED;
			break;
		default:
			break;
		}
		return result;
	}
}
