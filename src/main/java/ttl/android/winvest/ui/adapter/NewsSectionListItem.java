/*
 * Holds one stock news entry for the sectioned news list, copied from a StockNewLoopResp, with
 * instrument code and name stored through the inherited setters. compareTo orders two entries by
 * news date or by instrument code in either direction, and is what NewsSectionListAdapter's
 * comparator sorts each section with.
 */
package ttl.android.winvest.ui.adapter;

import java.util.Date;

import ttl.android.winvest.model.ui.market.StockNewLoopResp;

public class NewsSectionListItem extends ttlBaseOrderSectionListItem {
    private static final long serialVersionUID = -7100031026530408493L;

    private int displayMode;
    private Date newDate;
    private String newDetails;
    private String newId;
    private String source;


    /**
     * NewsSectionListItem
     */
    public NewsSectionListItem(StockNewLoopResp newBean) {
        super();
        this.setInstrumentCode(newBean.getInstrumentCode());
        this.setInstrumentName(newBean.getInstrumentName());
        this.setNewDetails(newBean.getTitle());
        this.setNewId(newBean.getNewsid());
        this.setNewDate(newBean.getDatetime());
        this.setSource(newBean.getSource());
    }


    /**
     * @return the displayMode
     */
    public int getDisplayMode() {
        return displayMode;
    }


    /**
     * @param displayMode the displayMode to set
     */
    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
    }

    public Date getNewDate() {
        return newDate;
    }

    public void setNewDate(final Date newDate) {
        this.newDate = newDate;
    }

    public String getNewDetails() {
        return newDetails;
    }

    public void setNewDetails(String newDetails) {
        this.newDetails = newDetails;
    }

    public String getNewId() {
        return newId;
    }

    public void setNewId(String newId) {
        this.newId = newId;
    }

    /**
     * @return the source
     */
    public String getSource() {
        return source;
    }


    /**
     * @param source the source to set
     */
    public void setSource(String source) {
        this.source = source;
    }


    // mode 1 compares by date, otherwise by instrument code; sortOrder 26 reverses the order
    public int compareTo(NewsSectionListItem another, int mode, int sortOrder) {
        // Returns 0 when another is null, so a null entry counts as equal. In mode 1 with
        // sortOrder 26, an earlier this and a later another give another.compareTo(this) > 0, so
        // this sorts after another.
        int result = 0;
        if (null != another) {
            if (1 == mode) {
                if (26 == sortOrder) {
                    result = another.getNewDate().compareTo(this.getNewDate());
                } else {
                    result = this.getNewDate().compareTo(another.getNewDate());
                }
            } else {
                if (26 == sortOrder) {
                    result = another.getInstrumentCode().compareTo(this.getInstrumentCode());
                } else {
                    result = this.getInstrumentCode().compareTo(another.getInstrumentCode());
                }
            }
        }
        return result;
    }


}
