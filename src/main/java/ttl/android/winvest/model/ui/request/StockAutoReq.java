/*
 * Holds a single symbol string, read and written through getAAStockSymbol and setAAStockSymbol, on
 * top of the base request settings.
 */
package ttl.android.winvest.model.ui.request;

public class StockAutoReq extends UIReqBaseModel {

	private static final long serialVersionUID = 468908656292099076L;
	
	private String aaStockSymbol;

	public String getAAStockSymbol() {
		return aaStockSymbol;
	}

	public void setAAStockSymbol(String aaStockSymbol) {
		this.aaStockSymbol = aaStockSymbol;
	}
}
