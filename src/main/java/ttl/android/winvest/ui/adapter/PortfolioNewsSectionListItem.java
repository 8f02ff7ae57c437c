/*
 * Holds one news entry for the sectioned news list, copied once from a StockNewLoopResp at
 * construction, and supplies the comparison the news adapter sorts with.
 */
package ttl.android.winvest.ui.adapter;

import java.util.Date;

import ttl.android.winvest.model.ui.market.StockNewLoopResp;

public class PortfolioNewsSectionListItem extends ttlBaseOrderSectionListItem {
    
	
	private static final long serialVersionUID = -7100031026530408493L;

    private String   newId;
    private int      displayMode;
    private Date     newDate;
    private String   newDetails;
    private String   source;

    /**
     * Copies all fields in one pass. The response title is stored as newDetails and becomes the
     * row text, while instrument code and name go to the base item and form the adapter's grouping
     * key.
     */
    public PortfolioNewsSectionListItem(StockNewLoopResp stockNewLoopInfo)
    {
    	setInstrumentCode(stockNewLoopInfo.getInstrumentCode());
        setInstrumentName(stockNewLoopInfo.getInstrumentName());
        setNewDetails(stockNewLoopInfo.getTitle());
        setNewId(stockNewLoopInfo.getNewsid());
        setNewDate(stockNewLoopInfo.getDatetime());
        setSource(stockNewLoopInfo.getSource());
    }
    
    public int getDisplayMode() {
        return displayMode;
    }

    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
    }

    public Date getNewDate() {
        return newDate;
    }

    public void setNewDate(Date newDate) {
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

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }
    
    /**
     * 排序使用
     */
    public int compareTo(PortfolioNewsSectionListItem two, int displayMode, int sortType) {
    	// Mode 1 compares by newDate, any other mode by instrument code, and sortType 26 reverses
    	// the natural order. A null argument counts as equal and returns 0.
    	if (two != null) {
    		if (1 == displayMode) {
        		if (26 == sortType) {
        			// Both items need a non-null newDate (or instrument code in the other
        			// branches), because compareTo is called on them directly.
        			return two.getNewDate().compareTo(this.getNewDate());
        		} else {
            		return this.getNewDate().compareTo(two.getNewDate());
        		}
        	} else {
        		if (26 == sortType) {
        			return two.getInstrumentCode().compareTo(this.getInstrumentCode());
        		} else {
            		return this.getInstrumentCode().compareTo(two.getInstrumentCode());
        		}
        	}
    	} else {
    		return 0;
    	}
    }
}
