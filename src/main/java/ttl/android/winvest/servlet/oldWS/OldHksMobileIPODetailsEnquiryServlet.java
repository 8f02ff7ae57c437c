/*
 * Fetches the details of one IPO entitlement, including its lot spread rows, and maps them into an
 * IPODetailsEnquiryResp. The constructor builds the query from the entitlement ID, language and
 * trading account sequence. execute runs doGet4Xml, and toIPODetailsEnquiryResp copies the
 * single-value fields and then converts each lot spread row into an IPOLotSpreadDetail. The error
 * fields are set before any other copy.
 */
package ttl.android.winvest.servlet.oldWS;

import java.util.ArrayList;
import java.util.List;

import ttl.android.winvest.model.oldWS.OldWSIPODetailsEnquiryResp;
import ttl.android.winvest.model.oldWS.OldWSReqCType;
import ttl.android.winvest.model.oldWS.details.IPODetailLotSpreadDetail;
import ttl.android.winvest.model.ui.market.IPODetailsEnquiryResp;
import ttl.android.winvest.model.ui.market.IPOLotSpreadDetail;
import ttl.android.winvest.model.ui.request.IpoInfoReq;
import ttl.android.winvest.servlet.ServletConnector;

/**
 * Old servlet for retrieving IPO details.
 */
public class OldHksMobileIPODetailsEnquiryServlet extends
    ServletConnector<OldWSIPODetailsEnquiryResp, OldWSReqCType> {

  public OldHksMobileIPODetailsEnquiryServlet(IpoInfoReq req) {
    super(req);

    this.servletName = "hksMobileIPODetailsEnquiry";
    // The root tag is set to the action name itself rather than the "ItradeWS" used by the other
    // servlets.
    this.xmlRootTag = "hksMobileIPODetailsEnquiry";

    StringBuilder urlPathSB = new StringBuilder();
    urlPathSB.append("action=").append(servletName);
    // entitlementID selects the IPO, and a null value would be sent as the text "null".
    // tradingAccSeq is read after super(req) has run.
    urlPathSB.append("&entitlementID=").append(req.getEntitlementID());
    urlPathSB.append("&lang=").append(req.getLanguage().getValue());
    urlPathSB.append("&tradingAccSeq=").append(tradingAccSeq);

    this.urlPath = urlPathSB.toString();
  }

  @Override
  public IPODetailsEnquiryResp execute() {
    return toIPODetailsEnquiryResp(doGet4Xml(
        new OldWSIPODetailsEnquiryResp(), new OldWSReqCType()));
  }

  private static IPODetailsEnquiryResp toIPODetailsEnquiryResp(
      OldWSIPODetailsEnquiryResp wsResp) {
    IPODetailsEnquiryResp uiResp = new IPODetailsEnquiryResp();
    // This is outside the try, so the error fields stay set even if a later copy throws.
    fillErrorFields(wsResp, uiResp);
    try {
      uiResp.setInstrumentID(wsResp.getInstrumentID());
      uiResp.setEntitlementID(wsResp.getEntitlementID());
      // The getter is spelled getNumberOfOfferShareS while the setter uses the usual casing, so
      // search for both spellings when tracing this field.
      uiResp.setNumberOfOfferShares(wsResp.getNumberOfOfferShareS());
      uiResp.setNumberOfPublicofferShares(wsResp.getNumberOfPublicofferShares());
      uiResp.setMinOfferPrice(wsResp.getMinOfferPrice());
      uiResp.setMaxOfferPrice(wsResp.getMaxOfferPrice());
      uiResp.setConfirmedPrice(wsResp.getConfirmedPrice());
      uiResp.setEndDate(wsResp.getEndDate());
      uiResp.setEndTime(wsResp.getEndTime());
      uiResp.setEIPOEndDate(wsResp.getEIPOEndDate());
      uiResp.setEIPOEndTime(wsResp.getEIPOEndTime());
      uiResp.setStatus(wsResp.getStatus());
      uiResp.setProspectus(wsResp.getProspectus());
      uiResp.setChineseProspectus(wsResp.getChineseProspectus());
      uiResp.setWebSite(wsResp.getWebSite());
      uiResp.setListingDate(wsResp.getListingDate());
      uiResp.setRemark(wsResp.getRemark());
      uiResp.setMarketID(wsResp.getMarketID());
      uiResp.setCurrencyID(wsResp.getCurrencyID());
      uiResp.setInstrumentName(wsResp.getInstrumentName());
      uiResp.setInstrumentCName(wsResp.getInstrumentCName());
      uiResp.setHandlingFee(wsResp.getHandlingFee());
      // Lot spread rows are copied only when present. Each row keeps its applied quantity and
      // override amount, so three rows give a three-entry list in the same order.
      if (null != wsResp.getLotSpreadDetails() && wsResp.getLotSpreadDetails().size() > 0) {
        List<IPOLotSpreadDetail> uiLotSpreadDetails = new ArrayList<IPOLotSpreadDetail>();
        IPOLotSpreadDetail uiLotSpreadDetail = null;
        for (IPODetailLotSpreadDetail wsLotSpreadDetail : wsResp.getLotSpreadDetails()) {
          uiLotSpreadDetail = new IPOLotSpreadDetail();
          uiLotSpreadDetail.setAppliedQty(wsLotSpreadDetail.getAppliedQty());
          uiLotSpreadDetail.setOverrideAmount(wsLotSpreadDetail.getOverrideAmount());
          uiLotSpreadDetails.add(uiLotSpreadDetail);
        }
        // The list is attached after the loop. An exception in any row therefore leaves no lot
        // spread list, while the single-value fields above are already set.
        uiResp.setLotSpreadDetails(uiLotSpreadDetails);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return uiResp;
  }
}
