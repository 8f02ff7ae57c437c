/*
 * Wraps the order, spread-table, buying-power, portfolio, stock-price and price-alert calls to the
 * server. Each method copies its arguments into a request object, runs the named servlet obtained
 * from the ServletFactory singleton and casts what execute returns to the matching response type,
 * so a handler returning another type raises ClassCastException. The class has no fields, so
 * methods share no state and may be called in any order. Most methods let exceptions from execute
 * propagate; getStockPriceInfoBy alone swallows them and returns null, and modifyOrder returns
 * null without contacting the server when input is missing.
 */
package ttl.android.winvest.service.order;

import java.math.BigDecimal;
import java.util.List;

import ttl.android.winvest.model.enums.Language;
import ttl.android.winvest.model.enums.MarketID;
import ttl.android.winvest.model.enums.Side;
import ttl.android.winvest.model.enums.TriggerSide;
import ttl.android.winvest.model.order.PriceWarningConditionOperater;
import ttl.android.winvest.model.ui.admin.BuyingPowerEnquiryResp;
import ttl.android.winvest.model.ui.admin.PortfolioEnquiryResp;
import ttl.android.winvest.model.ui.market.StockPriceInfoResp;
import ttl.android.winvest.model.ui.order.CancelOrderResp;
import ttl.android.winvest.model.ui.order.EnterOrderResp;
import ttl.android.winvest.model.ui.order.ModifyOrderResp;
import ttl.android.winvest.model.ui.order.OrderJournalResp;
import ttl.android.winvest.model.ui.order.PriceAlertDeleteResp;
import ttl.android.winvest.model.ui.order.PriceAlertEnquiryResp;
import ttl.android.winvest.model.ui.order.PriceAlertSubscriptionResp;
import ttl.android.winvest.model.ui.order.SpreadTableCodeEnquiryResp;
import ttl.android.winvest.model.ui.order.SpreadTabletResp;
import ttl.android.winvest.model.ui.request.BuyingPowerEnquiryReq;
import ttl.android.winvest.model.ui.request.OrderAmendReq;
import ttl.android.winvest.model.ui.request.OrderCancelReq;
import ttl.android.winvest.model.ui.request.OrderEnquiryReq;
import ttl.android.winvest.model.ui.request.OrderInputReq;
import ttl.android.winvest.model.ui.request.PorfolioEnquiryReq;
import ttl.android.winvest.model.ui.request.PriceAlertAmendReq;
import ttl.android.winvest.model.ui.request.PriceAlertSubscriptionReq;
import ttl.android.winvest.model.ui.request.SpreadTableEnquiryReq;
import ttl.android.winvest.model.ui.request.StockPriceInfoReq;
import ttl.android.winvest.servlet.ServletFactory;

public class OrderService {

    public OrderJournalResp queryOrderJournal(String marketCode, Language language, List<String> orderIDs) {

        OrderEnquiryReq orderEnquiryReq = new OrderEnquiryReq();
        orderEnquiryReq.setMarketCode(marketCode);
        orderEnquiryReq.setOrderIds(orderIDs);
        orderEnquiryReq.setLanguage(language);

        return (OrderJournalResp) ServletFactory.getInstance().newInstance("HKSMobileOrderEnquiry", orderEnquiryReq).execute();
    }

    /**
     * Converts each typed argument to the string form the request carries, mapping nulls to empty
     * strings except the side, which becomes a single space; orderTypeVal, gtd and reSubmit pass
     * through unchanged and may be null.
     */
    public EnterOrderResp enterOrder(final String reSubmit, final MarketID marketID, final Side side, final String stockCode, final BigDecimal price, final long quantity, final String orderTypeVal,
                                     final TriggerSide stopType, final BigDecimal stopPrice, final String gtd, final boolean allOrNothing, final Language lang) {
        String marketCodeStr = (marketID != null ? marketID.getCode() : "");
        String buySell = (side != null ? side.getSideChar() : " ");
        String stockCodeStr = (stockCode == null ? "" : stockCode);
        // BigDecimal.toString keeps the scale, so a price of 12.50 is sent as "12.50" rather than
        // "12.5".
        String priceStr = (price != null ? price.toString() : "");
        String quantityStr = String.valueOf(quantity);
        // The stop type is sent as its enum constant name, not as any code the enum may define.
        String stopTypeStr = (stopType != null ? stopType.name() : "");
        String stopPriceStr = (stopPrice != null ? stopPrice.toString() : "");
        // The all-or-nothing flag becomes "Y" or "N"; quantity is sent as plain decimal digits, so
        // 2000 becomes "2000".
        String allOrNothingStr = allOrNothing ? "Y" : "N";

        OrderInputReq orderInputReq = new OrderInputReq();
        orderInputReq.setBuySell(buySell);
        orderInputReq.setMarketCode(marketCodeStr);
        orderInputReq.setStockCode(stockCodeStr);
        orderInputReq.setPrice(priceStr);
        orderInputReq.setQuantity(quantityStr);
        orderInputReq.setOrderTypeValue(orderTypeVal);
        orderInputReq.setStopPrice(stopPriceStr);
        orderInputReq.setStopTypeValue(stopTypeStr);
        orderInputReq.setGtd(gtd);
        orderInputReq.setAllorNothing(allOrNothingStr);
        orderInputReq.setLanguage(lang);
        // Remark and contact phone are always blank, routing is fixed to BIX1 and the odd-lot flag
        // to N; the caller has no way to set any of these.
        orderInputReq.setRemark("");
        orderInputReq.setContactPhone("");
        orderInputReq.setRouting("BIX1");
        orderInputReq.setIsOddlot("N");
        orderInputReq.setReSubmit(reSubmit);

        return (EnterOrderResp) ServletFactory.getInstance().newInstance("HKSMobileEnterOrder", orderInputReq).execute();
    }

    public CancelOrderResp cancelOrder(final String orderID, final String orderGroupID, final Language lang) {
        OrderCancelReq orderCancelReq = new OrderCancelReq();
        orderCancelReq.setOrderId(orderID);
        orderCancelReq.setOrderGroupID(orderGroupID);
        orderCancelReq.setLanguage(lang);

        return (CancelOrderResp) ServletFactory.getInstance().newInstance("HKSMobileCancelOrder", orderCancelReq).execute();
    }

    public ModifyOrderResp modifyOrder(final String resubmit, final String originalOrderID, final long newQty, final BigDecimal newPrice, final Language lang) {
        // Returns null without building or sending a request when newPrice or lang is missing, so
        // callers must check for null before reading the response; originalOrderID and resubmit
        // are not checked.
        if (newPrice == null
                || lang == null)
            return null;

        OrderAmendReq orderAmendReq = new OrderAmendReq();
        orderAmendReq.setOrderId(originalOrderID);
        orderAmendReq.setLanguage(lang);
        orderAmendReq.setNewPrice((newPrice != null ? newPrice.toString() : ""));
        // The new quantity is sent as a decimal string, so 500 becomes "500".
        orderAmendReq.setNewQty(Long.toString(newQty));
        orderAmendReq.setResubmit(resubmit);

        return (ModifyOrderResp) ServletFactory.getInstance().newInstance("HKSMobileModifyOrder", orderAmendReq).execute();
    }

    /**
     * Takes a spread table code such as the one getSpreadTableCodeBy looks up per instrument; both
     * methods use the same request type with different fields set.
     */
    public SpreadTabletResp getSpreadPriceTableBy(String spreadTableCode) {
        SpreadTableEnquiryReq req = new SpreadTableEnquiryReq();
        req.setSpreadTableCode(spreadTableCode);

        return (SpreadTabletResp) ServletFactory.getInstance().newInstance("HKSMobileSpreadTableEnquiry", req).execute();
    }

    public SpreadTableCodeEnquiryResp getSpreadTableCodeBy(String instrumentID, MarketID marketID) {
        SpreadTableEnquiryReq req = new SpreadTableEnquiryReq();
        req.setInstrumentID(instrumentID);
        // marketID must be non-null: its code is read directly, so null throws
        // NullPointerException before any request is sent, unlike enterOrder, which maps a null
        // market to an empty string.
        req.setMarketCode(marketID.getCode());
        return (SpreadTableCodeEnquiryResp) ServletFactory.getInstance().newInstance("HKSMobileSpreadTableCodeEnquiry", req).execute();
    }

    public BuyingPowerEnquiryResp getBuyingPower(String currency, Language lang) {
        BuyingPowerEnquiryReq buyingPowerEnquiryReq = new BuyingPowerEnquiryReq();
        buyingPowerEnquiryReq.setCurrencyID(currency);
        buyingPowerEnquiryReq.setLanguage(lang);

        return (BuyingPowerEnquiryResp) ServletFactory.getInstance().newInstance("HKSMobileBuyPowerEnquiry", buyingPowerEnquiryReq).execute();
    }

    /**
     * marketCode and instrumentId are passed as raw strings with no null mapping.
     */
    public PortfolioEnquiryResp getPortfolioEnquiryByInstrument(final Language language, String marketCode, String instrumentId) {
        PorfolioEnquiryReq porfolioEnquiryReq = new PorfolioEnquiryReq();
        porfolioEnquiryReq.setLanguage(language);
        porfolioEnquiryReq.setMarketCode(marketCode);
        porfolioEnquiryReq.setInstrumentID(instrumentId);
        return (PortfolioEnquiryResp) ServletFactory.getInstance().newInstance("hksMobilePortfolioEnquiryByInstrument", porfolioEnquiryReq).execute();
    }

    public StockPriceInfoResp getStockPriceInfoBy(String MarketCode, String InstrumentID, Language language) {
        StockPriceInfoResp stockPriceInfoResp = null;
        // Any exception from building or executing the request is caught and printed, leaving the
        // result null, so a null return can mean either a failed call or a handler that returned
        // null.
        try {
            StockPriceInfoReq req = new StockPriceInfoReq();
            req.setMarketCode(MarketCode);
            req.setInstrumentID(InstrumentID);
            req.setLanguage(language);
            stockPriceInfoResp = (StockPriceInfoResp) ServletFactory.getInstance().newInstance("HKSMobileStockPriceInfo", req).execute();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return stockPriceInfoResp;
    }

    public PriceAlertEnquiryResp priceAlertEnquiry(Language language) {
        // Reuses the amend request type with only the language set, so the request names no alert
        // and no instrument.
        PriceAlertAmendReq req = new PriceAlertAmendReq();
        req.setLanguage(language);
        return (PriceAlertEnquiryResp) ServletFactory.getInstance().newInstance("HKSMobilePriceAlertEnquiry", req).execute();

    }

    public PriceAlertSubscriptionResp priceAlertSubscription(String marketCode, String instrumentId, PriceWarningConditionOperater operater, String alertPrice, Language language) {

        PriceAlertSubscriptionReq req = new PriceAlertSubscriptionReq();
        req.setInstrumentId(instrumentId);
        req.setMarketCode(marketCode);
        req.setAlertPrice(alertPrice);
        // The comparison operator is passed as the enum value; the alert price stays a
        // caller-supplied string that is not parsed or validated here.
        req.setAlertSign(operater);
        req.setLanguage(language);

        return (PriceAlertSubscriptionResp) ServletFactory.getInstance().newInstance("HKSMobilePriceAlertSubscription", req).execute();
    }

    public PriceAlertDeleteResp priceAlertDelete(String alertID, Language language) {

        // Shares the request type with priceAlertEnquiry; here the alert ID selects which alert
        // the delete servlet removes.
        PriceAlertAmendReq req = new PriceAlertAmendReq();
        req.setAlertID(alertID);
        req.setLanguage(language);

        return (PriceAlertDeleteResp) ServletFactory.getInstance().newInstance("HKSMobilePriceAlertDelete", req).execute();
    }
}
