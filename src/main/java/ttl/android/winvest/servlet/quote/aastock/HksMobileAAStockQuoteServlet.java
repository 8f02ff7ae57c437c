/*
 * Requests a full stock quote from the market-data feed as XML and converts it into a
 * StockQuoteResp for the UI. The constructor fills a configured URL template by position with the
 * feed ID, language, instrument, token, client level, real flag and client ID. execute issues the
 * GET, and buildQuoteResp maps prices, ratios, warrant figures, the ask and bid queues, and the
 * CAS and VCM blocks. Any exception during mapping is printed, and the response built so far is
 * still returned.
 */
package ttl.android.winvest.servlet.quote.aastock;

import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import ttl.android.utility.DateUtils;
import ttl.android.utility.Utils;
import ttl.android.winvest.model.enums.Language;
import ttl.android.winvest.model.enums.MarketID;
import ttl.android.winvest.model.request.aastock.AAStockQuoteReqCType;
import ttl.android.winvest.model.response.aastock.AACASCType;
import ttl.android.winvest.model.response.aastock.AAStockQuoteCType;
import ttl.android.winvest.model.response.aastock.AAStockQuoteRespCType;
import ttl.android.winvest.model.response.aastock.AAVCMCType;
import ttl.android.winvest.model.response.aastock.SpreadPriceTableCType;
import ttl.android.winvest.model.response.aastock.SpreadTableItemCType;
import ttl.android.winvest.model.ui.market.CASInfoResp;
import ttl.android.winvest.model.ui.market.SpreadPriceTableResp;
import ttl.android.winvest.model.ui.market.SpreadTableItemResp;
import ttl.android.winvest.model.ui.market.StockQuoteInfoResp;
import ttl.android.winvest.model.ui.market.StockQuoteResp;
import ttl.android.winvest.model.ui.market.VCMInfoResp;
import ttl.android.winvest.model.ui.request.StockQuoteReq;
import ttl.android.winvest.servlet.ServletConnector;

public class HksMobileAAStockQuoteServlet extends ServletConnector<AAStockQuoteRespCType, AAStockQuoteReqCType> {

  public HksMobileAAStockQuoteServlet(StockQuoteReq req) {
    super(req);
    requireLogin = false;
    useMarketData = true;
    useSsl = true;
    xmlRootTag = "AASTOCKQUOTE";
    servletName = "hksMobileStockQuoteEnquiry";
    String instrumentID = req.getInstrumentID();
    Language language = req.getLanguage();
    // stockQuoteLink is a template whose {n} placeholders are filled from the array passed to
    // Utils.resolveMsg below.
    urlPath = stockQuoteLink;
    // Only client level "2" adds the userid parameter. Its {6} placeholder matches
    // winvestClientId, the seventh element of the array, so the array order must not change.
    if ("2".equals(clientLevel)) {
      urlPath += "&userid={6}";
    }
    urlPath = Utils.resolveMsg(urlPath, new String[]{marketDataFeedId, language.getQuoteLang(), instrumentID,
        aaStockToken, clientLevel, stockReal, winvestClientId});
  }

  @Override
  public StockQuoteResp execute() {
    return buildQuoteResp(super.doGet4Xml(new AAStockQuoteRespCType(), new AAStockQuoteReqCType()));
  }

  private static StockQuoteResp buildQuoteResp(AAStockQuoteRespCType stockQuote) {
    StockQuoteResp resp = new StockQuoteResp();
    // The envelope's error fields are set first. The quote block below then overwrites the error
    // code and message with its own values.
    fillErrorFields(stockQuote, resp);
    try {
      resp.setReal(stockQuote.getReal());
      if (stockQuote.getQuote() != null) {

        AAStockQuoteCType quote = stockQuote.getQuote();
        resp.setErrorCode(quote.getErrorCode());
        resp.setErrorMessage(quote.getErrorMessage());
        // The return code keeps the envelope's value when there is one. It falls back to the
        // quote's error code only when that value is null or empty.
        resp.setReturnCode(Utils.isNullOrEmpty(resp.getReturnCode()) ? quote.getErrorCode() : resp.getReturnCode());
        StockQuoteInfoResp quoteResp = new StockQuoteInfoResp();
        quoteResp.setAskPrice(quote.getAskPrice());
        quoteResp.setAskSpread(quote.getAskSpread());
        quoteResp.setBidPrice(quote.getBidPrice());
        quoteResp.setBidSpread(quote.getBidSpread());
        quoteResp.setCurrency(quote.getCurrency());
        quoteResp.setDesp(quote.getDesp());
        quoteResp.setDividend(quote.getDividend());
        quoteResp.setEPS(quote.getEPS());
        quoteResp.setHighestPrice(quote.getHighestPrice());
        quoteResp.setLastPrice(quote.getLastPrice());
        quoteResp.setLastUpdate(quote.getLastUpdate());
        quoteResp.setLotSize(quote.getLotSize());
        quoteResp.setLowestPrice(quote.getLowestPrice());
        quoteResp.setMarketCap(quote.getMarketCap());
        // The market ID is always set to HKEX, whatever the reply contains.
        quoteResp.setMarketID(MarketID.HKEX.getCode());
        quoteResp.setOpenPrice(quote.getOpenPrice());
        quoteResp.setPERatio(quote.getPERatio());
        quoteResp.setPrevClosePrice(quote.getPrevClosePrice());
        quoteResp.setSymbol(quote.getSymbol());
        quoteResp.setTurnover(quote.getTurnover());
        quoteResp.setVolume(quote.getVolume());
        quoteResp.setWeekHigh52W(quote.getWeekHigh52W());
        quoteResp.setWeekLow52W(quote.getWeekLow52W());
        quoteResp.setYield(quote.getYield());
        quoteResp.setQuoteType(quote.getQuoteType());
        quoteResp.setStrike(quote.getStrikePrice());
        quoteResp.setDelta(quote.getDelta());
        quoteResp.setPremium(quote.getPremium());
        quoteResp.setImpVolatility(quote.getImpVol());
        quoteResp.setEffGearing(quote.getEffGearing());
        quoteResp.setUnderlying(quote.getUnderlyingPrice());
        quoteResp.setIndustryDesp(quote.getIndustryDesp());
        SpreadPriceTableCType spreadPriceTableCType = quote.getSpreadPriceTable();
        if (spreadPriceTableCType != null) {
          SpreadPriceTableResp spreadPrcTabResp = new SpreadPriceTableResp();
          // Ask and bid levels are copied in the order the reply lists them, and each level keeps
          // its volume, broker queue and price.
          CopyOnWriteArrayList<SpreadTableItemResp> askQueue = new CopyOnWriteArrayList<SpreadTableItemResp>();
          CopyOnWriteArrayList<SpreadTableItemResp> bidQueue = new CopyOnWriteArrayList<SpreadTableItemResp>();
          for (SpreadTableItemCType spreadTableItemCType : spreadPriceTableCType.getAskQueue()) {
            SpreadTableItemResp tableItemResp = new SpreadTableItemResp(spreadTableItemCType.getVolume(),
                spreadTableItemCType.getBrokerQueued(), spreadTableItemCType.getPrice());
            askQueue.add(tableItemResp);
          }

          for (SpreadTableItemCType spreadTableItemCType : spreadPriceTableCType.getBidQueue()) {
            SpreadTableItemResp tableItemResp = new SpreadTableItemResp(spreadTableItemCType.getVolume(),
                spreadTableItemCType.getBrokerQueued(), spreadTableItemCType.getPrice());
            bidQueue.add(tableItemResp);
          }
          spreadPrcTabResp.setAskQueue(askQueue);
          spreadPrcTabResp.setBidQueue(bidQueue);
          quoteResp.setSpreadPriceTable(spreadPrcTabResp);
        }
        quoteResp.setIEP(quote.getIEP());
        quoteResp.setIEV(quote.getIEV());

        // The CAS and VCM flags are copied as given. Their detail blocks are mapped only when the
        // reply includes them.
        quoteResp.setIsCAS(quote.getIsCAS());
        quoteResp.setIsVCM(quote.getIsVCM());
        AACASCType casInfo = quote.getCASCType();
        if (casInfo != null) {
          CASInfoResp casInfoResp = new CASInfoResp();
          casInfoResp.setLowerPrice(casInfo.getLowerPrice());
          casInfoResp.setOrderImbalanceDirection(casInfo.getOrderImbalanceDirection());
          casInfoResp.setOrderImbalanceQuantity(casInfo.getOrderImbalanceQuantity());
          casInfoResp.setReferencePrice(casInfo.getReferencePrice());
          casInfoResp.setUpperPrice(casInfo.getUpperPrice());
          quoteResp.setCASInfo(casInfoResp);
        }
        List<AAVCMCType> vcmInfos = quote.getVCMCType();
        // Only the VCM entry with the latest cooling-off start time is kept. Example: for start
        // times of 10:00:00 and 10:15:00 on the same day, the 10:15:00 entry wins. When two start
        // times are equal, the entry listed first stays, because the comparison is strictly
        // greater-than.
        if (!Utils.isNullOrEmpty(vcmInfos)) {
          VCMInfoResp vcmInfoResp = null;
          Date latestStartTime = null;
          Date tempStartDate = null;
          for (AAVCMCType vcmType : vcmInfos) {
            VCMInfoResp tVCMInfoResp = new VCMInfoResp();
            tVCMInfoResp.setCoolingOffEndTime(vcmType.getCoolingOffEndTime());
            tVCMInfoResp.setCoolingOffStartTime(vcmType.getCoolingOffStartTime());
            tVCMInfoResp.setVCMLowerPrice(vcmType.getVCMLowerPrice());
            tVCMInfoResp.setVCMReferencePrice(vcmType.getVCMReferencePrice());
            tVCMInfoResp.setVCMUpperPrice(vcmType.getVCMUpperPrice());
            // Start times are parsed with the pattern yyyy-MM-dd HH:mm:ss before they are
            // compared.
            tempStartDate = DateUtils.strToDate(vcmType.getCoolingOffStartTime(), "yyyy-MM-dd HH:mm:ss");
            // Get the latest vcmInfo
            if (latestStartTime == null || tempStartDate.compareTo(latestStartTime) > 0) {
              latestStartTime = tempStartDate;
              vcmInfoResp = tVCMInfoResp;
            }
          }
          quoteResp.setVCMInfoResp(vcmInfoResp);
        }
        // The quote is attached last. If an exception occurs anywhere above, resp has its error
        // fields but no quote.
        resp.setQuote(quoteResp);
      }
    } catch (Exception ex) {
      ex.printStackTrace();
    }
    return resp;
  }
}
