package com.nornerio.library;

import java.util.List;
import java.util.Map;

/**
 * The one user an event is about; null when the XML names none.
 */
public class BoUserInfoShort extends BoUserInfoBase {

	public static BoUserInfoShort parserXml(String xml) {
		List<Map<String, String>> users = XmlParser.elements(xml, "user");
		if (users.isEmpty()) {
			return null;
		}
		BoUserInfoShort info = new BoUserInfoShort();
		info.fill(users.get(0));
		return info;
	}
}
