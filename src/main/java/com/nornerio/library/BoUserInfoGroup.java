/*
 * Builds one member per user element of the XML, in document order, with its id and nickname; null
 * XML gives an empty list.
 */
package com.nornerio.library;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A member of a group list (friends, conference members).
 */
public class BoUserInfoGroup extends BoUserInfoBase {

	public static List<BoUserInfoGroup> paserXml(String xml) {
		List<BoUserInfoGroup> list = new ArrayList<BoUserInfoGroup>();
		for (Map<String, String> user : XmlParser.elements(xml, "user")) {
			BoUserInfoGroup info = new BoUserInfoGroup();
			info.fill(user);
			list.add(info);
		}
		return list;
	}
}
