/*
 * Turns a list of daily buyback rows for one instrument into two views, the daily rows sorted
 * newest first and one summary row per calendar month. Both views are built only when
 * setDailyLoopList runs, and monthlyLoopList is derived state with no setter of its own. That
 * setter sorts with DateComparator, which parses announce dates as yyyy-MM-dd. It then rewrites
 * each row's date in place to yyyy/MM/dd. Because the rows are changed in place, the caller's own
 * objects end up with the new date text.
 */
package ttl.android.winvest.model.ui.market;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import ttl.android.utility.DateUtils;
import ttl.android.winvest.model.ui.UIModelBase;

public class SecBuybackInfoResp extends UIModelBase {

	private static final long serialVersionUID = -1396748038829438962L;

	private String instrumentID;
	private String instrumentName;
	/**
	 * Holds the same list object passed to setDailyLoopList, sorted and with its dates rewritten.
	 */
	private List<SecBuybackLoopResp> dailyLoopList;
	/**
	 * Stays null until setDailyLoopList has run; it is rebuilt from scratch on each call.
	 */
	private List<SecBuybackLoopResp> monthlyLoopList;
	private String lastUpdate;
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
	public List<SecBuybackLoopResp> getDailyLoopList() {
		return dailyLoopList;
	}
	public void setDailyLoopList(List<SecBuybackLoopResp> dailyLoopList) {
		// The list must be non-null. Sorting comes first so that the month groups below are
		// inserted newest month first.
		Collections.sort(dailyLoopList, new DateComparator());
		this.dailyLoopList = dailyLoopList;
		
		// A LinkedHashMap keeps month keys in first-seen order, so monthly rows follow the same
		// newest-first order as the sorted daily rows.
		Map<String, List<SecBuybackLoopResp>> byMonthMap = new LinkedHashMap<String, List<SecBuybackLoopResp>>();
		monthlyLoopList = new ArrayList<SecBuybackLoopResp>();
		
		if (dailyLoopList.size() > 0) {
			for (SecBuybackLoopResp dailyLoop : dailyLoopList) {
				DateFormat sdf1 = null;
				DateFormat sdf2 = null;
				try {
					sdf1 = new SimpleDateFormat("yyyy-MM-dd");
					sdf2 = new SimpleDateFormat("yyyy/MM/dd");
					// If a row's date fails to parse or format, the exception is printed and that
					// row is skipped for the monthly totals, but it stays in the daily list.
					Date date = sdf1.parse(dailyLoop.getAnnounceDate());
					dailyLoop.setAnnounceDate(sdf2.format(date));
					// The month key drops the day, so every row with the same year and month lands
					// in one group.
					sdf2 = new SimpleDateFormat("yyyy/MM");
					String strDate = sdf2.format(date);
					List<SecBuybackLoopResp> monthItem ;
					if (byMonthMap.containsKey(strDate)) {
						monthItem = byMonthMap.get(strDate);
					} else {
						monthItem = new ArrayList<SecBuybackLoopResp>();
					}
					monthItem.add(dailyLoop);
					byMonthMap.put(strDate, monthItem);
				} catch (Exception e) {
					e.printStackTrace();
				}
				
				
			}
			
			for (Map.Entry<String, List<SecBuybackLoopResp>> entry : byMonthMap.entrySet()) {
				SecBuybackLoopResp el = new SecBuybackLoopResp();
				el.setAnnounceDate(entry.getKey());
				BigDecimal quantity = null;
				double highPricecal = 0;
				double lowPricecal = 0;
				List<SecBuybackLoopResp> monthItem = entry.getValue();
				// Folds each month into one row: quantities are summed with BigDecimal, and the
				// highest high and lowest low are kept. For example, quantities 100 and 250 give
				// 350, highs 10.5 and 11.0 give 11.0, and lows 9.8 and 10.1 give 9.8.
				for (int i = 0; i < monthItem.size(); i++) {
					SecBuybackLoopResp item = monthItem.get(i);
					if (i == 0) {
						quantity = item.getQuantityDig();
						highPricecal = item.getHighPriceDig();
						lowPricecal = item.getLowPriceDig();
						
					} else {
						quantity =  quantity.add(item.getQuantityDig());
						highPricecal = (highPricecal > item.getHighPriceDig() ? highPricecal : item.getHighPriceDig());
						lowPricecal =  (lowPricecal > item.getLowPriceDig() ? item.getLowPriceDig() : lowPricecal);
					}
				}
				
				el.setQuantity(quantity.toString());
				// Prices are turned back into text through double concatenation, so 11 becomes
				// "11.0".
				el.setHighPrice(highPricecal + "");
				el.setLowPrice(lowPricecal + "");
				monthlyLoopList.add(el);
			}
		}
	}
	public List<SecBuybackLoopResp> getMonthlyLoopList() {
		return monthlyLoopList;
	}

	public String getLastUpdate() {
		return lastUpdate;
	}
	public void setLastUpdate(String lastUpdate) {
		this.lastUpdate = lastUpdate;
	}
	
	/*****
	 * 
	 * Sorts by announce date, newest first.
	 * 
	 * ****/
	
	final class DateComparator implements Comparator{
		/**
		 * Compares B against A so the later date sorts first, giving newest-first order.
		 */
		public final int compare(Object a, Object b){
			String strDateA = ((SecBuybackLoopResp)a).getAnnounceDate();
			String strDateB = ((SecBuybackLoopResp)b).getAnnounceDate();
			
			return  DateUtils.strToDate(strDateB, "yyyy-MM-dd").compareTo(DateUtils.strToDate(strDateA, "yyyy-MM-dd"));
		}
	}
}
