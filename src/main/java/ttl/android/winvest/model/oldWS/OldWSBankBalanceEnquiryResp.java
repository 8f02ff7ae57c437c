/*
 * Holds a bank-balance enquiry reply: a client id plus a LoopAccount list of
 * BankBalanceEnquiryLoop entries. Both are optional, and the setters let the object also be filled
 * without parsing.
 */
package ttl.android.winvest.model.oldWS;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

import ttl.android.winvest.model.oldWS.details.BankBalanceEnquiryLoop;

@Root(name = "ItradeWS", strict = false)
public class OldWSBankBalanceEnquiryResp extends OldWSBaseModel{

	private static final long serialVersionUID = -7715479645867636605L;
	
	/**
	 * An absent LoopAccount leaves this null, not an empty list, so check for null before
	 * iterating.
	 */
	@ElementList(name ="LoopAccount", required=false, type =BankBalanceEnquiryLoop.class)
	private List<BankBalanceEnquiryLoop> mvBalanceEnquiryLoopDetails;
	
	@Element(name="ClientId", required=false)
	private String mvClientId;

	public String getClientId() {
		return mvClientId;
	}

	public void setClientId(String clientId) {
		this.mvClientId = clientId;
	}	
	public List<BankBalanceEnquiryLoop> getBalanceEnquiryLoopDetails() {
		return mvBalanceEnquiryLoopDetails;
	}
	public void setBalanceEnquiryLoopDetails(
			List<BankBalanceEnquiryLoop> balanceEnquiryLoopDetails) {
		this.mvBalanceEnquiryLoopDetails = balanceEnquiryLoopDetails;
	}		
}
