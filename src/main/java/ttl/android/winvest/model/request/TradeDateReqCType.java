package ttl.android.winvest.model.request;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * Purpose: trade date request Description:
 * 
 */
@Root(name = "GetnTradeDateReq_CType", strict = false)
public class TradeDateReqCType extends BaseRequsetCType {

	private static final long serialVersionUID = -469839671855763031L;

	/**
	 * The start date is a plain String, and its format is not checked here.
	 */
	@Element(name = "startDate", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String StartDate;

	/**
	 * The day count is sent as text and never parsed here, so zero, negative or non-numeric values
	 * pass through unchanged.
	 */
	@Element(name = "dayNo", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String DayNo;

	/**
	 * @return the startDate
	 */
	public String getStartDate() {
		return StartDate;
	}

	/**
	 * @param startDate
	 *            the startDate to set
	 */
	public void setStartDate(String startDate) {
		StartDate = startDate;
	}

	/**
	 * @return the dayNo
	 */
	public String getDayNo() {
		return DayNo;
	}

	/**
	 * @param dayNo
	 *            the dayNo to set
	 */
	public void setDayNo(String dayNo) {
		DayNo = dayNo;
	}

}
