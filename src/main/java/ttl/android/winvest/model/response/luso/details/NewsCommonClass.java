/*
 * Wraps one NewsInfo read from the JSON key commonClass and exposes its code, id, headline and a
 * parsed timestamp. Each getter tolerates a missing NewsInfo, and there is no getter for the
 * wrapped object itself.
 */
package ttl.android.winvest.model.response.luso.details;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.Date;

import ttl.android.utility.FormatManager;

public class NewsCommonClass implements Serializable {
    private static final long serialVersionUID = -5999710897369955747L;
    @JsonProperty("commonClass")
    private NewsInfo newsInfo;

    public NewsCommonClass() {
    }

    @JsonIgnore
    public void setNewsInfo(NewsInfo newsInfo) {
        this.newsInfo = newsInfo;
    }

    /**
     * Returns an empty string when no NewsInfo is set, unlike the other getters, which return
     * null.
     */
    public String getCode() {
        return newsInfo == null ? "" : newsInfo.getCode();
    }

    public String getNewsID() {
        return (newsInfo == null ? null : newsInfo.getNewsID());
    }

    /**
     * Parses the raw dateDT text with the 14-digit pattern yyyyMMddHHmmss: year, month, day, hour,
     * minute, second.
     */
    public Date getDatetime() {
        return (newsInfo == null ? null : FormatManager.DateFormatter.WinvestServletStringToDate(newsInfo.getDateDT(), "yyyyMMddHHmmss"));
    }

    public String getTitle() {
        return (newsInfo == null ? null : newsInfo.getNewsHeadline());
    }
}
