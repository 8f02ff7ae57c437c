/*
 * Holds one instrument's profit and loss report: id, name, last update text, a list of closing
 * date strings and a map from string keys to ProfitLossLoopResp entries. setClosingDateList sorts
 * its argument with ClosingDateComparator before storing it. That comparator parses each yyyy/MM
 * string and puts later periods first. The map is stored as given, and nothing here checks that
 * its keys match the list.
 */
package ttl.android.winvest.model.ui.market;

import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

import ttl.android.utility.DateUtils;
import ttl.android.winvest.model.ui.UIModelBase;

/**
 * <p> Title: QPI Market Data Profit &amp; Loss Model </p>
 * <p> Description: QPI Market Data Profit &amp; Loss Model</p>
 */
public class ProfitLossResp extends UIModelBase {
    private static final long serialVersionUID = -1263861003467775418L;
    private String instrumentID;
    private String instrumentName;
    private String lastUpdate;
    private List<String> closingDateList;
    private Map<String, ProfitLossLoopResp> profitLossInfoMap;
    
    public ProfitLossResp(){}

    public String getInstrumentID() {
        return instrumentID;
    }

    public void setInstrumentID(String instrumentID) {
        this.instrumentID = instrumentID;
    }

    public String getInstrumentName() {
        return instrumentName;
    }

    public void setInstrumentName(String instrumentName) {
        this.instrumentName = instrumentName;
    }

    public String getLastUpdate() {
        return lastUpdate;
    }

    public void setLastUpdate(String lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    /* Sorts the closing dates, latest first */
    public void setClosingDateList(List<String> closingDateList) {
        // Sorts the caller's list in place and then keeps that same list, so the caller also sees
        // the new order. A null list throws NullPointerException from the sort.
        Collections.sort(closingDateList, new ClosingDateComparator());
        this.closingDateList = closingDateList;
    }
    
    public List<String> getClosingDateList() {
        return closingDateList;
    }

    public void setProfitLossInfoMap(Map<String, ProfitLossLoopResp> profitLossInfoMap) {
        this.profitLossInfoMap = profitLossInfoMap;
    }
    
    public Map<String, ProfitLossLoopResp> getProfitLossInfoMap() {
        return profitLossInfoMap;
    }
    
    /* Custom Date Comparator */
    final class ClosingDateComparator implements Comparator {
        @Override
        public final int compare(Object arg0, Object arg1) {
            String dateString0 = (String)arg0;
            String dateString1 = (String)arg1;
            Date date0 = DateUtils.strToDate(dateString0, "yyyy/MM");
            Date date1 = DateUtils.strToDate(dateString1, "yyyy/MM");
            // Comparing date1 to date0 reverses natural order, so month 12 sorts before month 03
            // of the same year. Each comparison reparses both strings with yyyy/MM.
            return date1.compareTo(date0);
        }
    }

}
