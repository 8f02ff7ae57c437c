package ttl.android.winvest.notification;

/**
 * The notification message to be propagate to notifiable subscribers
 *
 * @param <T> Type of the target object
 */
public class Message<T> implements IMessage<T> {

	/**
	 * Both fields are final and set only in the constructor; null values are stored unchecked and
	 * returned as is.
	 */
	final T messageObject;
	final MessageType messageType;

	/**
	 * Constructor. Create a notification message.
	 *
	 * @param messageObject Target object
	 * @param messageType Message type of the notification
	 */
	public Message(T messageObject, MessageType messageType) {
		this.messageObject = messageObject;
		this.messageType = messageType;
	}

	@Override
	public MessageType getMessageType() {
		return messageType;
	}

	@Override
	public T getMessageObject() {
		return messageObject;
	}
}
