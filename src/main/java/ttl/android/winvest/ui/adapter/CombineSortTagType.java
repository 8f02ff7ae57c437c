/*
 * Sort orders and event filters that a sort-tag row can represent.
 */
package ttl.android.winvest.ui.adapter;

public enum CombineSortTagType {
	SORT_BY_ORDERID_DESC, SORT_BY_SYMBOL_DESC, SORT_BY_DATE, SORT_BY_EVENT, SHOW_REMAINING_EVENT, SHOW_PAST_EVENT
}
