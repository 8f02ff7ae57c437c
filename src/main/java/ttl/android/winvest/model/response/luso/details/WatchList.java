/*
 * Models one watch list row as Jackson reads it: list position, instrument details under "instID",
 * a date string, bid, ask, currency and a nested CommonTrade. Every value except the two nested
 * objects stays a raw string. WatchListCommonClass wraps an instance and reads through it with
 * null checks.
 */
package ttl.android.winvest.model.response.luso.details;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class WatchList implements Serializable {
    private static final long serialVersionUID = 2485621099454131418L;

    @JsonProperty("position")
    private String position;

    /**
     * The JSON key is "instID", but it holds a whole object with code, suspension flag and name,
     * not just an identifier.
     */
    @JsonProperty("instID")
    private WatchListInstrumentInfo instrumentInfo;

    /**
     * Stored exactly as received; nothing parses it into a date type.
     */
    @JsonProperty("dateDT")
    private String dateDT;

    @JsonProperty("bid")
    private String bid;

    @JsonProperty("ask")
    private String ask;

    @JsonProperty("ccy")
    private String ccy;

    @JsonProperty("trade")
    private CommonTrade trade;

    public String getPosition() {
        return position;
    }

    @JsonIgnore
    public void setPosition(String position) {
        this.position = position;
    }

    public WatchListInstrumentInfo getInstrumentInfo() {
        return instrumentInfo;
    }

    @JsonIgnore
    public void setInstrumentInfo(WatchListInstrumentInfo instrumentInfo) {
        this.instrumentInfo = instrumentInfo;
    }

    public String getDateDT() {
        return dateDT;
    }

    @JsonIgnore
    public void setDateDT(String dateDT) {
        this.dateDT = dateDT;
    }

    public String getBid() {
        return bid;
    }

    @JsonIgnore
    public void setBid(String bid) {
        this.bid = bid;
    }

    public String getAsk() {
        return ask;
    }

    @JsonIgnore
    public void setAsk(String ask) {
        this.ask = ask;
    }

    public String getCcy() {
        return ccy;
    }

    @JsonIgnore
    public void setCcy(String ccy) {
        this.ccy = ccy;
    }

    public CommonTrade getTrade() {
        return trade;
    }

    @JsonIgnore
    public void setTrade(CommonTrade trade) {
        this.trade = trade;
    }
}
