/*
 * Request that sends only the inherited shared fields and adds none of its own.
 */
package ttl.android.winvest.model.request;

public class ContactUsReqCType extends BaseRequsetCType {

	private static final long serialVersionUID = 8975872053374869747L;
	
}
