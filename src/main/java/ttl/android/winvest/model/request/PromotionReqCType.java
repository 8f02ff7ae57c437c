package ttl.android.winvest.model.request;

/**
 * Purpose: Fetch promotions list campaigns Description:
 * 
 */
public class PromotionReqCType extends BaseRequsetCType {

	/**
	 * This class adds no fields, so the request carries only what the base type defines.
	 */
	private static final long serialVersionUID = 8572243685447851079L;

}
