/*
 * Holds cash-flow data for one instrument: id, name, last update, a closing-date list kept sorted
 * newest first, and a map from String keys to CashFlowLoopResp rows. The map is stored as given,
 * with no check that its keys match the dates.
 */
package ttl.android.winvest.model.ui.market;

import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

import ttl.android.utility.DateUtils;
import ttl.android.winvest.model.ui.UIModelBase;

public class CashFlowResp extends UIModelBase {
	
	private static final long serialVersionUID = 8581426250905294889L;
	
	private String instrumentID;
	private String instrumentName;
	private String lastUpdate;
	private List<String> closingDateList;
	private Map<String, CashFlowLoopResp> cashFlowInfoMap;
	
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
	
    /**
     * Collections.sort reorders the caller's list in place, and that same list object is then
     * kept, so the caller sees the new order too.
     */
    public void setClosingDateList( List<String> dateList) {
		Collections.sort (dateList, new CashFlowDateComparator());
        this.closingDateList =dateList;
    }
    
    public List<String> getClosingDateList() {
        return closingDateList;
    }
    
    public void setCashFlowInfoMap(Map<String, CashFlowLoopResp> CashFlowInfoMap) {
    	this.cashFlowInfoMap = CashFlowInfoMap;
    }
    
    public Map<String, CashFlowLoopResp> getCashFlowInfoMap() {
        return cashFlowInfoMap;
    }
    
    // Sorts "yyyy/MM" dates newest first
    final class CashFlowDateComparator implements Comparator {
        /**
         * The swap is deliberate: d1 comes from o2 and d2 from o1. For an earlier month a and a
         * later month b, compare(a, b) is b.compareTo(a), which is positive, so the later month is
         * placed first.
         */
        @Override
        public final int compare(Object o1, Object o2) {
        	String date1 = (String) o1;
        	String date2 = (String) o2;
        	
        	Date d1 = DateUtils.strToDate (date2, "yyyy/MM");
        	Date d2 = DateUtils.strToDate (date1, "yyyy/MM");
            return d1.compareTo (d2);
        }
    }
}
