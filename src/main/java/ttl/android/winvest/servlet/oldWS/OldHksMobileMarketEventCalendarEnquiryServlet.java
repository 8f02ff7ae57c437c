/*
 * Queries market events for a date range and a set of instruments from the
 * hksMobileMarketEventCalendarEnquiry action. Each event carries a date, type, description,
 * instrument and entitlement. The constructor turns the request dates into yyyy-MM-dd text and
 * joins the instrument IDs into the Stocks parameter. execute fetches the XML reply through
 * doGet4Xml, and convertMarketEventCalendarResp copies each MarketEventRow into a
 * MarketEventLoopResp in reply order.
 */
package ttl.android.winvest.servlet.oldWS;

import java.util.ArrayList;
import java.util.List;

import ttl.android.utility.FormatManager;
import ttl.android.winvest.model.oldWS.OldWSMarketEventCalendarEnquiryResp;
import ttl.android.winvest.model.oldWS.OldWSReqCType;
import ttl.android.winvest.model.oldWS.details.MarketEventRow;
import ttl.android.winvest.model.ui.market.MarketEventCalendarEnquiryResp;
import ttl.android.winvest.model.ui.market.MarketEventLoopResp;
import ttl.android.winvest.model.ui.request.MarketCalendarReq;
import ttl.android.winvest.servlet.ServletConnector;

public class OldHksMobileMarketEventCalendarEnquiryServlet extends
	ServletConnector<OldWSMarketEventCalendarEnquiryResp, OldWSReqCType> {
	public OldHksMobileMarketEventCalendarEnquiryServlet(
		MarketCalendarReq req) {
		super(req);

		// Both bounds go through FormatManager with the same yyyy-MM-dd pattern before any URL
		// text is built, so start and end always share one format.
		String strStartDate = FormatManager.DateFormatter
			.WinvestServletDateToString(req.getStartDate(), "yyyy-MM-dd");
		String strEndDate = FormatManager.DateFormatter
			.WinvestServletDateToString(req.getEndDate(), "yyyy-MM-dd");

		servletName = "hksMobileMarketEventCalendarEnquiry";
		xmlRootTag = "ItradeWS";
		StringBuilder instruments = new StringBuilder();
		// getInstrumentIDs must not return null, or the for-each throws inside the constructor.
		// Each ID is followed by a bar: for IDs 0005 and 0700 the builder holds "0005|0700|".
		for (String instrumentID : req.getInstrumentIDs()) {
			instruments.append(instrumentID).append("|");
		}
		// Drops the trailing bar, giving "0005|0700". With an empty ID list the builder stays
		// empty, and the guard skips deleteCharAt, which would throw on index -1. Stocks is then
		// sent empty.
		if (instruments.length() > 0) {
			instruments.deleteCharAt(instruments.length() - 1);
		}

		// The bars travel encoded (%7C): a URL may not hold a bare "|".
		urlPath = "action=" + servletName + "&StartDate=" + strStartDate + "&EndDate="
			+ strEndDate + "&Stocks=" + instruments.toString().replace("|", "%7C");

	}

	@Override
	public MarketEventCalendarEnquiryResp execute() {

		OldWSMarketEventCalendarEnquiryResp response = super.doGet4Xml(
			new OldWSMarketEventCalendarEnquiryResp(), new OldWSReqCType());
		MarketEventCalendarEnquiryResp returnResp = convertMarketEventCalendarResp(response);

		return returnResp;
	}

	private static MarketEventCalendarEnquiryResp convertMarketEventCalendarResp(
		OldWSMarketEventCalendarEnquiryResp oldResp) {
		MarketEventCalendarEnquiryResp newIPOOpenListResp = new MarketEventCalendarEnquiryResp();
		// This is called before the try, so the error fields are kept even if the row mapping
		// below throws.
		fillErrorFields(oldResp, newIPOOpenListResp);

		try {
			// With a null or empty event list, setMarketEvents is not called at all, rather than
			// being given an empty list. Two events in the reply give two MarketEventLoopResp
			// entries in the same order.
			if (null != oldResp.getMarketEvents() && oldResp.getMarketEvents().size() > 0) {

				List<MarketEventLoopResp> marketEventLoopRespList = new ArrayList<MarketEventLoopResp>();

				for (MarketEventRow loopRow : oldResp.getMarketEvents()) {

					MarketEventLoopResp marketEventLoopResp = new MarketEventLoopResp();
					marketEventLoopResp.setEventDate(loopRow.getEventDate());
					marketEventLoopResp.setCaType(loopRow.getCaType());
					marketEventLoopResp.setDescription(loopRow.getDescription());
					marketEventLoopResp.setInstrumentID(loopRow.getInstrumentID());
					marketEventLoopResp.setInstrumentName(loopRow.getInstrumentName());
					marketEventLoopResp.setEntitlementID(loopRow.getEntitlementID());
					marketEventLoopRespList.add(marketEventLoopResp);
				}

				newIPOOpenListResp.setMarketEvents(marketEventLoopRespList);
			}
		} catch (Exception ex) {
			// A failure is printed and swallowed, and the response is returned without events if
			// the list was not yet set.
			ex.printStackTrace();
		}

		return newIPOOpenListResp;
	}
}
