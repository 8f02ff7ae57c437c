/*
 * Serializable bean for one entry of the news list built by AAStockNewsRespCType: it stores
 * instrument code and name, news id, time, title and source as strings and turns the time into a
 * Date only when read.
 */
package ttl.android.winvest.model.response.aastock;

import java.io.Serializable;
import java.util.Date;

import ttl.android.utility.FormatManager;

public class AAStockNewCType implements Serializable {

    private static final long serialVersionUID = -32766909382031551L;

    /**
     * Every field starts as an empty string, so unset values read as "" rather than null.
     */
    private String instrumentCode = "";
    private String instrumentName = "";
    private String newsid = "";
    private String datetime = "";
    private String title = "";
    private String source = "";

    public String getNewsid() {
        return newsid;
    }

    public void setInstrumentName(String instrumentName) {
        this.instrumentName = instrumentName;
    }

    public String getInstrumentName() {
        return instrumentName;
    }

    public void setInstrumentCode(String instrumentCode) {
        this.instrumentCode = instrumentCode;
    }

    public String getInstrumentCode() {
        return instrumentCode;
    }

    public void setNewsid(String newsid) {
        this.newsid = newsid;
    }

    public Date getDatetime() {
        // The stored text is parsed on each call with the pattern yyyy-MM-dd HH:mm:ss; what comes
        // back for text that does not match, including the empty default, depends on
        // FormatManager.
        return FormatManager.DateFormatter.WinvestServletStringToDate(datetime, "yyyy-MM-dd HH:mm:ss");
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

}
