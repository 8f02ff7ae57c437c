package winvest.stub;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Part of the trading server stand-in (see TradingServer): writes the XML replies the app's
 * servlets read with simple-xml (element names as in the model's response classes; the root name
 * is not checked by the reader).
 */
public final class Xml {

	private final StringBuilder sb = new StringBuilder();
	private final Deque<String> open = new ArrayDeque<String>();

	public Xml(String root) {
		sb.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
		open(root);
	}

	/** A new-web-service reply head: returnCode, errorCode and errorMessage. */
	public static Xml reply(String root, String returnCode, String errorCode, String errorMessage) {
		return new Xml(root).el("returnCode", returnCode).el("errorCode", errorCode).el("errorMessage", errorMessage);
	}

	public static Xml success(String root) {
		return reply(root, TradingCall.SUCCESS, null, null);
	}

	public Xml open(String name) {
		sb.append('<').append(name).append('>');
		open.push(name);
		return this;
	}

	public Xml close() {
		sb.append("</").append(open.pop()).append('>');
		return this;
	}

	/** One element with text; a null value writes nothing. */
	public Xml el(String name, Object value) {
		if (value != null) {
			sb.append('<').append(name).append('>').append(escape(String.valueOf(value))).append("</").append(name).append('>');
		}
		return this;
	}

	/** Markup written as it is (an element with attributes). */
	public Xml raw(String markup) {
		sb.append(markup);
		return this;
	}

	public static String escape(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	@Override
	public String toString() {
		StringBuilder out = new StringBuilder(sb);
		for (String name : open) {
			out.append("</").append(name).append('>');
		}
		return out.toString();
	}
}
