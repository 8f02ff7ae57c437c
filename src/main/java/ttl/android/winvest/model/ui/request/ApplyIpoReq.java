package ttl.android.winvest.model.ui.request;

/**
 * IPO application request keyed by entitlementID; all four fields start null.
 */
public class ApplyIpoReq extends UIReqBaseModel {
	private static final long serialVersionUID = -6034060813486656920L;
	private String entitlementID;
	/**
	 * Quantity, phone and email are plain strings; nothing here parses the quantity or checks
	 * contact formats.
	 */
	private String qty;
	private String tel;
	private String email;
	/**
	 * @return the entitlementID
	 */
	public String getEntitlementID() {
		return entitlementID;
	}
	/**
	 * @param entitlementID the entitlementID to set
	 */
	public void setEntitlementID(String entitlementID) {
		this.entitlementID = entitlementID;
	}
	/**
	 * @return the qty
	 */
	public String getQty() {
		return qty;
	}
	/**
	 * @param qty the qty to set
	 */
	public void setQty(String qty) {
		this.qty = qty;
	}
	/**
	 * @return the tel
	 */
	public String getTel() {
		return tel;
	}
	/**
	 * @param tel the tel to set
	 */
	public void setTel(String tel) {
		this.tel = tel;
	}
	/**
	 * @return the email
	 */
	public String getEmail() {
		return email;
	}
	/**
	 * @param email the email to set
	 */
	public void setEmail(String email) {
		this.email = email;
	}
}
