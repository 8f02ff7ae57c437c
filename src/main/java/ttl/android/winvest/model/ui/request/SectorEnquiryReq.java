/*
 * Holds a symbol and an industry symbol string alongside the inherited request settings. Both
 * start null and are stored and returned unchanged.
 */
package ttl.android.winvest.model.ui.request;

public class SectorEnquiryReq extends UIReqBaseModel {

	private static final long serialVersionUID = 3681284757531259086L;
	
	private String symbol;
	private String industrySymbol;
	
	public String getSymbol() {
		return symbol;
	}
	public void setSymbol(String symbol) {
		this.symbol = symbol;
	}
	public String getIndustrySymbol() {
		return industrySymbol;
	}
	public void setIndustrySymbol(String industrySymbol) {
		this.industrySymbol = industrySymbol;
	}

	
}
