/*
 * Tracks whether the market-data feed is logged on and tells subscribers when that changes. A
 * non-null cookie means logged on; setCookie stores it under the class lock and pushes a message
 * of the feed's logon type to each subscriber. logon and logout do their network work on the
 * shared background pool and branch on the configured feed name, "AAStock" or "Luso". For AAStock,
 * a streaming library reports its own logon through broadcasts, which streamingReceiver turns into
 * global Winvest state and subscriber messages. A private SharedPreferences flag records whether
 * that receiver is registered, so it is registered and unregistered at most once each.
 */
package ttl.android.winvest;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;

import com.valletro.datafeed.AAError;
import com.valletro.datafeed.ValleTroDatafeedManager;

import java.util.Date;
import java.util.concurrent.CopyOnWriteArrayList;

import ttl.android.utility.Logr;
import ttl.android.utility.Utils;
import ttl.android.winvest.model.ui.UIModelBase;
import ttl.android.winvest.model.ui.admin.LoginInfoResp;
import ttl.android.winvest.model.ui.admin.QuoteMeterResp;
import ttl.android.winvest.model.ui.market.ServerLoginResp;
import ttl.android.winvest.model.ui.request.LogoutReq;
import ttl.android.winvest.model.ui.request.QuoteMeterReq;
import ttl.android.winvest.model.ui.request.ServerLoginReq;
import ttl.android.winvest.notification.IMessage;
import ttl.android.winvest.notification.INotifiable;
import ttl.android.winvest.notification.MessageType;
import ttl.android.winvest.servlet.IServlet;
import ttl.android.winvest.servlet.ServletFactory;
import ttl.android.winvest.servlet.oldWS.OldHKSMobileQPIGenLoginServlet;
import ttl.android.winvest.ui.common.model.MarketDataInfo;

public class MarketDataLoginManager {
	/**
	 * Copy-on-write, so notifySubscribers can iterate while other threads add or remove
	 * subscribers.
	 */
	private CopyOnWriteArrayList<INotifiable<Boolean>> subscribers = null;
	private String cookie;
	private static volatile MarketDataLoginManager instance = null;
	private MarketDataInfo marketDataInfo=null;
	/**
	 * Chosen once from the feed name: the AAStock logon topic for "AAStock" in any letter case,
	 * and the Luso logon topic for any other name.
	 */
	private MessageType loginMessageType;
	/**
	 * Set only by the Luso logon path; it stays empty for AAStock.
	 */
	private String sessionID="";
	private MarketDataLoginManager(){
		subscribers = new CopyOnWriteArrayList<INotifiable<Boolean>>();
		marketDataInfo=Winvest.getInstance().getMarketDataInfo();
		loginMessageType=(marketDataInfo.getMarketDataName().equalsIgnoreCase("AAStock")?MessageType.TOPIC_MARKETDATA_AASTOCK_LOGON:MessageType.TOPIC_MARKETDATA_LUSO_LOGON);
		// A registration ends with the process, so a flag that an earlier run left set is cleared.
		Winvest.getInstance().getSharedPreferences("MarketDataReceiver",Context.MODE_PRIVATE).edit().putBoolean("MarketDataReceiver", false).commit();
		
	}
	
	
	/**
	 * Double-checked lazy creation, with the volatile field making the built instance visible to
	 * other threads. The first call needs Winvest to already hold market-data info, because the
	 * constructor reads its name.
	 */
	public static MarketDataLoginManager getInstance(){
		if (instance == null){
			synchronized (MarketDataLoginManager.class){
				if (instance == null){
					instance = new MarketDataLoginManager();
				}
			}
		}
        return instance;		
	}	
	
	public String getCookie() {
		String result;
		// Takes the same class-wide lock as setCookie, so a read waits until a write and its
		// notifications are done.
		synchronized(MarketDataLoginManager.class){
			result = this.cookie;
		}
		return result;
	}
	
	
	public void setCookie(String cookie) {		
		synchronized(MarketDataLoginManager.class){
			this.cookie = cookie;
			// Subscribers run while the lock is held; a subscriber on this thread that reads the
			// message re-enters the lock and sees the new cookie.
			notifySubscribers(this.loginMessageType);
		}
		
	}	

	/**
	 * Null is rejected and duplicates are ignored; returns true only when the subscriber was newly
	 * added.
	 */
	public boolean addSubscriber(INotifiable<Boolean> subscriber){
		if (subscriber != null){
			return this.subscribers.addIfAbsent(subscriber);
		}
		return false;
	}	

	public boolean removeSubscriber(INotifiable<Boolean> subscriber){
		if (subscriber != null){
			return this.subscribers.remove(subscriber);
		}
		return false;
	}	
	
	/**
	 * Any non-null cookie counts as logged on; logout clears it to null.
	 */
	public boolean isLogon(){
		return getCookie() != null;
	}
	
	private void notifySubscribers(final MessageType messageType){
		if (!this.subscribers.isEmpty()){
			// getMessageObject calls isLogon() each time it is read, so a subscriber that keeps
			// the message sees the current state, not the state at send time.
			IMessage<Boolean> message = new IMessage<Boolean>(){
				@Override
				public MessageType getMessageType() {
					return messageType;
				} 
				public Boolean getMessageObject() {
					return isLogon();
				} 				
			};
			for (INotifiable<Boolean> subscriber : this.subscribers){
				if (subscriber != null){
					subscriber.setMessage(message);
				}
			}
		}		
	}	
	
	//for Market Login user doLogin
	public void logon(final LoginInfoResp loginInfo) {	
		try{
			
			// Network calls run on the background pool, off the caller's thread; exceptions inside
			// are only logged, so the caller gets no error.
			WinvestBackgroundTaskManager.getInstance().runTask(new Runnable(){
				@Override
				public void run() {
					try {
						if(marketDataInfo.getMarketDataName().equalsIgnoreCase("AAStock")){
							//this point aastock library don't logon
							if(marketDataInfo.getQuoteMeterEnable() && !Winvest.getInstance().getLogonStreamingLib()){
								UIModelBase  outResp =   (QuoteMeterResp)ServletFactory.getInstance().newInstance
										   ("HKSMobileQuoteMeter",new QuoteMeterReq()).execute();
	                              if(outResp != null) {
	                    	          // An empty error code gives level "2" and stockReal "1"; any
	                    	          // error code gives level "1" and stockReal "0".
	                    	          Winvest.getInstance().setDataFeedClientLevel(Utils.isNullOrEmpty(outResp.getErrorCode())?"2":"1");
								      Winvest.getInstance().setStockReal(Utils.isNullOrEmpty(outResp.getErrorCode())?"1":"0");
	                              }
							}
							// AAStock counts as logged on with a fixed cookie, whatever the quote
							// meter returned; setCookie notifies here, and the notify after the
							// branches sends another message.
							setCookie("aastock");
						}else if(marketDataInfo.getMarketDataName().equalsIgnoreCase("Luso")){
							// Luso logon sends the user's data-feed client name with fixed domain
							// and password values and keeps only the returned session ID; it sets
							// no cookie, so isLogon() stays false on this path.
							ServerLoginReq req = new ServerLoginReq();
							req.setDomain("LUSO");
							req.setUID(loginInfo.getDataFeedClientName());
							req.setPwd("LUSO");
							OldHKSMobileQPIGenLoginServlet servlet = new OldHKSMobileQPIGenLoginServlet(req);
							ServerLoginResp resp = (ServerLoginResp)servlet.execute();
							sessionID=resp.getSessionID();							
						}
						// Runs for either feed name, and also for any other name, which skips both
						// branches.
						notifySubscribers(loginMessageType);					
					} catch (Exception e) {
				        Logr.e(Thread.currentThread().getName()+":"+e.toString());						
					}
				}			
			});
		}catch(Exception ex){
			ex.printStackTrace();
			
		}
    }
    
    public String getSessionID(){
    	return sessionID;
    }
    
    public void logout() {
    	// The cookie is cleared at the end of the try, so if an AAStock step throws, the cookie
    	// stays set and no message is sent.
    	WinvestBackgroundTaskManager.getInstance().runTask(new Runnable(){
			@Override
			public void run() {
				try {
					if(marketDataInfo.getMarketDataName().equalsIgnoreCase("AAStock")){	
						ValleTroDatafeedManager.getInstance(Winvest.getInstance()).logout();	
						IServlet servlet;						
						// The logout servlet is called only when the streaming library has not
						// reported a logon.
						if(!Winvest.getInstance().getLogonStreamingLib()){
                            servlet =	 ServletFactory.getInstance().newInstance("HksMobileStockLogout", new LogoutReq());
							if(servlet != null){
								servlet.execute();
							}
						}
						// Resets the shared feed state to level "1" and stockReal "0", the same
						// values the quote meter check sets on error.
						Winvest.getInstance().setLogonStreamingLib(false);
				        Winvest.getInstance().setDataFeedClientLevel("1");
						Winvest.getInstance().setStockReal("0");
						unRegisterStreamingReceiver(Winvest.getInstance());
					}else if(marketDataInfo.getMarketDataName().equalsIgnoreCase("Luso")){
						
					}
      	            setCookie(null);
				} catch (Exception e) {
		           Logr.e(Thread.currentThread().getName(),e.toString());
				}
			}	
    	});
	}
	
    public void registerStreamingReceiver(Context context){
    	// Registers only for AAStock and only when the flag shows no registration, so repeated
    	// calls do not add the receiver twice. commit() writes the flag before the method returns.
    	SharedPreferences receiverSP=context.getSharedPreferences("MarketDataReceiver",Context.MODE_PRIVATE);
		 boolean isRegister=receiverSP.getBoolean("MarketDataReceiver", false);
		 if(marketDataInfo.getMarketDataName().equalsIgnoreCase("AAStock") && !isRegister){		
    	      IntentFilter filter = new IntentFilter();
             filter.addAction("com.valletro.datafeed.action.USER_LOGON_SUCCESS");
           filter.addAction("com.valletro.datafeed.action.USER_LOGON_FAIL");
           filter.addAction("com.valletro.datafeed.action.USER_DUPLICATE_LOGON");
	      context.registerReceiver(streamingReceiver, filter);
         receiverSP.edit().putBoolean("MarketDataReceiver", true).commit();
 		}
	    // Logs the flag as it was read before any registration in this call.
	    Logr.e("*************registerStreamingReceiver************************:"+isRegister);
    }
    
    public void unRegisterStreamingReceiver(Context context){
    	// Unregisters only when the flag shows a registration. If unregisterReceiver throws, the
    	// catch still clears the flag so that a later call can register again.
    	SharedPreferences receiverSP=context.getSharedPreferences("MarketDataReceiver",Context.MODE_PRIVATE);
    	try {
    		 boolean isRegister=receiverSP.getBoolean("MarketDataReceiver", false);
    		 if(marketDataInfo.getMarketDataName().equalsIgnoreCase("AAStock") && isRegister){
				  context.unregisterReceiver(streamingReceiver);	
	        	  receiverSP.edit().putBoolean("MarketDataReceiver", false).commit();
			 }
		} catch (Exception e) {
			receiverSP.edit().putBoolean("MarketDataReceiver", false).commit();
			e.printStackTrace();
			Logr.e("*************unRegisterStreamingReceiver************************:"+e.toString());
		}
    }
    
    
	/**
	 * Handles the three streaming-library actions that registerStreamingReceiver subscribes to.
	 */
	private BroadcastReceiver streamingReceiver = 
			new BroadcastReceiver()
			  {	    						
	           @Override
               public final void onReceive(final Context context, final Intent intent)
	           {
	            if ("com.valletro.datafeed.action.USER_LOGON_SUCCESS".equals(intent.getAction())) 
	            	{	                    
			       	// A successful logon marks the library logged on, sets level "1" and stockReal
			       	// "0", then notifies on the feed's logon topic.
			       	Winvest.getInstance().setLogonStreamingLib(true);
                    Logr.e("**************mvStreamingReceiver AAStock Login success*********************"+new Date());
				    Winvest.getInstance().setMarketDataConnectionMessageCode("SESSIONREADY");
				    Winvest.getInstance().setDataFeedClientLevel("1");
				    Winvest.getInstance().setStockReal("0");
				    
				    notifySubscribers(loginMessageType);

	          } else if ("com.valletro.datafeed.action.USER_LOGON_FAIL".equals(intent.getAction()) || 
				         "com.valletro.datafeed.action.USER_DUPLICATE_LOGON".equals(intent.getAction())
				         ){	
				       Logr.e("**************mvStreamingReceiver AAStock Login out*********************:"+intent.getAction());
				       Winvest.getInstance().setLogonStreamingLib(false);
                       MessageType mt=MessageType.TOPIC_MARKETDATA_AASTOCK_ERROR_TOAST;
                       // Failure and duplicate-logon intents carry an AAError extra, whose code is
                       // stored as the connection message code.
                       AAError error= (AAError)intent.getSerializableExtra("AAError");
                       int errorCode= error.getErrorCode();
                       Winvest.getInstance().setMarketDataConnectionMessageCode(String.valueOf(errorCode));    
			           Logr.d("*********mvStreamingReceiver***********aastock streaming :"+error.getErrorCode()+
			           		",error message:"+error.getMessage());
			           
			           // Codes 9000 and 9999 start a new library logon, but only while the main
			           // app login is still active.
			           if(9000==errorCode ||				        		   
			        		   9999==errorCode){
			        	  if(WinvestLoginManager.getInstance().isLogin()){
			        	     Logr.d("*********mvStreamingReceiver*********** aastock streaming logon again");
			        	     ValleTroDatafeedManager.getInstance(Winvest.getInstance()).logon();
			        	  }
			          }
			          // Code 6000 goes out on the logon topic and every other code on the AAStock
			          // error-toast topic; for example, 9000 logs on again and is still sent as an
			          // error toast.
			          if(6000==errorCode){
			        	  mt=loginMessageType;
			        	  
			          }
			         
			        notifySubscribers(mt);
					
				}
		    }         
	 };
}
