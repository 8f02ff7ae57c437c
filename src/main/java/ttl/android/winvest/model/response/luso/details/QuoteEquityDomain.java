/*
 * Wraps a single QuoteInfo read from the JSON key commonClass. QuoteSnap reaches quote details
 * through getEquityDomain().getQuoteInfo(), and either step returns null if its key was absent.
 */
package ttl.android.winvest.model.response.luso.details;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class QuoteEquityDomain implements Serializable {
    private static final long serialVersionUID = -9175383956067598123L;
    @JsonProperty("commonClass")
    private QuoteInfo quoteInfo;

    @JsonIgnore
    public void setQuoteInfo(QuoteInfo quoteInfo) {
        this.quoteInfo = quoteInfo;
    }

    public QuoteInfo getQuoteInfo() {
        return quoteInfo;
    }
}
