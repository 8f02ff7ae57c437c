/*
 * Runs one poll for new e-messages while the user is logged in, and on a success status hands
 * itself to the notifiable as the message. Each run sends the notification ID stored from the last
 * successful response, starting from "0". It then replaces that ID with the one the new response
 * returns. The response is kept in a field so that getMessageObject can return it after
 * setMessage, and getMessageType always reports TOPIC_MAIL_NEW_MESSAGE.
 */
package ttl.android.winvest.task;

import ttl.android.utility.Logr;
import ttl.android.winvest.WinvestLoginManager;
import ttl.android.winvest.WinvestPreferenceManager;
import ttl.android.winvest.WinvestServicesValidatorManager;
import ttl.android.winvest.model.enums.Language;
import ttl.android.winvest.model.ui.message.EMessageEnquiryResp;
import ttl.android.winvest.notification.IMessage;
import ttl.android.winvest.notification.INotifiable;
import ttl.android.winvest.notification.MessageType;
import ttl.android.winvest.service.message.MessageService;

/**
 * Polls for new e-messages and passes the enquiry response to the notifiable.
 */
public class EMessageNotificationTask implements Runnable,
		IMessage<EMessageEnquiryResp> {

	// General
	private MessageService messageService = new MessageService();

	// Preferences
	private Language language = Language.en_US;

	// Data Member
	private String notificationId = "0";
	private INotifiable<EMessageEnquiryResp> notifiable = null;
	/**
	 * Overwritten by every run that reaches the service call, even one whose status is not a
	 * success, so getMessageObject returns what the latest run stored.
	 */
	private EMessageEnquiryResp enquiryResponse = null;

	public EMessageNotificationTask(INotifiable<EMessageEnquiryResp> notifiable) {
		this.notifiable = notifiable;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public void run() {
		try {
			// isLogin
			if (WinvestLoginManager.getInstance().isLogin()) {

				System.gc();

				// Update Preferences
				this.language = WinvestPreferenceManager.getInstance()
						.getLanguage();

				// Call Services
				enquiryResponse = messageService.getEMessageNotification(
						notificationId, this.language);

				// Is Success
				if (WinvestServicesValidatorManager
						.isSuccessStatus(enquiryResponse)) {
					// Store NotificationId
					notificationId = enquiryResponse.getNotificationID();

					// return to AppView
					if (notifiable != null) {
						// Passes this task itself, so the notifiable reads the response through
						// getMessageObject rather than receiving it directly.
						notifiable.setMessage(this);
						Logr.d(getClass().toString(),
								" mvNotifiable.setMessage(lvMessage);");
					}
				}

				System.gc();
			}
		} catch (Exception e) {
			// Any exception is logged under the thread name and goes no further, so a failing poll
			// ends quietly instead of escaping run.
			Logr.e(Thread.currentThread().getName(), e.toString());
		}
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * ttl.android.winvest.notification.IMessage#getMessageType()
	 */
	@Override
	public MessageType getMessageType() {
		return MessageType.TOPIC_MAIL_NEW_MESSAGE;
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * ttl.android.winvest.notification.IMessage#getMessageObject()
	 */
	@Override
	public EMessageEnquiryResp getMessageObject() {
		return enquiryResponse;
	}
}
