/*
 * Wraps a WatchList read from the JSON key "commonClass" and flattens it into display getters.
 * Code and name go through WatchList, then WatchListInstrumentInfo, then StockName. The price
 * figures go through WatchList, then CommonTrade. Each step checks for null, so any missing link
 * yields null, or an empty string for code and name.
 */
package ttl.android.winvest.model.response.luso.details;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

import ttl.android.utility.Utils;
import ttl.android.winvest.model.enums.Language;

public class WatchListCommonClass implements Serializable {
    private static final long serialVersionUID = 5015178335763252302L;
    @JsonProperty("commonClass")
    private WatchList watchList;

    public String getPosition() {
        return watchList == null ? null : watchList.getPosition();
    }

    /**
     * Returns "" when either the WatchList or its instrument info is missing.
     */
    public String getCode() {
        WatchListInstrumentInfo instrumentInfo = watchList == null ? null : watchList.getInstrumentInfo();
        return instrumentInfo == null ? "" : instrumentInfo.getCode();
    }

    /**
     * Uses the same language switch as the other wrappers: en_US, zh_CN and zh_TW pick the
     * matching trimmed name, and any other value leaves "". A null language throws only when a
     * name is present.
     */
    public String getStockName(Language language) {
        String name = "";
        WatchListInstrumentInfo instrumentInfo = watchList == null ? null : watchList.getInstrumentInfo();
        StockName stockName = instrumentInfo == null ? null : instrumentInfo.getName();
        if (stockName != null) {
            switch (language) {
                case en_US:
                    name = Utils.trim(stockName.getEnName());
                    break;
                case zh_CN:
                    name = Utils.trim(stockName.getCnName());
                    break;
                case zh_TW:
                    name = Utils.trim(stockName.getTwName());
                    break;
            }
        }
        return name;
    }

    public String getChange() {
        CommonTrade commonTrade = watchList == null ? null : watchList.getTrade();
        return commonTrade == null ? null : commonTrade.getChange();
    }

    /**
     * Returns the change percentage exactly as received, with no formatting, unlike the TopRank
     * and sector wrappers.
     */
    public String getChangePct() {
        CommonTrade commonTrade = watchList == null ? null : watchList.getTrade();
        return commonTrade == null ? null : commonTrade.getChangePct();
    }

    public String getNominal() {
        CommonTrade commonTrade = watchList == null ? null : watchList.getTrade();
        return commonTrade == null ? null : commonTrade.getNominal();
    }

    public String getVolume() {
        CommonTrade commonTrade = watchList == null ? null : watchList.getTrade();
        return commonTrade == null ? null : commonTrade.getVolume();
    }

    public String getTurnOver() {
        CommonTrade commonTrade = watchList == null ? null : watchList.getTrade();
        return commonTrade == null ? null : commonTrade.getTurnOver();
    }

    @JsonIgnore
    public void setWatchListDetail(WatchList watchList) {
        this.watchList = watchList;
    }
}
