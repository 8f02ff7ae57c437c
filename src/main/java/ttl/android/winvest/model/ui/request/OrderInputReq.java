/*
 * Collects every field of a new order entry as a String, including numeric ones such as price,
 * stop price and quantity, so no number is parsed, rounded or checked here. Each field starts
 * null, each setter stores its argument unchanged, and each getter returns exactly what was set.
 * Flag-like values such as the all-or-nothing, odd-lot and resubmit settings are plain text too,
 * so their accepted spellings are fixed by whatever fills and reads this object.
 */
package ttl.android.winvest.model.ui.request;

public class OrderInputReq extends UIReqBaseModel
{

	private static final long	serialVersionUID	= -613304117382702166L;
	private String				buySell;
	private String				stockCode;
	/**
	 * Kept as text, so a value such as "10.50" keeps its trailing zero and its format exactly as
	 * entered.
	 */
	private String				price;
	private String				stopPrice;
	/**
	 * The quantity is text too, so "1000" and "1,000" are both stored without conversion.
	 */
	private String				quantity;
	private String				orderTypeValue;
	private String				stopTypeValue;
	private String				gtd;
	private String				allorNothing;
	private String				remark;
	private String				contactPhone;
	private String				routing;
	/**
	 * Held as a String rather than a boolean, so there is no false default: an unset value is
	 * null.
	 */
	private String				isOddlot;
	private String				reSubmit;

	public String getBuySell()
	{
		return buySell;
	}

	public void setBuySell(String _buySell)
	{
		this.buySell = _buySell;
	}

	public String getStockCode()
	{
		return stockCode;
	}

	public void setStockCode(String _stockCode)
	{
		this.stockCode = _stockCode;
	}

	public String getPrice()
	{
		return price;
	}

	public void setPrice(String _price)
	{
		this.price = _price;
	}

	public String getQuantity()
	{
		return quantity;
	}

	public void setQuantity(String _quantity)
	{
		this.quantity = _quantity;
	}

	public String getOrderTypeValue()
	{
		return orderTypeValue;
	}

	public void setOrderTypeValue(String _orderTypeValue)
	{
		this.orderTypeValue = _orderTypeValue;
	}

	public String getStopTypeValue()
	{
		return stopTypeValue;
	}

	public void setStopTypeValue(String _stopTypeValue)
	{
		this.stopTypeValue = _stopTypeValue;
	}

	public String getStopPrice()
	{
		return stopPrice;
	}

	public void setStopPrice(String stopPrice)
	{
		this.stopPrice = stopPrice;
	}

	public String getGtd()
	{
		return gtd;
	}

	public void setGtd(String _gtd)
	{
		this.gtd = _gtd;
	}

	public String getAllorNothing()
	{
		return allorNothing;
	}

	public void setAllorNothing(String _allorNothing)
	{
		this.allorNothing = _allorNothing;
	}

	public String getRemark()
	{
		return remark;
	}

	public void setRemark(String remark)
	{
		this.remark = remark;
	}

	/**
	 * @return the contactPhone
	 */
	public String getContactPhone()
	{
		return contactPhone;
	}

	/**
	 * @param contactPhone
	 *            the contactPhone to set
	 */
	public void setContactPhone(String contactPhone)
	{
		this.contactPhone = contactPhone;
	}

	/**
	 * @return the routing
	 */
	public String getRouting()
	{
		return routing;
	}

	/**
	 * @param routing
	 *            the routing to set
	 */
	public void setRouting(String routing)
	{
		this.routing = routing;
	}

	/**
	 * @return the isOddlot
	 */
	public String getIsOddlot()
	{
		return isOddlot;
	}

	/**
	 * @param isOddlot
	 *            the isOddlot to set
	 */
	public void setIsOddlot(String isOddlot)
	{
		this.isOddlot = isOddlot;
	}

	public String getReSubmit()
	{
		return reSubmit;
	}

	public void setReSubmit(String _resubmit)
	{
		this.reSubmit = _resubmit;
	}
}
