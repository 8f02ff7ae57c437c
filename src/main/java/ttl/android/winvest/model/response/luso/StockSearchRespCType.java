/*
 * Turns a JSON stock-search response into a page count and a list of matches, each holding a code
 * and a single name string. The constructor creates the list and parseObjectByJson appends to it,
 * so getStocks returns a list, not null, unless setStocks replaces it. Parse errors are printed
 * and swallowed.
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
import ttl.android.winvest.model.response.luso.details.StockSearch;
import ttl.android.winvest.model.response.luso.details.StockSearchCommonClass;

public class StockSearchRespCType extends LusoJsonBaseRespCType {
    private static final long serialVersionUID = 1730168863376047867L;
    @JsonProperty("totalPage")
    private String totalPage;
    @JsonProperty("stock")
    private List<StockSearchCommonClass> stocks;

    /**
     * Creating the list here lets parsing append entries directly; calling parseObjectByJson twice
     * on one instance adds the second response's matches after the first.
     */
    public StockSearchRespCType() {
        stocks = new ArrayList<StockSearchCommonClass>();
    }

    @JsonIgnore
    public void setTotalPage(String totalPage) {
        this.totalPage = totalPage;
    }

    @JsonIgnore
    public void setStocks(List<StockSearchCommonClass> stocks) {
        this.stocks = stocks;
    }

    public String getTotalPage() {
        return totalPage;
    }

    public List<StockSearchCommonClass> getStocks() {
        return stocks;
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
            // The page count is kept as the raw string from the response; no number conversion
            // happens here.
            totalPage = JsonUtils.getStr(jsonObject, "totalPage");
            jsonArray = JsonUtils.getArray(jsonObject, "stock");
            if (!Utils.isNullOrEmpty(jsonArray)) {
                // Matches are appended one at a time, so if an element fails partway through, the
                // entries already added stay in the list.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject commonObject = (JSONObject) jsonArray.opt(i);
                    JSONObject commonClass = JsonUtils.string2JsonObject(JsonUtils.getStr(commonObject, "commonClass"));
                    // Elements without a commonClass object are skipped without adding a
                    // placeholder.
                    if (!Utils.isNullOrEmpty(commonClass)) {
                        StockSearchCommonClass stockSearch = new StockSearchCommonClass();
                        StockSearch search = new StockSearch();
                        search.setCode(JsonUtils.getStr(commonClass, "code"));
                        // Unlike the index and ranking responses, the name here is read as a plain
                        // string, not as an object with per-language fields.
                        search.setName(JsonUtils.getStr(commonClass, "name"));
                        stockSearch.setStock(search);
                        stocks.add(stockSearch);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
