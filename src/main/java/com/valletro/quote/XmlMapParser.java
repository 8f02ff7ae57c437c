/*
 * Flattens an XML string into a Hashtable from element name to text, driven by MiniXmlParser
 * events. Each text event is filed under the most recent start tag name, held in the static
 * currentName, and repeated names get a counter suffix. Any exception makes parseToMap return
 * null.
 */
package com.valletro.quote;

import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.util.Dictionary;
import java.util.Hashtable;

public class XmlMapParser {

	/**
	 * Not cleared at end tags, so text that follows a closing tag is still filed under the last
	 * opened name.
	 */
	private static String currentName = null;

	private static void skipTag(MiniXmlParser parser) {
		parser.getName();
	}

	private static void setCurrentName(MiniXmlParser parser) {
		currentName = parser.getName();
	}

	public static Hashtable parseToMap(String xmlStr) {
		boolean done = false;

		ByteArrayInputStream bais = new ByteArrayInputStream(xmlStr.getBytes());		
		try {
			InputStreamReader in = new InputStreamReader(bais);
			MiniXmlParser parser = new MiniXmlParser();
			Hashtable tagHash = new Hashtable();
			Dictionary dim = new Hashtable();
			parser.setInput(in);
			while (!done) {
				int eventType = parser.next();
				switch (eventType) {
				case 1: // end of document
					done = true;
					break;
				case 2: // start tag
					setCurrentName(parser);
					break;
				case 3: // end tag
					skipTag(parser);
					break;
				case 4: // text; repeated tags get a running number appended
					String value = null;
					// The first text for a name is stored as name, the second as name1 and the
					// third as name2; dim holds the last suffix used for each name.
					if (tagHash.containsKey(currentName)) {
						value = (String) dim.get(currentName);
						if (value == null) {
							dim.put(currentName, "1");
						} else {
							int i = Integer.parseInt(value) + 1;
							dim.put(currentName, String.valueOf(i));
						}
						tagHash.put(currentName + dim.get(currentName), parser
								.getText());
					} else {
						tagHash.put(currentName, parser.getText());
					}
					break;
				default:
					break;
				}
			}  
			return tagHash;
		} catch (Exception e) {
		}
		return null;
	}

}
