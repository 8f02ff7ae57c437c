/*
 * Handles the Google Cloud Messaging callbacks that GCMBaseIntentService dispatches. Errors and
 * registrations are only logged, and each received push is rebroadcast inside the app as a
 * GCM_MESSAGE_ACTION intent. Unregistration clears the registered-on-server flag that GCMRegistrar
 * keeps. The sender id comes from Winvest.GCMSENDERID.
 */
package ttl.android.winvest.luso;

import android.content.Context;
import android.content.Intent;

import com.google.android.gcm.GCMBaseIntentService;
import com.google.android.gcm.GCMRegistrar;

import ttl.android.utility.Logr;
import ttl.android.winvest.Winvest;

public class GCMIntentService extends GCMBaseIntentService {
	
	public static final String SERVICE_NAME = "ttl.android.winvest.pub.GCMIntentService";
	
	public GCMIntentService() {
		super(Winvest.GCMSENDERID);	
	}

	// Error callback
	@Override
	public final void onError(String error) {
		Logr.i("GCMIntentService Received error: " + error);	
	}

	@Override
	public final void onMessage(Context context, Intent intent) {
		Logr.i("GCMIntentService Received message");

		String message = "";
		String messagetype = "1";

		// If the intent has no action, getAction() returns null and the equals call throws; the
		// catch leaves message empty, and the broadcast is still sent.
		try {
			if (intent.getAction().equals("com.google.android.c2dm.intent.RECEIVE")){
				// getStringExtra returns null when the push has no "message" extra, so receivers
				// can get a null GCMMsg.
				message = intent.getStringExtra("message");
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		Logr.e("***********GCMIntentService****************************onMessage *******:"+message);

		// Forward the received message to the app's receivers
		Intent messageintent = new Intent("GCM_MESSAGE_ACTION");
		// Limiting the broadcast to this package keeps other apps' receivers from getting the
		// payload.
		messageintent.setPackage(context.getPackageName());
		messageintent.putExtra("GCMMsg",message);
		messageintent.putExtra("MsgType",messagetype);
		
		context.sendBroadcast(messageintent);
	}
 
	// Registration callback
	@Override
	public final void onRegistered(String regId) {
		Logr.i("GCMIntentService Device registered" + " regId = " + regId);
	}
	
	@Override
	public final void onUnregistered(Context context, String registrationId) {
		Logr.i("GCMIntentService Device unregistered: " + registrationId);
		// The flag is cleared only when it was set; otherwise the callback is just logged.
		if (GCMRegistrar.isRegisteredOnServer(context)) {
			GCMRegistrar.setRegisteredOnServer(context, false);
			
		} else {
			Logr.i("Ignoring unregister callback");
        }
	}


}
