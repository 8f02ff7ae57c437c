/*
 * Carries an error code and reason from a JSON response, both as strings. The reason getter
 * relabels the text for one code, so callers get a labelled message without checking the code
 * themselves.
 */
package ttl.android.winvest.model.response.luso.details;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class CommonErrorMessage implements Serializable {
    private static final long serialVersionUID = 1776460451436578582L;
    @JsonProperty("errCode")
    private String errCode;
    @JsonProperty("errReason")
    private String errReason;

    public String getErrCode() {
        return errCode;
    }

    public void setErrCode(String errCode) {
        this.errCode = errCode;
    }

    /**
     * Prefixes the reason only when the code is exactly "104": code "104" with reason "timeout"
     * gives "Market Data: timeout". Any other code, or a null code, returns the stored reason
     * unchanged.
     */
    public String getErrReason() {
        String errReasonWithPrefix = errReason;
        if ("104".equals(errCode)) {
            errReasonWithPrefix = "Market Data: " + errReason;
        }
        return errReasonWithPrefix;
    }

    @JsonIgnore
    public void setErrReason(String errReason) {
        this.errReason = errReason;
    }
}
