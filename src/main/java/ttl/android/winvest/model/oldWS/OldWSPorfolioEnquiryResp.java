/*
 * Reads a portfolio reply holding the client ID and a wrapped LoopInstrument list of holdings; the
 * getters return both unchanged.
 */
package ttl.android.winvest.model.oldWS;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

import ttl.android.winvest.model.oldWS.details.PortfolioInstrument;

@Root(name="ItradeWS", strict = false)
public class OldWSPorfolioEnquiryResp extends OldWSBaseModel{
	private static final long serialVersionUID = 6393929693970266091L;

	@Element(name="ClientId", required = false)
	private String  mvClientID;
	
	/**
	 * Null, not empty, when LoopInstrument is absent, and the getter hands out this same list
	 * object.
	 */
	@ElementList(name="LoopInstrument", required = false, type = PortfolioInstrument .class)
	private List<PortfolioInstrument> mvPortfolioInstruments;
	


	/**
	 * @return the mvClientID
	 */
	public String getClientID() {
		return mvClientID;
	}

	/**
	 * @return the mvPortfolioInstruments
	 */
	public List<PortfolioInstrument> getPortfolioInstruments() {
		return mvPortfolioInstruments;
	}
	
	
}
