/*
 * Checks the limit price typed into a price control, but only once the base required check returns
 * null. The price must be present. When the MobilePriceValidate switch is on, it must also be
 * non-zero and a whole multiple of the step found for the control's spread table. Failures come
 * back as coded results, and null means the price passed.
 */
package ttl.android.winvest.ui.vld;

import java.math.BigDecimal;

import ttl.android.utility.Utils;
import ttl.android.winvest.Winvest;
import ttl.android.winvest.cache.SpreadPriceCacheManager;
import ttl.android.winvest.custom_control.ttlPriceSpanControl;
import ttl.android.winvest.model.enums.OrderType;
import ttl.android.winvest.model.ui.order.SpreadePriceResp;
import ttl.android.winvest.ttlActivity;
import ttl.android.winvest.ui.order.InputOrderNewActivity;
import ttl.android.winvest.ui.order.ModifyOrderNewActivity;

public class vldOrderPrice extends AbstractValidator {

	private ttlPriceSpanControl priceControl;

	// =======Constructor=========
	public vldOrderPrice(ttlPriceSpanControl ctrl) {
		super(true);
		this.priceControl = ctrl;
	}

	// =========Override methods================
	@Override
	public Object getSource() {
		return priceControl;
	}

	/**
	 * Validate order price
	 */
	@Override
	public ValidationResult validate(ttlActivity activity) {
		ValidationResult retVal = null;
		OrderType orderType;
		// Other activities always get the price check
		boolean checkPrice = true;
		try {
			retVal = super.validate(activity);
			// On the input and modify order screens, only limit and enhanced limit orders have a
			// price to check. Other order types there skip everything below.
			if (activity instanceof InputOrderNewActivity) {
				orderType = ((InputOrderNewActivity) activity).getOrderType();
				checkPrice = OrderType.LIMIT_ORDER == orderType || OrderType.ENHANCED_LIMIT_ORDER == orderType;
			} else if (activity instanceof ModifyOrderNewActivity) {
				orderType = ((ModifyOrderNewActivity) activity).getOrderType();
				checkPrice = OrderType.LIMIT_ORDER == orderType || OrderType.ENHANCED_LIMIT_ORDER == orderType;
			}
			if (checkPrice) {
				if (retVal == null) {
					String sPrice = priceControl.getText();
					double price =0;
					boolean validPrice=false;
					if (Utils.isNullOrEmpty(sPrice)) {
						retVal = new ValidationResult("INPUTORDER003");
						return retVal;
					}

					// Control Order for Mobile Validation
					if (!Winvest.getInstance().getOrderRequestInfoEnable("MobilePriceValidate")) {
						return retVal;
					}

					price = Utils.parseDouble(sPrice);
					// Check the price against the spread table
					if (price != 0) {
						BigDecimal spPrice = BigDecimal.valueOf(price);
						String table = priceControl.getSpreadTableCode();
						if (!Utils.isNullOrEmpty(table)) {
							// Finds the spread step for this table and price; a missing entry,
							// like a missing table code, accepts the price. BigDecimal.valueOf
							// keeps the decimal form, so 10.25 against a step of 0.05 leaves
							// remainder 0 and passes, while 10.27 leaves 0.02 and fails with
							// INPUTORDER011.
							SpreadePriceResp spreadePriceResp = SpreadPriceCacheManager.getInstance().getSpreadPrice(table,spPrice);
							if (spreadePriceResp == null) {
								validPrice = true; 
							} else {
								if (spPrice.remainder(spreadePriceResp.getSpreadPrice()).compareTo(BigDecimal.ZERO) != 0) {
									validPrice = false; 
								} else {
									validPrice = true; 
								}
							}
						} else {
	
							validPrice = true; 
							
						}
					} else if (price == 0) {
						// limit order - Price Field Zero
						validPrice = false; 
					} else {
						validPrice = true; 
					}
					if(!validPrice ){
						retVal = new ValidationResult("INPUTORDER011");
					}

				}
			}
		} catch (Exception e) {
			// Any exception is printed and yields null, the same value a passing check returns.
			e.printStackTrace();
			retVal = null;
		}
		return retVal;
	}

}
