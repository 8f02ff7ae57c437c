/*
 * Wraps one date as a wheel item and formats it as year-month-day text for display.
 */
package ttl.android.winvest.ui.adapter;

import java.text.SimpleDateFormat;
import java.util.Date;

public class GtdFling extends ttlBaseFlingItem {
    private Date date;

    public GtdFling(final Date date) {
        super();
        this.date = date;
    }

    public Date getDate() {
        return this.date;
    }

    public String getDateString() {
        // A new formatter is made on each call, since SimpleDateFormat instances are not safe to
        // share across threads.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }
}
