/*
 * Receives GCM callbacks for the sender id in Winvest.GCMSENDERID and logs registration events. It
 * forwards each message's text to GCMBroadcastReceiver as a GCM_MESSAGE_ACTION broadcast limited
 * to this package.
 */
package ttl.android.winvest;

import android.content.Context;
import android.content.Intent;

import com.google.android.gcm.GCMBaseIntentService;
import com.google.android.gcm.GCMRegistrar;

import ttl.android.utility.Logr;

public class GCMIntentService extends GCMBaseIntentService {
	
	public static final String SERVICE_NAME = "ttl.android.winvest.pub.GCMIntentService";
	
	public GCMIntentService() {
		super(Winvest.GCMSENDERID);
	}

	@Override
	public final void onError(String errorId) {
		Logr.i("GCMIntentService Received error: " + errorId);
	}

	@Override
	public final void onMessage(Context context, Intent intent) {
		Logr.i("GCMIntentService Received message");
		// Stays empty if the action isn't the GCM RECEIVE intent or reading it throws; the
		// broadcast is sent either way, always with MsgType "1".
		String message = "";
		
		try {
			if(intent.getAction().equals("com.google.android.c2dm.intent.RECEIVE")) {
				message = intent.getStringExtra("message");
			}
		} catch (Exception e){
			e.printStackTrace();
		}
		
		Intent broadcast = new Intent();
		broadcast.setAction("GCM_MESSAGE_ACTION");
		broadcast.setPackage(context.getPackageName());
		broadcast.putExtra("GCMMsg", message);
		broadcast.putExtra("MsgType", "1");
		context.sendBroadcast(broadcast);
	}

	@Override
	public final void onRegistered(String regId) {
		Logr.i("GCMIntentService Device registered regId = " + regId);
	}

	@Override
	public final void onUnregistered(Context context, String regId) {
		Logr.i("GCMIntentService Device unregistered: " + regId);
		// Clears the registered-on-server flag only when it is set; otherwise the callback is only
		// logged.
		if (GCMRegistrar.isRegisteredOnServer(context)) {
			GCMRegistrar.setRegisteredOnServer(context, false);
		} else {
			Logr.i("Ignoring unregister callback");
		}
	}
}
