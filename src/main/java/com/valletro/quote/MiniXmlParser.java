package com.valletro.quote;

import java.io.IOException;
import java.io.Reader;

/**
 * A small pull parser for the flat XML answers of the datafeed. next() returns END_DOCUMENT (1),
 * START_TAG (2), END_TAG (3) or TEXT (4); getName() is the tag of the last tag event and getText()
 * the text of the last text event. The XML declaration, comments and whitespace-only text are
 * skipped; a self-closing tag gives a start and an end event; entities &lt; &gt; &amp; &quot;
 * &apos; are decoded.
 */
public class MiniXmlParser {
	public static final int END_DOCUMENT = 1;
	public static final int START_TAG = 2;
	public static final int END_TAG = 3;
	public static final int TEXT = 4;

	private Reader in;
	private int peeked = -2;
	private String name;
	private String text;
	private boolean pendingEnd;

	public void setInput(Reader reader) {
		in = reader;
		peeked = -2;
		pendingEnd = false;
	}

	private int read() throws IOException {
		if (peeked != -2) {
			int c = peeked;
			peeked = -2;
			return c;
		}
		return in.read();
	}

	private int peek() throws IOException {
		if (peeked == -2)
			peeked = in.read();
		return peeked;
	}

	public int next() throws IOException {
		if (pendingEnd) {
			pendingEnd = false;
			return END_TAG;
		}
		while (true) {
			int c = peek();
			if (c == -1)
				return END_DOCUMENT;
			if (c != '<') {
				StringBuilder sb = new StringBuilder();
				while (peek() != -1 && peek() != '<')
					sb.append((char) read());
				if (sb.toString().trim().length() == 0)
					continue;
				text = decode(sb.toString());
				return TEXT;
			}
			read();
			StringBuilder sb = new StringBuilder();
			int d;
			while ((d = read()) != -1 && d != '>')
				sb.append((char) d);
			String tag = sb.toString();
			if (tag.startsWith("?") || tag.startsWith("!"))
				continue;
			if (tag.startsWith("/")) {
				name = tag.substring(1).trim();
				return END_TAG;
			}
			if (tag.endsWith("/")) {
				tag = tag.substring(0, tag.length() - 1);
				pendingEnd = true;
			}
			int space = 0;
			while (space < tag.length() && !Character.isWhitespace(tag.charAt(space)))
				space++;
			name = tag.substring(0, space);
			return START_TAG;
		}
	}

	private static String decode(String s) {
		return s.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"")
				.replace("&apos;", "'").replace("&amp;", "&");
	}

	public String getName() {
		return name;
	}

	public String getText() {
		return text;
	}
}
