/*
 * Response type adding no fields of its own to BaseResponseCType.
 */
package ttl.android.winvest.model.response;

public class ApplyForIPORespCType extends BaseResponseCType {

	private static final long serialVersionUID = 3414382225688734420L;
}
