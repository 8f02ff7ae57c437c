/*
 * Holds a promotion e-message reply as a list of EMessageElement entries read from the LOOP
 * element, with a setter that replaces the whole list.
 */
package ttl.android.winvest.model.oldWS;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

import ttl.android.winvest.model.oldWS.details.EMessageElement;

@Root(name = "ItradeWS", strict = false)
public class OldWSEMessagePromoResp extends OldWSBaseModel{

	private static final long serialVersionUID = 1287737400964578223L;
	
	/**
	 * A missing LOOP element leaves the list null rather than empty.
	 */
	@ElementList(name="LOOP", required = false, type=EMessageElement.class)
	private List<EMessageElement> mvEMessageElements;

	public List<EMessageElement> getEMessageElements() {
		return mvEMessageElements;
	}

	public void setEMessageElements(List<EMessageElement> eMessageElements) {
		this.mvEMessageElements = eMessageElements;
	}
}
