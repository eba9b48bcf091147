package com.nornerio.library;

public class Group {

	/**
	 * The group a device is opened in: a one-to-one chat (no group, id 0) or a conference (type 4
	 * of the group reports).
	 */
	public enum GroupType {
		CHATING(0), CONFERENCE(4);

		private int code;

		private GroupType(int i) {
			this.code = i;
		}

		public int intValue() {
			return code;
		}
	}
}
