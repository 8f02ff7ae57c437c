/*
 * Sends e-message requests to the server: each method fills a request object with an ID and a
 * language, looks up a named servlet through the ServletFactory singleton, executes it and casts
 * the result to the expected response type. The class holds no fields, so the calls are
 * independent and need no particular order.
 */
package ttl.android.winvest.service.message;

import java.util.Date;
import java.util.List;

import ttl.android.utility.FormatManager;
import ttl.android.winvest.WinvestPreferenceManager;
import ttl.android.winvest.cache.RuntimeData;
import ttl.android.winvest.model.enums.Language;
import ttl.android.winvest.model.ui.message.EMessageDeleteResp;
import ttl.android.winvest.model.ui.message.EMessageEnquiryResp;
import ttl.android.winvest.model.ui.message.QueryPromoMessagesResp;
import ttl.android.winvest.model.ui.request.EMessageDeleteReq;
import ttl.android.winvest.model.ui.request.EMessageNotificationReq;
import ttl.android.winvest.model.ui.request.EMessagePromoReq;
import ttl.android.winvest.servlet.ServletFactory;

public class MessageService {
    /**
     * Builds the same request type with the same fields as getEMessageEnquiry; only the servlet
     * name passed to the factory differs, so the two calls reach different server handlers.
     */
    public EMessageEnquiryResp getEMessageNotification(String notificationId, Language language) {
        EMessageNotificationReq messageNotificationReq = new EMessageNotificationReq();
        messageNotificationReq.setNotificationID(notificationId);
        messageNotificationReq.setLanguage(language);

        return (EMessageEnquiryResp) ServletFactory.getInstance().newInstance("HKSMobileNodification", messageNotificationReq).execute();
    }

    public QueryPromoMessagesResp getEMessagePromo(List<String> msgIds, Language language) {
        EMessagePromoReq messageNotificationReq = new EMessagePromoReq();
        messageNotificationReq.setMsgIDs(msgIds);
        messageNotificationReq.setLanguage(language);
        // The trade date is read from the runtime cache for the market saved in preferences; when
        // the cache has none for that market the device's current date is used, so the request
        // always carries a date formatted with the yyyy-MM-dd pattern.
        java.util.Date date = RuntimeData.getInstance().getCurrentTradeDate(WinvestPreferenceManager.getInstance().getMarketID());
        messageNotificationReq.setTradeDate(FormatManager.DateFormatter.WinvestServletDateToString(date == null ? new java.util.Date() : date, "yyyy-MM-dd"));
        return (QueryPromoMessagesResp) ServletFactory.getInstance().newInstance("HKSMobileEMessagePromoEnquiry", messageNotificationReq).execute();
    }

    public EMessageDeleteResp deleteEMessage(String messageId, Language language) {
        EMessageDeleteReq messageDeleteReq = new EMessageDeleteReq();
        messageDeleteReq.setLanguage(language);
        messageDeleteReq.setMessageID(messageId);
        return (EMessageDeleteResp) ServletFactory.getInstance().newInstance("HKSMobileEMessageDelete", messageDeleteReq).execute();
    }

    public EMessageEnquiryResp getEMessageEnquiry(String notificaitonId, Language language) {
        EMessageNotificationReq messageNotificaitonReq = new EMessageNotificationReq();
        messageNotificaitonReq.setNotificationID(notificaitonId);
        messageNotificaitonReq.setLanguage(language);
        return (EMessageEnquiryResp) ServletFactory.getInstance().newInstance("HKSMobileEMessageEnquiry", messageNotificaitonReq).execute();
    }
}
