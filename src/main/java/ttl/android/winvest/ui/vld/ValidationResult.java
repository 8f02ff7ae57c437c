/*
 * Holds the outcome of one validation: a result code, which defaults to the pass code, and an
 * optional error message. The code also serves as a label key, so getResultCodeMessage turns it
 * into display text through the language manager. hasError judges failure from the code and the
 * message together.
 */
package ttl.android.winvest.ui.vld;

import ttl.android.view.i18n.LanguageManager;

public class ValidationResult {
	
	public static final String PASS_VALIDATION = "PASS_VALIDATION";
	public static final String UNKNOWN_ERROR_CODE = "UNKNOWN_ERROR_CODE";
	// =========Attributes==================
	private String resultCode = PASS_VALIDATION;
	private String errorMessage = "";
	private LanguageManager languageManager = LanguageManager.getInstance();

	public ValidationResult() {
		this.resultCode = PASS_VALIDATION;
	}

	public ValidationResult(String resultCode) {
		this.resultCode = resultCode;
	}

	public ValidationResult(String resultCode, String errorMessage) {
		this.resultCode = resultCode;
		this.errorMessage = errorMessage;
	}

	/**
	 * Validation result code.
	 * 
	 * @return Code string
	 */
	public String getResultCode() {
		return this.resultCode;
	}

	/**
	 * Validation result code message
	 * 
	 * @return Code string
	 */
	public String getResultCodeMessage() {
		return languageManager.getLabel(this.resultCode);
	}

	/**
	 * Error Message
	 * 
	 * @return Message string
	 */
	public String getErrorMessage() {
		return this.errorMessage;
	}

	/**
	 * Whether error exists from validation
	 * 
	 * @return True/False
	 */
	public boolean hasError() {
		// Reports an error for the unknown code, for any non-empty message, or for any code other
		// than the pass code, all compared ignoring case. For example, a result built from
		// "INPUTORDER003" alone has an empty message but still reports an error. A null code or
		// message would throw here.
		boolean retVal = false;

		if (this.resultCode.equalsIgnoreCase(UNKNOWN_ERROR_CODE)) {
			retVal = true;

		} else {

			if (this.errorMessage.length() > 0) {
				retVal = true;

			} else {
				if (this.resultCode.equalsIgnoreCase(PASS_VALIDATION) == false) {
					retVal = true;
				}
			}

		}

		return retVal;
	}
}
