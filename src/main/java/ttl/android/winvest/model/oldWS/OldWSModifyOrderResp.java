/*
 * Holds the reply to an order change, read by Simple XML from an ItradeWS root into the same set
 * of fields as the order entry reply. Every element is optional and unknown elements are skipped,
 * so an absent element leaves null. Getters return the fields unchanged.
 */
package ttl.android.winvest.model.oldWS;

import java.math.BigDecimal;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

import ttl.android.winvest.model.oldWS.details.OldWSReason;

@Root(name="ItradeWS", strict = false)
public class OldWSModifyOrderResp extends OldWSBaseModel {

	private static final long serialVersionUID = -1501357218136983676L;
	@Element(name="ClientID", required = false)
	private String mvClientID;
	
	/**
	 * Amounts are BigDecimal, so text such as 1000.00 keeps its scale exactly; non-numeric text
	 * makes the read fail, and an absent element gives null.
	 */
	@Element(name="GrossAmt", required = false)
	private BigDecimal mvGrossAmt;
	
	@Element(name="NetAmt", required = false)
	private BigDecimal mvNetAmt;
	
	/**
	 * The success flag stays a string rather than a boolean.
	 */
	@Element(name="IsSuccess", required = false)
	private String mvIsSuccess;
	
	@Element(name="OrderGroupId", required = false)
	private String mvOrderGroupID;
	
	@Element(name="OrderId", required = false)
	private String mvOrderID;
	
	@Element(name="InputTime", required = false)
	private String mvInputTime;
	
	@Element(name="GoodTillDate", required = false)
	private String mvGoodTillDate;
	
	/**
	 * Wrapped Reasons list of OldWSReason entries; null when the wrapper is absent.
	 */
	@ElementList(name="Reasons", required = false, type = OldWSReason.class)
	private List<OldWSReason> mvReasons;

	/**
	 * @return the mvClientID
	 */
	public String getClientID() {
		return mvClientID;
	}

	/**
	 * @return the mvGrossAmt
	 */
	public BigDecimal getGrossAmt() {
		return mvGrossAmt;
	}

	/**
	 * @return the mvNetAmt
	 */
	public BigDecimal getNetAmt() {
		return mvNetAmt;
	}

	/**
	 * @return the mvIsSuccess
	 */
	public String getIsSuccess() {
		return mvIsSuccess;
	}

	/**
	 * @return the mvOrderGroupID
	 */
	public String getOrderGroupID() {
		return mvOrderGroupID;
	}

	/**
	 * @return the mvOrderID
	 */
	public String getOrderID() {
		return mvOrderID;
	}

	/**
	 * @return the mvInputTime
	 */
	public String getInputTime() {
		return mvInputTime;
	}

	/**
	 * @return the mvGoodTillDate
	 */
	public String getGoodTillDate() {
		return mvGoodTillDate;
	}

	/**
	 * @return the mvReasons
	 */
	public List<OldWSReason> getReasons() {
		return mvReasons;
	}
}
