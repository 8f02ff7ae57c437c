/*
 * Simple XML request body of six optional string elements that names an order by orderID and gives
 * its replacement values; every value is sent as the caller set it, and a null one is omitted
 * because required = false.
 */
package ttl.android.winvest.model.request;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * Names the order to change and its new price and quantity.
 */
@Root(name = "ModifyOrderReq_CType", strict = false)
public class ModifyOrderReqCType extends BaseRequsetCType {

	private static final long serialVersionUID = 4998475606851808368L;

	@Element(name = "clientID", required = false)
	@Namespace(reference = NameSpace)
	private String ClientID;

	public String getClientID() {
		return ClientID;
	}

	public void setClientID(String clientID) {
		this.ClientID = clientID;
	}

	@Element(name = "orderID", required = false)
	@Namespace(reference = NameSpace)
	private String OrderID;

	public String getOrderID() {
		return OrderID;
	}

	public void setOrderID(String orderID) {
		this.OrderID = orderID;
	}

	/**
	 * newPrice and newQuantity are strings with no number check; leaving one null sends no element
	 * for it.
	 */
	@Element(name = "newPrice", required = false)
	@Namespace(reference = NameSpace)
	private String NewPrice;

	public String getNewPrice() {
		return NewPrice;
	}

	public void setNewPrice(String newPrice) {
		this.NewPrice = newPrice;
	}

	@Element(name = "newQuantity", required = false)
	@Namespace(reference = NameSpace)
	private String NewQuantity;

	public String getNewQuantity() {
		return NewQuantity;
	}

	public void setNewQuantity(String newQuantity) {
		this.NewQuantity = newQuantity;
	}

	/**
	 * resubmit and operatorID use the same element names as in the order-entry request, so both
	 * requests carry them alike.
	 */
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

}
