package ttl.android.winvest.notification;

/**
 * Interface of Winvest preference notifiable
 */
public interface WinvestPreferenceNotifiable extends INotifiable<Object> { }
