/*
 * Holds the reply to an IPO subscription request, parsed by Simple XML from an ItradeWS root, with
 * the shared status and error fields inherited from OldWSBaseModel. Every element, including
 * amounts, quantity and fee, is kept as an optional String, so nothing is parsed into numbers. Any
 * element missing from the reply leaves its getter returning null.
 */
package ttl.android.winvest.model.oldWS;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name="ItradeWS", strict=false)
public class OldWSApplyForIPOResp extends OldWSBaseModel {

	private static final long serialVersionUID = 8468816088240996753L;
	
	@Element(name ="SUBSCRIPTIONID", required=false)	
	private String mvSubscriptionID; 
	
	@Element(name ="ENTITLEMENTID", required=false)	
	private String mvEntitlementID; 
	
	/**
	 * CONSIDERATION, APPLIEDAMOUNT, QTY and HANDLINGFEE stay as text, and callers must convert
	 * them before doing arithmetic.
	 */
	@Element(name ="CONSIDERATION", required=false)	 
	private String mvConsideration; 
	
	@Element(name ="APPLIEDAMOUNT", required=false)	     		
	private String mvAppliedAmount; 
	
	@Element(name ="QTY", required=false)	          
	private String mvQty; 
	
	@Element(name ="HANDLINGFEE", required=false)	         
	private String mvHandlingFee; 
	
	@Element(name ="INSTRUMENTID", required=false)	        
	private String mvInstrumentID; 
	
	/**
	 * The instrument's short name and its Chinese short name come back as two separate elements
	 * with separate getters.
	 */
	@Element(name ="INSTRUMENTSHORTNAME", required=false)	 
	private String mvInstrumentName; 
	
	@Element(name ="INSTRUMENTCHINESESHORTNAME", required=false)	 
	private String mvInstrumentCName; 
	
	/**
	 * INPUTTIME is held as raw text, with no date parsing here.
	 */
	@Element(name ="INPUTTIME", required=false)	        
	private String  mvInputTime; 
	
	@Element(name ="MARKETID", required=false)	
	private String mvMarketID; 
	
	@Element(name ="CURRENCYID", required=false)	
	private String mvCurrencyID; 
	
	public String getSubscriptionID() {
		return mvSubscriptionID;
	}
	
	public String getEntitlementID() {
		return mvEntitlementID;
	}
	
	public String getConsideration() {
		return mvConsideration;
	}
	
	public String getAppliedAmount() {
		return mvAppliedAmount;
	}
	
	public String getQty() {
		return mvQty;
	}
	
	public String getHandlingFee() {
		return mvHandlingFee;
	}
	
	public String getInstrumentID() {
		return mvInstrumentID;
	}
	
	public String getInstrumentName() {
		return mvInstrumentName;
	}
	
	public String getInstrumentCName() {
		return mvInstrumentCName;
	}
	
	public String getInputTime() {
		return mvInputTime;
	}
	
	public String getMarketID() {
		return mvMarketID;
	}
	
	public String getCurrencyID() {
		return mvCurrencyID;
	}
}
