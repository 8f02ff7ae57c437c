/*
 * Reads an ItradeWS reply whose LOOP element wraps a list of IPO status rows, and returns that
 * list unchanged through one getter, or null when LOOP is absent.
 */
package ttl.android.winvest.model.oldWS;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

import ttl.android.winvest.model.oldWS.details.IPOStatusEnquiryLoop;

@Root(name="ItradeWS", strict = false)
public class OldWSIPOAppStatusEnquiryResp extends OldWSBaseModel{
	private static final long serialVersionUID = -4812289692655806688L;
	@ElementList(name="LOOP", type=IPOStatusEnquiryLoop.class, required = false)
	private List<IPOStatusEnquiryLoop> mvStatusEnquiryList;
	/**
	 * @return the mvStatusEnquiryList
	 */
	public List<IPOStatusEnquiryLoop> getStatusEnquiryList() {
		return mvStatusEnquiryList;
	}


}
