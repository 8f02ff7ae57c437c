/*
 * Carries an instrument id and a page size along with the inherited request settings.
 */
package ttl.android.winvest.model.ui.request;

public class StockNewsReq extends UIReqBaseModel {

	private static final long serialVersionUID = -9031634920682207105L;

	private String instrumentId;
	/**
	 * This is a primitive int, so it reads 0 until setPageSize is called, never null. Negative
	 * values are stored as given.
	 */
	private int pageSize;

	public String getInstrumentID() {
		return instrumentId;
	}

	public void setInstrumentID(String instrumentId) {
		this.instrumentId = instrumentId;
	}

	public int getPageSize() {
		return pageSize;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}
}
