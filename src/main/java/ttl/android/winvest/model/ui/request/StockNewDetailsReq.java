/*
 * Carries one id string, exposed as NewID, beside the base request's session, language and market
 * settings.
 */
package ttl.android.winvest.model.ui.request;

public class StockNewDetailsReq extends UIReqBaseModel {

	private static final long serialVersionUID = 7069465884025299098L;

	private String newId;

	public String getNewID() {
		return newId;
	}

	public void setNewID(String newId) {
		this.newId = newId;
	}
}
