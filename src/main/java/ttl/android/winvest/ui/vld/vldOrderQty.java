/*
 * Checks the quantity in a quantity control once the base required check returns null. Empty and
 * zero quantities fail whatever the switch says. When MobileQtyValidate is on, the quantity must
 * also be a whole multiple of the control's step value. Null means the quantity passed.
 */
package ttl.android.winvest.ui.vld;

import java.math.BigDecimal;

import ttl.android.utility.Utils;
import ttl.android.winvest.Winvest;
import ttl.android.winvest.custom_control.ttlQtySpanControl;
import ttl.android.winvest.ttlActivity;

public class vldOrderQty extends AbstractValidator {
	private ttlQtySpanControl qtyControl;

	// =======Constructor=========
	public vldOrderQty(ttlQtySpanControl ctrl) {
		super(true);
		this.qtyControl = ctrl;
	}

	// =========Override methods================
	@Override
	public Object getSource() {
		return qtyControl;
	}

	/**
	 * Validate order quantity
	 */
	@Override
	public ValidationResult validate(ttlActivity activity) {
		ValidationResult retVal = null;

		try {
			retVal = super.validate(activity);
			if (retVal == null) {
				String sQty = qtyControl.getText();
				double dQty;
				if (Utils.isNullOrEmpty(sQty)) {
					retVal = new ValidationResult("INPUTORDER004");
					return retVal;
				} else {
					dQty = Utils.parseDouble(sQty);
					if (dQty == 0) {
						retVal = new ValidationResult("INPUTORDER017");
						return retVal;
					}
				}
				// Control Order for Mobile Validation
				if (!Winvest.getInstance().getOrderRequestInfoEnable("MobileQtyValidate")) {
					return retVal;
				}

				// The step comes from getSpeed. With a step of 1000, a quantity of 1500 leaves
				// remainder 500 and fails with INPUTORDER012, while 2000 passes.
				BigDecimal qty = new BigDecimal(dQty);
				BigDecimal remain = qty.remainder(Utils.parseBigDecimal(qtyControl.getSpeed()));
				if (remain.compareTo(BigDecimal.ZERO) != 0) {
					retVal = new ValidationResult("INPUTORDER012");
					return retVal;
				}
			}
		} catch (Exception e) {
			// Any exception, such as the ArithmeticException that remainder throws for a zero
			// step, is printed and yields null.
			e.printStackTrace();
			retVal = null;
		}
		return retVal;
	}

}
