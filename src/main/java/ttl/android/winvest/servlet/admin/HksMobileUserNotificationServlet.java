/*
 * Registers a contact for notifications by posting the caller's contact type, registration type,
 * number and client ID, plus a one-letter language code. It returns only the success flag and the
 * error fields. Unlike the session-based servlets here, it sets no session ID or trading sequence
 * on the request.
 */
package ttl.android.winvest.servlet.admin;

import ttl.android.winvest.model.enums.Language;
import ttl.android.winvest.model.request.UserNotificationReqCType;
import ttl.android.winvest.model.response.UserNotificationRespCType;
import ttl.android.winvest.model.ui.admin.NotificationRegistrationResp;
import ttl.android.winvest.model.ui.request.NotificationRegistrationReq;
import ttl.android.winvest.servlet.ServletConnector;

public class HksMobileUserNotificationServlet extends ServletConnector<UserNotificationRespCType, UserNotificationReqCType> {
    /**
     * Wire request built in the constructor; its name is separate from the constructor's req
     * parameter.
     */
    private UserNotificationReqCType request;

    public HksMobileUserNotificationServlet(NotificationRegistrationReq req) {
        super(req);

        servletName = "notificationRegistration";
        urlPath = servletName;
        xmlRootTag = "UserNotificationRegistrationResp_CType";

        // en_US maps to "E"; every other language maps to "C".
        String lang = req.getLanguage().equals(Language.en_US) ? "E" : "C";


        request = new UserNotificationReqCType();
        request.setContactTypeID(req.getContactTypeID());
        request.setRegType(req.getRegType());
        request.setRegLang(lang);
        request.setRegNumber(req.getRegNumber());
        // The client ID comes from the caller's request, not from the inherited accountId.
        request.setClientID(req.getClientID());
    }

    @Override
    public NotificationRegistrationResp execute() {
        UserNotificationRespCType response = super.doPostXml(new UserNotificationRespCType(), request);

        return buildResponse(response);
    }

    /**
     * Error fields are filled first, so a failure reading IsSuccess still returns them; the
     * exception is printed.
     */
    private static NotificationRegistrationResp buildResponse(UserNotificationRespCType response) {
        NotificationRegistrationResp notificationRegistrationResp = new NotificationRegistrationResp();

        fillErrorFields(response, notificationRegistrationResp);

        try {
            notificationRegistrationResp.setIsSuccess(response.getIsSuccess());
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return notificationRegistrationResp;
    }
}
