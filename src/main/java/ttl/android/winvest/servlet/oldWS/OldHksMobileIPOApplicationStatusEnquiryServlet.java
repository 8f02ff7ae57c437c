/*
 * Lists the IPO subscriptions of the account's trading sequence, one IPOStockCType per returned
 * row, inside an IPOAppStatusEnquiryResp. The constructor builds a chained query of action, lang
 * and tradingAccSeq. execute runs doGet4Xml with fresh holders, and toIPOAppStatusEnquiryResp
 * converts the parsed reply, error fields first and rows second.
 */
package ttl.android.winvest.servlet.oldWS;

import java.util.ArrayList;
import java.util.List;

import ttl.android.winvest.model.oldWS.OldWSIPOAppStatusEnquiryResp;
import ttl.android.winvest.model.oldWS.OldWSReqCType;
import ttl.android.winvest.model.oldWS.details.IPOStatusEnquiryLoop;
import ttl.android.winvest.model.ui.market.IPOAppStatusEnquiryResp;
import ttl.android.winvest.model.ui.market.IPOStockCType;
import ttl.android.winvest.model.ui.request.IpoInfoReq;
import ttl.android.winvest.servlet.ServletConnector;

/**
 * Old servlet for retrieving the IPO application status enquiry.
 */
public class OldHksMobileIPOApplicationStatusEnquiryServlet extends
    ServletConnector<OldWSIPOAppStatusEnquiryResp, OldWSReqCType> {

  public OldHksMobileIPOApplicationStatusEnquiryServlet(IpoInfoReq req) {
    super(req);

    this.servletName = "hksMobileIPOApplicationStatusEnquiry";
    this.xmlRootTag = "ItradeWS";

    // tradingAccSeq is read after super(req) has run. getLanguage() must be non-null or
    // construction fails.
    this.urlPath = new StringBuilder()
        .append("action=").append(servletName)
        .append("&lang=").append(req.getLanguage().getValue())
        .append("&tradingAccSeq=").append(tradingAccSeq)
        .toString();
  }

  @Override
  public IPOAppStatusEnquiryResp execute() {
    return toIPOAppStatusEnquiryResp(doGet4Xml(
        new OldWSIPOAppStatusEnquiryResp(), new OldWSReqCType()));
  }

  private static IPOAppStatusEnquiryResp toIPOAppStatusEnquiryResp(
      OldWSIPOAppStatusEnquiryResp wsResp) {
    IPOAppStatusEnquiryResp uiResp = new IPOAppStatusEnquiryResp();
    // This is outside the try, so the error fields are kept whatever happens in the row loop.
    fillErrorFields(wsResp, uiResp);
    try {
      List<IPOStockCType> ipoList = new ArrayList<IPOStockCType>();
      // With a null or empty row list, setStatusEnquiryList is never called and uiResp keeps its
      // default list.
      if (null != wsResp.getStatusEnquiryList() && wsResp.getStatusEnquiryList().size() > 0) {
        for (IPOStatusEnquiryLoop wsIpoStatus : wsResp.getStatusEnquiryList()) {
          IPOStockCType uiIpoStatus = new IPOStockCType();
          uiIpoStatus.setInstrumentID(wsIpoStatus.getInstrumentID());
          uiIpoStatus.setSubscriptionID(wsIpoStatus.getSubscriptionID());
          uiIpoStatus.setEntitlementID(wsIpoStatus.getEntitlementID());
          uiIpoStatus.setClientID(wsIpoStatus.getClientID());
          // getAppliedQTY feeds setAppliedQty, and the minimum and maximum offer prices are copied
          // unchanged.
          uiIpoStatus.setAppliedQty(wsIpoStatus.getAppliedQTY());
          uiIpoStatus.setMinOfferPrice(wsIpoStatus.getMinOfferPrice());
          uiIpoStatus.setMaxOfferPrice(wsIpoStatus.getMaxOfferPrice());
          uiIpoStatus.setInputDate(wsIpoStatus.getInputDate());
          uiIpoStatus.setStatus(wsIpoStatus.getStatus());
          uiIpoStatus.setMarketID(wsIpoStatus.getMarketID());
          uiIpoStatus.setCurrencyID(wsIpoStatus.getCurrencyID());
          uiIpoStatus.setInstrumentCName(wsIpoStatus.getInstrumentCName());
          uiIpoStatus.setInstrumentName(wsIpoStatus.getInstrumentName());
          ipoList.add(uiIpoStatus);
        }
        // The list is set only after the loop, so an exception on any row drops the whole list,
        // not just that row.
        uiResp.setStatusEnquiryList(ipoList);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return uiResp;
  }
}
