package ttl.android.winvest.model.ui.request;

import java.util.List;

public class IndexEnquiryReq extends UIReqBaseModel
{

	private static final long	serialVersionUID	= 6969748154789024261L;
	/**
	 * Symbols list kept by reference and null until set; an empty list is passed through
	 * unchanged.
	 */
	private List<String>				symbols;

	/**
	 * @return the symbols
	 */
	public List<String> getSymbols()
	{
		return symbols;
	}

	/**
	 * @param symbols
	 *            the symbols to set
	 */
	public void setSymbols(List<String> symbols)
	{
		this.symbols = symbols;
	}
}
