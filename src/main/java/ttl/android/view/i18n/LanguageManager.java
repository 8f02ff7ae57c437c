/*
 * Holds translated labels for four languages and answers lookups against the currently selected
 * one. A lazily created singleton parses the bundled XML resource of each language into a
 * LanguageMap at construction. In that map, plain strings map to text and string arrays map to
 * lists of one-entry maps. Every lookup goes through currentLanguageId, which starts at English
 * and moves via changeLanguage or setCurrentLanguageID. adjustLanguage can later replace one
 * language's whole map with one parsed from XML text passed in.
 */
package ttl.android.view.i18n;

import android.content.Context;
import android.content.res.XmlResourceParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import ttl.android.utility.Logr;
import ttl.android.utility.Utils;
import ttl.android.utility.XmlParse;
import ttl.android.winvest.Winvest;
import ttl.android.winvest.pub.R;

public class LanguageManager {

	public static final String EN_US = "en_US";
	public static final String ZH_CN = "zh_CN";
	public static final String ZH_HK = "zh_TW";
	public static final String VIET = "Viet";

	private static LanguageManager instance = null;

	private HashMap<String, LanguageMap> languageMaps = null;

	/**
	 * Key into languageMaps for every lookup; if it names no map, getLabel returns labels
	 * unchanged and getLabelArray returns null.
	 */
	private String currentLanguageId = null;

	private Context context;

	/**
	 * Needs the Winvest instance to exist, since its context opens the XML resources; all four
	 * languages are parsed here, up front.
	 */
	private LanguageManager() {
		context = Winvest.getInstance().getApplicationContext();

		languageMaps = new HashMap<String, LanguageMap>();

		languageMaps.put(EN_US, loadLanguage(EN_US));
		languageMaps.put(ZH_CN, loadLanguage(ZH_CN));
		languageMaps.put(ZH_HK, loadLanguage(ZH_HK));
		languageMaps.put(VIET, loadLanguage(VIET));

		currentLanguageId = EN_US;
	}

	/**
	 * Synchronized so threads racing on the first call cannot each build and parse a separate
	 * manager.
	 */
	public static synchronized LanguageManager getInstance() {
		if (instance == null)
			instance = new LanguageManager();
		return instance;
	}

	/**
	 * The cast is not caught, so asking for a label that holds a plain string throws
	 * ClassCastException instead of returning null.
	 */
	@SuppressWarnings("unchecked")
	public List<LanguageMap> getLabelArray(String label) {
		if (languageMaps.containsKey(currentLanguageId)) {
			LanguageMap lmap = languageMaps.get(currentLanguageId);
			if (lmap.containsKey(label))
				return (List<LanguageMap>) lmap.get(label);
			else return null;
		} else
			return null;
	}
	

	/**
	 * Falls back to the key itself when the language or label is missing; an array entry yields
	 * the List's toString.
	 */
	public String getLabel(String label) {

		try {
			if (languageMaps.containsKey(currentLanguageId)) {
				LanguageMap lmap = languageMaps.get(currentLanguageId);
				if (lmap.containsKey(label))
					return lmap.get(label).toString();
				else
					return label;
			}
			else
				return label;
		} catch (Exception e) {
			return label;
		}
	}

	/**
	 * Expects the parser on a string-array start tag and consumes events up to its end. Each item
	 * becomes its own map of first-attribute value to text, so two items give a list of two maps.
	 * After an exception, the items read so far are returned.
	 */
	private static List<LanguageMap> readStringArray(XmlResourceParser parser) {
		String name = "";
		List<LanguageMap> itemArrays = new LinkedList<LanguageMap>();
		try {
			while (true) {
				parser.next();
				name = parser.getName();
				// Stops at the closing string-array tag or at a nameless event
				if ("string-array".equals(name) || Utils.isNullOrEmpty(name))
					break;

				name = parser.getName();
				if (parser.getEventType() == XmlPullParser.START_TAG) {
					if (name.equals("item")) {
						LanguageMap slmap = new LanguageMap("");
						String key = parser.getAttributeValue(0);
						parser.next();
						String val = parser.getText();
						slmap.put(key, val);
						itemArrays.add(slmap);
					}
				}
			}
		} catch (Exception ex) {
			Logr.d("readStringArray() :" + name);
			ex.printStackTrace();
		}

		return itemArrays;
	}

	/**
	 * Any id other than the three named ones reads the Vietnamese resource.
	 */
	private LanguageMap loadLanguage(String languageId) {
		LanguageMap lmap = new LanguageMap(languageId);

		XmlResourceParser parser = null;
		if (EN_US.equalsIgnoreCase(languageId)) {
			parser = context.getResources().getXml(R.xml.en_us);
		} else if (ZH_HK.equalsIgnoreCase(languageId)) {
			parser = context.getResources().getXml(R.xml.zh_hk);
		} else if (ZH_CN.equalsIgnoreCase(languageId)) {
			parser = context.getResources().getXml(R.xml.zh_cn);
		} else
			parser = context.getResources().getXml(R.xml.viet);

		String name = "";
		try {
			// The first event is read before the loop and each later one at its end, so
			// END_DOCUMENT is checked after every event is handled.
			int eventType = parser.next();
			while (true) {
				switch (eventType) {
				case XmlPullParser.START_DOCUMENT:
					break;

				case XmlPullParser.START_TAG:
					name = parser.getName();
					if ("string".equals(name)) {
						parser.getAttributeName(0);
						String key = parser.getAttributeValue(0);
						// Stored only when text follows, so an empty string element adds no key.
						if ((parser.next() == XmlPullParser.TEXT)) {
							String text = parser.getText();
							lmap.put(key, text);

						}
					} else if ("string-array".equals(name)) {
						parser.getAttributeName(0);
						String key = parser.getAttributeValue(0);
						// readStringArray leaves the parser past the array's end tag, so the
						// loop's next() resumes after the whole array.
						final List<LanguageMap> sEntries = readStringArray(parser);
						lmap.put(key, sEntries);
					}
					break;
				}

				if (eventType == XmlPullParser.END_DOCUMENT)
					break;
				else
					eventType = parser.next();
			}
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// Closed even on parse errors; the map keeps the entries read before the failure.
			parser.close();
		}
		return lmap;
	}

	/**
	 * Builds a new map for languageId and swaps it in whole, so keys missing from the text are
	 * dropped rather than kept.
	 */
	@SuppressWarnings("unchecked")
	public void adjustLanguage(String languageId, String buffer) {

		LanguageMap languageMap;

		try {

			if (Utils.isNullOrEmpty(buffer))
				return;
			languageMap = new LanguageMap(languageId);
			Document doc = XmlParse.parseFromString(buffer);
			Element root = doc.getDocumentElement();

			NodeList nodes = root.getElementsByTagName("string");
			for (int n = 0; n < nodes.getLength(); n++) {
				Element e = (Element) nodes.item(n);
				// Turns the two characters backslash and n into a real line break, for strings
				// only; array items keep their text as written.
				languageMap.put(e.getAttribute("name"), e.getTextContent().replace(
						"\\n", "\n"));
			}

			nodes = root.getElementsByTagName("string-array");
			for (int n = 0; n < nodes.getLength(); n++) {

				Element e = (Element) nodes.item(n);

				String name = e.getAttribute("name");

				NodeList itemNodes = e.getElementsByTagName("item");

				List<LanguageMap> items = new ArrayList<LanguageMap>();
				for (int i = 0; i < itemNodes.getLength(); i++) {
					LanguageMap itemMap = new LanguageMap("");
					Element item = (Element) itemNodes.item(i);
					itemMap.put(item.getAttribute("name"),
							item.getTextContent());
					items.add(itemMap);
				}

				languageMap.put(name, items);
			}

			// Stored last, so an exception during parsing leaves the previous map in place.
			languageMaps.put(languageId, languageMap);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * The match against the current id ignores case but the map lookup does not; on false the
	 * current language is unchanged.
	 */
	public boolean changeLanguage(String languageId) {
		if (currentLanguageId.equalsIgnoreCase(languageId))
			return true;

		if (languageMaps.containsKey(languageId)) {
			LanguageMap lmap = languageMaps.get(languageId);
			currentLanguageId = lmap.getLanguageID();
			return true;
		} else
			return false;
	}

	public void setCurrentLanguageID(String key) {
		currentLanguageId = key;
	}

	public String getCurrentLanguageID() {
		return currentLanguageId;
	}

	/**
	 * Maps built in this class use the one-argument constructor, so the name is empty unless
	 * setDisplayName was called.
	 */
	public String getLanguageName(String key) {
		if (languageMaps.containsKey(key)) {
			return languageMaps.get(key).getDisplayName();
		}

		return null;
	}

	public void addLanguage4Theme(String themeName, String file) {
		try {
			currentLanguageId = EN_US;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void toXmlString() {
		LanguageMap enmap = languageMaps.get(EN_US);
		LanguageMap cnmap = languageMaps.get(ZH_CN);
		LanguageMap tmap = languageMaps.get(ZH_HK);

		for (Map.Entry<String, Object> entry : enmap.entrySet()) {
			String key = entry.getKey(); // get key
			Object val = entry.getValue(); // get value
			String en = val.toString();

			StringBuilder format = new StringBuilder();
			format.append(en).append(" = ");
			format.append(cnmap.get(key)).append(" | ");
			format.append(tmap.get(key));
		}
	}

	public boolean containsLang(String key) {
		return languageMaps.containsKey(key);
	}
}
