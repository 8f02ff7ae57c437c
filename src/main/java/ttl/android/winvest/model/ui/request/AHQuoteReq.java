package ttl.android.winvest.model.ui.request;

/**
 * Request carrying one symbol, null until set, with no format check made here.
 */
public class AHQuoteReq extends UIReqBaseModel{
	private static final long serialVersionUID = 8129416482015286733L;
	private String symbol;
	/**
	 * @param symbol the symbol to set
	 */
	public void setSymbol(String symbol) {
		this.symbol = symbol;
	}
	/**
	 * @return the symbol
	 */
	public String getSymbol() {
		return symbol;
	}
}
