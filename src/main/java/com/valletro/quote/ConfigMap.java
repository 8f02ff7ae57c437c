/*
 * Holds the tag-to-text table that XmlMapParser builds from an XML string; getValue gives null for
 * unknown keys or when parsing failed.
 */
package com.valletro.quote;

import java.util.Hashtable;

public class ConfigMap {
	
	public Hashtable map = new Hashtable();
	
	public ConfigMap(String xml) {
		map = XmlMapParser.parseToMap(xml);
	}
	
	public String getValue(String type) {
		return map == null ? null : (String) map.get(type);
	}
}
