package ttl.android.winvest.notification;

/**
 * Interface of notifiable subscriber.
 * 
 */
public interface INotifiable<T> {
	
	/**
	 * Set a message object to subscriber.
	 * 
	 * @param message The message to be set
	 */
	public void setMessage(IMessage<T> message);

}
