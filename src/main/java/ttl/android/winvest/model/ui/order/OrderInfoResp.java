/*
 * Describes one order as returned by the server, with nearly every value kept as the text it
 * arrived in. Setters store that text, and the paired getters either return it raw (those ending
 * in String) or convert it on each call. Dates and prices go through FormatManager, quantities and
 * flags through Utils, and side, market and status through the Side, MarketID and InternalStatus
 * lookups. Nothing is cached, so a changed field shows on the next read. getUserOrderStatus builds
 * on getInternalStatus, which reads getFilledQty, so the fill quantity affects the reported
 * status.
 */
package ttl.android.winvest.model.ui.order;

import java.math.BigDecimal;
import java.util.Date;

import ttl.android.utility.FormatManager;
import ttl.android.utility.Utils;
import ttl.android.winvest.model.enums.EndUserStatus;
import ttl.android.winvest.model.enums.InternalStatus;
import ttl.android.winvest.model.enums.Language;
import ttl.android.winvest.model.enums.MarketID;
import ttl.android.winvest.model.enums.Side;
import ttl.android.winvest.model.ui.UIModelBase;
import ttl.android.winvest.model.ui.market.InstrumentInfoResp;

public class OrderInfoResp extends UIModelBase {
	private static final long serialVersionUID = -2368997273548667962L;
	
	private String orderID;
    private String instrumentID;
    private String bs;
    private String shortName;
    /**
     * Raw price text set by setPrice; getPriceString returns it unchanged and getPrice parses it.
     */
    private String priceString;
    /**
     * The quantity fields are text; getQty, getOSQty, getFilledQty and getCancelledQty parse them
     * to long through Utils.parseLong, while pendQty is only ever returned raw.
     */
    private String qty;
    private String osQty;
    private String filledQty;
    private String cancelledQty;
    private String currencyID;
    private String inputTimeString;
    private String goodTillDateString;
    private String pendPrice;
    private String pendQty;
    private String lasttradeTime;
    private String avgPriceString;
    private String orderType;
    /**
     * Raw server status code, returned unchanged by getStatusInternal; use getInternalStatus for
     * the mapped value, which also depends on filledQty.
     */
    private String statusInternal;
    private String orderGroupID;
    private String createTime;
    private String tradeDate;
    /**
     * These three flags are text turned into booleans by Utils.parseBoolean in getIsCancelable,
     * getIsModifiable and getModifyCancelFlag; none of them has a raw getter.
     */
    private String isCancelable;
    private String isModifiable;
    private String modifyCancelFlag;
    private String modifiedTimeString;
    private String historyDateString;
    private String marketIDString;
    private String instrumentShortName;
    private String instrumentChineseShortName;
    /**
     * Instrument details as an object, kept apart from the instrumentShortName and
     * instrumentChineseShortName text fields; no getter here fills one from the other.
     */
    private InstrumentInfoResp instrument;
    /**
     * Already a BigDecimal, stored and returned as set, unlike priceString and avgPriceString,
     * which are parsed on read.
     */
    private BigDecimal normalPrice;
    private String spreadTableCode;
    private String channelID;
    /**
     * The net amount stays text in both its setter and its getter, unlike the BigDecimal
     * normalPrice.
     */
    private String netAmt;
    
    public String getHistoryDateString() {
		return historyDateString;
	}

	/**
	 * Parsed from historyDateString on each call; the setter is named setHistoryDate but takes the
	 * raw text.
	 */
	public Date getHistoryDate() {
    	return FormatManager.DateFormatter.WinvestServletStringToDate(historyDateString);
    }
	
	public void setHistoryDate(String historyDateString) {
		this.historyDateString = historyDateString;
	}

	public String getOrderID() {
		return orderID;
	}

	public void setOrderID(String orderID) {
		this.orderID = orderID;
	}

	public String getOrderType() {
		return orderType;
	}

	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}

	public String getInstrumentID() {
		return instrumentID;
	}

	public void setInstrumentID(String instrumentID) {
		this.instrumentID = instrumentID;
	}

	public String getCurrencyID() {
		return currencyID;
	}

	public void setCurrencyID(String currencyID) {
		this.currencyID = currencyID;
	}

	public String getShortName() {
		// Passes the stored name through Utils.rightTrim on each read and leaves the field itself
		// as it was set.
		return Utils.rightTrim(shortName);
	}

	public void setShortName(String shortName) {
		this.shortName = shortName;
	}

	public String getBSString() {
		return bs;
	}

	public void setBS(String bs) {
		this.bs = bs;
	}

	public String getPriceString() {
		return priceString;
	}

	public void setPrice(String priceString) {
		this.priceString = priceString;
	}

	public long getQty() {
		return Utils.parseLong(qty);
	}

	public void setQty(String qty) {
		this.qty = qty;
	}

	public long getCancelledQty() {
		return Utils.parseLong(cancelledQty);
	}

	public void setCancelledQty(String cancelledQty) {
		this.cancelledQty = cancelledQty;
	}

	public long getOSQty() {
		return Utils.parseLong(osQty);
	}

	public void setOSQty(String osQty) {
		this.osQty = osQty;
	}

	public long getFilledQty() {
		return Utils.parseLong(filledQty);
	}

	public void setFilledQty(String filledQty) {
		this.filledQty = filledQty;
	}

	public String getOrderGroupID() {
		return orderGroupID;
	}

	public void setOrderGroupID(String orderGroupID) {
		this.orderGroupID = orderGroupID;
	}

	public String getStatusInternal() {
		return statusInternal;
	}

	public void setStatusInternal(String statusInternal) {
		this.statusInternal = statusInternal;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getInputTimeString() {
		return inputTimeString;
	}

	public void setInputTime(String inputTimeString) {
		this.inputTimeString = inputTimeString;
	}

	public String getModifiedTimeString() {
		return modifiedTimeString;
	}

	public void setModifiedTime(String modifiedTimeString) {
		this.modifiedTimeString = modifiedTimeString;
	}

	public String getTradeDate() {
		return tradeDate;
	}

	public void setTradeDate(String tradeDate) {
		this.tradeDate = tradeDate;
	}

	
	public String getLasttradeTime() {
		return lasttradeTime;
	}

	public void setLasttradeTime(String lasttradeTime) {
		this.lasttradeTime = lasttradeTime;
	}

	public String getGoodTillDateString() {
		return goodTillDateString;
	}

	public void setGoodTillDate(String goodTillDateString) {
		this.goodTillDateString = goodTillDateString;
	}

	public String getAvgPriceString() {
		return avgPriceString;
	}

	public void setAvgPrice(String avgPriceString) {
		this.avgPriceString = avgPriceString;
	}

	public String getPendQty() {
		return pendQty;
	}
	
	public void setPendQty(String pendQty) {
		this.pendQty = pendQty;
	}
	
	public String getPendPrice() {
		return pendPrice;
	}
	
	public void setPendPrice(String pendPrice) {
		this.pendPrice = pendPrice;
	}
	
	public String getMarketIDString() {
		return marketIDString;
	}

	/**
	 * Stores the market text; getMarketIDString returns it and getMarketID maps it to a MarketID
	 * enum.
	 */
	public void setMarketID(String marketIDString) {
		this.marketIDString = marketIDString;
	}
	
	public String getInstrumentShortName() {
		return instrumentShortName;
	}

	public void setInstrumentShortName(String instrumentShortName) {
		this.instrumentShortName = instrumentShortName;
	}
	
	public String getInstrumentChineseShortName() {
		return instrumentChineseShortName;
	}

	public void setInstrumentChineseShortName(String instrumentChineseShortName) {
		this.instrumentChineseShortName = instrumentChineseShortName;
	}

	public InstrumentInfoResp getInstrument() {
		return instrument;
	}

	public void setInstrument(InstrumentInfoResp instrument) {
		this.instrument = instrument;
	}

	public BigDecimal getNormalPrice() {
		return normalPrice;
	}

	public void setNormalPrice(BigDecimal normalPrice) {
		this.normalPrice = normalPrice;
	}

	public String getSpreadTableCode() {
		return spreadTableCode;
	}

	public void setSpreadTableCode(String spreadTableCode) {
		this.spreadTableCode = spreadTableCode;
	}

	/**
	 * Converts the stored bs text through Side.getSidebyText on each call; setBS takes text, and
	 * getBSString returns that text unchanged.
	 */
	public Side getBS() {
		return Side.getSidebyText(bs);
	}
	
	public BigDecimal getPrice() {
		return FormatManager.PriceQtyFormatter.WinvestServletStringtoBigDecimal(priceString);
	}
	
	
	
	public Date getModifiedTime() {
    	return FormatManager.DateFormatter.WinvestServletStringToDate(modifiedTimeString);
    }
	
	public Date getGoodTillDate() {
    	return FormatManager.DateFormatter.WinvestServletStringToDate(goodTillDateString);
    }
	
	/**
	 * Parsed from avgPriceString through the same FormatManager conversion as getPrice.
	 */
	public BigDecimal getAvgPrice() {
		return FormatManager.PriceQtyFormatter.WinvestServletStringtoBigDecimal(avgPriceString);
	}
	
	public String getChannelID() {
		return channelID;
	}

	public void setChannelID(String channelID) {
		this.channelID = channelID;
	}

	
	public String getNetAmt() {
		return netAmt;
	}

	public void setNetAmt(String netAmt) {
		this.netAmt = netAmt;
	}

	public void setIsModifiable(String isModifiable) {
		this.isModifiable = isModifiable;
	}
	
	public boolean getIsModifiable() {
		return Utils.parseBoolean(isModifiable);
	}
	
	public void setIsCancelable(String isCancelable) {
		this.isCancelable = isCancelable;
	}
	
	public boolean getIsCancelable() {
		return Utils.parseBoolean(isCancelable);
	}
	
	public void setModifyCancelFlag(String modifyCancelFlag) {
		this.modifyCancelFlag = modifyCancelFlag;
	}
	
	public boolean getModifyCancelFlag() {
		return Utils.parseBoolean(modifyCancelFlag);
	}

	public MarketID getMarketID() {
		return MarketID.getMarketIDbyName(marketIDString);
	}
	
	/**
	 * Picks the name by language: en_US and any unlisted language return instrumentShortName
	 * untouched, while zh_CN and zh_TW both return instrumentChineseShortName after
	 * Utils.rightTrim. language must not be null, since a switch on a null enum throws
	 * NullPointerException.
	 */
	public String getInstrumentNameBy(Language language)
	{
		switch(language)
		{
			case en_US:
				return instrumentShortName;
			case zh_CN:
				return Utils.rightTrim(instrumentChineseShortName);
			case zh_TW:
				return Utils.rightTrim(instrumentChineseShortName);
			default:
				return instrumentShortName;
		}
	}

	/**
	 * Maps the stored status to an end-user status, and returns null when InternalStatus has no
	 * match. It applies the same BIX/PSB-to-PEX rule as getInternalStatus, without changing the
	 * stored field.
	 */
	public EndUserStatus getUserOrderStatus() {
		InternalStatus internalStatus = getInternalStatus();
		return internalStatus != null?internalStatus.getEndUserStatus():null;
	}
	
	public InternalStatus getInternalStatus() {
		// a BIX or PSB order that already has fills is treated as PEX
		if(("BIX".equalsIgnoreCase(statusInternal) ||
				"PSB".equalsIgnoreCase(statusInternal)) && 
				getFilledQty() > 0) {
			// Only the return value is PEX; the stored field keeps the server status.
			return InternalStatus.getInternalStatusBy("PEX");
		}
		// Reached for every other status, and for BIX or PSB when filledQty parses to 0 or less;
		// for example, "BIX" with filledQty "0" looks up "BIX" itself.
		return InternalStatus.getInternalStatusBy(statusInternal);
	}
    
    
}
