/*
 * Request payload serialized as CancelOrderReq_CType. It carries branch, client, operator, order
 * group, order ID, password and an order list on top of the shared fields. Every element is
 * optional, so Simple writes only the fields that were set.
 */
package ttl.android.winvest.model.request;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name="CancelOrderReq_CType", strict=false)
public class CancelOrderReqCType extends BaseRequsetCType {

	private static final long serialVersionUID = -7921884022625629190L;
	
	@Element(name = "branchID", required = false)
	@Namespace(reference=BaseRequsetCType.NameSpace)
	private String mvBranchID;

	public String getBranchID() {
		return mvBranchID;
	}

	public void setBranchID(String mvBranchID) {
		this.mvBranchID = mvBranchID;
	}
	
	@Element(name = "clientID", required = false)
	@Namespace(reference=BaseRequsetCType.NameSpace)
	private String mvClientID;

	public String getClientID() {
		return mvClientID;
	}

	public void setClientID(String mvClientID) {
		this.mvClientID = mvClientID;
	}
	
	@Element(name = "operatorID", required = false)
	@Namespace(reference=BaseRequsetCType.NameSpace)
	private String mvOperatorID;

	public String getOperatorID() {
		return mvOperatorID;
	}

	public void setOperatorID(String mvOperatorID) {
		this.mvOperatorID = mvOperatorID;
	}
	
	@Element(name = "orderGroupID", required = false)
	@Namespace(reference=BaseRequsetCType.NameSpace)
	private String mvOrderGroupID;

	public String getOrderGroupID() {
		return mvOrderGroupID;
	}

	public void setOrderGroupID(String mvOrderGroupID) {
		this.mvOrderGroupID = mvOrderGroupID;
	}
	
	@Element(name = "orderID", required = false)
	@Namespace(reference=BaseRequsetCType.NameSpace)
	private String mvOrderID;

	public String getOrderID() {
		return mvOrderID;
	}

	public void setOrderID(String mvOrderID) {
		this.mvOrderID = mvOrderID;
	}
	
	/**
	 * The password is stored and serialized as a plain String with no transformation in this
	 * class.
	 */
	@Element(name = "password", required = false)
	@Namespace(reference=BaseRequsetCType.NameSpace)
	private String mvPassword;

	public String getPassword() {
		return mvPassword;
	}

	public void setPassword(String mvPassword) {
		this.mvPassword = mvPassword;
	}
	
	/**
	 * The order list is one String value and is not a collection, so the caller builds its
	 * contents before setting it.
	 */
	@Element(name = "orderList", required = false)
	@Namespace(reference=BaseRequsetCType.NameSpace)
	private String mvOrderList;
	public String getOrderList() {
		return mvOrderList;
	}
	public void setOrderList(String mvOrderList) {
		this.mvOrderList = mvOrderList;
	}
		
}
