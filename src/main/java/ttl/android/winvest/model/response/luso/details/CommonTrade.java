/*
 * Holds a trade summary from a JSON response: volume, nominal, change, percentage change and
 * turnover. All are kept as strings exactly as received, so any number formatting or arithmetic is
 * left to callers.
 */
package ttl.android.winvest.model.response.luso.details;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class CommonTrade implements Serializable {
    private static final long serialVersionUID = -7109229278591005120L;
    @JsonProperty("volume")
    private String volume;
    @JsonProperty("nominal")
    private String nominal;
    /**
     * The JSON key is lowercase changepct, while the Java field and its accessors use changePct.
     */
    @JsonProperty("changepct")
    private String changePct;
    @JsonProperty("change")
    private String change;
    @JsonProperty("turnover")
    private String turnover;

    public String getChange() {
        return change;
    }

    /**
     * Setters here carry JsonIgnore, so Jackson binds each key through its annotated field; the
     * setters remain for filling the object directly in Java.
     */
    @JsonIgnore
    public void setChange(String change) {
        this.change = change;
    }

    public String getChangePct() {
        return changePct;
    }

    @JsonIgnore
    public void setChangePct(String changePct) {
        this.changePct = changePct;
    }

    public String getNominal() {
        return nominal;
    }

    @JsonIgnore
    public void setNominal(String nominal) {
        this.nominal = nominal;
    }

    public String getVolume() {
        return volume;
    }

    @JsonIgnore
    public void setVolume(String volume) {
        this.volume = volume;
    }

    /**
     * The accessor pair is spelled TurnOver while the field and its JSON key are turnover, so Java
     * callers use getTurnOver and setTurnOver.
     */
    public String getTurnOver() {
        return turnover;
    }

    @JsonIgnore
    public void setTurnOver(String turnOver) {
        this.turnover = turnOver;
    }
}
