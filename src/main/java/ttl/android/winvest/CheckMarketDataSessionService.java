/*
 * Started service that checks the market data session every eight seconds and broadcasts the
 * result within the app's own package. onCreate schedules the first check, each check reschedules
 * itself, and onDestroy cancels the pending one.
 */
package ttl.android.winvest;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import ttl.android.utility.Logr;
import ttl.android.winvest.model.ui.market.HeartbeatResp;
import ttl.android.winvest.model.ui.request.HeartbeatReq;
import ttl.android.winvest.servlet.ServletFactory;

public class CheckMarketDataSessionService extends Service {

	public static final String SERVICE_NAME = "ttl.android.winvest.CheckMarketDataSessionService";
	
	private Handler handler;
	
	private final int intervalMillis = 8 * 1000;
	
	private Runnable checkRunnable = new Runnable() {
		public final void run() {
			WinvestBackgroundTaskManager.getInstance().runTask(new Runnable() {
				public final void run() {
					// Stays "AASTOCK" unless the market data source is named "Luso" in any letter
					// case; in that case the heartbeat response's error code is broadcast instead.
					String marketDataStatus = "AASTOCK";
					
					if(Winvest.getInstance().getMarketDataInfo().getMarketDataName().equalsIgnoreCase("Luso")) {
						HeartbeatReq request = new HeartbeatReq();
						ServletFactory servletFactory = ServletFactory.getInstance();
						String servlet = "HKSMobileHeartbeat";
						HeartbeatResp response = (HeartbeatResp) servletFactory.newInstance(servlet, request).execute();
						marketDataStatus = response.getErrorCode();
					}
					
					Intent it = new Intent();
					it.setAction("CHECK_MARKETDATA_LOGIN_SESSION_ACTION");
					it.setPackage(getPackageName());
					it.putExtra("MarketDataStatus", marketDataStatus);
					sendBroadcast(it);
					Logr.d("*********CheckMarketDataSessionService***********:" + marketDataStatus);
				}
			});
			// Reposted right after the task is handed to the background manager, so the interval
			// runs from submission, not from completion.
			handler.postDelayed(checkRunnable, intervalMillis);
		}
	};
	
	@Override
	public void onCreate() {
		super.onCreate();
		
		handler = new Handler();
		handler.postDelayed(checkRunnable, intervalMillis);
	}
	
	@Override
	public void onDestroy() {
		// Removing the pending callback ends the self-rescheduling loop.
		handler.removeCallbacks(checkRunnable);
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Returning null means clients can start this service but not bind to it.
		return null;
	}
}
