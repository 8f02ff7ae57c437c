/*
 * Holds one quote snapshot that Jackson reads from a JSON object, with every value kept as a
 * String exactly as received and with no parsing, checks or derived values. Each field is filled
 * through its @JsonProperty key. Every setter carries @JsonIgnore, so Jackson writes JSON values
 * straight into the fields and the setters serve only Java callers. The fields fall into summary
 * values, ten numbered ask and bid entries for orders and shares, two broker-queue strings, and
 * five numbered groups of transaction time, price and volume. No state is shared beyond the
 * instance and no call order is needed; any value not supplied reads back as null.
 */
package ttl.android.winvest.model.response.luso.details;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class QuoteTrade implements Serializable {

    /**
     * Fixed so that Java serialization of an instance stays readable after compatible field
     * changes; changing this number makes previously serialized QuoteTrade objects fail to
     * deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 3383482681565699727L;

    /**
     * The JSON key is all lower case while the field is camelCase, so renaming the field does not
     * change what is read, but changing the annotation string changes which JSON key fills it.
     */
    @JsonProperty("changepct")
    private String changePct;

    @JsonProperty("change")
    private String change;

    @JsonProperty("prevClose")
    private String prevClose;

    /**
     * nominal, last and avgPrice are separate keys, each copied unchanged; nothing here chooses
     * between them or computes one from another.
     */
    @JsonProperty("nominal")
    private String nominal;

    @JsonProperty("last")
    private String last;

    @JsonProperty("avgPrice")
    private String avgPrice;

    @JsonProperty("open")
    private String open;

    @JsonProperty("high")
    private String high;

    /**
     * As with every key here, a missing high52w leaves the field null rather than an empty string.
     */
    @JsonProperty("high52w")
    private String high52w;

    @JsonProperty("low")
    private String low;

    @JsonProperty("low52w")
    private String low52w;

    @JsonProperty("volume")
    private String volume;

    /**
     * lotSize is kept as text, so any arithmetic by callers needs its own parsing and must handle
     * null when the key was absent.
     */
    @JsonProperty("lotSize")
    private String lotSize;

    /**
     * Ask entries run from askorder1 to askorder10 as ten separate fields rather than an array, so
     * an eleventh entry has no field to land in; adding a level means a new field, getter and
     * setter.
     */
    @JsonProperty("askorder1")
    private String askOrder1;

    @JsonProperty("askorder2")
    private String askOrder2;

    @JsonProperty("askorder3")
    private String askOrder3;

    @JsonProperty("askorder4")
    private String askOrder4;

    @JsonProperty("askorder5")
    private String askOrder5;

    @JsonProperty("askorder6")
    private String askOrder6;

    @JsonProperty("askorder7")
    private String askOrder7;

    @JsonProperty("askorder8")
    private String askOrder8;

    @JsonProperty("askorder9")
    private String askOrder9;

    @JsonProperty("askorder10")
    private String askOrder10;

    /**
     * The bid side mirrors the ask side key for key, bidorder1 to bidorder10, so entry n on both
     * sides is read from matching numbered key names.
     */
    @JsonProperty("bidorder1")
    private String bidOrder1;

    @JsonProperty("bidorder2")
    private String bidOrder2;

    @JsonProperty("bidorder3")
    private String bidOrder3;

    @JsonProperty("bidorder4")
    private String bidOrder4;

    @JsonProperty("bidorder5")
    private String bidOrder5;

    @JsonProperty("bidorder6")
    private String bidOrder6;

    @JsonProperty("bidorder7")
    private String bidOrder7;

    @JsonProperty("bidorder8")
    private String bidOrder8;

    @JsonProperty("bidorder9")
    private String bidOrder9;

    @JsonProperty("bidorder10")
    private String bidOrder10;

    /**
     * askshare and bidshare keys are numbered 1 to 10 like the order keys; nothing in the class
     * ties askShareN to askOrderN beyond the shared number, so callers pair them by index
     * themselves.
     */
    @JsonProperty("askshare1")
    private String askShare1;

    @JsonProperty("askshare2")
    private String askShare2;

    @JsonProperty("askshare3")
    private String askShare3;

    @JsonProperty("askshare4")
    private String askShare4;

    @JsonProperty("askshare5")
    private String askShare5;

    @JsonProperty("askshare6")
    private String askShare6;

    @JsonProperty("askshare7")
    private String askShare7;

    @JsonProperty("askshare8")
    private String askShare8;

    @JsonProperty("askshare9")
    private String askShare9;

    @JsonProperty("askshare10")
    private String askShare10;

    @JsonProperty("bidshare1")
    private String bidShare1;

    @JsonProperty("bidshare2")
    private String bidShare2;

    @JsonProperty("bidshare3")
    private String bidShare3;

    @JsonProperty("bidshare4")
    private String bidShare4;

    @JsonProperty("bidshare5")
    private String bidShare5;

    @JsonProperty("bidshare6")
    private String bidShare6;

    @JsonProperty("bidshare7")
    private String bidShare7;

    @JsonProperty("bidshare8")
    private String bidShare8;

    @JsonProperty("bidshare9")
    private String bidShare9;

    @JsonProperty("bidshare10")
    private String bidShare10;

    /**
     * askbrokerq and bidbrokerq are single strings per side, not split into entries; any inner
     * structure is left for callers to parse.
     */
    @JsonProperty("askbrokerq")
    private String askBrokerQ;

    @JsonProperty("bidbrokerq")
    private String bidBrokerQ;

    /**
     * The JSON key is "turnover" while the field and accessors use turnOver, so a search for the
     * key finds only this annotation.
     */
    @JsonProperty("turnover")
    private String turnOver;

    /**
     * Transactions come as five numbered triples of time, price and volume keys; each of the
     * fifteen values is read on its own, so one triple can be partly filled, for example a time
     * with a null price when that key is missing.
     */
    @JsonProperty("transactionTime1")
    private String transactionTime1;

    @JsonProperty("transactionPrice1")
    private String transactionPrice1;

    @JsonProperty("transactionVol1")
    private String transactionVol1;

    @JsonProperty("transactionTime2")
    private String transactionTime2;

    @JsonProperty("transactionPrice2")
    private String transactionPrice2;

    @JsonProperty("transactionVol2")
    private String transactionVol2;

    @JsonProperty("transactionTime3")
    private String transactionTime3;

    @JsonProperty("transactionPrice3")
    private String transactionPrice3;

    @JsonProperty("transactionVol3")
    private String transactionVol3;

    @JsonProperty("transactionTime4")
    private String transactionTime4;

    @JsonProperty("transactionPrice4")
    private String transactionPrice4;

    @JsonProperty("transactionVol4")
    private String transactionVol4;

    @JsonProperty("transactionTime5")
    private String transactionTime5;

    @JsonProperty("transactionPrice5")
    private String transactionPrice5;

    /**
     * transactionVol5 closes the fifth and last triple; a sixth transaction would need three new
     * fields and their accessor pairs.
     */
    @JsonProperty("transactionVol5")
    private String transactionVol5;

    /**
     * Jackson creates the object through this no-arg constructor before assigning fields, and it
     * leaves every field null; adding another constructor without keeping this one would remove
     * that creation path.
     */
    public QuoteTrade () {
    }

    /**
     * Getters return the stored reference as is, so null means the key was absent or null in the
     * JSON, while an empty string means the JSON carried "".
     */
    public String getChange () {
        return this.change;
    }

    @JsonIgnore
    public void setChange ( String change ) {
        this.change = change;
    }

    /**
     * The accessor order swaps change and changePct relative to the field order, which has no
     * effect on mapping because Jackson matches by name, not position.
     */
    public String getChangePct () {
        return this.changePct;
    }

    @JsonIgnore
    public void setChangePct ( String changePct ) {
        this.changePct = changePct;
    }

    public String getPrevClose () {
        return this.prevClose;
    }

    @JsonIgnore
    public void setPrevClose ( String prevClose ) {
        this.prevClose = prevClose;
    }

    public String getNominal () {
        return this.nominal;
    }

    @JsonIgnore
    public void setNominal ( String nominal ) {
        this.nominal = nominal;
    }

    public String getLast () {
        return this.last;
    }

    @JsonIgnore
    public void setLast ( String last ) {
        this.last = last;
    }

    public String getAvgPrice () {
        return this.avgPrice;
    }

    @JsonIgnore
    public void setAvgPrice ( String avgPrice ) {
        this.avgPrice = avgPrice;
    }

    public String getOpen () {
        return this.open;
    }

    @JsonIgnore
    public void setOpen ( String open ) {
        this.open = open;
    }

    public String getHigh () {
        return this.high;
    }

    @JsonIgnore
    public void setHigh ( String high ) {
        this.high = high;
    }

    public String getHigh52w () {
        return this.high52w;
    }

    @JsonIgnore
    public void setHigh52w ( String high52w ) {
        this.high52w = high52w;
    }

    public String getLow () {
        return this.low;
    }

    @JsonIgnore
    public void setLow ( String low ) {
        this.low = low;
    }

    public String getLow52w () {
        return this.low52w;
    }

    @JsonIgnore
    public void setLow52w ( String low52w ) {
        this.low52w = low52w;
    }

    public String getVolume () {
        return this.volume;
    }

    @JsonIgnore
    public void setVolume ( String volume ) {
        this.volume = volume;
    }

    /**
     * turnOver's accessors sit among the summary accessors although the field is declared after
     * the broker-queue fields; declaration order has no effect on which key fills it.
     */
    public String getTurnOver () {
        return this.turnOver;
    }

    @JsonIgnore
    public void setTurnOver ( String turnOver ) {
        this.turnOver = turnOver;
    }

    public String getLotSize () {
        return this.lotSize;
    }

    @JsonIgnore
    public void setLotSize ( String lotSize ) {
        this.lotSize = lotSize;
    }

    /**
     * Ask order accessors come in ten numbered pairs, so code reading every level has to call
     * getAskOrder1 through getAskOrder10 in turn and treat any of them as possibly null.
     */
    public String getAskOrder1 () {
        return this.askOrder1;
    }

    @JsonIgnore
    public void setAskOrder1 ( String askOrder1 ) {
        this.askOrder1 = askOrder1;
    }

    public String getAskOrder2 () {
        return this.askOrder2;
    }

    @JsonIgnore
    public void setAskOrder2 ( String askOrder2 ) {
        this.askOrder2 = askOrder2;
    }

    public String getAskOrder3 () {
        return this.askOrder3;
    }

    @JsonIgnore
    public void setAskOrder3 ( String askOrder3 ) {
        this.askOrder3 = askOrder3;
    }

    public String getAskOrder4 () {
        return this.askOrder4;
    }

    @JsonIgnore
    public void setAskOrder4 ( String askOrder4 ) {
        this.askOrder4 = askOrder4;
    }

    public String getAskOrder5 () {
        return this.askOrder5;
    }

    @JsonIgnore
    public void setAskOrder5 ( String askOrder5 ) {
        this.askOrder5 = askOrder5;
    }

    public String getAskOrder6 () {
        return this.askOrder6;
    }

    @JsonIgnore
    public void setAskOrder6 ( String askOrder6 ) {
        this.askOrder6 = askOrder6;
    }

    public String getAskOrder7 () {
        return this.askOrder7;
    }

    @JsonIgnore
    public void setAskOrder7 ( String askOrder7 ) {
        this.askOrder7 = askOrder7;
    }

    public String getAskOrder8 () {
        return this.askOrder8;
    }

    @JsonIgnore
    public void setAskOrder8 ( String askOrder8 ) {
        this.askOrder8 = askOrder8;
    }

    public String getAskOrder9 () {
        return this.askOrder9;
    }

    @JsonIgnore
    public void setAskOrder9 ( String askOrder9 ) {
        this.askOrder9 = askOrder9;
    }

    public String getAskOrder10 () {
        return this.askOrder10;
    }

    /**
     * setAskOrder10 is the last ask-order setter; like the others it stores the reference
     * unchanged and runs no validation, so callers may set null or any text.
     */
    @JsonIgnore
    public void setAskOrder10 ( String askOrder10 ) {
        this.askOrder10 = askOrder10;
    }

    /**
     * Bid order accessors repeat the ask pattern, so the ten bid getters line up one to one with
     * the ten ask getters by number.
     */
    public String getBidOrder1 () {
        return this.bidOrder1;
    }

    @JsonIgnore
    public void setBidOrder1 ( String bidOrder1 ) {
        this.bidOrder1 = bidOrder1;
    }

    public String getBidOrder2 () {
        return this.bidOrder2;
    }

    @JsonIgnore
    public void setBidOrder2 ( String bidOrder2 ) {
        this.bidOrder2 = bidOrder2;
    }

    public String getBidOrder3 () {
        return this.bidOrder3;
    }

    @JsonIgnore
    public void setBidOrder3 ( String bidOrder3 ) {
        this.bidOrder3 = bidOrder3;
    }

    public String getBidOrder4 () {
        return this.bidOrder4;
    }

    @JsonIgnore
    public void setBidOrder4 ( String bidOrder4 ) {
        this.bidOrder4 = bidOrder4;
    }

    public String getBidOrder5 () {
        return this.bidOrder5;
    }

    @JsonIgnore
    public void setBidOrder5 ( String bidOrder5 ) {
        this.bidOrder5 = bidOrder5;
    }

    public String getBidOrder6 () {
        return this.bidOrder6;
    }

    @JsonIgnore
    public void setBidOrder6 ( String bidOrder6 ) {
        this.bidOrder6 = bidOrder6;
    }

    public String getBidOrder7 () {
        return this.bidOrder7;
    }

    @JsonIgnore
    public void setBidOrder7 ( String bidOrder7 ) {
        this.bidOrder7 = bidOrder7;
    }

    public String getBidOrder8 () {
        return this.bidOrder8;
    }

    @JsonIgnore
    public void setBidOrder8 ( String bidOrder8 ) {
        this.bidOrder8 = bidOrder8;
    }

    public String getBidOrder9 () {
        return this.bidOrder9;
    }

    @JsonIgnore
    public void setBidOrder9 ( String bidOrder9 ) {
        this.bidOrder9 = bidOrder9;
    }

    public String getBidOrder10 () {
        return this.bidOrder10;
    }

    @JsonIgnore
    public void setBidOrder10 ( String bidOrder10 ) {
        this.bidOrder10 = bidOrder10;
    }

    /**
     * getAskShare1 reads the value of key askshare1, and each numbered share getter up to 10
     * follows the same scheme.
     */
    public String getAskShare1 () {
        return this.askShare1;
    }

    @JsonIgnore
    public void setAskShare1 ( String askShare1 ) {
        this.askShare1 = askShare1;
    }

    public String getAskShare2 () {
        return this.askShare2;
    }

    @JsonIgnore
    public void setAskShare2 ( String askShare2 ) {
        this.askShare2 = askShare2;
    }

    public String getAskShare3 () {
        return this.askShare3;
    }

    @JsonIgnore
    public void setAskShare3 ( String askShare3 ) {
        this.askShare3 = askShare3;
    }

    public String getAskShare4 () {
        return this.askShare4;
    }

    @JsonIgnore
    public void setAskShare4 ( String askShare4 ) {
        this.askShare4 = askShare4;
    }

    public String getAskShare5 () {
        return this.askShare5;
    }

    @JsonIgnore
    public void setAskShare5 ( String askShare5 ) {
        this.askShare5 = askShare5;
    }

    public String getAskShare6 () {
        return this.askShare6;
    }

    @JsonIgnore
    public void setAskShare6 ( String askShare6 ) {
        this.askShare6 = askShare6;
    }

    public String getAskShare7 () {
        return this.askShare7;
    }

    @JsonIgnore
    public void setAskShare7 ( String askShare7 ) {
        this.askShare7 = askShare7;
    }

    public String getAskShare8 () {
        return this.askShare8;
    }

    @JsonIgnore
    public void setAskShare8 ( String askShare8 ) {
        this.askShare8 = askShare8;
    }

    public String getAskShare9 () {
        return this.askShare9;
    }

    @JsonIgnore
    public void setAskShare9 ( String askShare9 ) {
        this.askShare9 = askShare9;
    }

    public String getAskShare10 () {
        return this.askShare10;
    }

    @JsonIgnore
    public void setAskShare10 ( String askShare10 ) {
        this.askShare10 = askShare10;
    }

    /**
     * Bid share accessors mirror the ask share ones by number.
     */
    public String getBidShare1 () {
        return this.bidShare1;
    }

    @JsonIgnore
    public void setBidShare1 ( String bidShare1 ) {
        this.bidShare1 = bidShare1;
    }

    public String getBidShare2 () {
        return this.bidShare2;
    }

    @JsonIgnore
    public void setBidShare2 ( String bidShare2 ) {
        this.bidShare2 = bidShare2;
    }

    public String getBidShare3 () {
        return this.bidShare3;
    }

    @JsonIgnore
    public void setBidShare3 ( String bidShare3 ) {
        this.bidShare3 = bidShare3;
    }

    public String getBidShare4 () {
        return this.bidShare4;
    }

    @JsonIgnore
    public void setBidShare4 ( String bidShare4 ) {
        this.bidShare4 = bidShare4;
    }

    public String getBidShare5 () {
        return this.bidShare5;
    }

    @JsonIgnore
    public void setBidShare5 ( String bidShare5 ) {
        this.bidShare5 = bidShare5;
    }

    public String getBidShare6 () {
        return this.bidShare6;
    }

    @JsonIgnore
    public void setBidShare6 ( String bidShare6 ) {
        this.bidShare6 = bidShare6;
    }

    public String getBidShare7 () {
        return this.bidShare7;
    }

    @JsonIgnore
    public void setBidShare7 ( String bidShare7 ) {
        this.bidShare7 = bidShare7;
    }

    public String getBidShare8 () {
        return this.bidShare8;
    }

    @JsonIgnore
    public void setBidShare8 ( String bidShare8 ) {
        this.bidShare8 = bidShare8;
    }

    public String getBidShare9 () {
        return this.bidShare9;
    }

    @JsonIgnore
    public void setBidShare9 ( String bidShare9 ) {
        this.bidShare9 = bidShare9;
    }

    public String getBidShare10 () {
        return this.bidShare10;
    }

    @JsonIgnore
    public void setBidShare10 ( String bidShare10 ) {
        this.bidShare10 = bidShare10;
    }

    /**
     * The broker-queue accessors hand back the whole raw string for each side.
     */
    public String getAskBrokerQ () {
        return this.askBrokerQ;
    }

    @JsonIgnore
    public void setAskBrokerQ ( String askBrokerQ ) {
        this.askBrokerQ = askBrokerQ;
    }

    public String getBidBrokerQ () {
        return this.bidBrokerQ;
    }

    @JsonIgnore
    public void setBidBrokerQ ( String bidBrokerQ ) {
        this.bidBrokerQ = bidBrokerQ;
    }

    /**
     * Transaction accessors are grouped by number, time then price then volume;
     * getTransactionTime1, getTransactionPrice1 and getTransactionVol1 together read the first
     * triple.
     */
    public String getTransactionTime1 () {
        return this.transactionTime1;
    }

    @JsonIgnore
    public void setTransactionTime1 ( String transactionTime1 ) {
        this.transactionTime1 = transactionTime1;
    }

    public String getTransactionPrice1 () {
        return this.transactionPrice1;
    }

    @JsonIgnore
    public void setTransactionPrice1 ( String transactionPrice1 ) {
        this.transactionPrice1 = transactionPrice1;
    }

    public String getTransactionVol1 () {
        return this.transactionVol1;
    }

    @JsonIgnore
    public void setTransactionVol1 ( String transactionVol1 ) {
        this.transactionVol1 = transactionVol1;
    }

    public String getTransactionTime2 () {
        return this.transactionTime2;
    }

    @JsonIgnore
    public void setTransactionTime2 ( String transactionTime2 ) {
        this.transactionTime2 = transactionTime2;
    }

    public String getTransactionPrice2 () {
        return this.transactionPrice2;
    }

    @JsonIgnore
    public void setTransactionPrice2 ( String transactionPrice2 ) {
        this.transactionPrice2 = transactionPrice2;
    }

    public String getTransactionVol2 () {
        return this.transactionVol2;
    }

    @JsonIgnore
    public void setTransactionVol2 ( String transactionVol2 ) {
        this.transactionVol2 = transactionVol2;
    }

    public String getTransactionTime3 () {
        return this.transactionTime3;
    }

    @JsonIgnore
    public void setTransactionTime3 ( String transactionTime3 ) {
        this.transactionTime3 = transactionTime3;
    }

    public String getTransactionPrice3 () {
        return this.transactionPrice3;
    }

    @JsonIgnore
    public void setTransactionPrice3 ( String transactionPrice3 ) {
        this.transactionPrice3 = transactionPrice3;
    }

    public String getTransactionVol3 () {
        return this.transactionVol3;
    }

    @JsonIgnore
    public void setTransactionVol3 ( String transactionVol3 ) {
        this.transactionVol3 = transactionVol3;
    }

    public String getTransactionTime4 () {
        return this.transactionTime4;
    }

    @JsonIgnore
    public void setTransactionTime4 ( String transactionTime4 ) {
        this.transactionTime4 = transactionTime4;
    }

    public String getTransactionPrice4 () {
        return this.transactionPrice4;
    }

    @JsonIgnore
    public void setTransactionPrice4 ( String transactionPrice4 ) {
        this.transactionPrice4 = transactionPrice4;
    }

    public String getTransactionVol4 () {
        return this.transactionVol4;
    }

    @JsonIgnore
    public void setTransactionVol4 ( String transactionVol4 ) {
        this.transactionVol4 = transactionVol4;
    }

    public String getTransactionTime5 () {
        return this.transactionTime5;
    }

    @JsonIgnore
    public void setTransactionTime5 ( String transactionTime5 ) {
        this.transactionTime5 = transactionTime5;
    }

    public String getTransactionPrice5 () {
        return this.transactionPrice5;
    }

    @JsonIgnore
    public void setTransactionPrice5 ( String transactionPrice5 ) {
        this.transactionPrice5 = transactionPrice5;
    }

    public String getTransactionVol5 () {
        return this.transactionVol5;
    }

    /**
     * As with every setter here it only assigns, so a triple filled through setters holds a
     * complete set of values only after all three of its setters have run.
     */
    @JsonIgnore
    public void setTransactionVol5 ( String transactionVol5 ) {
        this.transactionVol5 = transactionVol5;
    }

}
