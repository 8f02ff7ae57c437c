/*
 * Retrieves the list of industry sectors, each with a description and code, from the same
 * industry-constituent endpoint that the sector-details servlet uses. The constructor prepares the
 * request object and URL, execute runs the XML GET, and buildSectorTypesResp copies each industry
 * into a SectorType.
 */
package ttl.android.winvest.servlet.quote.aastock;

import java.util.ArrayList;
import java.util.List;

import ttl.android.winvest.model.request.aastock.AAStockSectorReqCType;
import ttl.android.winvest.model.response.aastock.AAStockIndustryCType;
import ttl.android.winvest.model.response.aastock.AAStockSectorRespCType;
import ttl.android.winvest.model.ui.market.SectorType;
import ttl.android.winvest.model.ui.market.SectorTypesResp;
import ttl.android.winvest.model.ui.request.SectorEnquiryReq;
import ttl.android.winvest.servlet.ServletConnector;

public class HksMobileAAStockSectorServlet extends ServletConnector<AAStockSectorRespCType, AAStockSectorReqCType> {

  private AAStockSectorReqCType sectorRequest;

  public HksMobileAAStockSectorServlet(SectorEnquiryReq sectorEnquiryReq) {
    super(sectorEnquiryReq);
    sectorRequest = new AAStockSectorReqCType();
    sectorRequest.setBroker(marketDataFeedId);
    sectorRequest.setToken(aaStockToken);
    sectorRequest.setValidationtype("1");
    useMarketData = true;
    requireLogin = false;
    useSsl = true;
    xmlRootTag = "hksMobileAAStockSector";
    servletName = "hksMobileAAStockSector";
    StringBuilder urlPath = new StringBuilder();
    urlPath.append("xml/datafeed/getindustryConstituent.ashx?");
    urlPath.append("broker=").append(marketDataFeedId).append("&");
    urlPath.append("real=0").append("&");
    urlPath.append("language=").append(sectorEnquiryReq.getLanguage().getQuoteLang()).append("&");
    urlPath.append("encoding=utf8").append("&");
    // The fixed IndustrySymbol=0 and showlist=1 set this call apart from the details request,
    // whose URL otherwise matches this one.
    urlPath.append("IndustrySymbol=0").append("&");
    urlPath.append("sort=1").append("&");
    urlPath.append("order=0").append("&");
    urlPath.append("showlist=1").append("&");
    urlPath.append("validationtype=1").append("&");
    urlPath.append("token=").append(aaStockToken);
    this.urlPath = urlPath.toString();
  }

  @Override
  public SectorTypesResp execute() {
    AAStockSectorRespCType sectorResp = doGet4Xml(new AAStockSectorRespCType(), sectorRequest);
    return buildSectorTypesResp(sectorResp);
  }

  private static SectorTypesResp buildSectorTypesResp(AAStockSectorRespCType sectorResp) {
    SectorTypesResp resp = new SectorTypesResp();
    fillErrorFields(sectorResp, resp);
    try {
      // When the reply has no industry list, the sector types are left unset. The error fields,
      // timestamp and real flag are still filled.
      if (sectorResp.getIndustryCTypes() != null) {
        List<SectorType> sectors = new ArrayList<SectorType>();
        for (AAStockIndustryCType sectorType : sectorResp.getIndustryCTypes()) {
          SectorType sector = new SectorType();
          // Only the description and industry code are carried over; the response offers nothing
          // else per sector.
          sector.setDesp(sectorType.getIndustryDesp());
          sector.setIndustryCode(sectorType.getIndustryCode());
          sectors.add(sector);
        }
        resp.setSectorTypes(sectors);
      }
    } catch (Exception ex) {
      // Exceptions while mapping are printed and swallowed, so the caller always gets resp back
      // from this point.
      ex.printStackTrace();
    }
    resp.setTimeStamp(sectorResp.getTimeStamp());
    resp.setReal(sectorResp.getReal());
    return resp;
  }
}
