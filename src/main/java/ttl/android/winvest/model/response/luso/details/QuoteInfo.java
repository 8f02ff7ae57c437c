/*
 * Holds the detailed quote for one instrument as read from JSON. It has an instrument identifier
 * object, a dateDT timestamp, bid and ask with their spreads, ccy, and a nested trade object. It
 * also has premium, gearingratio, peRatio, dps, eps, yield, capitalization and two chart values.
 * Apart from the two nested objects every value is kept as a string exactly as sent, so formatting
 * and number parsing happen in callers. It is reached from QuoteSnap through QuoteEquityDomain,
 * and every getter returns null for a key missing from the response.
 */
package ttl.android.winvest.model.response.luso.details;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class QuoteInfo implements Serializable {
    private static final long serialVersionUID = 3266495473214687084L;
    /**
     * The instrument's identity is a nested QuoteInstrumentID rather than a flat code, so the
     * code, market code and name are read through getInstID().
     */
    @JsonProperty("instID")
    private QuoteInstrumentID instID;
    /**
     * Kept as raw text; unlike NewsCommonClass, nothing here parses it into a Date.
     */
    @JsonProperty("dateDT")
    private String dateDT;
    @JsonProperty("bid")
    private String bid;
    @JsonProperty("ask")
    private String ask;
    @JsonProperty("bidSpread")
    private String bidSpread;
    @JsonProperty("askSpread")
    private String askSpread;
    @JsonProperty("ccy")
    private String ccy;
    /**
     * A nested QuoteTrade object, not a string; its contents are defined in that class.
     */
    @JsonProperty("trade")
    private QuoteTrade trade;
    @JsonProperty("premium")
    private String premium;
    /**
     * The JSON key is lowercase gearingratio while the Java name is gearingRatio; other camel-case
     * keys here, such as bidSpread and peRatio, match their fields exactly.
     */
    @JsonProperty("gearingratio")
    private String gearingRatio;
    @JsonProperty("peRatio")
    private String peRatio;
    @JsonProperty("dps")
    private String dps;
    @JsonProperty("eps")
    private String eps;
    @JsonProperty("yield")
    private String yield;
    @JsonProperty("capitalization")
    private String capitalization;
    /**
     * chart1 and chart2 are opaque strings, and this class attaches no meaning to them.
     */
    @JsonProperty("chart1")
    private String chart1;
    @JsonProperty("chart2")
    private String chart2;

    public QuoteInstrumentID getInstID() {
        return instID;
    }

    /**
     * As in the other classes here, setters are marked JsonIgnore, so Jackson binds each key
     * through its annotated field.
     */
    @JsonIgnore
    public void setInstID(QuoteInstrumentID instID) {
        this.instID = instID;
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

    public String getBidSpread() {
        return bidSpread;
    }

    @JsonIgnore
    public void setBidSpread(String bidSpread) {
        this.bidSpread = bidSpread;
    }

    public String getAskSpread() {
        return askSpread;
    }

    @JsonIgnore
    public void setAskSpread(String askSpread) {
        this.askSpread = askSpread;
    }

    public String getCcy() {
        return ccy;
    }

    @JsonIgnore
    public void setCcy(String ccy) {
        this.ccy = ccy;
    }

    public QuoteTrade getTrade() {
        return trade;
    }

    @JsonIgnore
    public void setTrade(QuoteTrade trade) {
        this.trade = trade;
    }

    public String getPremium() {
        return premium;
    }

    @JsonIgnore
    public void setPremium(String premium) {
        this.premium = premium;
    }

    public String getGearingRatio() {
        return gearingRatio;
    }

    @JsonIgnore
    public void setGearingRatio(String gearingRatio) {
        this.gearingRatio = gearingRatio;
    }

    public String getPeRatio() {
        return peRatio;
    }

    @JsonIgnore
    public void setPeRatio(String peRatio) {
        this.peRatio = peRatio;
    }

    public String getYield() {
        return yield;
    }

    @JsonIgnore
    public void setYield(String yield) {
        this.yield = yield;
    }

    public String getCapitalization() {
        return capitalization;
    }

    @JsonIgnore
    public void setCapitalization(String capitalization) {
        this.capitalization = capitalization;
    }

    public String getChart1() {
        return chart1;
    }

    @JsonIgnore
    public void setChart1(String chart1) {
        this.chart1 = chart1;
    }

    public String getChart2() {
        return chart2;
    }

    @JsonIgnore
    public void setChart2(String chart2) {
        this.chart2 = chart2;
    }

    /**
     * The accessors for eps and dps are spelled in capitals, getEPS and getDPS, while the fields
     * and JSON keys are lowercase.
     */
    public String getEPS() {
        return eps;
    }

    @JsonIgnore
    public void setEPS(String eps) {
        this.eps = eps;
    }

    public String getDPS() {
        return dps;
    }

    @JsonIgnore
    public void setDPS(String dps) {
        this.dps = dps;
    }
}
