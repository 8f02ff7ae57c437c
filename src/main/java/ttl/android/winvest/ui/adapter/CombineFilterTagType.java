/*
 * Order-book filter choices (all, cancelled, fulfilled or queued orders), stored as a
 * CombineFilterTagListItem's operator type.
 */
package ttl.android.winvest.ui.adapter;

public enum CombineFilterTagType {
	ORDER_BOOK_ALL,
	ORDER_BOOK_CANCELLED,
	ORDER_BOOK_FULLFILLED,
	ORDER_BOOK_QUEUED
}
