/*
 * Simple XML request body of three optional string elements; no code here parses the dates, checks
 * that the start is not after the end, or splits the stock list.
 */
package ttl.android.winvest.model.request;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * Asks for the market events between two dates (yyyy-MM-dd), optionally of some stocks joined by "|".
 */
@Root(name = "MarketEventCalendarEnquiryReq_CType", strict = false)
public class MarketEventCalendarEnquiryReqCType extends BaseRequsetCType {

	private static final long serialVersionUID = 7596483446988122517L;

	@Element(name = "startDate", required = false)
	@Namespace(reference = NameSpace)
	private String StartDate;

	public String getStartDate() {
		return StartDate;
	}

	public void setStartDate(String startDate) {
		this.StartDate = startDate;
	}

	@Element(name = "endDate", required = false)
	@Namespace(reference = NameSpace)
	private String EndDate;

	public String getEndDate() {
		return EndDate;
	}

	public void setEndDate(String endDate) {
		this.EndDate = endDate;
	}

	/**
	 * All stocks go in one string, such as "A|B" for two codes; a null value leaves the element
	 * out.
	 */
	@Element(name = "stocks", required = false)
	@Namespace(reference = NameSpace)
	private String Stocks;

	public String getStocks() {
		return Stocks;
	}

	public void setStocks(String stocks) {
		this.Stocks = stocks;
	}

}
