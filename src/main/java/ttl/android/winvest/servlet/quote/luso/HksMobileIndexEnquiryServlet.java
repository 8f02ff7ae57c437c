/*
 * Loads delayed market indices from the quote server and converts them into a MarketIndexResp. The
 * request's language is kept in a field so that toIndexResp can pick each index name in that
 * language. execute refuses to run without a market-data session; otherwise it posts an empty JSON
 * body and maps the reply.
 */
package ttl.android.winvest.servlet.quote.luso;

import java.util.ArrayList;
import java.util.List;

import ttl.android.utility.Utils;
import ttl.android.winvest.model.enums.Language;
import ttl.android.winvest.model.request.luso.StockIndexReqCType;
import ttl.android.winvest.model.response.luso.StockIndexRespCType;
import ttl.android.winvest.model.response.luso.details.StockIndexCommonClass;
import ttl.android.winvest.model.ui.market.MarketIndexLoopResp;
import ttl.android.winvest.model.ui.market.MarketIndexResp;
import ttl.android.winvest.model.ui.request.IndexEnquiryReq;
import ttl.android.winvest.servlet.ServletConnector;

public class HksMobileIndexEnquiryServlet extends ServletConnector<StockIndexRespCType, StockIndexReqCType> {

	private Language language;

	public HksMobileIndexEnquiryServlet(IndexEnquiryReq request) {
		super(request);
		this.language = request.getLanguage();
		this.useSsl = true;
		this.requireLogin = false;
		this.useMarketData = true;
		this.xmlRootTag = "ItradeWS";
		this.servletName = "hksMobileQPIIndices";
		this.urlPath = "luso/json/indices_json.jsp" + "?class=delayed" + "&domain=" + marketDataClientId + "&uid=" + dataFeedUser + "&session=" + marketDataSessionId;
	}

	@Override
	public MarketIndexResp execute() {
		// Without a session the method returns null instead of a response object, so callers must
		// check for null.
		if (Utils.isNullOrEmpty(marketDataSessionId)) {
			return null;
		}

		StockIndexRespCType baseResponse = doPostJson(new StockIndexRespCType(), new StockIndexReqCType());
		return toIndexResp(baseResponse);
	}

	private MarketIndexResp toIndexResp(StockIndexRespCType baseResponse) {
		MarketIndexResp response = new MarketIndexResp();
		fillErrorFields(baseResponse, response);
		try {
			List<MarketIndexLoopResp> indexes = new ArrayList<MarketIndexLoopResp>();
			// Timestamp and real flag are set before the loop, so they remain even if a row fails
			// to convert.
			response.setTimeStamp(baseResponse.getDateDT());
			response.setReal(baseResponse.getReal());
			// A null or empty index list still yields an empty indexes list rather than null.
			if (null != baseResponse.getStockIndexs() && !baseResponse.getStockIndexs().isEmpty()) {
				for (StockIndexCommonClass index : baseResponse.getStockIndexs()) {
					MarketIndexLoopResp quote = new MarketIndexLoopResp();
					quote.setReal(baseResponse.getReal());
					String stockName = index.getStockName(language);
					String code = index.getCode();
					// When no name exists for the chosen language, the code is shown instead; for
					// example, an index with code HSI and no name gets desp HSI.
					quote.setDesp(Utils.isNullOrEmpty(stockName) ? code : stockName);
					quote.setLastFig(index.getLast());
					quote.setPriceChange(index.getChange());
					quote.setPricePercentChange(index.getChangePct());
					quote.setStockID(code);
					// The same code fills both the stock id and the symbol.
					quote.setSymbol(code);
					indexes.add(quote);
				}
			}
			response.setIndexes(indexes);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return response;
	}

}
