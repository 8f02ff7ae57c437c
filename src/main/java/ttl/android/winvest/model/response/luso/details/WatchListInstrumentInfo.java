/*
 * Holds the instrument part of a watch list row: code, suspension flag and a nested StockName,
 * each filled by Jackson from the matching JSON key.
 */
package ttl.android.winvest.model.response.luso.details;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class WatchListInstrumentInfo implements Serializable {
    private static final long serialVersionUID = -1026549055067125382L;
    @JsonProperty("code")
    private String code;

    @JsonProperty("isSuspend")
    private String isSuspend;

    @JsonProperty("name")
    private StockName name;

    /**
     * WatchListCommonClass.getCode returns this value directly, so a null code here passes through
     * as null, not as an empty string.
     */
    public String getCode() {
        return code;
    }

    @JsonIgnore
    public void setCode(String code) {
        this.code = code;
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
