/*
 * Captures a Reason element as two optional strings, an action and a message text, each null when
 * its child is absent; unknown children are ignored since strict is false.
 */
package ttl.android.winvest.model.oldWS.details;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "Reason", strict = false)
public class OldWSReason implements Serializable {
	private static final long serialVersionUID = 91994901807897571L;
	
	@Element(name = "ReasonAction", required = false)
	private String mvReasonAction;
	
	@Element(name = "ReasonMessageContent", required = false)
	private String mvReasonMessageContent;

	public String getReasonAction() {
		return mvReasonAction;
	}

	public String getReasonMessageContent() {
		return mvReasonMessageContent;
	}

}
