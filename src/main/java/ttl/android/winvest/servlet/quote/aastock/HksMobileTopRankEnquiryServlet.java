/*
 * Fetches a ranked quote list from the market-data feed over GET and maps it into a
 * TopRankQuoteResp. The constructor puts the language, market, category and maximum count from the
 * request into the query. execute sends it and hands the XML reply to toTopRankResp. That method
 * copies the error fields, each quote row, and the reply's real flag and timestamp.
 */
package ttl.android.winvest.servlet.quote.aastock;

import java.util.ArrayList;
import java.util.List;

import ttl.android.winvest.model.request.aastock.AAStockTopRankReqCType;
import ttl.android.winvest.model.response.aastock.AAStockTopRankCType;
import ttl.android.winvest.model.response.aastock.AAStockTopRankRespCType;
import ttl.android.winvest.model.ui.market.TopRankQuoteLoopResp;
import ttl.android.winvest.model.ui.market.TopRankQuoteResp;
import ttl.android.winvest.model.ui.request.StockTopRankReq;
import ttl.android.winvest.servlet.ServletConnector;

public class HksMobileTopRankEnquiryServlet extends ServletConnector<AAStockTopRankRespCType, AAStockTopRankReqCType> {
	private AAStockTopRankReqCType topRankRequest;

	public HksMobileTopRankEnquiryServlet(StockTopRankReq request) {
		super(request);
		this.useMarketData = true;
		this.requireLogin = false;
		this.useSsl = true;
		this.servletName = "hksMobileTopRankEnquriy";
		this.xmlRootTag = "Root";

		topRankRequest = new AAStockTopRankReqCType();
		// Language, product type and category are read through their enum accessors, so a null in
		// any of them throws here, before any request is made. The max value is appended as the
		// raw request value.
		this.urlPath = "xml/datafeed/gettoprank.ashx" + "?broker=" + marketDataFeedId + "&language=" + request.getLanguage().getQuoteLang() + "&encoding=utf8" + "&marketid=" + request.getProductType().getValue1() + "&category=" + request.getCantalog().getValue1() + "&max=" + request.getMaxReturn() + "&format=2&real=0" + "&errtype=1&validationtype=1&token=" + aaStockToken;
	}

	@Override
	public TopRankQuoteResp execute() {
		AAStockTopRankRespCType baseResponse = doGet4Xml(new AAStockTopRankRespCType(), topRankRequest);
		return toTopRankResp(baseResponse);
	}

	/**
	 * Error fields are filled first, so they are kept even if the list conversion below fails.
	 */
	private static TopRankQuoteResp toTopRankResp(AAStockTopRankRespCType baseResponse) {
		TopRankQuoteResp resp = new TopRankQuoteResp();
		fillErrorFields(baseResponse, resp);

		// A failure while copying quotes is printed and swallowed. The quotes list is then left
		// unset, but the timestamp and real flag below are still copied.
		try {

			List<TopRankQuoteLoopResp> quotes = new ArrayList<TopRankQuoteLoopResp>();
			if (baseResponse.getQuotes() != null) {
				for (AAStockTopRankCType topRankEnquiryResponseCType : baseResponse.getQuotes()) {
					TopRankQuoteLoopResp quote = new TopRankQuoteLoopResp();
					quote.setChange(topRankEnquiryResponseCType.getChange());
					quote.setDesp(topRankEnquiryResponseCType.getDesp());
					quote.setID(topRankEnquiryResponseCType.getID());
					quote.setLastUpd(topRankEnquiryResponseCType.getLastUpd());
					quote.setPctChange(topRankEnquiryResponseCType.getPctChange());
					quote.setPrice(topRankEnquiryResponseCType.getPrice());
					quote.setTodayValue(topRankEnquiryResponseCType.getTodayValue());
					quote.setTurnover(topRankEnquiryResponseCType.getTurnover());
					quote.setYearValue(topRankEnquiryResponseCType.getYearValue());
					// The per-row real flag comes from the reply as a whole, so every row gets the
					// same value.
					quote.setReal(baseResponse.getReal());
					quotes.add(quote);
				}
			}
			resp.setQuotes(quotes);

		} catch (Exception e) {
			e.printStackTrace();
		}
		// These two fields sit outside the try, so they are set even when the row mapping failed.
		resp.setTimeStamp(baseResponse.getTimeStamp());
		resp.setReal(baseResponse.getReal());
		return resp;
	}
}
