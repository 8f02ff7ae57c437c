/*
 * A started service that, every 6000 ms after creation, asks the server whether the user is still
 * logged in. It broadcasts the answer as a CHECK_WINVEST_LOGIN_SESSION_ACTION intent with a
 * LoginStatus extra. A Handler on the creating thread drives the timing and hands each network
 * query to the shared background pool.
 */
package ttl.android.winvest;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import ttl.android.utility.Logr;
import ttl.android.winvest.model.ui.admin.LoginStatusEnquiryResp;
import ttl.android.winvest.model.ui.request.LoginStatusEnquiryReq;
import ttl.android.winvest.model.ui.request.UIReqBaseModel;
import ttl.android.winvest.servlet.ServletFactory;

public class WinvestCheckSessionService extends Service {
	public static final String SERVICE_NAME = "ttl.android.winvest.WinvestCheckSessionService";
	private final int checkIntervalMillis=6000;
		
   /**
    * Runnable for the data update check.
    */
	private Runnable checkSessionTask = new Runnable() {
			@Override
		  	 public void run() {
				WinvestBackgroundTaskManager.getInstance().runTask(new Runnable() {
					@Override
					public void run() {
					   UIReqBaseModel loginReq = new LoginStatusEnquiryReq();
					   loginReq.setLanguage(WinvestPreferenceManager.getInstance().getLanguage());
					   LoginStatusEnquiryResp resp=(LoginStatusEnquiryResp)ServletFactory.getInstance().
							     newInstance("HKSMobileLoginStatus",loginReq).execute();
					   Intent startSessionIntent = new Intent();
					   startSessionIntent.setAction("CHECK_WINVEST_LOGIN_SESSION_ACTION");					   
					   startSessionIntent.putExtra("LoginStatus", resp.getIsLogin());
					   Logr.d("*********WinvestCheckSessionService***********:"+resp.getIsLogin());
					   WinvestCheckSessionService.this.sendBroadcast(startSessionIntent);
					}			
	  			 });
			  // The next check is posted right after this one is submitted, not after it finishes,
			  // so checks keep a fixed 6-second rhythm and can overlap when a query takes longer
			  // than that.
			  WinvestCheckSessionService.this.handler.postDelayed(WinvestCheckSessionService.this.checkSessionTask, checkIntervalMillis);			
		 }
	};
	private Handler handler = null;


	
	public WinvestCheckSessionService() {
		super();
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Returns null, so clients cannot bind; the service is used by starting it.
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		handler = new Handler();
		handler.postDelayed(checkSessionTask, checkIntervalMillis);
	}

	@Override
	public void onDestroy() {
		// Removes only the pending timer callback; a query already submitted to the pool still
		// runs and broadcasts.
		handler.removeCallbacks(checkSessionTask);
		super.onDestroy();
	}
}
