package ttl.android.winvest.notification;

/**
 * Method used to fetch data.
 */
public enum DataFetchMethod {
	/**
	 * Constant order fixes the ordinals, so append new methods at the end.
	 */
	StopFetch, // stop listening update 
	SingleFetch, // fetch only one times
	ThreadFetch, // fetch using independent thread
	ThreadPolling // fetch using independent thread with pooling
}
