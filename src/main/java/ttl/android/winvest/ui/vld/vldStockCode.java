/*
 * Requires the stock code text box to be non-empty once the base required check returns null. A
 * blank box gives an INPUTORDER005 result, and a filled one gives null.
 */
package ttl.android.winvest.ui.vld;

import ttl.android.utility.Utils;
import ttl.android.view.ttlEditText;
import ttl.android.winvest.ttlActivity;

public class vldStockCode extends AbstractValidator {
	private ttlEditText stockCodeText;

	// =======Constructor=========
	public vldStockCode(ttlEditText ctrl) {
		super(true);
		this.stockCodeText = ctrl;
	}

	// =========Override methods================
	@Override
	public Object getSource() {
		return stockCodeText;
	}

	/**
	 * Validate stock code
	 */
	@Override
	public ValidationResult validate(ttlActivity activity) {
		ValidationResult retVal = null;

		try {
			retVal = super.validate(activity);
			if (retVal == null) {
				if (Utils.isNullOrEmpty(stockCodeText.getText())==true) {
					retVal = new ValidationResult("INPUTORDER005");
				}

			}
		} catch (Exception e) {
			// Any exception is printed and reported as null, the same as a pass.
			e.printStackTrace();
			retVal = null;
		}
		return retVal;
	}

}
