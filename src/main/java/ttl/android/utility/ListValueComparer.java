package ttl.android.utility;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * ListValue Comparer
 */
public abstract class ListValueComparer<E, F extends Comparable<F>> {
	public abstract F getTargetValue(E e);

	public F getMaxValue(List<E> list) {
		return getCompareValue(list, 1);
	}

	public F getMinValue(List<E> list) {
		return getCompareValue(list, 2);
	}

	/**
	 * A mode of 1 keeps the largest target value and 2 the smallest. Any other value returns the
	 * first element's value unchanged. A null or empty list returns null. If getTargetValue or
	 * compareTo throws, the error is logged and the value found so far is returned.
	 */
	public F getCompareValue(List<E> list, int mode) {
		F maxValue = null;
		if (list == null || list.isEmpty())
			return maxValue;
		try {
			maxValue = getTargetValue(list.get(0));
			// The loop starts again at index 0, so the first element is compared with itself once,
			// which leaves the result unchanged.
			for (E e : list) {
				F v = getTargetValue(e);
				if (mode == 1) {
					if (v.compareTo(maxValue) > 0) {
						maxValue = v;
					}
				} else if (mode == 2) {
					if (v.compareTo(maxValue) < 0) {
						maxValue = v;
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			Logr.e("ListValueComparer:" + list.get(0).getClass().getName() + ",exception:" + e.getMessage());
		}
		return maxValue;
	}

	/**
	 * A linear scan that keeps the index with the smallest absolute distance to V, and a tie keeps
	 * the earlier index. With values 1, 4, 6 and V 5, both 4 and 6 are 1 away, so index 1 is
	 * returned. An empty or one-element list returns 0.
	 */
	public int nearestMatchPostion(List<E> list, F V) {
		int position = 0;
		for (int i = 1; i < list.size(); i++) {
			if (Math.abs(toDoubleValue(V) - toDoubleValue(getTargetValue(list.get(position)))) > Math.abs(toDoubleValue(V) - toDoubleValue(getTargetValue(list.get(i)))))
				position = i;
		}
		return position;
	}

	/**
	 * Index 0 holds the closest element at or below V and index 1 the closest at or above it, and
	 * either can be null when no element qualifies. With values 2, 5, 9 and V 6 the result is 5,
	 * 9.
	 */
	public List<E> nearestMatchValues(List<E> values, final F V) {
		E largerValue = findBoundValue(values, V, true);
		E smallerValue = findBoundValue(values, V, false);
		List<E> ret = new ArrayList<E>();
		ret.add(smallerValue);
		ret.add(largerValue);
		return ret;
	}

	private E findBoundValue(List<E> values, final F V, boolean matchLarger) {
		E returnV = null;
		int index = -1;
		for (int i = 0; i < values.size(); i++) {
			// An element equal to V takes the index, and no strictly larger or smaller element can
			// displace it, so with an exact match both bounds are that element (the last one if
			// several are equal).
			if (toDoubleValue(getTargetValue(values.get(i))) == toDoubleValue(V)) {
				index = i;
			} else if (matchLarger) {
				if (toDoubleValue(getTargetValue(values.get(i))) > toDoubleValue(V)) {
					if (index == -1) {
						index = i;
					} else if (toDoubleValue(getTargetValue(values.get(i))) < toDoubleValue(getTargetValue(values.get(index)))) {
						index = i;
					}
				}
			} else {
				if (toDoubleValue(getTargetValue(values.get(i))) < toDoubleValue(V)) {
					if (index == -1) {
						index = i;
					} else if (toDoubleValue(getTargetValue(values.get(i))) > toDoubleValue(getTargetValue(values.get(index)))) {
						index = i;
					}
				}
			}
		}
		if (index == -1) {
			return returnV;
		} else {
			returnV = values.get(index);
			return returnV;
		}
	}

	/**
	 * Dates become epoch milliseconds. Other non-Double values are trimmed and have commas removed
	 * by the Utils helpers before parsing.
	 */
	private static double toDoubleValue(Comparable V) {
		Double d = null;
		if (Double.class.isInstance(V)) {
			d = Double.valueOf(V.toString());
		} else if (Date.class.isInstance(V)) {
			Date date = (Date) V;
			try {
				d = Double.valueOf(date.getTime());
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			try {
				d = Double.parseDouble(Utils.replaceNumComma(Utils.trim(V, Utils.NUMERIC)));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return d.doubleValue();
	}
}
