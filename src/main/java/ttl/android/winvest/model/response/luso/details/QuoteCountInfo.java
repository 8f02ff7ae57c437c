/*
 * Holds two quote-count values read from the JSON key quotecount in QuoteSnap: entitlement and
 * remaining. Both are plain strings with no numeric parsing, so callers that compare or subtract
 * them must convert first.
 */
package ttl.android.winvest.model.response.luso.details;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class QuoteCountInfo implements Serializable {
    private static final long serialVersionUID = -6212223882523828101L;
    @JsonProperty("entitlement")
    private String entitlement;
    @JsonProperty("remaining")
    private String remaining;

    @JsonIgnore
    public void setEntitlement(String entitlement) {
        this.entitlement = entitlement;
    }

    public String getEntitlement() {
        return entitlement;
    }

    @JsonIgnore
    public void setRemaining(String remaining) {
        this.remaining = remaining;
    }

    public String getRemaining() {
        return remaining;
    }
}
