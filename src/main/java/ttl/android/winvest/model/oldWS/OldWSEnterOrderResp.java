/*
 * Holds the reply to an order entry: Simple XML reads an ItradeWS root element into these fields,
 * and callers read them back through plain getters. Every element is optional, so a field stays
 * null when its element is absent. Elements not listed here are skipped because the root is not
 * strict.
 */
package ttl.android.winvest.model.oldWS;

import java.math.BigDecimal;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

import ttl.android.winvest.model.oldWS.details.OldWSReason;

@Root(name="ItradeWS", strict = false)
public class OldWSEnterOrderResp extends OldWSBaseModel{

	private static final long serialVersionUID = -6893841534176805466L;

	@Element(name="ClientID", required = false)
	private String mvClientID;
	/**
	 * Read as a BigDecimal, so text such as 1234.50 keeps its exact scale with no floating-point
	 * rounding, and an absent element gives null.
	 */
	@Element(name="GrossAmt", required = false)
	private BigDecimal mvGrossAmt;
	@Element(name="NetAmt", required = false)
	private BigDecimal mvNetAmt;
	/**
	 * Kept as raw text, not a boolean, so callers compare the string themselves.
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
	 * Wrapped Reasons list of OldWSReason entries; an absent wrapper leaves null rather than an
	 * empty list.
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
	public List<OldWSReason> getReasonsList() {
		return mvReasons;
	}
}
