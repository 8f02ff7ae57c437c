package ttl.android.winvest.servlet.quote.aastock;

import ttl.android.winvest.model.request.aastock.AAStockNewDetailReqCType;
import ttl.android.winvest.model.response.aastock.AAStockNewDetailRespCType;
import ttl.android.winvest.model.ui.market.StockNewDetailResp;
import ttl.android.winvest.model.ui.request.StockNewDetailsReq;
import ttl.android.winvest.servlet.ServletConnector;

/**
 * AAstock search stock news detail information</br> To get stock news detail
 * information from AAStock
 */
public class HksMobileAAStockNewDetailServlet extends
		ServletConnector<AAStockNewDetailRespCType, AAStockNewDetailReqCType> {

	private AAStockNewDetailReqCType newDetailRequest;

	/**
	 * Instantiates a new HKS mobile AAStock get news content servlet.
	 */

	public HksMobileAAStockNewDetailServlet(StockNewDetailsReq request) {
		super(request);
		requireLogin = false;
		useMarketData = true;
		useSsl = true;
		newDetailRequest = new AAStockNewDetailReqCType();

		// The news link replaces the base quoteDomain for this call only.
		quoteDomain = marketDataInfo.getStockNewsLink();// stockNewsLink;

		servletName = "getnewscontent";

		xmlRootTag = "getnewscontent";

		// Example: feed ID B, news ID N, language L and token T give
		// "DataFeed/getnewscontent.ashx?broker=B&id=N&language=L&source=AAFN&validationtype=1&token=T".
		urlPath = new StringBuilder()//
				.append("DataFeed/getnewscontent.ashx?broker=")
				.append(marketDataFeedId)//
				.append("&id=").append(request.getNewID())//
				.append("&language=").append(request.getLanguage().getQuoteLang())//
				.append("&source=AAFN&validationtype=1&token=")
				.append(aaStockToken).toString();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * ttl.android.winvest.servlet.ServletConnector#execute()
	 */
	@Override
	public StockNewDetailResp execute() {
		// The reply is read as JSON; newDetailRequest carries no fields, so all parameters travel
		// in urlPath.
		AAStockNewDetailRespCType respCType = super.doGetJson(
				new AAStockNewDetailRespCType(), newDetailRequest);

		return buildAAStockNewDetailResp(respCType);
	}

	/**
	 * Builds the aa stock news detail resp.
	 * 
	 * @param respCType
	 *            the return respCType
	 * @return the stock new detail resp
	 */
	private static StockNewDetailResp buildAAStockNewDetailResp(
			AAStockNewDetailRespCType respCType) {
		StockNewDetailResp resp = new StockNewDetailResp();

		fillErrorFields(respCType, resp);
		// The null check guards only the content fields. With a null respCType, content, time, ID,
		// source and title stay unset.
		if (null != respCType) {
			resp.setContent(respCType.getContent());
			resp.setDatetime(respCType.getDatetime());
			resp.setNewsid(respCType.getNewsid());
			resp.setSource(respCType.getSource());
			resp.setTitle(respCType.getTitle());
		}

		return resp;
	}

}
