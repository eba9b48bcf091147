package com.nornerio.library;

import android.util.Xml;

import com.nornerio.mbean.JNIObjectInd;
import com.nornerio.utils.PviewLog;

import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the XML the native layer reports: each element carries its data in attributes.
 */
public class XmlParser {

	/**
	 * One object of the given class per element below the root; each attribute is set on the field
	 * of the same name.
	 */
	public static ArrayList<JNIObjectInd> parseNormalXml(String xml, Class<?> cls) {
		ArrayList<JNIObjectInd> list = new ArrayList<JNIObjectInd>();
		for (Map<String, String> attrs : elements(xml, null)) {
			try {
				JNIObjectInd obj = (JNIObjectInd) cls.newInstance();
				for (Map.Entry<String, String> attr : attrs.entrySet()) {
					setField(obj, attr.getKey(), attr.getValue());
				}
				list.add(obj);
			} catch (Exception e) {
				PviewLog.e("XmlParser", "can't build " + cls.getName() + ": " + e);
			}
		}
		return list;
	}

	private static void setField(Object obj, String name, String value) throws IllegalAccessException {
		for (Class<?> c = obj.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				if (f.getType() == long.class) {
					f.setLong(obj, Long.parseLong(value));
				} else if (f.getType() == int.class) {
					f.setInt(obj, Integer.parseInt(value));
				} else {
					f.set(obj, value);
				}
				return;
			} catch (NoSuchFieldException e) {
				// look in the superclass
			}
		}
	}

	/**
	 * The attributes of every element named tag (of every element below the root when tag is null),
	 * in document order. Unreadable XML gives what was read before the fault.
	 */
	static List<Map<String, String>> elements(String xml, String tag) {
		List<Map<String, String>> list = new ArrayList<Map<String, String>>();
		if (xml == null) {
			return list;
		}
		try {
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(new StringReader(xml));
			for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
				if (event == XmlPullParser.START_TAG
						&& (tag == null ? parser.getDepth() > 1 : tag.equals(parser.getName()))) {
					Map<String, String> attrs = new HashMap<String, String>();
					for (int i = 0; i < parser.getAttributeCount(); i++) {
						attrs.put(parser.getAttributeName(i), parser.getAttributeValue(i));
					}
					list.add(attrs);
				}
			}
		} catch (Exception e) {
			PviewLog.e("XmlParser", "bad xml: " + xml);
		}
		return list;
	}
}
