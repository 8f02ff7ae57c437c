/*
 * Receives push callbacks from the GCM base service, which is set up with the project's sender id,
 * and mostly logs them. A delivered message has its "message" extra pulled out and rebroadcast
 * inside the application as a GCM_MESSAGE_ACTION intent. Unregistration clears the registrar's
 * registered-on-server flag.
 */
package ttl.android.winvest.pub;

import android.content.Context;
import android.content.Intent;

import com.google.android.gcm.GCMBaseIntentService;
import com.google.android.gcm.GCMRegistrar;

import ttl.android.utility.Logr;
import ttl.android.winvest.Winvest;

public class GCMIntentService extends GCMBaseIntentService {

	public static final String SERVICE_NAME = "ttl.android.winvest.pub.GCMIntentService";
	
	/**
	 * Constructor. Simply calls parent's constructor with project's sender id.
	 */
	public GCMIntentService() {
		super(Winvest.GCMSENDERID);
	}

	/*
	 * Logs a received error.
	 */
	@Override
	public final void onError(String errorId) {
		Logr.i("GCMIntentService Received error: " + errorId);
	}

	/*
	 * Broadcasts the received push message to the application.
	 */
	@Override
	public final void onMessage(Context context, Intent intent) {

		Logr.i("GCMIntentService Received message:" + context.getPackageName() + ":" + intent.getDataString());
		
		// Starts empty, so that a different action, or an exception such as a null action making
		// equals throw, still broadcasts an empty string.
		String message = "";
		
		try {
			if (intent.getAction().equals(
					"com.google.android.c2dm.intent.RECEIVE")) {
				message = intent.getStringExtra("message");
			}

		} catch (Exception ex) {
			ex.printStackTrace();
		}

		Logr.e("***********GCMIntentService****************************onMessage *******:"+message);
		Intent msg = new Intent("GCM_MESSAGE_ACTION");
		// Setting the package limits the broadcast to receivers in this application's own package.
		msg.setPackage(context.getPackageName());
		msg.putExtra("GCMMsg", message);
		msg.putExtra("MsgType", "1");
		context.sendBroadcast(msg);

	}

	/*
	 * Logs the registration id of the device.
	 */
	@Override
	public final void onRegistered(String regId) {

		Logr.e("GCMIntentService Device registered regId = " + regId);
	}

	/*
	 * Handles the device being unregistered.
	 */
	@Override
	public final void onUnregistered(Context context, String regId) {

		Logr.e("GCMIntentService Device unregistered: " + regId);
		// The flag is reset only when it is currently set; otherwise the callback is just logged.
		if (GCMRegistrar.isRegisteredOnServer(context)) {
			GCMRegistrar.setRegisteredOnServer(context, false);
			Logr.e("GCMIntentService Device isRegisteredOnServer: " + regId);
		} else {
			Logr.e("Ignoring unregister callback");
		}

	}
}
