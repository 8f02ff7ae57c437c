/*
 * Turns the in-app GCM_MESSAGE_ACTION broadcast sent by GCMIntentService into a status-bar
 * notification. Its custom layout shows the app icon and the message rendered from HTML, and
 * tapping it opens MainActivity.
 */
package ttl.android.winvest;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.widget.RemoteViews;

import java.security.SecureRandom;

import ttl.android.utility.Logr;
import ttl.android.utility.Utils;
import ttl.android.winvest.pub.R;
import ttl.android.winvest.ui.MainActivity;

public class GCMBroadcastReceiver extends BroadcastReceiver {

	private SecureRandom random = new SecureRandom();
	
	@Override
	public void onReceive(Context context, Intent intent) {
		// A random id from 0 to 999 usually shows successive messages as separate notifications; a
		// repeated id replaces the earlier notification.
		int msgId = random.nextInt(1000);
		if (intent.getAction().equals("GCM_MESSAGE_ACTION")) {
			long when = System.currentTimeMillis();
			String msg = intent.getStringExtra("GCMMsg");
			intent.getStringExtra("MsgType");
			msg = Utils.trim(msg);
			Logr.e(msgId + ":***************GCM*****Msg:" + msg);
			// A message that is null or empty after trimming produces no notification.
			if (Utils.isNullOrEmpty(msg)) {
				return;
			}
			NotificationManager mNManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
			Notification notification = new Notification(context.getApplicationInfo().icon, msg, when);
			String title = context.getApplicationInfo().packageName;
			Intent notificationIntent = new Intent(context, MainActivity.class);
			// CLEAR_TOP with SINGLE_TOP brings an existing MainActivity to the front and removes
			// the activities above it, instead of stacking a new copy.
			notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			PendingIntent contentIntent = PendingIntent.getActivity(context, 0, notificationIntent, 0);
			RemoteViews contentView = new RemoteViews(context.getApplicationInfo().packageName, R.layout.nodifycation_layout);
			contentView.setImageViewResource(R.id.image, context.getApplicationInfo().icon);
			CharSequence msgLabel = Html.fromHtml(msg);
			contentView.setTextViewText(R.id.text, msgLabel);
			notification.contentView = contentView;
			notification.contentIntent = contentIntent;
			// Auto-cancel dismisses the notification once it is tapped.
			notification.flags |= Notification.FLAG_AUTO_CANCEL;
			mNManager.notify(msgId, notification);
		}
	}
}
