/*
 * Turns a JSON index-snapshot response into a list of index quotes, each holding a code, last
 * value, change, change percentage and an optional three-language name. parseObjectByJson fills
 * the inherited header and error message, then the class flag and the snapshot; getReal and
 * getStockIndexs only read what it stored. Any exception during parsing is printed and swallowed,
 * so fields assigned before the failure keep their new values and later ones stay as they were.
 * The Jackson annotations bind the same "class" and "snap" keys when a Jackson mapper fills the
 * object instead.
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
import ttl.android.winvest.model.response.luso.details.StockIndex;
import ttl.android.winvest.model.response.luso.details.StockIndexCommonClass;
import ttl.android.winvest.model.response.luso.details.StockIndexEquityDomain;
import ttl.android.winvest.model.response.luso.details.StockName;

public class StockIndexRespCType extends LusoJsonBaseRespCType {
    private static final long serialVersionUID = -8657081877239496610L;
    @JsonProperty("class")
    private String classValue;
    @JsonProperty("snap")
    private StockIndexEquityDomain stockIndexEquity;

    /**
     * Maps the class flag to 1 when it equals "realtime" ignoring case and to 0 otherwise;
     * "RealTime" gives 1, while "delayed" or a never-set null gives 0, because equalsIgnoreCase
     * returns false for null.
     */
    public int getReal() {
        if ("realtime".equalsIgnoreCase(classValue)) {
            return 1;
        } else {
            return 0;
        }
    }

    @JsonIgnore
    public void setClassValue(String classValue) {
        this.classValue = classValue;
    }

    @JsonIgnore
    public void setStockIndexEquitys(StockIndexEquityDomain stockIndexEquity) {
        this.stockIndexEquity = stockIndexEquity;
    }

    public String getClassValue() {
        return classValue;
    }

    /**
     * Returns null until a snapshot with a non-empty equityDomain array has been parsed or set, so
     * callers must check for null, not only for an empty list.
     */
    public List<StockIndexCommonClass> getStockIndexs() {
        return stockIndexEquity == null ? null : stockIndexEquity.getStockIndexs();
    }

    @Override
    public void parseObjectByJson(String jsonStr) {
        JSONArray jsonArray = null;
        try {
            JSONObject jsonObject = JsonUtils.string2JsonObject(jsonStr);
            JSONObject header = JsonUtils.string2JsonObject(JsonUtils.getStr(jsonObject, "header"));
            // The header and error objects are built only when present, so a response without them
            // leaves any earlier values of those inherited fields untouched.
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
            if (!Utils.isNullOrEmpty(snap)) {
                jsonArray = JsonUtils.getArray(snap, "equityDomain");
                if (!Utils.isNullOrEmpty(jsonArray)) {
                    // The list is built in full and attached only after the loop, so an exception
                    // inside the loop, such as an element that is not a JSON object failing the
                    // cast, leaves stockIndexEquity unset rather than partly filled.
                    List<StockIndexCommonClass> stockIndexList = new ArrayList<StockIndexCommonClass>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject commonObject = (JSONObject) jsonArray.opt(i);
                        JSONObject commonClass = JsonUtils.string2JsonObject(JsonUtils.getStr(commonObject, "commonClass"));
                        // Elements without a commonClass object are skipped, so three elements
                        // with one missing commonClass give two quotes.
                        if (!Utils.isNullOrEmpty(commonClass)) {
                            StockIndexCommonClass stockIndex = new StockIndexCommonClass();
                            StockIndex idx = new StockIndex();
                            idx.setCode(JsonUtils.getStr(commonClass, "code"));
                            idx.setLast(JsonUtils.getStr(commonClass, "last"));
                            idx.setChange(JsonUtils.getStr(commonClass, "change"));
                            idx.setChangePct(JsonUtils.getStr(commonClass, "changepct"));
                            JSONObject name = JsonUtils.string2JsonObject(JsonUtils.getStr(commonClass, "name"));
                            // A missing name object leaves the quote's name unset; its code and
                            // price fields are still kept.
                            if (!Utils.isNullOrEmpty(name)) {
                                StockName stockName = new StockName();
                                stockName.setEnName(JsonUtils.getStr(name, "en"));
                                stockName.setTwName(JsonUtils.getStr(name, "zh-TW"));
                                stockName.setCnName(JsonUtils.getStr(name, "zh-CN"));
                                idx.setName(stockName);
                            }
                            stockIndex.setStockIndex(idx);
                            stockIndexList.add(stockIndex);
                        }
                    }
                    this.stockIndexEquity = new StockIndexEquityDomain();
                    this.stockIndexEquity.setStockIndexs(stockIndexList);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
