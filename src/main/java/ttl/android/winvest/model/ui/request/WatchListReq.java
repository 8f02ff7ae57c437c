/*
 * Holds a stock code and a position string with the inherited request settings, both stored
 * without checks.
 */
package ttl.android.winvest.model.ui.request;

public class WatchListReq extends UIReqBaseModel {

	private static final long serialVersionUID = 160569866825667383L;
	private String stockCode;
	private String position;

	public String getStockCode() {
		return stockCode;
	}

	public void setStockCode(String stockCode) {
		this.stockCode = stockCode;
	}

	/**
	 * The position field is exposed through getPostion and setPostion.
	 */
	public String getPostion() {
		return position;
	}

	public void setPostion(String position) {
		this.position = position;
	}

}
