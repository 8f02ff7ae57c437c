/*
 * Maps one Vs element of an order-journal reply into named string fields using the Simple XML
 * framework. The values arrive as attributes named v plus a number, and the link from number to
 * field lives only in the annotations. The numbers are not in field order; for example, v43 for
 * mvChannelID sits between v53 and v65. Most attributes declare an empty value of a single space,
 * but the quantity and pending-price ones do not, which changes what a getter returns when its
 * attribute is missing.
 */
package ttl.android.winvest.model.oldWS.details;

import java.io.Serializable;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * Non-strict, so attributes with no field here are ignored rather than rejected.
 */
@Root(name = "Vs", strict = false)
public class OrderJournalLoop implements Serializable {
	private static final long serialVersionUID = 8843984148943682382L;

	/**
	 * With empty set to a single space, an absent v0 leaves mvOrderID holding " " rather than
	 * null, so a null check alone does not detect the absence; the same holds for every attribute
	 * declaring empty.
	 */
	@Attribute(name = "v0", required = false, empty = " ")
	private String mvOrderID;

	@Attribute(name = "v2", required = false, empty = " ")
	private String mvOrderGroupID;

	@Attribute(name = "v5", required = false, empty = " ")
	private String mvOrderType;

	@Attribute(name = "v6", required = false, empty = " ")
	private String mvInstrumentID;

	@Attribute(name = "v7", required = false, empty = " ")
	private String mvCurrencyID;

	@Attribute(name = "v14", required = false, empty = " ")
	private String mvBS;

	@Attribute(name = "v15", required = false, empty = " ")
	private String mvPrice;

	/**
	 * v16 to v19 declare no empty value, so a missing attribute leaves mvQty, mvCancelledQty,
	 * mvOSQty or mvFilledQty null instead of a space.
	 */
	@Attribute(name = "v16", required = false)
	private String mvQty;

	@Attribute(name = "v17", required = false)
	private String mvCancelledQty;

	@Attribute(name = "v18", required = false)
	private String mvOSQty;

	@Attribute(name = "v19", required = false)
	private String mvFilledQty;

	/**
	 * Read from v20 into mvStatusInternal and returned by getStatus.
	 */
	@Attribute(name = "v20", required = false, empty = " ")
	private String mvStatusInternal;

	@Attribute(name = "v23", required = false, empty = " ")
	private String mvCreateTime;

	@Attribute(name = "v24", required = false, empty = " ")
	private String mvInputTime;

	@Attribute(name = "v25", required = false, empty = " ")
	private String mvModifiedTime;

	/**
	 * v29 fills mvTradeDate, which getTradeTime returns.
	 */
	@Attribute(name = "v29", required = false, empty = " ")
	private String mvTradeDate;

	@Attribute(name = "v30", required = false, empty = " ")
	private String mvLasttradeTime;

	@Attribute(name = "v42", required = false, empty = " ")
	private String mvGoodTillDate;

	@Attribute(name = "v51", required = false, empty = " ")
	private String mvAvgPrice;

	/**
	 * v52 and v53 also lack an empty value, so mvPendQty and mvPendPrice are null when absent.
	 */
	@Attribute(name = "v52", required = false)
	private String mvPendQty;

	@Attribute(name = "v53", required = false)
	private String mvPendPrice;

	@Attribute(name = "v43", required = false, empty = " ")
	private String mvChannelID;

	@Attribute(name = "v65", required = false, empty = " ")
	private String mvNetAmt;

	@Attribute(name = "v68", required = false, empty = " ")
	private String mvMarketID;

	@Attribute(name = "v69", required = false, empty = " ")
	private String mvInstrumentShortName;

	@Attribute(name = "v70", required = false, empty = " ")
	private String mvInstrumentChineseShortName;

	public String getOrderID() {
		return mvOrderID;
	}

	public String getOrderType() {
		return mvOrderType;
	}

	public String getInstrumentID() {
		return mvInstrumentID;
	}

	public String getCurrencyID() {
		return mvCurrencyID;
	}

	/**
	 * The casing getBs and getOsQty differs from getBS and getOSQty in OrderHistoryCType.
	 */
	public String getBs() {
		return mvBS;
	}

	public String getPrice() {
		return mvPrice;
	}

	public String getQty() {
		return mvQty;
	}

	public String getCancelQty() {
		return mvCancelledQty;
	}

	public String getOsQty() {
		return mvOSQty;
	}

	public String getFilledQty() {
		return mvFilledQty;
	}

	public String getOrderGroupID() {
		return mvOrderGroupID;
	}

	public String getStatus() {
		return mvStatusInternal;
	}

	public String getCreateTime() {
		return mvCreateTime;
	}

	public String getInputTime() {
		return mvInputTime;
	}

	public String getModifiedTime() {
		return mvModifiedTime;
	}

	public String getTradeTime() {
		return mvTradeDate;
	}

	public String getLastTradeTime() {
		return mvLasttradeTime;
	}

	public String getGoodTillDate() {
		return mvGoodTillDate;
	}

	public String getAvgPrice() {
		return mvAvgPrice;
	}

	public String getPendQty() {
		return mvPendQty;
	}

	public String getPendPrice() {
		return mvPendPrice;
	}

	public String getMarketID() {
		return mvMarketID;
	}

	public String getInstrumentShortName() {
		return mvInstrumentShortName;
	}

	public String getInstrumentChineseShortName() {
		return mvInstrumentChineseShortName;
	}

	public String getChannelID() {
		return mvChannelID;
	}

	public String getNetAmt() {
		return mvNetAmt;
	}

}
