package com.nornerio.library;

/**
 * A group the user belongs to, such as a conference.
 */
public class PviewGroup {
	public long id;
	private String name;

	public PviewGroup(long id, String name) {
		this.id = id;
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
