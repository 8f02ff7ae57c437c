/*
 * Holds one IPO stock record for a client, with instrument ids and names, offer price range,
 * confirmed price, applied quantity, status and two dates. Most values are strings stored as set.
 * The two date setters take text and parse it into Date fields, so for listingDate and inputDate
 * the setter and getter types differ. getInstrumentName(String) picks one of the two stored names
 * by locale code.
 */
package ttl.android.winvest.model.ui.market;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 *    <p> Title: QPI IPO stock C-Type Model</p>
 *    <p> Description: QPI IPO stock C-Type Model</p>
 */
public class IPOStockCType implements Serializable {
    /**
     * Fixed id for Java serialization; changing it makes previously serialized instances fail to
     * deserialize.
     */
    private static final long serialVersionUID = -676336146648553006L;
    
    private String status;
    private String appliedQty;
    private String instrumentID;
    private String instrumentCName;
    private Date inputDate;
    private String minOfferPrice;
    private String maxOfferPrice;
    private String confirmedPrice;
    private String clientID;
    private String instrumentName;
    private String marketID;
    private String currencyID;
    private String entitlementID;
    /**
     * Null until a setListingDate parse succeeds; a later failed parse leaves the previous value
     * in place.
     */
    private Date listingDate;
    private String subscriptionID;
    
    public IPOStockCType(){}

    public String getInstrumentID() {
        return instrumentID;
    }

    public void setInstrumentID(String instrumentID) {
        this.instrumentID = instrumentID;
    }

    public String getEntitlementID() {
        return entitlementID;
    }

    public void setEntitlementID(String entitlementID) {
        this.entitlementID = entitlementID;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Date getListingDate() {
        // Returns the stored Date object itself, so a caller that mutates it changes this record's
        // listing date.
        return listingDate;
    }

    /**
     * Parses day first: for 05/11 followed by a four-digit year, the day is 5 and the month
     * November. Each call builds a new SimpleDateFormat, which is lenient by default, so day 31 in
     * a 30-day month rolls into the next month instead of failing. Null or unparseable text throws
     * inside the try, the stack trace is printed, and the field keeps its earlier value.
     */
    public void setListingDate(String listingDate) {
        try{
            this.listingDate = new SimpleDateFormat("dd/MM/yyyy").parse(listingDate);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    public String getMinOfferPrice() {
        return minOfferPrice;
    }

    public void setMinOfferPrice(String minOfferPrice) {
        this.minOfferPrice = minOfferPrice;
    }

    public String getMaxOfferPrice() {
        return maxOfferPrice;
    }

    public void setMaxOfferPrice(String maxOfferPrice) {
        this.maxOfferPrice = maxOfferPrice;
    }

    public String getConfirmedPrice() {
        return confirmedPrice;
    }

    public void setConfirmedPrice(String confirmedPrice) {
        this.confirmedPrice = confirmedPrice;
    }

    public String getMarketID() {
        return marketID;
    }

    public void setMarketID(String marketID) {
        this.marketID = marketID;
    }

    public String getCurrencyID() {
        return currencyID;
    }

    public void setCurrencyID(String currencyID) {
        this.currencyID = currencyID;
    }

    public String getInstrumentName() {
        return instrumentName;
    }

    public void setInstrumentName(String instrumentName) {
        this.instrumentName = instrumentName;
    }

    public String getInstrumentCName() {
        return instrumentCName;
    }

    public void setInstrumentCName(String instrumentCName) {
        this.instrumentCName = instrumentCName;
    }

    public String getSubscriptionID() {
        return subscriptionID;
    }

    public void setSubscriptionID(String subscriptionID) {
        this.subscriptionID = subscriptionID;
    }

    public String getClientID() {
        return clientID;
    }

    public void setClientID(String clientID) {
        this.clientID = clientID;
    }

    public String getAppliedQty() {
        return appliedQty;
    }

    public void setAppliedQty(String appliedQty) {
        this.appliedQty = appliedQty;
    }

    public Date getInputDate() {
        return inputDate;
    }

    /**
     * Expects a 24-hour yyyy-MM-dd HH:mm:ss timestamp, a different layout from setListingDate.
     * Text without the time part fails here, is caught and printed, and leaves inputDate
     * unchanged.
     */
    public void setInputDate(String inputDate) {
        try {
            this.inputDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(inputDate);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /* Get Instrument Name According to Locale */
    public String getInstrumentName(String locale) {
        // zh_TW and zh_CN both return the Chinese name, and any other code, including null,
        // returns instrumentName. Matching is exact, so zh-TW or zh_tw take the last branch. A
        // null Chinese name is returned as null, with no fallback to the other name.
        if("zh_TW".equals(locale)){
            return instrumentCName;
        }else if("zh_CN".equals(locale)){
            return instrumentCName;
        }else {
            return instrumentName;
        }
    }
}
