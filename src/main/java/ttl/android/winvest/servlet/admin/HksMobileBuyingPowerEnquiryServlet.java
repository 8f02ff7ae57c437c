/*
 * Asks for the buying power in one currency on the client's trading account by posting an XML
 * request built in the constructor. It copies the buying power, currency and T+X buying power from
 * the reply along with its error fields.
 */
package ttl.android.winvest.servlet.admin;

import ttl.android.winvest.model.request.AccountBalanceEnquiryReqCType;
import ttl.android.winvest.model.response.BuyingPowerRespCType;
import ttl.android.winvest.model.ui.admin.BuyingPowerEnquiryResp;
import ttl.android.winvest.model.ui.request.BuyingPowerEnquiryReq;
import ttl.android.winvest.servlet.ServletConnector;

public class HksMobileBuyingPowerEnquiryServlet extends ServletConnector<BuyingPowerRespCType, AccountBalanceEnquiryReqCType >{

	private AccountBalanceEnquiryReqCType request;

	public HksMobileBuyingPowerEnquiryServlet(BuyingPowerEnquiryReq req) {
		super(req);
		this.servletName = "buyingPowerEnquiry";
		this.xmlRootTag = "buyingPowerEnquiry";
		this.urlPath = servletName;
		
		// The account balance enquiry request type is reused here. It carries the currency from
		// the UI request plus the inherited client, session and trading-account values.
		request = new AccountBalanceEnquiryReqCType();
		this.request.setCurrencyID(req.getCurrencyID());
		
		this.request.setClientID(accountId);
		this.request.setLanguage(req.getLanguage().getValue());
		this.request.setSessionID(this.winvestSessionId);
		this.request.setTradingAccSeq(tradingAccSeq);
	}

	@Override
	public BuyingPowerEnquiryResp execute() {
		BuyingPowerRespCType response = super.doPostXml(new BuyingPowerRespCType(), request);

		BuyingPowerEnquiryResp r = new BuyingPowerEnquiryResp();
		fillErrorFields(response, r);

		r.setBuyingPower(response.getBuyingPower());
		r.setCurrencyId(response.getCurrencyId());
		r.setTPlusXBuyingPower(response.getTPlusXBuyingPower());
		return r;
	}
}
