/*
 * Holds a bank-balance enquiry reply read from XML by the Simple XML framework: an optional client
 * ID plus bank-balance rows collected into mvList, with getters and setters that read and write
 * the fields directly.
 */
package ttl.android.winvest.model.response;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

import ttl.android.winvest.model.response.details.BankBalanceLoopCType;

@Root(name = "BankBalanceEnquiryResp_CType",strict=false)
public class BankBalanceEnquiryRespCType extends BaseResponseCType{
	private static final long serialVersionUID = 7332286354975387332L;

	@Element(name ="clientID", required = false) 
	@Namespace(reference="http://ws.itrade.com/")
	protected String mvClientID;

	/**
	 * inline=true means rows appear directly under the root with no wrapping element; when none
	 * appear the list may stay null, so check it before iterating.
	 */
	@ElementList(inline = true, required = false, name="bankBalanceList", type = BankBalanceLoopCType.class)
	@Namespace(reference="http://ws.itrade.com/")
	protected List<BankBalanceLoopCType> mvList;

	/**
	 * @return the mvClientID
	 */
	public String getClientID() {
		return mvClientID;
	}

	/**
	 * @param mvClientID the mvClientID to set
	 */
	public void setClientID(String mvClientID) {
		this.mvClientID = mvClientID;
	}

	/**
	 * @return the mvList
	 */
	public List<BankBalanceLoopCType> getList() {
		// Returns the stored list itself, not a copy.
		return mvList;
	}

	/**
	 * @param mvList the mvList to set
	 */
	public void setList(List<BankBalanceLoopCType> mvList) {
		this.mvList = mvList;
	}

	
	
}
