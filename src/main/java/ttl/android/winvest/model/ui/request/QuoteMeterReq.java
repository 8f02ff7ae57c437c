/*
 * Adds no fields, so it carries only the inherited session, language and market settings.
 */
package ttl.android.winvest.model.ui.request;

public class QuoteMeterReq extends UIReqBaseModel {

	private static final long serialVersionUID = -2478697807809845658L;
}
