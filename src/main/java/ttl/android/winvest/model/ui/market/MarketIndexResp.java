/*
 * Wraps a list of index rows together with a time stamp string and a real flag, each stored and
 * returned as set. The list is kept by reference, so later changes to the caller's list show
 * through getIndexes.
 */
package ttl.android.winvest.model.ui.market;

import java.util.List;

import ttl.android.winvest.model.ui.UIModelBase;

/**
 * <p> Title: iTrade MarketIndexResp </p>
 * <p> Description: iTrade MarketIndexResp </p>
 */
public class MarketIndexResp extends UIModelBase {
    private static final long serialVersionUID = 1098928423409792555L;

    //--- Field ---
    protected String timeStamp;
    /**
     * Independent of each row's real value; setting one does not change the other.
     */
    protected int real;
    protected List<MarketIndexLoopResp> indexes;

    //--- Constructor ---  
    public MarketIndexResp() {

    }

    // === Setter/Getter ===
    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public int getReal() {
        return real;
    }

    public void setReal(int real) {
        this.real = real;
    }

    public List<MarketIndexLoopResp> getIndexes() {
    	return this.indexes;
    }
    
    public void setIndexes(List<MarketIndexLoopResp> inIndexes) {
    	this.indexes = inIndexes;
    }
}
