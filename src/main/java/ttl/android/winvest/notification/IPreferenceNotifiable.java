package ttl.android.winvest.notification;

/**
 * Interface of notifiable preference.
 */
public interface IPreferenceNotifiable {
	
	/**
	 * Notify the preferences have been updated.
	 */
	public void preferenceUpdated(MessageType type);
	
}
