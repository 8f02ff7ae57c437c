package ttl.android.winvest.model.request;

/**
 * Purpose: trace log request Description:
 * 
 */
public class TraceLogReqCType extends BaseRequsetCType {

	/**
	 * This class has no elements of its own, so only the base type's content is sent.
	 */
	private static final long serialVersionUID = 8572243685447851079L;

}
