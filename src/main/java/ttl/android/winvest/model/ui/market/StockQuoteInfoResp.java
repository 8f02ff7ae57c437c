/*
 * Holds one instrument's quote as received text and turns it into typed values on demand. Most
 * price, volume and ratio fields are stored as strings and parsed to BigDecimal or long on every
 * getter call through Utils, while a few are handed back as the raw string. The derived getters
 * getPriceChange, getPricePercentChange and getDividPayout prefer explicitly supplied change
 * values and otherwise compute from the previous close, last price, EPS and dividend. Nested
 * CASInfoResp, VCMInfoResp and SpreadPriceTableResp objects are attached through setters and
 * returned as given.
 */
package ttl.android.winvest.model.ui.market;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;

import ttl.android.utility.FormatManager;
import ttl.android.utility.Utils;
import ttl.android.winvest.model.enums.MarketID;

public class StockQuoteInfoResp implements Serializable {

	/**
	 * Fixed version id; changing it makes instances serialized under the old id fail to
	 * deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 1486417327965598492L;

	/* quote type */
	private String quoteType;

	public String getQuoteType() {
		return quoteType;
	}

	public void setQuoteType(String quoteType) {
		this.quoteType = quoteType;
	}

	/* symbol */
	private String symbol;

	public String getSymbol() {
		return symbol;
	}

	public void setSymbol(String symbol) {
		this.symbol = symbol;
	}

	/* stock desp */
	private String desp;

	public String getDesp() {
		return desp;
	}

	public void setDesp(String desp) {
		this.desp = desp;
	}

	/* bid spread */
	private String bidSpread;

	/**
	 * This getter and the price getters below parse the stored text afresh on every call, so a
	 * value set later is seen at once and repeated reads repeat the parse; what a null or
	 * unparseable string becomes is whatever Utils.parseBigDecimal yields.
	 */
	public BigDecimal getBidSpread() {
		return Utils.parseBigDecimal(bidSpread);
	}

	public void setBidSpread(String bidSpread) {
		this.bidSpread = bidSpread;
	}

	/* ask spread */
	private String askSpread;

	public BigDecimal getAskSpread() {
		return Utils.parseBigDecimal(askSpread);
	}

	public void setAskSpread(String askSpread) {
		this.askSpread = askSpread;
	}

	/* last price */
	private String lastPrice;

	public BigDecimal getLastPrice() {
		return Utils.parseBigDecimal(lastPrice);
	}

	public void setLastPrice(String lastPrice) {
		this.lastPrice = lastPrice;
	}

	/* bid price */
	private String bidPrice;

	public BigDecimal getBidPrice() {
		return Utils.parseBigDecimal(bidPrice);
	}

	public void setBidPrice(String bidPrice) {
		this.bidPrice = bidPrice;
	}

	/* ask price */
	private String askPrice;

	public BigDecimal getAskPrice() {
		return Utils.parseBigDecimal(askPrice);
	}

	public void setAskPrice(String askPrice) {
		this.askPrice = askPrice;
	}

	/* open price */
	private String openPrice;

	public BigDecimal getOpenPrice() {
		return Utils.parseBigDecimal(openPrice);
	}

	public void setOpenPrice(String openPrice) {
		this.openPrice = openPrice;
	}

	/* prev close price */
	private String prevClosePrice;

	public BigDecimal getPrevClosePrice() {
		return Utils.parseBigDecimal(prevClosePrice);
	}

	public void setPrevClosePrice(String prevClosePrice) {
		this.prevClosePrice = prevClosePrice;
	}

	/* highest price */
	private String highestPrice;

	public BigDecimal getHighestPrice() {
		return Utils.parseBigDecimal(highestPrice);
	}

	public void setHighestPrice(String highestPrice) {
		this.highestPrice = highestPrice;
	}

	/* lowest price */
	private String lowestPrice;

	public BigDecimal getLowestPrice() {
		return Utils.parseBigDecimal(lowestPrice);
	}

	public void setLowestPrice(String lowestPrice) {
		this.lowestPrice = lowestPrice;
	}

	/* volume */
	private String volume;

	public BigDecimal getVolume() {
		return Utils.parseBigDecimal(volume);
	}

	public void setVolume(String volume) {
		this.volume = volume;
	}

	/* turnover */
	private String turnover;

	public BigDecimal getTurnover() {
		return Utils.parseBigDecimal(turnover);
	}

	public void setTurnover(String turnover) {
		this.turnover = turnover;
	}

	/* earning per share */
	private String eps;

	public BigDecimal getEPS() {
		return Utils.parseBigDecimal(eps);
	}

	public void setEPS(String eps) {
		this.eps = eps;
	}

	/* dps */
	private String dps;

	/**
	 * Unlike eps, dps is returned as the stored string without parsing.
	 */
	public String getDPS() {
		return dps;
	}

	public void setDPS(String dps) {
		this.dps = dps;
	}

	/* yield */
	private String yield;

	public BigDecimal getYield() {
		return Utils.parseBigDecimal(yield);
	}

	public void setYield(String yield) {
		this.yield = yield;
	}

	/* pe ratio */
	private String peRatio;

	public BigDecimal getPERatio() {
		return Utils.parseBigDecimal(peRatio);
	}

	public void setPERatio(String peRatio) {
		this.peRatio = peRatio;
	}

	/* dividend */
	private String dividend;

	public BigDecimal getDividend() {
		return Utils.parseBigDecimal(dividend);
	}

	public void setDividend(String dividend) {
		this.dividend = dividend;
	}

	/* market cap */
	private String marketCap;

	public BigDecimal getMarketCap() {
		return Utils.parseBigDecimal(marketCap);
	}

	public void setMarketCap(String marketCap) {
		this.marketCap = marketCap;
	}

	/* lot size */
	private String lotSize;

	/**
	 * Parsed to a primitive long, so an absent value cannot come back as null here; what it
	 * becomes is decided by Utils.parseLong.
	 */
	public long getLotSize() {
		return Utils.parseLong(lotSize);
	}

	public void setLotSize(String lotSize) {
		this.lotSize = lotSize;
	}

	/* 52 week high */
	private String weekHigh52W;

	/**
	 * The 52-week high and low are handed back as raw strings, not parsed.
	 */
	public String getWeekHigh52W() {
		return weekHigh52W;
	}

	public void setWeekHigh52W(String weekHigh52W) {
		this.weekHigh52W = weekHigh52W;
	}

	/* 52 week low */
	private String weekLow52W;

	public String getWeekLow52W() {
		return weekLow52W;
	}

	public void setWeekLow52W(String weekLow52W) {
		this.weekLow52W = weekLow52W;
	}

	/* market id */
	private String marketId;

	/**
	 * Resolved from the stored name on every call via MarketID.getMarketIDbyName; getCurrency
	 * relies on this when no currency is set.
	 */
	public MarketID getMarketID() {
		return MarketID.getMarketIDbyName(marketId);
	}

	public void setMarketID(String marketId) {
		this.marketId = marketId;
	}

	/* currency */
	private String currency;

	/**
	 * An explicitly set currency wins, and an empty string is not null so it is returned as is;
	 * only a null currency falls back to getMarketID().getCurrencyCode() for the stored market id.
	 */
	public String getCurrency() {
		if (currency != null) {
			return currency;
		}
		else {
			return getMarketID().getCurrencyCode();
		}
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	/* last update */
	private String lastUpdate;

	/**
	 * Converted to a Date on each read by WinvestServletStringToDate, so the stored text must be
	 * in the form that formatter accepts.
	 */
	public Date getLastUpdate() {
		return FormatManager.DateFormatter.WinvestServletStringToDate(lastUpdate);
	}

	public void setLastUpdate(String lastUpdate) {
		this.lastUpdate = lastUpdate;
	}

	/* average price */
	private String averagePrice;

	public BigDecimal getAveragePrice() {
		return Utils.parseBigDecimal(averagePrice);
	}

	public void setAveragePrice(String averagePrice) {
		this.averagePrice = averagePrice;
	}

	/* buy foreign qty */
	private String buyForeignQty;

	/**
	 * Foreign buy quantity, current room and foreign sell quantity are all parsed to long by
	 * Utils.parseLong on each read.
	 */
	public long getBuyForeignQty() {
		return Utils.parseLong(buyForeignQty);
	}

	public void setBuyForeignQty(String buyForeignQty) {
		this.buyForeignQty = buyForeignQty;
	}

	/* ceiling price */
	private String ceilingPrice;

	public BigDecimal getCeilingPrice() {
		return Utils.parseBigDecimal(ceilingPrice);
	}

	public void setCeilingPrice(String ceilingPrice) {
		this.ceilingPrice = ceilingPrice;
	}

	/* current room */
	private String currentRoom;

	public long getCurrentRoom() {
		return Utils.parseLong(currentRoom);
	}

	public void setCurrentRoom(String currentRoom) {
		this.currentRoom = currentRoom;
	}

	/* floor price */
	private String floorPrice;

	public BigDecimal getFloorPrice() {
		return Utils.parseBigDecimal(floorPrice);
	}

	public void setFloorPrice(String floorPrice) {
		this.floorPrice = floorPrice;
	}

	/* reference price */
	private String referencePrice;

	public BigDecimal getReferencePrice() {
		return Utils.parseBigDecimal(referencePrice);
	}

	public void setReferencePrice(String referencePrice) {
		this.referencePrice = referencePrice;
	}

	/* sell foreign qty */
	private String sellForeignQty;

	public long getSellForeignQty() {
		return Utils.parseLong(sellForeignQty);
	}

	public void setSellForeignQty(String sellForeignQty) {
		this.sellForeignQty = sellForeignQty;
	}

	/* position */
	private String position = "-1";

	/**
	 * Position starts as the string "-1" and keeps that value until setPosition is called.
	 */
	public String getPosition() {
		return position;
	}

	public void setPosition(String position) {
		this.position = position;
	}

	/* is real */
	private int real = 0;

	/**
	 * The int flag real defaults to 0 and is set independently of the similar flag on the wrapping
	 * response classes.
	 */
	public int getReal() {
		return real;
	}

	public void setReal(int real) {
		this.real = real;
	}

	/**
	 * change and changePct have setters but no plain getters; they are read only by getPriceChange
	 * and getPricePercentChange, where a non-empty value overrides the computed result.
	 */
	public void setChange(String change) {
		this.change = change;
	}

	private String change;
	private String changePct;
	/**
	 * chart1 and chart2 start as empty strings rather than null, so their getters return "" until
	 * set.
	 */
	private String chart1 = "";

	public void setChangePct(String changePct) {
		this.changePct = changePct;
	}

	public String getChart1() {
		return chart1;
	}

	public void setChart1(String chart1) {
		this.chart1 = chart1;
	}

	public String getChart2() {
		return chart2;
	}

	public void setChart2(String chart2) {
		this.chart2 = chart2;
	}

	private String chart2 = "";

	/**
	 * The strike, volatility, delta, underlying, gearing and premium values are stored and
	 * returned as raw strings with no parsing.
	 */
	private String strike;
	private String impVolatility;
	private String delta;
	private String underlying;

	public String getStrike() {
		return strike;
	}

	public void setStrike(String strike) {
		this.strike = strike;
	}

	public String getImpVolatility() {
		return impVolatility;
	}

	public void setImpVolatility(String impVolatility) {
		this.impVolatility = impVolatility;
	}

	public String getDelta() {
		return delta;
	}

	public void setDelta(String delta) {
		this.delta = delta;
	}

	public String getUnderlying() {
		return underlying;
	}

	public void setUnderlying(String underlying) {
		this.underlying = underlying;
	}

	public String getEffGearing() {
		return effGearing;
	}

	public void setEffGearing(String effGearing) {
		this.effGearing = effGearing;
	}

	public String getPremium() {
		return premium;
	}

	public void setPremium(String premium) {
		this.premium = premium;
	}

	private String effGearing;
	private String premium;
	/**
	 * quoteTime starts as "" while errorMessage and errorCode start as null.
	 */
	private String quoteTime = "";
	private String errorMessage;
	private String errorCode;

	public String getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	public String getQuoteTime() {
		return quoteTime;
	}

	public void setQuoteTime(String quoteTime) {
		this.quoteTime = quoteTime;
	}

	/**
	 * Returns the percentage change as text. A non-empty changePct is formatted directly by
	 * formatPercentage with argument 3. Otherwise change is divided by the previous close: last
	 * 10.50 and previous close 10.00 give change 0.50 and ratio 0.0500000000, which
	 * toPercentageString formats with argument 3. A null or zero previous close, a null change, or
	 * an exception while formatting yields "-".
	 */
	public String getPricePercentChange() {

		if (!Utils.isNullOrEmpty(changePct)) {
			return FormatManager.PriceQtyFormatter.formatPercentage(changePct, 3);
		}
		BigDecimal prePrice = getPrevClosePrice();
		// The zero check keeps divide from throwing ArithmeticException on a zero previous close.
		if (prePrice != null && (prePrice.compareTo(BigDecimal.ZERO) != 0)) {
			BigDecimal change = getPriceChange();
			if (change != null) {
				try {
					// Scale 10 with HALF_UP bounds the quotient; without a scale a non-terminating
					// result such as 1/3 would make divide throw.
					return FormatManager.PriceQtyFormatter.toPercentageString(change.divide(prePrice, 10, RoundingMode.HALF_UP), 3);
				}
				catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return "-";

	}

	/**
	 * A non-empty change string wins and is parsed as is; otherwise the change is last price minus
	 * previous close, e.g. 10.50 - 10.00 = 0.50. If either parsed price is null the result is
	 * null, which getPricePercentChange turns into "-".
	 */
	public BigDecimal getPriceChange() {
		if (!Utils.isNullOrEmpty(change)) {
			return Utils.parseBigDecimal(change);
		}
		BigDecimal prePrice = getPrevClosePrice();
		BigDecimal lastPrice = getLastPrice();

		if (lastPrice != null && prePrice != null) {
			return lastPrice.subtract(prePrice);
		}
		return null;
	}

	/**
	 * Payout ratio as text: dividend divided by EPS at scale 10, HALF_UP, then passed to
	 * toPercentageString with argument 3, e.g. dividend 1 and EPS 4 give 0.2500000000. It parses
	 * the raw fields directly, so an EPS that parses to null or zero, a null dividend, or an
	 * exception while formatting gives "-".
	 */
	public String getDividPayout() {
		BigDecimal eps = Utils.parseBigDecimal(this.eps);
		if (eps != null && (eps.compareTo(BigDecimal.ZERO) != 0)) {
			BigDecimal dividend = Utils.parseBigDecimal(this.dividend);
			if (dividend != null) {
				try {
					return FormatManager.PriceQtyFormatter.toPercentageString(dividend.divide(eps, 10, RoundingMode.HALF_UP), 3);
				}
				catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return "-";
	}

	private String remaining;
	private String total;

	public String getRemaining() {
		return remaining;
	}

	public void setRemaining(String remaining) {
		this.remaining = remaining;
	}

	public String getTotal() {
		return total;
	}

	public void setTotal(String total) {
		this.total = total;
	}

	private String industryDesp;

	public String getIndustryDesp() {
		return industryDesp;
	}

	public void setIndustryDesp(String industryDesp) {
		this.industryDesp = industryDesp;
	}

	private String iev;

	public String getIEV() {
		return iev;
	}

	public void setIEV(String iev) {
		this.iev = iev;
	}

	private String iep;

	public String getIEP() {
		return iep;
	}

	public void setIEP(String iep) {
		this.iep = iep;
	}

	/**
	 * isCas and isVcm are kept as strings, not booleans, and nothing here ties them to the casInfo
	 * and vcmInfo objects set further down.
	 */
	private String isCas;

	public String getIsCAS() {
		return isCas;
	}

	public void setIsCAS(String this_cas) {
		this.isCas = this_cas;
	}

	private String isVcm;

	public String getIsVCM() {
		return isVcm;

	}

	public void setIsVCM(String this_vcm) {
		this.isVcm = this_vcm;
	}

	/**
	 * Each nested object is stored by reference, returned as given, and null until its setter
	 * runs.
	 */
	private CASInfoResp casInfo;

	public CASInfoResp getCASInfo() {
		return casInfo;
	}

	public void setCASInfo(CASInfoResp casInfo) {
		this.casInfo = casInfo;
	}

	private VCMInfoResp vcmInfo;

	public VCMInfoResp getVCMInfoResp() {
		return vcmInfo;
	}

	public void setVCMInfoResp(VCMInfoResp vcmInfo) {
		this.vcmInfo = vcmInfo;
	}

	private SpreadPriceTableResp spreadPriceTable;

	public SpreadPriceTableResp getSpreadPriceTable() {
		return spreadPriceTable;
	}

	public void setSpreadPriceTable(SpreadPriceTableResp spreadPriceTable) {
		this.spreadPriceTable = spreadPriceTable;
	}

}
