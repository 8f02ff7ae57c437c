/*
 * Binds one JSON entry holding a code, a nested StockName, a nested CommonTrade and a suspension
 * flag kept as text; Jackson fills the fields directly through their @JsonProperty keys because
 * every setter is @JsonIgnore.
 */
package ttl.android.winvest.model.response.luso.details;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class SectorEnquiryCommonClass implements Serializable {

    private static final long serialVersionUID = -5181670030890487822L;

    @JsonProperty("code")
    private String code;

    @JsonProperty("name")
    private StockName name;

    @JsonProperty("trade")
    private CommonTrade trade;

    @JsonProperty("isSuspend")
    private String isSuspend;

    public SectorEnquiryCommonClass () {
    }

    public String getCode () {
        return this.code;
    }

    @JsonIgnore
    public void setCode ( String code ) {
        this.code = code;
    }

    public StockName getName () {
        return this.name;
    }

    /**
     * Despite its plural name, setNames writes the single name field; since Jackson ignores it, it
     * plays no part in reading the "name" key.
     */
    @JsonIgnore
    public void setNames ( StockName names ) {
        this.name = names;
    }

    public CommonTrade getTrade () {
        return this.trade;
    }

    @JsonIgnore
    public void setTrade ( CommonTrade trade ) {
        this.trade = trade;
    }

    public String getIsSuspend () {
        return this.isSuspend;
    }

    @JsonIgnore
    public void setIsSuspend ( String isSuspend ) {
        this.isSuspend = isSuspend;
    }

}
