/*
 * Turns a JSON top-ranking response into a snapshot holding the ranking type, category type and a
 * list of ranked stocks, each with a code, rank, suspension flag, optional three-language name and
 * optional trade figures. parseObjectByJson fills the inherited header and error message, then the
 * class flag and the snapshot; getReal and getTopRanks read what it stored. Any exception is
 * printed and swallowed, and fields set before it keep their new values.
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
import ttl.android.winvest.model.response.luso.details.TopRank;
import ttl.android.winvest.model.response.luso.details.TopRankCommonClass;
import ttl.android.winvest.model.response.luso.details.TopRankSnap;

public class StockTopRankRespCType extends LusoJsonBaseRespCType {
    private static final long serialVersionUID = -2964814650074617393L;
    @JsonProperty("class")
    private String classValue;
    @JsonProperty("snap")
    private TopRankSnap topRankSnap;

    /**
     * Returns 1 only when the class flag equals "realtime" ignoring case; "REALTIME" gives 1, any
     * other text or null gives 0.
     */
    public int getReal() {
        if ("realtime".equalsIgnoreCase(classValue)) {
            return 1;
        } else {
            return 0;
        }
    }

    public String getClassValue() {
        return classValue;
    }

    /**
     * Returns null when no snapshot has been parsed or set; otherwise it returns whatever list the
     * snapshot holds.
     */
    public List<TopRankCommonClass> getTopRanks() {
        return topRankSnap == null ? null : topRankSnap.getTopRanks();
    }

    @JsonIgnore
    public void setClassValue(String classValue) {
        this.classValue = classValue;
    }

    @JsonIgnore
    public void setTopRankSnap(TopRankSnap topRankSnap) {
        this.topRankSnap = topRankSnap;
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
            classValue = JsonUtils.getStr(jsonObject, "class");
            JSONObject snap = JsonUtils.string2JsonObject(JsonUtils.getStr(jsonObject, "snap"));
            // The snapshot is created as soon as snap is present, before the array is read, so a
            // response with a snap but no equityDomain still yields a snapshot carrying its
            // ranking and category types.
            if (!Utils.isNullOrEmpty(snap)) {
                topRankSnap = new TopRankSnap();
                // The keys "ranking type" and "category type" contain a space, unlike the other
                // keys, and must match the response exactly.
                topRankSnap.setRankingType(JsonUtils.getStr(snap, "ranking type"));
                topRankSnap.setCategoryType(JsonUtils.getStr(snap, "category type"));
                jsonArray = JsonUtils.getArray(snap, "equityDomain");
                if (!Utils.isNullOrEmpty(jsonArray)) {
                    // The list is attached to the snapshot only after every element is processed,
                    // so an exception inside the loop leaves the snapshot with its ranking and
                    // category types but without this list.
                    List<TopRankCommonClass> topRankList = new ArrayList<TopRankCommonClass>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject commonObject = (JSONObject) jsonArray.opt(i);
                        JSONObject commonClass = JsonUtils.string2JsonObject(JsonUtils.getStr(commonObject, "commonClass"));
                        // Elements without a commonClass object are skipped; an array of four with
                        // one such element yields three ranks, kept in array order.
                        if (!Utils.isNullOrEmpty(commonClass)) {
                            TopRankCommonClass topRankCommonClass = new TopRankCommonClass();
                            TopRank topRank = new TopRank();
                            topRank.setCode(JsonUtils.getStr(commonClass, "code"));
                            topRank.setRanking(JsonUtils.getStr(commonClass, "ranking"));
                            topRank.setIsSuspend(JsonUtils.getStr(commonClass, "isSuspend"));
                            JSONObject name = JsonUtils.string2JsonObject(JsonUtils.getStr(commonClass, "name"));
                            if (!Utils.isNullOrEmpty(name)) {
                                StockName stockName = new StockName();
                                stockName.setEnName(JsonUtils.getStr(name, "en"));
                                stockName.setTwName(JsonUtils.getStr(name, "zh-TW"));
                                stockName.setCnName(JsonUtils.getStr(name, "zh-CN"));
                                topRank.setName(stockName);
                            }
                            // Trade figures are copied as strings; a missing trade object leaves
                            // the rank's trade unset while its code, ranking and name are kept.
                            JSONObject trade = JsonUtils.string2JsonObject(JsonUtils.getStr(commonClass, "trade"));
                            if (!Utils.isNullOrEmpty(trade)) {
                                CommonTrade tradeInfo = new CommonTrade();
                                tradeInfo.setChange(JsonUtils.getStr(trade, "change"));
                                tradeInfo.setChangePct(JsonUtils.getStr(trade, "changepct"));
                                tradeInfo.setNominal(JsonUtils.getStr(trade, "nominal"));
                                tradeInfo.setVolume(JsonUtils.getStr(trade, "volume"));
                                tradeInfo.setTurnOver(JsonUtils.getStr(trade, "turnover"));
                                topRank.setTrade(tradeInfo);
                            }
                            topRankCommonClass.setTopRank(topRank);
                            topRankList.add(topRankCommonClass);
                        }
                    }
                    topRankSnap.setTopRanks(topRankList);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
