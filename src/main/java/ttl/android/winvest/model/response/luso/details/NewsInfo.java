/*
 * Holds the raw fields of one news item as read from JSON: a code, a news id, a dateDT timestamp
 * string and the headline. NewsCommonClass wraps this object and parses the timestamp, while this
 * class stores every value as received.
 */
package ttl.android.winvest.model.response.luso.details;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class NewsInfo implements Serializable {
    private static final long serialVersionUID = -6839914357061661312L;
    @JsonProperty("code")
    private String code;
    /**
     * The JSON keys newsid and newsheadline are all lowercase, while the Java names use camel
     * case, newsID and newsHeadline.
     */
    @JsonProperty("newsid")
    private String newsID;
    @JsonProperty("dateDT")
    private String dateDT;
    @JsonProperty("newsheadline")
    private String newsHeadline;

    public String getCode() {
        return code;
    }

    @JsonIgnore
    public void setCode(String code) {
        this.code = code;
    }

    public String getNewsID() {
        return newsID;
    }

    @JsonIgnore
    public void setNewsID(String newsID) {
        this.newsID = newsID;
    }

    public String getDateDT() {
        return dateDT;
    }

    @JsonIgnore
    public void setDateDT(String dateDT) {
        this.dateDT = dateDT;
    }

    public String getNewsHeadline() {
        return newsHeadline;
    }

    @JsonIgnore
    public void setNewsHeadline(String newsHeadline) {
        this.newsHeadline = newsHeadline;
    }
}
