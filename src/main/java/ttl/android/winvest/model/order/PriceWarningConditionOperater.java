/*
 * Price warning comparison operators; equal(int) checks whether a compareTo-style sign matches
 * this operator.
 */
package ttl.android.winvest.model.order;

public enum PriceWarningConditionOperater {

	Equal,
	GreaterThan,
	SmallerThan;
	
	/**
	 * For example, compare 3 on GreaterThan returns true, and on Equal returns false.
	 */
	public boolean equal(int compare)
	{
		if (compare == 0)
			return this.equals(Equal);
		else if (compare > 0)
			return this.equals(GreaterThan);
		else if (compare < 0)
			return this.equals(SmallerThan);
		else
			return false;
	}
	
}
