package ttl.android.winvest.ui.vld;

import ttl.android.winvest.ttlActivity;

/**
 * The validators here return null when the input passes; a non-null result is read through
 * hasError.
 */
public interface IValidator {

	/**
	 * Returns the source object that is being validated.
	 * 
	 * @return the validated object
	 */
	public Object getSource();

	/**
	 * Returns the result of validation. This is an instance of the
	 * ValidationResult class.
	 * 
	 * @param activity the activity the validation runs in
	 * @return the validation result
	 */
	public ValidationResult validate(ttlActivity activity);

}
