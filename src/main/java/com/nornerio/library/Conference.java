package com.nornerio.library;

import java.util.List;
import java.util.Map;

public class Conference {
	private long id;

	public Conference(long id) {
		this.id = id;
	}

	/**
	 * The conference of an enter reply: the conf element's id; null when there is none.
	 */
	public static Conference formConferenceConfigXml(String xml) {
		List<Map<String, String>> confs = XmlParser.elements(xml, "conf");
		return confs.isEmpty() ? null : new Conference(Long.parseLong(confs.get(0).get("id")));
	}

	public long getId() {
		return id;
	}
}
