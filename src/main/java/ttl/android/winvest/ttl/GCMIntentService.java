/*
 * Forwards push messages from Google Cloud Messaging to the rest of the app. The constructor
 * registers with the sender id from Winvest. When a message arrives, its "message" text is
 * rebroadcast within this app under the action "GCM_MESSAGE_ACTION". Register, unregister and
 * error callbacks only log, except that unregistering also clears the registrar's "registered on
 * server" flag.
 */
package ttl.android.winvest.ttl;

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

    /**
     * Method called on device registered
     **/
    @Override
    public final void onRegistered(String regId) {
        Logr.i("GCMIntentService Device registered regId = " + regId);
    }

    /**
     * Method called on device unregistered.
     * */
    @Override
    public final void onUnregistered(Context context, String regId) {
        Logr.i("GCMIntentService Device unregistered: " + regId);

        // The flag is cleared only when it was set, so a repeated unregister callback just logs
        // and changes nothing.
        if (GCMRegistrar.isRegisteredOnServer(context)) {
            GCMRegistrar.setRegisteredOnServer(context, false);
        } else {
            Logr.i("Ignoring unregister callback");
        }
    }

    /**
     * Method called on Receiving a new message
     * */
    @Override
    public final void onMessage(Context context, Intent intent) {
    	Logr.i("GCMIntentService Received message");

    	// Stays empty when the action differs, or when reading the intent throws (for example a
    	// null action), so a broadcast is still sent with an empty message.
    	String msg = "";
    	try {
    		if (intent.getAction().equals("com.google.android.c2dm.intent.RECEIVE")) {
    			msg = intent.getStringExtra("message");
    		}
    	}catch (Exception e) {
    		e.printStackTrace();
    	}
        Logr.e("***********GCMIntentService****************************onMessage *******:"+msg);
     
        Intent intentBR = new Intent("GCM_MESSAGE_ACTION");
        // Restricting the broadcast to this package means only this app's own receivers get the
        // message.
        intentBR.setPackage(context.getPackageName());
        
        intentBR.putExtra("GCMMsg", msg);
        // Every forwarded push carries type "1" next to its "GCMMsg" text.
        intentBR.putExtra("MsgType", "1");
        context.sendBroadcast(intentBR);
    }

    /**
     * Method called on Error
     * */
    @Override
	public final void onError(String errorId){
        Logr.i("GCMIntentService Received error: " + errorId);
    }

}
