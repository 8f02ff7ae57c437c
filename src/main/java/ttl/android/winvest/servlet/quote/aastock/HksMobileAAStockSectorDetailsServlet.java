/*
 * Lists the constituent stocks of one industry sector, with price and change figures, from the
 * feed's industry-constituent endpoint. The constructor builds a request object carrying the
 * broker, token and validation type, plus a URL that names the requested industry symbol with
 * showlist=0. execute performs the XML GET, and buildSectorEnquiryResp turns each constituent into
 * a SectorEnquiryLoopResp. The sector-list servlet uses the same endpoint and differs only in the
 * IndustrySymbol and showlist parameters.
 */
package ttl.android.winvest.servlet.quote.aastock;

import java.util.ArrayList;
import java.util.List;

import ttl.android.utility.Utils;
import ttl.android.winvest.model.request.aastock.AAStockSectorReqCType;
import ttl.android.winvest.model.response.aastock.AAStockIndustryConstituentCType;
import ttl.android.winvest.model.response.aastock.AAStockSectorRespCType;
import ttl.android.winvest.model.ui.market.SectorEnquiryLoopResp;
import ttl.android.winvest.model.ui.market.SectorEnquiryResp;
import ttl.android.winvest.model.ui.request.SectorEnquiryReq;
import ttl.android.winvest.servlet.ServletConnector;

public class HksMobileAAStockSectorDetailsServlet extends ServletConnector<AAStockSectorRespCType, AAStockSectorReqCType> {

  private AAStockSectorReqCType sectorRequest;

  public HksMobileAAStockSectorDetailsServlet(SectorEnquiryReq sectorEnquiryReq) {
    super(sectorEnquiryReq);
    sectorRequest = new AAStockSectorReqCType();
    sectorRequest.setBroker(marketDataFeedId);
    sectorRequest.setToken(aaStockToken);
    sectorRequest.setValidationtype("1");
    useMarketData = true;
    requireLogin = false;
    useSsl = true;
    xmlRootTag = "hksMobileAAStockSectorDetails";
    servletName = "hksMobileAAStockSectorDetails";
    StringBuilder urlPath = new StringBuilder();
    urlPath.append("xml/datafeed/getindustryConstituent.ashx?");
    urlPath.append("broker=").append(marketDataFeedId).append("&");
    urlPath.append("real=0").append("&");
    urlPath.append("language=").append(sectorEnquiryReq.getLanguage().getQuoteLang()).append("&");
    urlPath.append("encoding=utf8").append("&");
    // The industry symbol comes from the caller's request. Together with showlist=0 this selects
    // one sector, and the builder below reads its constituents from the reply.
    urlPath.append("IndustrySymbol=").append(sectorEnquiryReq.getIndustrySymbol()).append("&");
    urlPath.append("sort=1").append("&");
    urlPath.append("order=0").append("&");
    urlPath.append("showlist=0").append("&");
    urlPath.append("validationtype=1").append("&");
    urlPath.append("token=").append(aaStockToken);
    this.urlPath = urlPath.toString();
  }

  @Override
  public SectorEnquiryResp execute() {
    AAStockSectorRespCType sectorResp = super.doGet4Xml(new AAStockSectorRespCType(), sectorRequest);
    return buildSectorEnquiryResp(sectorResp);
  }

  private static SectorEnquiryResp buildSectorEnquiryResp(AAStockSectorRespCType sectorResp) {
    SectorEnquiryResp resp = new SectorEnquiryResp();
    fillErrorFields(sectorResp, resp);
    try {
      // When the reply has no constituent list, the sector list on resp is left unset rather than
      // empty.
      if (sectorResp.getIndustryConstituents() != null) {
        List<SectorEnquiryLoopResp> sectorEnquiries = new ArrayList<SectorEnquiryLoopResp>();
        for (AAStockIndustryConstituentCType sectorsConstituent : sectorResp.getIndustryConstituents()) {
          SectorEnquiryLoopResp sectorEnquiryLoopResp = new SectorEnquiryLoopResp();
          // Each symbol is passed through Utils.formatStockCode with length 5 before it is stored
          // as the code.
          sectorEnquiryLoopResp.setCode(Utils.formatStockCode(sectorsConstituent.getSymbol(), 5));
          sectorEnquiryLoopResp.setName(sectorsConstituent.getDesp());
          sectorEnquiryLoopResp.setChange(sectorsConstituent.getChange());
          sectorEnquiryLoopResp.setChangepct(sectorsConstituent.getPctchange());
          // The constituent's price is stored as the nominal value, next to the absolute and
          // percentage change.
          sectorEnquiryLoopResp.setNominal(sectorsConstituent.getPrice());
          sectorEnquiries.add(sectorEnquiryLoopResp);
        }
        resp.setSectorEnquirys(sectorEnquiries);
      }
    } catch (Exception ex) {
      ex.printStackTrace();
    }
    resp.setTimeStamp(sectorResp.getTimeStamp());
    resp.setReal(sectorResp.getReal());
    return resp;
  }
}
