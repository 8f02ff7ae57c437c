/*
 * Response model for a login-status query, adding one optional ISLOGIN element to the status and
 * error fields inherited from ModelBase.
 */
package ttl.android.winvest.model.admin;

import org.simpleframework.xml.Element;

import ttl.android.winvest.model.ITradeWSErrorResponse;
import ttl.android.winvest.model.ModelBase;

public class LoginStatusRespone extends ModelBase implements ITradeWSErrorResponse{	
	private static final long serialVersionUID = -3580631597317366449L;

	@Element(name = "ISLOGIN", required = false)
	private String mvISLOGIN;

	/**
	 * Returns the raw element text, or null when the response had no ISLOGIN element.
	 */
	public String getISLOGIN( )
	{
		return mvISLOGIN;
	}
}
