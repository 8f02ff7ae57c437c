package ttl.android.winvest.notification;

/**
 * Type of the notification message <br>
 * It indicates what data or update event is being triggered.
 */
public enum MessageType {
	/**
	 * These constants travel in Message and go to IPreferenceNotifiable.preferenceUpdated;
	 * subscribers branch on them, so renaming one breaks their checks.
	 */
	TOPIC_LOGIN,					// subscriber could be authenticated and information in 'clientData' update 
	TOPIC_FORCE_LOGIN,
	UNNOTIFYSUBSCRIBER,
	TOPIC_ORDER_UPDATE,				// order information updated
	TOPIC_PRICE_WARNING,			// spam and stop loss warning received.
	TOPIC_INDEX_UPDATE,				// fetch index update
	TOPIC_ORDER_BOOK_NEW_MESSAGE,	// internal use only
	TOPIC_PORTFOLIO_NEW_MESSAGE,	// internal use only
	TOPIC_MAIL_NEW_MESSAGE,			// new mail notification triggered
	TOPIC_IPO_NEW_MESSAGE,			// internal use only
	TOPIC_MARKETEVENT_NEW_MESSAGE,	// internal use only
	TOPIC_PREFERENCE_LANGUAGE,		// language changed
	TOPIC_PREFERENCE_INDEX_POLLING_TIME_INTERVAL, // polling interval changed
	TOPIC_PREFERENCE_INDEX_POLLING, // polling being cancelled
	TOPIC_MARKETDATA_LUSO_LOGON,	// luso logon is done internally
	TOPIC_MARKETDATA_AASTOCK_LOGON,	// aastock logon is done internally
	TOPIC_MARKETDATA_AASTOCK_ERROR_TOAST	// aastock error to be shown as toast
}
