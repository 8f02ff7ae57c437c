/*
 * Builds a market event calendar enquiry from a date range and a list of instrument codes, and
 * posts it as XML under the servlet name, which is also the URL path and root tag. The constructor
 * prepares the whole request, so execute only sends it. execute returns just the status and error
 * fields that fillErrorFields copies from the reply.
 */
package ttl.android.winvest.servlet.market;

import ttl.android.utility.FormatManager;
import ttl.android.utility.Utils;
import ttl.android.winvest.model.request.MarketEventCalendarEnquiryReqCType;
import ttl.android.winvest.model.response.MarketEventCalendarEnquiryRespCType;
import ttl.android.winvest.model.ui.market.MarketEventCalendarEnquiryResp;
import ttl.android.winvest.model.ui.request.MarketCalendarReq;
import ttl.android.winvest.servlet.ServletConnector;

public class HksMobileMarketEventCalendarEnquiryServlet extends ServletConnector<MarketEventCalendarEnquiryRespCType, MarketEventCalendarEnquiryReqCType>
{
	private MarketEventCalendarEnquiryReqCType request = null;

	public HksMobileMarketEventCalendarEnquiryServlet(MarketCalendarReq req)
	{
		super(req);
		servletName = "hksMobileMarketEventCalendarEnquiry";
		xmlRootTag = "hksMobileMarketEventCalendarEnquiry";
		urlPath = servletName;

		// Codes are joined with a pipe separator, so ["0005", "0700"] becomes "0005|0700" once the
		// trailing pipe is removed below.
		StringBuilder instrument = new StringBuilder();

		for (String code : req.getInstrumentIDs())
		{
			instrument.append(code);
			instrument.append("|");
		}

		if (instrument.length() > 0)
			instrument.deleteCharAt(instrument.length() - 1);

		request = new MarketEventCalendarEnquiryReqCType();
		request.setStartDate(FormatManager.DateFormatter.WinvestServletDateToString(req.getStartDate(), "yyyy-MM-dd"));
		request.setEndDate(FormatManager.DateFormatter.WinvestServletDateToString(req.getEndDate(), "yyyy-MM-dd"));

		// With no instrument codes the stocks field is left unset rather than sent as an empty
		// string.
		if (!Utils.isNullOrEmpty(instrument))
			request.setStocks(instrument.toString());
	}

	@Override
	public MarketEventCalendarEnquiryResp execute()
	{
		MarketEventCalendarEnquiryRespCType response = super.doPostXml(new MarketEventCalendarEnquiryRespCType(), request);

		MarketEventCalendarEnquiryResp resp = new MarketEventCalendarEnquiryResp();

		fillErrorFields(response, resp);

		return resp;
	}
}
