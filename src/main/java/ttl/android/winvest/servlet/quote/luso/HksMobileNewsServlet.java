/*
 * Fetches the first page of up to 100 news items from the quote server. When an instrument was
 * asked for, it keeps only the items for that stock. The constructor derives the language code and
 * the bare instrument code from the request. execute posts an empty JSON body, and toStockNewsResp
 * filters the items and maps each one through toNewsLoopResp.
 */
package ttl.android.winvest.servlet.quote.luso;

import java.util.ArrayList;
import java.util.List;

import ttl.android.utility.Utils;
import ttl.android.winvest.model.enums.Language;
import ttl.android.winvest.model.request.luso.NewsReqCType;
import ttl.android.winvest.model.response.luso.NewsRespCType;
import ttl.android.winvest.model.response.luso.details.NewsCommonClass;
import ttl.android.winvest.model.ui.market.StockNewLoopResp;
import ttl.android.winvest.model.ui.market.StockNewsResp;
import ttl.android.winvest.model.ui.request.StockNewsReq;
import ttl.android.winvest.servlet.ServletConnector;

public class HksMobileNewsServlet extends ServletConnector<NewsRespCType, NewsReqCType> {

	/**
	 * Holds the instrument part of the request id, used as the news filter. It is null or empty
	 * when no filtering applies.
	 */
	private String instrumentCode = null;

	public HksMobileNewsServlet(StockNewsReq request) {
		super(request);
		this.requireLogin = false;
		this.useSsl = true;
		this.useMarketData = true;
		// en_US is sent as en; every other language sends its own getValue.
		String lang = request.getLanguage().equals(Language.en_US) ? "en" : request.getLanguage().getValue();
		this.xmlRootTag = "ItradeWS";
		this.servletName = "hksMobileQPINews";
		String instrumentCodeParams = request.getInstrumentID();
		// Only the part before the first | is kept, so 00005|HK becomes 00005. A null instrument
		// id throws here.
		if (instrumentCodeParams.contains("|")) {
			this.instrumentCode = instrumentCodeParams.substring(0, instrumentCodeParams.indexOf("|"));
		} else {
			this.instrumentCode = instrumentCodeParams;

		}
		this.urlPath = "luso/json/news_json.jsp" + 
				"?domain=" + marketDataClientId + 
				"&uid=" + dataFeedUser + 
				"&pageNumber=1&pageSize=100" + 
				"&lang=" + lang + 
				"&session=" + marketDataSessionId;
	}

	@Override
	public StockNewsResp execute() {
		return toStockNewsResp(doPostJson(new NewsRespCType(), new NewsReqCType()));
	}

	/**
	 * convert NewsRespCType to StockNewsResp
	 * 
	 * @param newsResponse
	 * @return StockNewsResp
	 */
	private StockNewsResp toStockNewsResp(NewsRespCType newsResponse) {
		StockNewsResp response = new StockNewsResp();
		fillErrorFields(newsResponse, response);
		try {
			if (null != newsResponse.getNewsList() && !newsResponse.getNewsList().isEmpty()) {
				List<StockNewLoopResp> newsList = new ArrayList<StockNewLoopResp>();
				for (NewsCommonClass news : newsResponse.getNewsList()) {
					// Reply codes are normalised with formatStockCode to length 5 before
					// comparing, so the instrument code must be in that same form to match.
					String stockCode = Utils.formatStockCode(news.getCode(), 5);
					// An empty instrument code turns filtering off and every item is kept;
					// otherwise the comparison ignores case.
					if (!Utils.isNullOrEmpty(this.instrumentCode)) {
						if (this.instrumentCode.equalsIgnoreCase(stockCode)) {
							newsList.add(toNewsLoopResp(news));
						}
					} else {
						newsList.add(toNewsLoopResp(news));
					}
				}
				// When the reply list is null or empty, stockNewList is never set.
				response.setStockNewList(newsList);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return response;
	}

	private static StockNewLoopResp toNewsLoopResp(NewsCommonClass news) {
		StockNewLoopResp loopResp = new StockNewLoopResp();
		loopResp.setDatetime(news.getDatetime());
		// The output code goes through the same formatStockCode call used for filtering, so shown
		// codes match the compared form.
		loopResp.setInstrumentCode(Utils.formatStockCode(news.getCode(), 5));
		loopResp.setTitle(news.getTitle());
		return loopResp;
	}

}
