/*
 * Registers a contact for notifications through the hksMobileNotificationReg action, sending the
 * contact type, registration number, registration type and language. It reports whether the server
 * accepted the registration. The constructor puts the request values straight into the query
 * string. execute fetches the XML reply through doGet4Xml, and convertNotificationRegResp copies
 * the error fields and the success flag.
 */
package ttl.android.winvest.servlet.oldWS;

import ttl.android.winvest.model.oldWS.OldWSNotificationRegResp;
import ttl.android.winvest.model.oldWS.OldWSReqCType;
import ttl.android.winvest.model.ui.admin.NotificationRegistrationResp;
import ttl.android.winvest.model.ui.request.NotificationRegistrationReq;
import ttl.android.winvest.servlet.ServletConnector;

public class OldHksMobileNotifyRegServlet extends ServletConnector<OldWSNotificationRegResp, OldWSReqCType>{
	public OldHksMobileNotifyRegServlet(NotificationRegistrationReq req) {
		super(req);

		xmlRootTag = "ItradeWS";
		servletName = "hksMobileNotificationReg";
		urlPath = "action="+ servletName + "&contactTypeID="+ req.getContactTypeID() + "&regNumber="+req.getRegNumber()
		+ "&regType=" + req.getRegType() + "&lang=" + req.getLanguage().getValue();
	}

	@Override
	public NotificationRegistrationResp execute() {
		OldWSNotificationRegResp response = super.doGet4Xml(new OldWSNotificationRegResp(), new OldWSReqCType());
		NotificationRegistrationResp returnResp = convertNotificationRegResp(response);
		return returnResp;
	}

	private static NotificationRegistrationResp convertNotificationRegResp(OldWSNotificationRegResp oldResp)
	{
		NotificationRegistrationResp newResp = new NotificationRegistrationResp();
		fillErrorFields(oldResp, newResp);

		try {
			// Only the success flag is mapped. If the getter throws, the exception is printed and
			// swallowed, and IsSuccess keeps the new response's default.
			newResp.setIsSuccess(oldResp.getIsSccuess());
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return newResp;
	}
}
