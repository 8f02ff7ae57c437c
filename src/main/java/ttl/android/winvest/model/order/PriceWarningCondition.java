package ttl.android.winvest.model.order;

import java.math.BigDecimal;

/**
 * Fields are package-private and have no setters, so only code in this package can fill them.
 */
public class PriceWarningCondition {

	// Price
	BigDecimal price;
	/**
	 * Compare with compareTo. equals would treat 1.0 and 1.00 as different prices.
	 */
	public BigDecimal getPrice() {
		return price;
	}
	
	// Enum (Price Warning Operater), Equal/ GreaterThan/ SmallerThan
	PriceWarningConditionOperater condition;
	public PriceWarningConditionOperater getCondition() {
		return condition;
	}
	
	
	
	
}
