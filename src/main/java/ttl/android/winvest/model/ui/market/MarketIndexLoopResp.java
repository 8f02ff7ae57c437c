/*
 * Describes one index row: id, symbol, description, last figure, absolute and percentage change, a
 * last-update timestamp and an int named real. All values are stored as given except lastUpdate.
 * lastUpdate is kept as text and parsed on each getLastUpdate call. MarketIndexResp holds a list
 * of these rows.
 */
package ttl.android.winvest.model.ui.market;

import java.io.Serializable;
import java.util.Date;

import ttl.android.utility.FormatManager;

/** 
 * <p> Title: Mobile iTrade MarketIndexLoopResp </p>
 * <p> Description: The MarketIndexResp LoopResp Element </p>
 */
public class MarketIndexLoopResp implements Serializable{
	
    // --- Define ---
    private static final long serialVersionUID = 8651629942483148663L;
    
    // --- Field ---
    private String stockID;
    private String symbol;
    private String desp;
    private String lastFig;
    private String priceChange;
    private String pricePercentChange;
    private String lastUpdate;
    /**
     * Defaults to 0 unless set, and its values are not interpreted here. It is separate from
     * MarketIndexResp's own real field.
     */
    private int real = 0;
    
    
    public MarketIndexLoopResp() { }
    
    // === Setter ===
    public int getReal() {
        return real;
    }

    public void setReal(int real) {
        this.real = real;
    }

    public void setStockID(String stockID) {
        this.stockID = stockID;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }
    
    public void setDesp(String desp) {
        this.desp = desp;
    }

    public void setLastFig(String lastFig) {
        this.lastFig = lastFig;
    }

    public  void setPriceChange(String priceChange) {
       this.priceChange = priceChange;
    }

    public void setPricePercentChange(String pricePercentChange) {
       this.pricePercentChange = pricePercentChange;
    }

    public void setLastUpdate(String lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    // === Getter ===
    public String getStockID() {
        return stockID;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getDesp() {
        return desp;
    }

    /**
     * Returns null when no text was set, skipping the parse. Otherwise it parses the text with
     * yyyy-MM-dd HH:mm:ss through FormatManager.DateFormatter. The raw string has no getter of its
     * own.
     */
    public Date getLastUpdate() {
        if(lastUpdate != null) {
            return FormatManager.DateFormatter.WinvestServletStringToDate(lastUpdate, "yyyy-MM-dd HH:mm:ss");
        }
        return null;
    }

    public String getPricePercentChange() {
        return pricePercentChange;
    }

    public String getPriceChange() {
        return priceChange;
    }

    public String getLastFig() {
        return lastFig;
    }

}
