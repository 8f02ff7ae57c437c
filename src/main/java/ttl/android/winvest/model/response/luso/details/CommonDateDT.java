/*
 * Holds a single date-time string read from the JSON key dateDT, kept as raw text with no parsing,
 * and serializable so it can travel between components.
 */
package ttl.android.winvest.model.response.luso.details;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class CommonDateDT implements Serializable {
    private static final long serialVersionUID = -959088769161229971L;
    @JsonProperty("dateDT")
    private String dateDT;

    public String getDateDT() {
        return dateDT;
    }

    public void setDateDT(String dateDT) {
        this.dateDT = dateDT;
    }
}
