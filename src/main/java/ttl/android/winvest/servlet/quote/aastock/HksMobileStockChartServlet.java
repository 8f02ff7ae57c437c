/*
 * Asks the feed to draw a stock chart and returns only the URL of the resulting chart image, not
 * the chart data. The constructor builds a URL from the caller's chart settings: symbol,
 * frequency, duration, style, data type, indicator, size, language, title style and colour scheme.
 * execute performs the XML GET, and buildChartResp copies the error fields and the chart URL.
 */
package ttl.android.winvest.servlet.quote.aastock;

import ttl.android.winvest.model.request.aastock.AAStockChartReqCType;
import ttl.android.winvest.model.response.aastock.AAStockChartRespCType;
import ttl.android.winvest.model.ui.market.StockChartUrlResp;
import ttl.android.winvest.model.ui.request.StockChartReq;
import ttl.android.winvest.servlet.ServletConnector;

public class HksMobileStockChartServlet  extends ServletConnector<AAStockChartRespCType,AAStockChartReqCType>
{
  
  private AAStockChartReqCType chartRequest;

  public HksMobileStockChartServlet(StockChartReq stockChartReq)
  {
    super(stockChartReq);
    requireLogin = false;
    chartRequest = new AAStockChartReqCType();
    useMarketData = true;
    requireLogin = false;
    useSsl = true;
    servletName = "hksMobileStockChart";
    xmlRootTag = "hksMobileStockChart";
    StringBuilder urlPath = new StringBuilder();
    // The vid parameter is fixed at 70001 for every chart request.
    urlPath.append("xml/Apps/DrawChart.aspx?").append("broker=").append(marketDataFeedId).append("&vid=70001&");
    urlPath.append("symbol=").append(stockChartReq.getInstrumentID()).append("&");
    urlPath.append("freq=").append(stockChartReq.getFreq()).append("&");
    urlPath.append("duration=").append(stockChartReq.getDuration()).append("&");
    urlPath.append("style=").append(stockChartReq.getStyle()).append("&");
    urlPath.append("datatype=").append(stockChartReq.getDataType()).append("&");
    urlPath.append("indicator=").append(stockChartReq.getIndicator()).append("&");
    urlPath.append("height=").append(stockChartReq.getHeight()).append("&");
    urlPath.append("width=").append(stockChartReq.getWidth()).append("&");
    // The language here uses getAAStockLangCode, not the getQuoteLang that the other servlets in
    // this package use.
    urlPath.append("language=").append(stockChartReq.getLanguage().getAAStockLangCode()).append("&");
    urlPath.append("titleStyle=").append(stockChartReq.getTitleStyle()).append("&");
    urlPath.append("colorScheme=").append(stockChartReq.getColorScheme()).append("&");
    // outputType=xml asks for an XML reply, which doGet4Xml parses into AAStockChartRespCType.
    urlPath.append("outputType=xml").append("&");
    urlPath.append("validationtype=1").append("&");
    urlPath.append("token=").append(aaStockToken);
    this.urlPath = urlPath.toString();
  }

  @Override
  public StockChartUrlResp execute()
  {
    AAStockChartRespCType chartRespCType = super.doGet4Xml(new AAStockChartRespCType(), chartRequest);
    return buildChartResp(chartRespCType);
  }

  private StockChartUrlResp buildChartResp(AAStockChartRespCType chartResp)
  {
    StockChartUrlResp resp = new StockChartUrlResp();
    try{
      // Unlike the other builders, fillErrorFields runs inside the try. A failure there is
      // printed, and resp is returned without a chart URL.
      fillErrorFields(chartResp, resp);
      resp.setChartUrl(chartResp.getChart());
    }catch(Exception ex){ex.printStackTrace();}
    return resp;
  }
}
