/*
 * Reads the client's quote usage meter from the market-data feed and reports the total, remaining
 * and used quote counts. The constructor fills a request object and a URL with the broker, the
 * client ID as userid, field type 2 and the token. execute performs the XML GET and derives the
 * totals itself, all in one method.
 */
package ttl.android.winvest.servlet.quote.aastock;

import ttl.android.utility.Utils;
import ttl.android.winvest.model.enums.ResponseStatus;
import ttl.android.winvest.model.request.aastock.AAStockQuoteMeterReqCType;
import ttl.android.winvest.model.response.aastock.AAStockQuoteMeterRespCType;
import ttl.android.winvest.model.response.aastock.QuoteMeterCType;
import ttl.android.winvest.model.ui.admin.QuoteMeterResp;
import ttl.android.winvest.model.ui.request.QuoteMeterReq;
import ttl.android.winvest.servlet.ServletConnector;

public class HksMobileQuoteMeterServlet 
  extends ServletConnector<AAStockQuoteMeterRespCType,AAStockQuoteMeterReqCType>
{
	private AAStockQuoteMeterReqCType quoteMeterRequest;
	
	public HksMobileQuoteMeterServlet(QuoteMeterReq req)
	{
		super(req);
		quoteMeterRequest = new AAStockQuoteMeterReqCType();
		quoteMeterRequest.setBroker(marketDataFeedId);
		quoteMeterRequest.setFieldtype("2");
		quoteMeterRequest.setToken(aaStockToken);
		// The meter is requested per client, so winvestClientId is sent both in the request object
		// and as userid in the URL.
		quoteMeterRequest.setUserid(winvestClientId);
		quoteMeterRequest.setValidationtype("1");
		
		useMarketData = true;
		requireLogin = false;
		useSsl = true;
		xmlRootTag = "hksMobileQuoteMeter";
		servletName = "hksMobileQuoteMeter";
		StringBuilder urlPath = new StringBuilder();
		urlPath.append("xml/datafeed/getquotemeter.ashx?");
		urlPath.append("broker=").append(marketDataFeedId).append("&");
		urlPath.append("userid=").append(winvestClientId).append("&");
		urlPath.append("fieldtype=2").append("&");
		urlPath.append("validationtype=1").append("&");
		urlPath.append("token=").append(aaStockToken);
		this.urlPath = urlPath.toString();
	}

	@Override
	public QuoteMeterResp execute() 
	{
		AAStockQuoteMeterRespCType quoteMeterResp = super.doGet4Xml(new AAStockQuoteMeterRespCType(), quoteMeterRequest);
		QuoteMeterResp resp = new QuoteMeterResp();
		fillErrorFields(quoteMeterResp, resp);
		QuoteMeterCType quoteMeterCType = quoteMeterResp.getQuoteMeter();
		if(quoteMeterCType != null){
			// The total is the sum of the basic quota and both bonuses, each parsed by
			// Utils.parseInt. Example: "100", "20" and "5" give "125".
			resp.setTotal(String.valueOf(Utils.parseInt(quoteMeterCType.getBasic()) 
					+ Utils.parseInt(quoteMeterCType.getBonus1()) 
					+ Utils.parseInt(quoteMeterCType.getBonus2())));
			// When remaining is null or empty, it is computed as free plus subscribed. Example:
			// free "30" and subscribed "50" give "80". Otherwise the reported remaining value is
			// parsed and used as is.
			resp.setRemaining(String.valueOf(Utils.isNullOrEmpty(quoteMeterCType.getRemaining()) 
					? (Utils.parseInt(quoteMeterCType.getFree()) + Utils.parseInt(quoteMeterCType.getSubscribed()))
							: Utils.parseInt(quoteMeterCType.getRemaining())));
			resp.setUsed(quoteMeterCType.getUsed());
			resp.setLoginID(quoteMeterCType.getLoginID());
			// The return code is forced to success whenever the meter block is present, replacing
			// whatever fillErrorFields set. The error code and message are then taken from the
			// block.
			resp.setReturnCode(ResponseStatus.Success.getResponseStatusValue());
			resp.setErrorCode(quoteMeterCType.getErrorCode());
			resp.setErrorMessage(quoteMeterCType.getErrorMessage());
		}
		// The timestamp is copied even when the reply has no meter block.
		resp.setTimeStamp(quoteMeterResp.getTimeStamp());
		return resp;
	}

}
