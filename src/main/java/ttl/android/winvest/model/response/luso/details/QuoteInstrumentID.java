/*
 * Identifies the instrument a quote belongs to: its code, type, spread type, market code, a
 * suspension flag and a nested StockName. QuoteInfo holds it under the JSON key instID, so a
 * caller reaches the code from QuoteSnap through
 * getEquityDomain().getQuoteInfo().getInstID().getCode().
 */
package ttl.android.winvest.model.response.luso.details;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class QuoteInstrumentID implements Serializable {
    private static final long serialVersionUID = 4615073965093625540L;
    @JsonProperty("code")
    private String code;
    @JsonProperty("type")
    private String type;
    @JsonProperty("spreadType")
    private String spreadType;
    /**
     * The JSON key marketcode is lowercase; the Java name is marketCode.
     */
    @JsonProperty("marketcode")
    private String marketCode;
    /**
     * The suspension flag is a String, not a boolean, so callers compare its text rather than
     * testing it directly.
     */
    @JsonProperty("isSuspend")
    private String isSuspend;
    /**
     * A nested StockName object, not plain text.
     */
    @JsonProperty("name")
    private StockName name;

    public String getCode() {
        return code;
    }

    @JsonIgnore
    public void setCode(String code) {
        this.code = code;
    }

    public String getType() {
        return type;
    }

    @JsonIgnore
    public void setType(String type) {
        this.type = type;
    }

    public String getSpreadType() {
        return spreadType;
    }

    @JsonIgnore
    public void setSpreadType(String spreadType) {
        this.spreadType = spreadType;
    }

    public String getMarketCode() {
        return marketCode;
    }

    @JsonIgnore
    public void setMarketCode(String marketCode) {
        this.marketCode = marketCode;
    }

    public String getIsSuspend() {
        return isSuspend;
    }

    @JsonIgnore
    public void setIsSuspend(String isSuspend) {
        this.isSuspend = isSuspend;
    }

    public StockName getName() {
        return name;
    }

    @JsonIgnore
    public void setName(StockName name) {
        this.name = name;
    }
}
