/*
 * Top-level holder for a watch list reply: a class string, a date string and the list of entries
 * read from "equityDomain".
 */
package ttl.android.winvest.model.response.luso.details;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WatchListEquityDomain implements Serializable {
    private static final long serialVersionUID = 3076918111045945809L;
    /**
     * Mapped to the JSON key "class", which cannot be a Java field name because it is a keyword.
     */
    @JsonProperty("class")
    private String classValue;

    /**
     * Defaults to an empty string, so it stays "" if the JSON lacks the key.
     */
    @JsonProperty("dateDT")
    private String dateDT = "";

    @JsonProperty("equityDomain")
    private List<WatchListCommonClass> watchLists = new ArrayList<WatchListCommonClass>();

    public List<WatchListCommonClass> getWatchLists() {
        return watchLists;
    }

    @JsonIgnore
    public void setWatchLists(List<WatchListCommonClass> watchLists) {
        this.watchLists = watchLists;
    }

    @JsonIgnore
    public void setClassValue(String classValue) {
        this.classValue = classValue;
    }

    @JsonIgnore
    public void setDateDT(String dateDT) {
        this.dateDT = dateDT;
    }
}
