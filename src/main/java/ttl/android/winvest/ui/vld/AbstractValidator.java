/*
 * Base validator that applies the shared enabled and required checks, while subclasses supply the
 * source and extend validate. Its validate returns null when the base checks find nothing, and
 * subclasses take that null as the signal to run their own checks.
 */
package ttl.android.winvest.ui.vld;

import ttl.android.winvest.ttlActivity;

public abstract class AbstractValidator implements IValidator {

	// ==============Attributes============
	private boolean required = false;
	private boolean enabled = true;
	protected String errorMessage = "The field is required";

	public AbstractValidator() {
		super();
	}

	public AbstractValidator(boolean required) {
		super();
		this.required = required;
	}

	public AbstractValidator(boolean required, boolean enabled) {
		super();
		this.required = required;
		this.enabled = enabled;
	}

	@Override
	public abstract Object getSource();

	@Override
	public ValidationResult validate(ttlActivity activity) {
		// Null means no verdict yet. A disabled validator instead returns a passing result, so
		// subclasses skip their checks in that case.
		ValidationResult retVal = null;
		if (enabled) {
			if(required){
				if (getSource() == null) {
					retVal = new ValidationResult("REQUIRED_ERROR_CODE", errorMessage);
				} 
			}


		} else {
			// A disabled validator always passes
			retVal = new ValidationResult();
		}
		return retVal;
	}

}
