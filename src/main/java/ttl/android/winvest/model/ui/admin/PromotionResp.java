/*
 * Wraps the list of promotion items and returns them sorted by ascending order number.
 */
package ttl.android.winvest.model.ui.admin;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import ttl.android.winvest.model.ui.UIModelBase;

public class PromotionResp extends UIModelBase {
	private static final long serialVersionUID = 23089881694311373L;
	private List<PromotionItemResp> items;

	public void setItems(List<PromotionItemResp> items) {
		this.items = items;
	}

	/**
	 * Sorts the stored list in place on each call, so the list handed to setItems is reordered
	 * too. A null list is returned as null without sorting.
	 */
	public List<PromotionItemResp> getItems() {
		if (items != null) {
			Collections.sort(items, new OrderNumberComparator());
		}
		return items;
	}

	/**
	 * Compares by getOrderNumber ascending, so orders "3","1","2" come out 1, 2, 3. Any element
	 * that is not a PromotionItemResp throws ClassCastException.
	 */
	final class OrderNumberComparator implements Comparator<Object> {
		public final int compare(Object a, Object b) {
			if (((PromotionItemResp) a).getOrderNumber() > ((PromotionItemResp) b)
					.getOrderNumber()) {
				return 1;
			} else if (((PromotionItemResp) a).getOrderNumber() < ((PromotionItemResp) b)
					.getOrderNumber()) {
				return -1;
			} else {
				return 0;
			}
		}
	}
}
