/*
 * Fetches recent news headlines for one instrument from the market-data feed as JSON and turns
 * them into a StockNewsResp. The constructor does all the setup: it marks the call as needing no
 * login and as using market data and SSL, points quoteDomain at the configured news link, and
 * builds the query string. execute then performs the GET and passes the raw reply to
 * buildNewsResp, which copies each headline across field by field.
 */
package ttl.android.winvest.servlet.quote.aastock;

import java.util.ArrayList;
import java.util.List;

import ttl.android.winvest.model.enums.Language;
import ttl.android.winvest.model.request.aastock.AAStockNewsReqCType;
import ttl.android.winvest.model.response.aastock.AAStockNewCType;
import ttl.android.winvest.model.response.aastock.AAStockNewsRespCType;
import ttl.android.winvest.model.ui.market.StockNewLoopResp;
import ttl.android.winvest.model.ui.market.StockNewsResp;
import ttl.android.winvest.model.ui.request.StockNewsReq;
import ttl.android.winvest.servlet.ServletConnector;

public class HksMobileAAStockNewsServlet extends ServletConnector<AAStockNewsRespCType, AAStockNewsReqCType> {

  private AAStockNewsReqCType newsRequest;
  /**
   * Keeps the full ID, including anything after "|", because execute hands it to the response
   * object; only the URL uses the trimmed symbol.
   */
  private String instrumentID;

  public HksMobileAAStockNewsServlet(StockNewsReq stockNewsReq) {
    super(stockNewsReq);
    requireLogin = false;
    useMarketData = true;
    useSsl = true;
    quoteDomain = marketDataInfo.getStockNewsLink();
    newsRequest = new AAStockNewsReqCType();
    instrumentID = stockNewsReq.getInstrumentID();
    // The symbol parameter only uses the part before any "|"
    int index;
    String symbol = instrumentID;
    // Example: "00005|ABC" gives an index of 5 and the symbol "00005". An ID without "|" is sent
    // unchanged.
    if((index=instrumentID.indexOf("|"))!=-1){
      symbol = instrumentID.substring(0,index);
    }
    
    servletName = "hksMobileAAStockNews";
    xmlRootTag = "hksMobileAAStockNews";

    StringBuilder urlPath = new StringBuilder();
    urlPath.append("DataFeed/getnewsheadline.ashx?");
    urlPath.append("broker=").append(marketDataFeedId).append("&");
    urlPath.append("symbol=").append(symbol).append("&");
    // The language is fixed to zh_TW instead of coming from the request. The query always asks for
    // the first page of 20 headlines.
    urlPath.append("language=").append(Language.zh_TW.getQuoteLang()).append("&");
    urlPath.append("source=AAFN").append("&");
    urlPath.append("newstype=NOW").append("&");
    urlPath.append("recordsperpage=20").append("&");
    urlPath.append("pageindex=1").append("&");
    urlPath.append("validationtype=1").append("&");
    urlPath.append("real=0").append("&");
    urlPath.append("token=").append(aaStockToken);
    this.urlPath = urlPath.toString();
  }

  @Override
  public StockNewsResp execute() {
    // Unlike the other servlets here, this one parses the reply as JSON through doGetJson.
    AAStockNewsRespCType newsResp = doGetJson(new AAStockNewsRespCType(instrumentID), newsRequest);
    return buildNewsResp(newsResp);
  }

  private StockNewsResp buildNewsResp(AAStockNewsRespCType newsResp) {
    StockNewsResp resp = new StockNewsResp();
    fillErrorFields(newsResp, resp);
    // When the reply has no news list, the response's stock news list is left unset rather than
    // empty, so callers must expect null. The error fields are still copied first.
    if (newsResp.getAAStockNews() != null) {
      List<StockNewLoopResp> stockNews = new ArrayList<StockNewLoopResp>();
      for (AAStockNewCType aaStockNewCType : newsResp.getAAStockNews()) {
        StockNewLoopResp stockNewResp = new StockNewLoopResp();
        stockNewResp.setInstrumentCode(aaStockNewCType.getInstrumentCode());
        stockNewResp.setInstrumentName(aaStockNewCType.getInstrumentName());
        stockNewResp.setNewsid(aaStockNewCType.getNewsid());
        stockNewResp.setTitle(aaStockNewCType.getTitle());
        stockNewResp.setSource(aaStockNewCType.getSource());
        stockNewResp.setDatetime(aaStockNewCType.getDatetime());
        stockNews.add(stockNewResp);
      }
      resp.setStockNewList(stockNews);
    }
    return resp;
  }
}
