/*
 * Holds an earnings-summary reply for one instrument: a list of closing-date strings and a map
 * from strings to EarnSummLoopResp rows. setClosingDateList sorts the given list in place, newest
 * first, by parsing each entry as yyyy/MM before storing it. The map is stored as given, and
 * nothing here checks that its keys match the dates in the list.
 */
package ttl.android.winvest.model.ui.market;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import ttl.android.utility.DateUtils;
import ttl.android.winvest.model.ui.UIModelBase;

public class EarnSummResp extends UIModelBase{
	private static final long serialVersionUID = 973518989115771316L;

	private String instrumentID;
	private String instrumentName;
	private String lastUpdate;
	private List<String> closingDateList;
	private Map<String,EarnSummLoopResp> earnSummInfoMap;
	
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
	public void setClosingDateList(List<String> closingDateList) {
		// Sorts the caller's own list, so the caller sees the new order too. A null list throws a
		// NullPointerException, and an unmodifiable list throws an UnsupportedOperationException.
		Collections.sort(closingDateList,new ClosingDateComparator());
		this.closingDateList = closingDateList;
	}
	public List<String> getClosingDateList() {
		return closingDateList;
	}
	public void setEarnSummInfoMap(Map<String,EarnSummLoopResp> earnSummInfoMap) {
		this.earnSummInfoMap = earnSummInfoMap;
	}
	public Map<String,EarnSummLoopResp> getEarnSummInfoMap() {
		return earnSummInfoMap;
	}
	
	// Sorts closing dates (yyyy/MM) newest first
	final class ClosingDateComparator implements Comparator{
		/**
		 * Each call parses both strings again, so sorting n dates does on the order of n log n
		 * parses.
		 */
		@Override
		public final int compare(Object lhs, Object rhs) {
			String one = (String) lhs;
			String another = (String) rhs;
			String format = "yyyy/MM";
			// Comparing rhs against lhs reverses natural Date order, so a later month returns
			// negative and sorts first.
			return DateUtils.strToDate(another,format).compareTo(DateUtils.strToDate(one,format));
		}
	}
	
}
