/*
 * Fetches a delayed top-ranking stock list for the ranking and product category chosen in the
 * request, and maps each row into a TopRankQuoteResp. The constructor builds the URL from
 * getValue2() of the request's catalogue and product type, plus the inherited market-data client,
 * user and session. execute posts a fresh, empty StockTopRankReqCType through doPostJson and
 * converts the reply in convertTopRank, using the language captured at construction for stock
 * names.
 */
package ttl.android.winvest.servlet.quote.luso;

import java.util.ArrayList;
import java.util.List;

import ttl.android.utility.Utils;
import ttl.android.winvest.model.enums.Language;
import ttl.android.winvest.model.request.luso.StockTopRankReqCType;
import ttl.android.winvest.model.response.luso.StockTopRankRespCType;
import ttl.android.winvest.model.response.luso.details.TopRankCommonClass;
import ttl.android.winvest.model.ui.market.TopRankQuoteLoopResp;
import ttl.android.winvest.model.ui.market.TopRankQuoteResp;
import ttl.android.winvest.model.ui.request.StockTopRankReq;
import ttl.android.winvest.servlet.ServletConnector;

public class HksMobileTopRankEnquiryServlet extends
		ServletConnector<StockTopRankRespCType, StockTopRankReqCType> {

	private Language language;

	public HksMobileTopRankEnquiryServlet(StockTopRankReq request) {
		super(request);

		this.language = request.getLanguage();

		this.requireLogin = false;
		this.useSsl = true;
		this.useMarketData = true;

		this.xmlRootTag = "ItradeWS";
		this.servletName = "hksMobileQPITop20";
		this.urlPath = "luso/json/rank_json.jsp?class=delayed&ranking="
				+ request.getCantalog().getValue2()
				+ "&domain=" + marketDataClientId + "&uid=" + dataFeedUser
				+ "&category=" + request.getProductType().getValue2() + "&session="
				+ marketDataSessionId;

	}

	@Override
	public TopRankQuoteResp execute() {
		// Every parameter this class sets travels in urlPath; the posted body carries none of
		// them.
		return convertTopRank(super.doPostJson(
				new StockTopRankRespCType(), new StockTopRankReqCType()));
	}
	
	private TopRankQuoteResp convertTopRank(StockTopRankRespCType resp){
		TopRankQuoteResp rslt = new TopRankQuoteResp();
		this.fillErrorFields(resp, rslt);

		try {
			rslt.setTimeStamp(resp.getDateDT());
			rslt.setReal(resp.getReal());

			List<TopRankQuoteLoopResp> quotes = new ArrayList<TopRankQuoteLoopResp>();
			// A null or empty ranking leaves quotes unset on the result.
			if (null != resp.getTopRanks() && !resp.getTopRanks().isEmpty()) {
				for (TopRankCommonClass trcc : resp.getTopRanks()) {

					TopRankQuoteLoopResp details = new TopRankQuoteLoopResp();

					// Each row gets the response-level real flag rather than a value of its own.
					details.setReal(resp.getReal());
					details.setChange(trcc.getChange());
					details.setPctChange(trcc.getChangePct());
					details.setPrice(trcc.getPrice());
					details.setVolume(trcc.getVolume());
					details.setTurnover(trcc.getTurnOver());
					details.setID(Utils.formatStockCode(trcc.getCode(), 5));
					details.setDesp(trcc.getStockName(language));

					quotes.add(details);
				}

				rslt.setQuotes(quotes);

			}

		} catch (Exception ex) {
			// Failures are printed and swallowed, and the result is still returned with whatever
			// was set before the exception.
			ex.printStackTrace();
		}
		
		return rslt;
		
	}

}
