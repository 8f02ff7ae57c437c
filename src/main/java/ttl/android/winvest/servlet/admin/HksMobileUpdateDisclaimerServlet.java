/*
 * Posts a disclaimer request carrying the session, account, trading sequence and channel, plus the
 * caller's Agreed and IsQuery values passed through unchanged. The response reports success and
 * whether the disclaimer should be shown. The root tag is the response type name rather than the
 * servlet name.
 */
package ttl.android.winvest.servlet.admin;

import ttl.android.winvest.model.request.UpdateDisclaimerReqCType;
import ttl.android.winvest.model.response.UpdateDisclaimerRespCType;
import ttl.android.winvest.model.ui.admin.UpdateDisclaimerResp;
import ttl.android.winvest.model.ui.request.UpdateDisclaimerReq;
import ttl.android.winvest.servlet.ServletConnector;

public class HksMobileUpdateDisclaimerServlet extends ServletConnector<UpdateDisclaimerRespCType, UpdateDisclaimerReqCType>{
	/**
	 * Filled entirely in the constructor from inherited session fields and the caller's request.
	 */
	private UpdateDisclaimerReqCType disclaimerRequest;
	//Session_ID, Lang, TradingAccSeq, ClientID, IsQuery, Agreed, ChannelID

	public HksMobileUpdateDisclaimerServlet(UpdateDisclaimerReq request){
		super(request);
		servletName = "disclaimerAgreed";
		xmlRootTag = "DisclaimerAgreedResp_CType";
		urlPath = servletName;
		disclaimerRequest = new UpdateDisclaimerReqCType();
		disclaimerRequest.setSessionID(winvestSessionId);
		disclaimerRequest.setLanguage(request.getLanguage().getValue());
		disclaimerRequest.setTradingAccSeq(tradingAccSeq);
		disclaimerRequest.setClientID(accountId);
		disclaimerRequest.setAgreed(request.getAgreed());
		disclaimerRequest.setIsQuery(request.getIsQuery());
		// channelId is an inherited connector field, not a value from the caller.
		disclaimerRequest.setChannelID(channelId);
	}

	@Override
	public UpdateDisclaimerResp execute() {
		UpdateDisclaimerRespCType response = super.doPostXml(new UpdateDisclaimerRespCType(), disclaimerRequest);

		return buildResponse(response);
	}

	/**
	 * Error fields come first. If reading the two flags throws, the exception is printed and the
	 * response keeps only what was set before the failure.
	 */
	private static UpdateDisclaimerResp buildResponse(UpdateDisclaimerRespCType response){
		UpdateDisclaimerResp updateDisclaimerResp = new UpdateDisclaimerResp();

		fillErrorFields(response, updateDisclaimerResp);

		try{
			updateDisclaimerResp.setIsSuccess(response.getIsSuccess());
			updateDisclaimerResp.setShowDisclaimer(response.getShowDisclaimer());
		}catch(Exception ex){
			ex.printStackTrace();
		}

		return updateDisclaimerResp;
	}
}
