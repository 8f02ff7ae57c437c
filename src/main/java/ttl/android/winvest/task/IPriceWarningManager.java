package ttl.android.winvest.task;

import ttl.android.winvest.model.order.PriceWarningCondition;

/**
 * Contract for watching price warning conditions, whose prices are refreshed either by polling or
 * by push.
 */
public interface IPriceWarningManager {

	/**
	 * Add a Price Warning Condition to watch
	 * @param condition
	 */
	public void addWatch(PriceWarningCondition condition);
	
	/**
	 * Remove a Price Warning Condition
	 * @param condition
	 */
	public void removeWatch(PriceWarningCondition condition);
	
	/**
	 * Update prices by polling for all the conditions added by
	 * {@link #addWatch(PriceWarningCondition)}
	 */
	public void polling();
	
	/**
	 * Update prices by push for all the conditions added by
	 * {@link #addWatch(PriceWarningCondition)}
	 */
	public void push();

}
