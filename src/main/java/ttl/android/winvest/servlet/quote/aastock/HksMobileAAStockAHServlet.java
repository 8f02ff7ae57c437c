/*
 * Fetches the A/H share price comparison list from the AAStock data feed without needing a login.
 * The constructor puts broker, token and language into a GET URL. execute() requests it as XML,
 * and buildAHQuoteResp copies each A/H pair into the UI response, together with the feed's
 * timestamp and real flag.
 */
package ttl.android.winvest.servlet.quote.aastock;

import java.util.ArrayList;
import java.util.List;

import ttl.android.winvest.model.request.aastock.AAStockAHReqCType;
import ttl.android.winvest.model.response.aastock.AAStockAHRespCType;
import ttl.android.winvest.model.response.aastock.AHCType;
import ttl.android.winvest.model.ui.market.AHQuoteLoopResp;
import ttl.android.winvest.model.ui.market.AHQuoteResp;
import ttl.android.winvest.model.ui.request.AHQuoteReq;
import ttl.android.winvest.servlet.ServletConnector;

/**
 * The HKS mobile aastock AH servlet.</br> To get A/H share prices from
 * AAStock
 */
public class HksMobileAAStockAHServlet extends
		ServletConnector<AAStockAHRespCType, AAStockAHReqCType> {

	/**
	 * Its broker, token and validation type repeat values that also appear in the URL query
	 * string.
	 */
	private AAStockAHReqCType ahRequest = new AAStockAHReqCType();

	/**
	 * Instantiates a new HKS mobile aastock AH servlet.
	 * 
	 * @param request
	 *            the UI request itself
	 */
	public HksMobileAAStockAHServlet(AHQuoteReq request) {
		super(request);

		ahRequest.setBroker(marketDataFeedId);
		ahRequest.setToken(aaStockToken);
		ahRequest.setValidationtype("1");

		// These flags are read by the base class: market data is used, login is not required and
		// SSL is on.
		useMarketData = true;
		requireLogin = false;
		useSsl = true;
		xmlRootTag = "hksMobileAAStockAH";
		servletName = "hksMobileAAStockAH";

		// With feed ID F, quote language L and token T, the path becomes
		// xml/datafeed/GetAH.ashx?broker=F&language=L&encoding=utf8&validationtype=1&token=T.
		urlPath = new StringBuilder("xml/datafeed/GetAH.ashx?broker=")//
				.append(marketDataFeedId)//
				.append("&language=").append(request.getLanguage().getQuoteLang())//
				.append("&encoding=utf8&validationtype=1&token=")//
				.append(aaStockToken)//
				.toString();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * ttl.android.winvest.servlet.ServletConnector#execute()
	 */
	@Override
	public AHQuoteResp execute() {
		AAStockAHRespCType respCType = super.doGet4Xml(
				new AAStockAHRespCType(), ahRequest);
		return buildAHQuoteResp(respCType);
	}

	/**
	 * Builds the AH quote response.
	 * 
	 * @param respCType
	 *            the return response ctype
	 * @return the AH quote response
	 */
	private static AHQuoteResp buildAHQuoteResp(AAStockAHRespCType respCType) {
		AHQuoteResp resp = new AHQuoteResp();
		fillErrorFields(respCType, resp);
		try {

			// A null pair list leaves the response's loop list unset.
			if (null != respCType.getAHCTypes()) {
				List<AHQuoteLoopResp> loopRespList = new ArrayList<AHQuoteLoopResp>();
				for (AHCType ahCType : respCType.getAHCTypes()) {
					AHQuoteLoopResp loopResp = new AHQuoteLoopResp();
					loopResp.setDesp(ahCType.getDesp());
					loopResp.setALastGenerationTime(ahCType.getALastGenerationTime());
					loopResp.setCnChange(ahCType.getCnChange());
					loopResp.setCnLast(ahCType.getCnLast());
					loopResp.setCnSymbol(ahCType.getCnSymbol());
					loopResp.setHkChange(ahCType.getHkChange());
					loopResp.setHkLast(ahCType.getHkLast());
					loopResp.setHkSymbol(ahCType.getHkSymbol());
					loopResp.setHLastGenerationTime(ahCType.getHLastGenerationTime());
					loopResp.setPremium(ahCType.getPremium());
					loopRespList.add(loopResp);
				}
				resp.setAHLoops(loopRespList);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Timestamp and real flag are copied outside the try block, so they are set even when
		// mapping a pair failed.
		resp.setTimeStamp(respCType.getTimeStamp());
		resp.setReal(respCType.getReal());
		return resp;
	}

}
