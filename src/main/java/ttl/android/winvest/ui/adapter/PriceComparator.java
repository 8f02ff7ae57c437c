/*
 * Orders BigDecimal prices ascending by value, treating any pair containing null as equal.
 */
package ttl.android.winvest.ui.adapter;

import java.math.BigDecimal;
import java.util.Comparator;

public class PriceComparator implements Comparator<BigDecimal> {
	public int compare(BigDecimal obj1, BigDecimal obj2) {
		if (obj1 != null && obj2 != null)
			return obj1.compareTo(obj2);
		return 0;
	}
}
