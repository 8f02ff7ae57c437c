/*
 * Turns a JSON watch-list response into a list of entries, each holding position, timestamp, bid,
 * ask, currency, optional instrument details and optional trade figures. Unlike the sibling
 * responses, it reads the class flag and the date from inside the snap object and exposes that
 * date through an overridden getDateDT. parseObjectByJson fills the inherited header and error
 * message first; any exception is printed and swallowed, and fields set before it keep their new
 * values.
 */
package ttl.android.winvest.model.response.luso;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import ttl.android.utility.JsonUtils;
import ttl.android.utility.Utils;
import ttl.android.winvest.model.response.luso.details.CommonDateDT;
import ttl.android.winvest.model.response.luso.details.CommonErrorMessage;
import ttl.android.winvest.model.response.luso.details.CommonTrade;
import ttl.android.winvest.model.response.luso.details.StockName;
import ttl.android.winvest.model.response.luso.details.WatchList;
import ttl.android.winvest.model.response.luso.details.WatchListCommonClass;
import ttl.android.winvest.model.response.luso.details.WatchListEquityDomain;
import ttl.android.winvest.model.response.luso.details.WatchListInstrumentInfo;

public class WatchListInfoRespCType extends LusoJsonBaseRespCType {
    private static final long serialVersionUID = 3270021661106454669L;
    /**
     * Carries no key annotation, unlike the snap field, and is filled only by parseObjectByJson
     * from the class key inside snap.
     */
    private String classValue;
    @JsonProperty("snap")
    private WatchListEquityDomain watchListEquity;
    /**
     * Starts as an empty string so getDateDT returns "" rather than null when no snap object was
     * parsed.
     */
    private String dateDT = "";

    /**
     * Returns 1 only when the class flag read from snap equals "realtime" ignoring case; a
     * response without snap leaves the flag null, which gives 0.
     */
    public int getReal() {
        if ("realtime".equalsIgnoreCase(classValue)) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * Returns null until parsing attaches a list, which happens only when snap has a non-empty
     * equityDomain array.
     */
    public List<WatchListCommonClass> getWatchLists() {
        return watchListEquity == null ? null : watchListEquity.getWatchLists();
    }

    @JsonIgnore
    public void setWatchListEquitys(WatchListEquityDomain watchListEquity) {
        this.watchListEquity = watchListEquity;
    }

    @Override
    public void parseObjectByJson(String jsonStr) {

        JSONArray jsonArray = null;
        try {
            JSONObject jsonObject = JsonUtils.string2JsonObject(jsonStr);
            JSONObject header = JsonUtils.string2JsonObject(JsonUtils.getStr(jsonObject, "header"));
            if (!Utils.isNullOrEmpty(header)) {
                this.header = new CommonDateDT();
                this.header.setDateDT(JsonUtils.getStr(header, "dateDT"));
            }
            JSONObject error = JsonUtils.string2JsonObject(JsonUtils.getStr(jsonObject, "error"));
            if (!Utils.isNullOrEmpty(error)) {
                this.errorMessage = new CommonErrorMessage();
                this.errorMessage.setErrCode(JsonUtils.getStr(error, "errCode"));
                this.errorMessage.setErrReason(JsonUtils.getStr(error, "errReason"));
            }

            JSONObject snap = JsonUtils.string2JsonObject(JsonUtils.getStr(jsonObject, "snap"));
            if (!Utils.isNullOrEmpty(snap)) {
                // Both values come from the snap object, not the top level, so a response without
                // snap leaves the flag and date at their previous values.
                classValue = JsonUtils.getStr(snap, "class");
                dateDT = JsonUtils.getStr(snap, "dateDT");

                jsonArray = JsonUtils.getArray(snap, "equityDomain");
                if (!Utils.isNullOrEmpty(jsonArray)) {
                    // Entries are collected in a local list that is attached only after the loop,
                    // so an exception inside the loop leaves watchListEquity as it was.
                    List<WatchListCommonClass> watchLists = new ArrayList<WatchListCommonClass>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject commonObject = (JSONObject) jsonArray.opt(i);
                        JSONObject commonClass = JsonUtils.string2JsonObject(JsonUtils.getStr(commonObject, "commonClass"));
                        if (!Utils.isNullOrEmpty(commonClass)) {
                            WatchListCommonClass watch = new WatchListCommonClass();
                            WatchList list = new WatchList();
                            list.setPosition(JsonUtils.getStr(commonClass, "position"));
                            // Each entry keeps its own dateDT, separate from the snapshot-level
                            // date read above.
                            list.setDateDT(JsonUtils.getStr(commonClass, "dateDT"));
                            list.setBid(JsonUtils.getStr(commonClass, "bid"));
                            list.setAsk(JsonUtils.getStr(commonClass, "ask"));
                            list.setCcy(JsonUtils.getStr(commonClass, "ccy"));

                            // The instrument object is always created but attached to the entry
                            // only when instID is present, so an entry without instID carries no
                            // instrument info at all, not an empty one.
                            WatchListInstrumentInfo inst = new WatchListInstrumentInfo();
                            JSONObject instID = JsonUtils.string2JsonObject(JsonUtils.getStr(commonClass, "instID"));
                            if (!Utils.isNullOrEmpty(instID)) {
                                inst.setCode(JsonUtils.getStr(instID, "code"));
                                inst.setIsSuspend(JsonUtils.getStr(instID, "isSuspend"));
                                JSONObject name = JsonUtils.string2JsonObject(JsonUtils.getStr(instID, "name"));
                                if (!Utils.isNullOrEmpty(name)) {
                                    StockName stockName = new StockName();
                                    // JsonUtils.getStr does not throw when a key is missing, so a
                                    // name lacking any of en, zh-TW or zh-CN does not abort the
                                    // whole parse.
                                    stockName.setEnName(JsonUtils.getStr(name, "en"));
                                    stockName.setTwName(JsonUtils.getStr(name, "zh-TW"));
                                    stockName.setCnName(JsonUtils.getStr(name, "zh-CN"));
                                    inst.setName(stockName);
                                }
                                list.setInstrumentInfo(inst);
                            }

                            // A missing trade object leaves the entry's trade unset; its price
                            // fields and instrument info are still kept.
                            JSONObject trade = JsonUtils.string2JsonObject(JsonUtils.getStr(commonClass, "trade"));
                            if (!Utils.isNullOrEmpty(trade)) {
                                CommonTrade tradeInfo = new CommonTrade();
                                tradeInfo.setChange(JsonUtils.getStr(trade, "change"));
                                tradeInfo.setChangePct(JsonUtils.getStr(trade, "changepct"));
                                tradeInfo.setNominal(JsonUtils.getStr(trade, "nominal"));
                                tradeInfo.setVolume(JsonUtils.getStr(trade, "volume"));
                                tradeInfo.setTurnOver(JsonUtils.getStr(trade, "turnover"));
                                list.setTrade(tradeInfo);
                            }

                            watch.setWatchListDetail(list);
                            watchLists.add(watch);
                        }
                    }
                    this.watchListEquity = new WatchListEquityDomain();
                    this.watchListEquity.setWatchLists(watchLists);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns the date read from snap, not the one stored in the inherited header field from the
     * header object.
     */
    @Override
    public String getDateDT() {
        return dateDT;
    }

}
