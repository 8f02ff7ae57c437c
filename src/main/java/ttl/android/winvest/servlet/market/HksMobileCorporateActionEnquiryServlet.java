/*
 * Lists corporate actions for the current account. The constructor fills a
 * CorporateActionEnquiryReqCType from the inherited accountId, winvestSessionId and tradingAccSeq
 * plus the caller's language. execute posts that request through doPostXml and hands the reply to
 * the static buildResponse. buildResponse converts each CorporateActionCType into a
 * CorporateActionLoop and keeps the server's order.
 */
package ttl.android.winvest.servlet.market;

import java.util.ArrayList;
import java.util.List;

import ttl.android.winvest.model.request.CorporateActionEnquiryReqCType;
import ttl.android.winvest.model.response.CorporateActionEnquiryRespCType;
import ttl.android.winvest.model.response.details.CorporateActionCType;
import ttl.android.winvest.model.ui.market.CorporateActionEnquiryResp;
import ttl.android.winvest.model.ui.market.CorporateActionLoop;
import ttl.android.winvest.model.ui.request.CorporateActionReq;
import ttl.android.winvest.servlet.ServletConnector;

/**
 * Servlet for Market > Corporate Action
 *
 */
public class HksMobileCorporateActionEnquiryServlet extends ServletConnector<CorporateActionEnquiryRespCType, CorporateActionEnquiryReqCType>{

	/**
	 * Created at declaration so the constructor can fill it. The constructor parameter has the
	 * same name, so the this. prefix below is what selects this field.
	 */
	private CorporateActionEnquiryReqCType corporateActionReq = new CorporateActionEnquiryReqCType();
	
	public HksMobileCorporateActionEnquiryServlet(CorporateActionReq corporateActionReq) {
		super(corporateActionReq);
		this.servletName = "ShareHoldsEnquiry";
		this.xmlRootTag = "ShareholdsResp_CType";
		this.urlPath = this.servletName;
		this.servletName = "ShareHoldsEnquiry";
		this.xmlRootTag = "ShareholdsResp_CType";
		this.urlPath = this.servletName;
		// accountId, winvestSessionId and tradingAccSeq are inherited fields, so they are read
		// only after super(corporateActionReq) has run.
		this.corporateActionReq.setClientID(this.accountId);
		this.corporateActionReq.setLanguage(corporateActionReq.getLanguage().getValue());
		this.corporateActionReq.setSessionID(this.winvestSessionId);
		// Sends the fixed value "N" as the show-count-only flag on every request.
		this.corporateActionReq.setShowcountOnly("N");
		this.corporateActionReq.setTradingAccSeq(tradingAccSeq);
	}

	@Override
	public CorporateActionEnquiryResp execute()
	{
		return buildResponse(super.doPostXml(new CorporateActionEnquiryRespCType(), corporateActionReq));
	}
	
	/**
	 * Because this method is static it reads no instance state such as languageManager, and
	 * fillErrorFields must itself be static to be called here. Both the English and the Chinese
	 * short names are copied instead of one being chosen by language.
	 */
	private static CorporateActionEnquiryResp buildResponse(CorporateActionEnquiryRespCType corporateActionEnquiryRespCType)
	{
		CorporateActionEnquiryResp result = new CorporateActionEnquiryResp();
		fillErrorFields(corporateActionEnquiryRespCType, result);
		try
		{
			List<CorporateActionLoop> tmpList = new ArrayList<CorporateActionLoop>();			
			// A null action list still yields an empty list on result rather than leaving it
			// unset.
			if(corporateActionEnquiryRespCType.getCorporateActions() != null)
			{
				for(CorporateActionCType cppActionCType: corporateActionEnquiryRespCType.getCorporateActions())
				{
					CorporateActionLoop tmpInfo = new CorporateActionLoop();
					tmpInfo.setCommand(cppActionCType.getCommand());
					tmpInfo.setCShortName(cppActionCType.getCShortName());
					tmpInfo.setEndDate(cppActionCType.getEndDate());
					tmpInfo.setEntitlementID(cppActionCType.getEntitlementID());
					tmpInfo.setEventStatus(cppActionCType.getEventStatus());
					tmpInfo.setEventType(cppActionCType.getEventType());
					tmpInfo.setInstrumentID(cppActionCType.getInstrumentID());
					// The reply's MarketID is stored as the UI's market code.
					tmpInfo.setMarketCode(cppActionCType.getMarketID());
					tmpInfo.setProductID(cppActionCType.getProductID());
					tmpInfo.setRefID(cppActionCType.getRefID());
					tmpInfo.setShortName(cppActionCType.getShortName());
					tmpInfo.setStartDate(cppActionCType.getStartDate());					
					tmpList.add(tmpInfo);
				}
			}
			result.setCorporateActionList(tmpList);
		}
		catch (Exception e)
		{
			// If any row throws, setCorporateActionList is never reached, so no rows reach result
			// even though earlier ones were converted.
			e.printStackTrace();
		}
		return result;
	}
}
