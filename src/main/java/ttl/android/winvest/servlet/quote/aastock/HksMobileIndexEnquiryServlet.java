/*
 * Fetches current figures for several market indexes in a single XML call and maps them into a
 * MarketIndexResp. The constructor joins the requested symbols into one comma-separated parameter
 * and builds the URL. execute performs the GET and hands the reply to buildMarketIndexResp, which
 * copies each index into a MarketIndexLoopResp.
 */
package ttl.android.winvest.servlet.quote.aastock;

import java.util.ArrayList;
import java.util.List;

import ttl.android.winvest.model.request.aastock.AAStockIndexReqCType;
import ttl.android.winvest.model.response.aastock.AAStockIndexCType;
import ttl.android.winvest.model.response.aastock.AAStockIndexRespCType;
import ttl.android.winvest.model.ui.market.MarketIndexLoopResp;
import ttl.android.winvest.model.ui.market.MarketIndexResp;
import ttl.android.winvest.model.ui.request.IndexEnquiryReq;
import ttl.android.winvest.servlet.ServletConnector;

public class HksMobileIndexEnquiryServlet extends ServletConnector<AAStockIndexRespCType, AAStockIndexReqCType> {

  private AAStockIndexReqCType indexRequest;

  public HksMobileIndexEnquiryServlet(IndexEnquiryReq indexEnquiryReq) {
    super(indexEnquiryReq);
    requireLogin = false;
    useMarketData = true;
    useSsl = true;
    indexRequest = new AAStockIndexReqCType();
    String langCode = indexEnquiryReq.getLanguage().getQuoteLang();
    servletName = "hksMobileIndexEnquiry";
    xmlRootTag = "hksMobileIndexRequire";
    StringBuilder symbolsStr = new StringBuilder();
    // The symbols are joined with commas. For example, ["A", "B"] first becomes "A,B," and the
    // trailing comma is removed on the next line.
    for (String symbol : indexEnquiryReq.getSymbols()) {
      symbolsStr.append(symbol).append(",");
    }
    // The request needs at least one symbol. With an empty list the builder is empty, and
    // deleteCharAt(-1) throws StringIndexOutOfBoundsException from the constructor.
    symbolsStr.deleteCharAt(symbolsStr.length() - 1);

    StringBuilder urlPath = new StringBuilder();
    urlPath.append("xml/datafeed/getindex.ashx?");
    urlPath.append("broker=").append(marketDataFeedId).append("&");
    urlPath.append("language=").append(langCode).append("&");
    urlPath.append("encoding=utf8").append("&");
    urlPath.append("symbol=").append(symbolsStr).append("&");
    // format, real and errtype are fixed values sent on every index request, whatever the caller
    // asks for.
    urlPath.append("format=2").append("&");
    urlPath.append("real=0").append("&");
    urlPath.append("errtype=1").append("&");
    urlPath.append("validationtype=1").append("&");
    urlPath.append("token=").append(aaStockToken);
    this.urlPath = urlPath.toString();

  }

  @Override
  public MarketIndexResp execute() {
    AAStockIndexRespCType indexResp = super.doGet4Xml(new AAStockIndexRespCType(), indexRequest);
    return buildMarketIndexResp(indexResp);
  }

  private static MarketIndexResp buildMarketIndexResp(AAStockIndexRespCType indexResp) {
    MarketIndexResp resp = new MarketIndexResp();
    fillErrorFields(indexResp, resp);
    try {
      resp.setReal(indexResp.getReal());
      resp.setTimeStamp(indexResp.getTimeStamp());
      // The index list is set even when the reply has none, so callers get an empty list rather
      // than null unless an exception is thrown first.
      List<MarketIndexLoopResp> indexes = new ArrayList<MarketIndexLoopResp>();
      if (indexResp.getIndexs() != null) {
        for (AAStockIndexCType indexCType : indexResp.getIndexs()) {
          MarketIndexLoopResp index = new MarketIndexLoopResp();
          index.setDesp(indexCType.getDesp());
          index.setLastFig(indexCType.getLastFig());
          index.setLastUpdate(indexCType.getLastUpdate());
          index.setPriceChange(indexCType.getPriceChange());
          index.setPricePercentChange(indexCType.getPricePercentChange());
          index.setStockID(indexCType.getStockID());
          index.setSymbol(indexCType.getSymbol());
          // Each row gets the response-level real flag, not a value of its own.
          index.setReal(indexResp.getReal());
          indexes.add(index);
        }
      }
      resp.setIndexes(indexes);
    } catch (Exception ex) {
      ex.printStackTrace();
    }
    return resp;
  }

}
