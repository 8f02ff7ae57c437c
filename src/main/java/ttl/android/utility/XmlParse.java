package ttl.android.utility;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class XmlParse {

    /**
     * Parse a xml to a W3C dom document.
     *
     * @param xml XML text
     * @return DOM Document, or null if parsing fails
     */
    public final static Document parseFromString(String xml) {

        DocumentBuilderFactory factory;
        InputSource inputSource;
        factory = DocumentBuilderFactory.newInstance();
        // External general and parameter entities and external DTD loading are turned off before
        // any builder is created. The factory's features only apply to builders made afterwards.
        disableExternalEntities(factory);
        Document doc = null;
        try {
            // Blank text or the text "null" returns null without parsing, the same result as a
            // parse failure. On failure, the whole XML is written to the log.
            if (!Utils.isNullOrEmpty(xml)) {
                DocumentBuilder parser = factory.newDocumentBuilder();
                inputSource = new InputSource();
                inputSource.setCharacterStream(new StringReader(xml));
                doc = parser.parse(inputSource);
            }
        } catch (ParserConfigurationException pce) {
            pce.printStackTrace();
            Logr.e("parseFromString xml exception:" + pce.getMessage());
            Logr.e("parseFromString xml:" + xml);
            return null;
        } catch (SAXException se) {
            se.printStackTrace();
            Logr.e("parseFromString xml exception:" + se.getMessage());
            Logr.e("parseFromString xml:" + xml);
            return null;
        } catch (IOException ioe)
        {
            ioe.printStackTrace();
            Logr.e("parseFromString xml exception:" + ioe.getMessage());
            Logr.e("parseFromString xml:" + xml);
            return null;
        }
        return doc;
    }

    /**
     * Parse a xml to a W3C dom document.
     *
     * @param inputStream InputStream of xml
     * @return DOM Document
     */
    public final static Document parseFromStream(InputStream inputStream) {
        Document doc = null;
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        disableExternalEntities(factory);
        DocumentBuilder builder;
        try {
            builder = factory.newDocumentBuilder();
            // The stream is not closed here, so the caller keeps ownership of it. A null stream
            // makes parse throw IllegalArgumentException, which is not caught.
            doc = builder.parse(inputStream);
            return doc;
        } catch (ParserConfigurationException e) {
            System.out.println("XML parse error: " + e.getMessage());
            return null;
        } catch (SAXException e) {
            System.out.println("Wrong XML file structure: " + e.getMessage());
            return null;
        } catch (IOException e) {
            System.out.println("I/O exeption: " + e.getMessage());
            return null;
        }
    }

    private static void disableExternalEntities(DocumentBuilderFactory factory) {
        setFeatureIfSupported(factory, "http://xml.org/sax/features/external-general-entities", false);
        setFeatureIfSupported(factory, "http://xml.org/sax/features/external-parameter-entities", false);
        setFeatureIfSupported(factory, "http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
    }

    private static void setFeatureIfSupported(DocumentBuilderFactory factory, String feature, boolean value) {
        try {
            // Features this parser implementation does not recognise are skipped silently, leaving
            // its default for that feature in place.
            factory.setFeature(feature, value);
        } catch (ParserConfigurationException e) {
            // feature not recognised by this parser implementation
        }
    }

    /**
     * the element value of a initialized node in a W3C document. If there is
     * none, return empty string
     *
     * @param elem element node to read
     * @return element value
     */
    public final static String getElementValue(Node elem) {
        Node kid;
        if (elem != null) {
            if (elem.hasChildNodes()) {
                for (kid = elem.getFirstChild(); kid != null; kid = kid
                        .getNextSibling()) {
                    // Only the first text child is returned, so CDATA sections are skipped and
                    // <a>x<b/>y</a> gives only "x". If there is no text child, the result is "".
                    if (kid.getNodeType() == Node.TEXT_NODE) {
                        return kid.getNodeValue();
                    }
                }
            }
        }
        return "";
    }

    /**
     * Get the value of the element according to the name of element param
     * element object, which document can read
     *
     * @param element node of W3C document
     * @param name    name of relative element node
     * @return String if any thing is failed, return empty ""
     */
    public static String getValue(Element element, String name) {
        String value = "";
        try {
            // This searches all descendants and takes the first match in document order. A missing
            // element gives "".
            NodeList list = element.getElementsByTagName(name);
            value = getElementValue(list.item(0));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Get the value of the element according to the name of element param
     * element object, which document can read this method read a element node
     * which has attribute value
     *
     * @param element     node of W3C document
     * @param name        name of relative element node
     * @param elementName element attribute name
     * @return String if any thing is failed, return empty ""
     */
    public static String getArrValue(Element element, String name,
                                     String elementName) {
        String value = "";
        try {
            NodeList list = element.getElementsByTagName(name);
            Element eu = (Element) list.item(0);
            // A missing element is caught and gives "". A missing attribute also gives "" from
            // getAttribute.
            value = eu.getAttribute(elementName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * 将res/values/string.xml 解析到map中
     */
    public static Map<String, String> parseXmlToMap(InputStream is,
                                                    String CHARSET) {
        Map<String, String> map = new HashMap<String, String>();
        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser xpp = factory.newPullParser();
            xpp.setInput(is, CHARSET);
            int eventType = xpp.getEventType();
            // The loop runs until END_DOCUMENT. Any exception ends it and returns whatever was
            // read so far.
            while (true) {
                if (eventType != XmlPullParser.START_DOCUMENT) {
                    if (eventType == XmlPullParser.START_TAG) {
                        // <string name="qq">QQ联系人</string>
                        if ("string".equals(xpp.getName())) {
                            // This assumes the name is the first attribute. An entry is kept only
                            // when text follows the start tag directly, so <string name="a"/> is
                            // dropped. A repeated name keeps its last value.
                            xpp.getAttributeName(0);
                            String value = xpp.getAttributeValue(0);
                            eventType = xpp.next();
                            if (eventType == XmlPullParser.TEXT) {
                                map.put(value, xpp.getText());
                            }
                        }
                    } else if (eventType == XmlPullParser.END_TAG) {

                    } else if (eventType == XmlPullParser.TEXT) {

                    } else if (eventType == XmlPullParser.END_DOCUMENT) {
                        return map;
                    }
                }
                eventType = xpp.next();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }
}
