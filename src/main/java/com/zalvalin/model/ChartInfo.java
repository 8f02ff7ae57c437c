/*
 * Holds one market data entry, with its price, volume, high, low and open prices as floats and its
 * time, market, stock code and trading date as strings. The renderers cast each element of their
 * data list to this type: the volume chart reads the volume, the line chart reads the price, and
 * the candle chart also reads the high, low and open prices. Each constructor sets only the fields
 * it takes, so the others stay at 0 or null until a setter fills them.
 */
package com.zalvalin.model;

public class ChartInfo extends Info {
    /**
     * Volume is a float even though two constructors take it as a long; that long is widened to
     * float on assignment.
     */
    private float volume, price, highestPrice, lowestPrice, openPrice;
    /**
     * All four are free-form strings; no code shown here parses them.
     */
    private String time, marketID, stockCode, tradingDate;

    public ChartInfo() {
    }

    public ChartInfo(float price) {
        this.price = price;
    }

    public ChartInfo(String time, float price) {
        this.time = time;
        this.price = price;
    }

    /**
     * Sets time, price and volume only, so the high, low and open prices stay 0. A candle chart
     * built from such entries would count 0 as a real low and stretch its range down to it.
     */
    public ChartInfo(String time, float price, long volume) {
        this.time = time;
        this.price = price;
        this.volume = volume;
    }

    public ChartInfo(String marketID, String stockCode, String time, float price, String tradingDate) {
        this.marketID = marketID;
        this.stockCode = stockCode;
        this.time = time;
        this.price = price;
        this.tradingDate = tradingDate;
    }

    public ChartInfo(String marketID, String stockCode, String time, float price, long volume) {
        this.marketID = marketID;
        this.stockCode = stockCode;
        this.time = time;
        this.price = price;
        this.volume = volume;
    }

    public ChartInfo(String marketID, String stockCode, String time, float price, String tradingDate, float volume) {
        this.marketID = marketID;
        this.stockCode = stockCode;
        this.time = time;
        this.price = price;
        this.tradingDate = tradingDate;
        this.volume = volume;
    }

    /**
     * The only constructor that sets the high, low and open prices, which KLineChartRenderer needs
     * for its range and candle bodies.
     */
    public ChartInfo(String marketID, String stockCode, String time, float price, String tradingDate, float volume, float highestPrice, float lowestPrice, float openPrice) {
        this.marketID = marketID;
        this.stockCode = stockCode;
        this.time = time;
        this.price = price;
        this.tradingDate = tradingDate;
        this.volume = volume;
        this.highestPrice = highestPrice;
        this.lowestPrice = lowestPrice;
        this.openPrice = openPrice;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public float getVolume() {
        return volume;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    public String getMarketID() {
        return marketID;
    }

    public void setMarketID(String marketID) {
        this.marketID = marketID;
    }

    public String getStockCode() {
        return stockCode;
    }

    public void setStockCode(String stockCode) {
        this.stockCode = stockCode;
    }

    public String getTradingDate() {
        return tradingDate;
    }

    public void setTradingDate(String tradingDate) {
        this.tradingDate = tradingDate;
    }

    public float getHighestPrice() {
        return highestPrice;
    }

    public void setHighestPrice(float highestPrice) {
        this.highestPrice = highestPrice;
    }

    public float getLowestPrice() {
        return lowestPrice;
    }

    public void setLowestPrice(float lowestPrice) {
        this.lowestPrice = lowestPrice;
    }

    public float getOpenPrice() {
        return openPrice;
    }

    public void setOpenPrice(float openPrice) {
        this.openPrice = openPrice;
    }

}
