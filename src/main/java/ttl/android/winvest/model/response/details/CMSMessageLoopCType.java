/*
 * Maps one CMS message entry of the service's XML reply onto a Serializable bean. It holds an ID
 * and a name, a printing date range, a language, a title, a URL and a media channel, all as
 * Strings. Simple XML fills the annotated fields directly, and the getters and setters pass values
 * through unchanged. Every element is optional and the root is non-strict, so a missing element
 * leaves its field null.
 */
package ttl.android.winvest.model.response.details;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Root;

@NamespaceList({
	@Namespace(reference = "http://ws.itrade.com/"),
	@Namespace(prefix = "ns2", reference = "http://ws.itrade.com/")
})
@Root(name = "CMSMessageList", strict=false)
public class CMSMessageLoopCType implements Serializable{
	
	// Pins the serialization identity; keep it stable as long as the fields stay compatible.
	private static final long serialVersionUID = 3013337479918655351L;
	
	@Element(name = "messageID", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String mvMessageID;
	
	@Element(name = "messageName", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String mvMessageName;
	
	// The start and end dates are plain text with no parsing or ordering check, so an end date
	// before the start date passes through unchanged.
	@Element(name = "printingStartDate", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String mvPrintingStartDate;
	
	@Element(name = "printingEndDate", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String mvPrintingEndDate;
	
	@Element(name = "languageID", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String mvLanguageID;
	
	@Element(name = "title", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String mvTitle;
	
	// Stored as text and neither validated nor turned into a URI.
	@Element(name = "url", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String mvUrl;
	
	// Unlike its siblings, this element name starts with a capital M, and the annotation must
	// match the reply's exact case for this field to be filled.
	@Element(name = "MediaChannelID", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String mvMediaChannelID;

	public String getMessageID() {
		return mvMessageID;
	}

	public void setMessageID(String messageID) {
		this.mvMessageID = messageID;
	}

	public String getMessageName() {
		return mvMessageName;
	}

	public void setMessageName(String messageName) {
		this.mvMessageName = messageName;
	}

	public String getPrintingStartDate() {
		return mvPrintingStartDate;
	}

	public void setPrintingStartDate(String printingStartDate) {
		this.mvPrintingStartDate = printingStartDate;
	}

	public String getPrintingEndDate() {
		return mvPrintingEndDate;
	}

	public void setPrintingEndDate(String printingEndDate) {
		this.mvPrintingEndDate = printingEndDate;
	}

	public String getLanguageID() {
		return mvLanguageID;
	}

	public void setLanguageID(String languageID) {
		this.mvLanguageID = languageID;
	}

	public String getTitle() {
		return mvTitle;
	}

	public void setTitle(String title) {
		this.mvTitle = title;
	}

	public String getUrl() {
		return mvUrl;
	}

	public void setUrl(String url) {
		this.mvUrl = url;
	}

	public String getMediaChannelID() {
		return mvMediaChannelID;
	}

	public void setMediaChannelID(String mediaChannelID) {
		this.mvMediaChannelID = mediaChannelID;
	}
}
