/*
 * A top-level quote snapshot read from JSON. The equityDomain chain leads to QuoteInfo, quotecount
 * carries the entitlement and remaining counts, and two plain strings hold the class and the type.
 * Every getter returns the stored field, so an absent key yields null and callers walking the
 * chain must check each level.
 */
package ttl.android.winvest.model.response.luso.details;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class QuoteSnap implements Serializable {
    private static final long serialVersionUID = -2715544355107953407L;
    @JsonProperty("equityDomain")
    private QuoteEquityDomain equityDomain;
    @JsonProperty("quotecount")
    private QuoteCountInfo quoteCount;
    /**
     * The JSON key class cannot be a Java field name because class is a reserved word, so it is
     * mapped onto classValue with getClassValue and setClassValue.
     */
    @JsonProperty("class")
    private String classValue;
    @JsonProperty("type")
    private String type;

    public QuoteEquityDomain getEquityDomain() {
        return equityDomain;
    }

    @JsonIgnore
    public void setEquityDomain(QuoteEquityDomain equityDomain) {
        this.equityDomain = equityDomain;
    }

    public QuoteCountInfo getQuoteCount() {
        return quoteCount;
    }

    @JsonIgnore
    public void setQuoteCount(QuoteCountInfo quoteCount) {
        this.quoteCount = quoteCount;
    }

    public String getClassValue() {
        return classValue;
    }

    @JsonIgnore
    public void setClassValue(String classValue) {
        this.classValue = classValue;
    }

    public String getType() {
        return type;
    }

    @JsonIgnore
    public void setType(String type) {
        this.type = type;
    }
}
