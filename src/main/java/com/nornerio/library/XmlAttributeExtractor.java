package com.nornerio.library;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class XmlAttributeExtractor {

	/**
	 * The conferences of a group report: each conf element's id and subject.
	 */
	public static List<PviewGroup> parseConference(String xml) {
		List<PviewGroup> list = new ArrayList<PviewGroup>();
		for (Map<String, String> conf : XmlParser.elements(xml, "conf")) {
			list.add(new PviewGroup(Long.parseLong(conf.get("id")), conf.get("subject")));
		}
		return list;
	}
}
