package ttl.android.winvest.model.request;

/**
 * Purpose: List all services available Description:
 * 
 */
public class ServicesReqCType extends BaseRequsetCType {

	/**
	 * This class has no fields of its own, so it sends only what the base type carries.
	 */
	private static final long serialVersionUID = 8572243685447851079L;
}
