/*
 * Holds balance-sheet data for one instrument: id, name, last update, a sorted list of closing
 * dates and a map from String keys to BalanceSheetLoopResp rows. The map is stored as given, and
 * nothing here checks that its keys match the dates.
 */
package ttl.android.winvest.model.ui.market;

import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

import ttl.android.utility.DateUtils;
import ttl.android.winvest.model.ui.UIModelBase;

public class BalanceSheetResp extends UIModelBase {
	private static final long serialVersionUID = -1434461870858978557L;
	private String instrumentID;
	private String instrumentName;
	private String lastUpdate;
	private List<String> closingDateList;
	private Map<String, BalanceSheetLoopResp> balanceSheetInfoMap;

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
	 * Sorts the passed list in place and then keeps that same list, so the caller's list is
	 * reordered too.
	 */
	public void setClosingDateList(List<String> dateList) {
		Collections.sort(dateList, new BalanceSheetDateComparator());
		this.closingDateList = dateList;
	}

	public List<String> getClosingDateList() {
		return closingDateList;
	}

	public void setBalanceSheetInfoMap(
			Map<String, BalanceSheetLoopResp> BalanceSheetInfoMap) {
		this.balanceSheetInfoMap = BalanceSheetInfoMap;
	}

	public Map<String, BalanceSheetLoopResp> getBalanceSheetInfoMap() {
		return balanceSheetInfoMap;
	}

	// Sorts "yyyy/MM" dates newest first
	final class BalanceSheetDateComparator implements Comparator {
		/**
		 * d1 is parsed from the second argument and d2 from the first, which reverses the natural
		 * order. For an earlier month a and a later month b, compare(a, b) computes
		 * b.compareTo(a), a positive result, so a is placed after b.
		 */
		@Override
		public final int compare(Object o1, Object o2) {
			String date1 = (String) o1;
			String date2 = (String) o2;

			Date d1 = DateUtils.strToDate(date2, "yyyy/MM");
			Date d2 = DateUtils.strToDate(date1, "yyyy/MM");
			return d1.compareTo(d2);
		}
	}
}
