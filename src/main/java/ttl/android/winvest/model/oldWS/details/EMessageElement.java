/*
 * Maps one LOOP_ELEMENT message entry with identifier, subject, body and URL, all optional text
 * left null when absent; getters and setters just pass values through.
 */
package ttl.android.winvest.model.oldWS.details;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "LOOP_ELEMENT")
public class EMessageElement implements Serializable {
	private static final long serialVersionUID = -3422168612450218269L;
	
	/**
	 * The fields are public, so code may read or change them directly without the accessors, which
	 * add no checks anyway.
	 */
	@Element(name="MESSAGEID", required=false)
	public String mvMessageID;
	
	@Element(name="SUBJECT", required=false)
	public String mvSubject;
	
	@Element(name="BODY", required=false)
	public String mvBody;
	
	@Element(name="URL", required=false)
	public String mvUrl;

	public String getMessageID() {
		return mvMessageID;
	}

	public void setMessageID(String mvMessageID) {
		this.mvMessageID = mvMessageID;
	}

	public String getSubject() {
		return mvSubject;
	}

	public void setSubject(String mvSubject) {
		this.mvSubject = mvSubject;
	}

	public String getBody() {
		return mvBody;
	}

	public void setBody(String mvBody) {
		this.mvBody = mvBody;
	}

	public String getUrl() {
		return mvUrl;
	}

	public void setUrl(String mvUrl) {
		this.mvUrl = mvUrl;
	}
	
}
