/*
 * Order-entry request body that Simple XML writes as an EnterOrderReq_CType element. Each field
 * maps, through its @Element name and the namespace referenced by NameSpace, to one child element,
 * and the getters and setters only read and write that field. Every value is a plain string that
 * nothing here parses or checks, so number and date formats are whatever the caller sets. With
 * required = false a null field is left out of the written XML, and strict = false lets reading
 * ignore elements this class does not declare.
 */
package ttl.android.winvest.model.request;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * Carries a new order: side, market, instrument, price, quantity, order and stop types, good-till date and the flags.
 */
@Root(name = "EnterOrderReq_CType", strict = false)
public class EnterOrderReqCType extends BaseRequsetCType {

	/**
	 * Fixed identity for Java serialization; changing it makes instances serialized earlier fail
	 * to read back.
	 */
	private static final long serialVersionUID = 5693542543724015606L;

	/**
	 * The XML element takes its name from name=, here "bs", not from the field; renaming a field
	 * leaves the written XML unchanged, while editing name= changes it.
	 */
	@Element(name = "bs", required = false)
	@Namespace(reference = NameSpace)
	private String BS;

	public String getBS() {
		return BS;
	}

	public void setBS(String bs) {
		this.BS = bs;
	}

	@Element(name = "marketID", required = false)
	@Namespace(reference = NameSpace)
	private String MarketID;

	public String getMarketID() {
		return MarketID;
	}

	public void setMarketID(String marketID) {
		this.MarketID = marketID;
	}

	@Element(name = "instrumentID", required = false)
	@Namespace(reference = NameSpace)
	private String InstrumentID;

	public String getInstrumentID() {
		return InstrumentID;
	}

	public void setInstrumentID(String instrumentID) {
		this.InstrumentID = instrumentID;
	}

	/**
	 * Price and quantity are strings passed through as set, so any formatting, such as grouping
	 * commas, reaches the XML unchanged.
	 */
	@Element(name = "price", required = false)
	@Namespace(reference = NameSpace)
	private String Price;

	public String getPrice() {
		return Price;
	}

	public void setPrice(String price) {
		this.Price = price;
	}

	@Element(name = "qty", required = false)
	@Namespace(reference = NameSpace)
	private String Qty;

	public String getQty() {
		return Qty;
	}

	public void setQty(String qty) {
		this.Qty = qty;
	}

	@Element(name = "orderType", required = false)
	@Namespace(reference = NameSpace)
	private String OrderType;

	public String getOrderType() {
		return OrderType;
	}

	public void setOrderType(String orderType) {
		this.OrderType = orderType;
	}

	@Element(name = "stopOrderType", required = false)
	@Namespace(reference = NameSpace)
	private String StopOrderType;

	public String getStopOrderType() {
		return StopOrderType;
	}

	public void setStopOrderType(String stopOrderType) {
		this.StopOrderType = stopOrderType;
	}

	/**
	 * The stop price has its own element beside price; nothing here ties it to stopOrderType.
	 */
	@Element(name = "stopPrice", required = false)
	@Namespace(reference = NameSpace)
	private String StopPrice;

	public String getStopPrice() {
		return StopPrice;
	}

	public void setStopPrice(String stopPrice) {
		this.StopPrice = stopPrice;
	}

	/**
	 * Written exactly as the caller formats it; this class does not parse dates.
	 */
	@Element(name = "goodTillDate", required = false)
	@Namespace(reference = NameSpace)
	private String GoodTillDate;

	public String getGoodTillDate() {
		return GoodTillDate;
	}

	public void setGoodTillDate(String goodTillDate) {
		this.GoodTillDate = goodTillDate;
	}

	/**
	 * The flags are strings like the other fields, and the caller chooses their values.
	 */
	@Element(name = "aon", required = false)
	@Namespace(reference = NameSpace)
	private String AON;

	public String getAON() {
		return AON;
	}

	public void setAON(String aon) {
		this.AON = aon;
	}

	@Element(name = "isOddLot", required = false)
	@Namespace(reference = NameSpace)
	private String IsOddLot;

	public String getIsOddLot() {
		return IsOddLot;
	}

	public void setIsOddLot(String isOddLot) {
		this.IsOddLot = isOddLot;
	}

	@Element(name = "resubmit", required = false)
	@Namespace(reference = NameSpace)
	private String Resubmit;

	public String getResubmit() {
		return Resubmit;
	}

	public void setResubmit(String resubmit) {
		this.Resubmit = resubmit;
	}

	@Element(name = "operatorID", required = false)
	@Namespace(reference = NameSpace)
	private String OperatorID;

	public String getOperatorID() {
		return OperatorID;
	}

	public void setOperatorID(String operatorID) {
		this.OperatorID = operatorID;
	}

	@Element(name = "clientID", required = false)
	@Namespace(reference = NameSpace)
	private String ClientID;

	public String getClientID() {
		return ClientID;
	}

	public void setClientID(String clientID) {
		this.ClientID = clientID;
	}

}
