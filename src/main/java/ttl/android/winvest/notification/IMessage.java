package ttl.android.winvest.notification;

/**
 * Interface of the notification message propagated to notifiable subscribers.
 *
 * @param <T> Type of the target object
 */
public interface IMessage<T> {

	/**
	 * @return Message type of the notification
	 */
	public MessageType getMessageType();

	/**
	 * @return Target object carried by the notification
	 */
	public T getMessageObject();
}
