/*
 * Holds login session state as a lazily created singleton: the cookie whose presence means logged
 * in, the last login response, the password, and subscribers told about login status changes.
 * login may fetch app parameters and prepare passwords, then sends the login request; on success
 * it configures the market datafeed, registers for push notifications and logs on to market data.
 * A response with an OTP ticket returns early, and otpVerification later repeats the same success
 * setup. logout clears local state at once and sends the server logout on a background task.
 * Cookie access and session ID reads share a class-level lock.
 */
package ttl.android.winvest;

import com.valletro.datafeed.ValleTroDatafeedManager;
import com.hash.PBHKHashing;

import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import ttl.android.utility.Logr;
import ttl.android.utility.Utils;
import ttl.android.winvest.cache.RuntimeData;
import ttl.android.winvest.model.enums.Language;
import ttl.android.winvest.model.enums.ResponseStatus;
import ttl.android.winvest.model.ui.admin.AppParamInfoResp;
import ttl.android.winvest.model.ui.admin.LoginInfoResp;
import ttl.android.winvest.model.ui.admin.LogoutResp;
import ttl.android.winvest.model.ui.admin.OtpTicketVerificationResp;
import ttl.android.winvest.model.ui.request.AppParamReq;
import ttl.android.winvest.model.ui.request.LoginReq;
import ttl.android.winvest.model.ui.request.LogoutReq;
import ttl.android.winvest.model.ui.request.NotificationRegistrationReq;
import ttl.android.winvest.model.ui.request.OtpTicketVerificationReq;
import ttl.android.winvest.model.ui.request.TraceLogReq;
import ttl.android.winvest.notification.IMessage;
import ttl.android.winvest.notification.INotifiable;
import ttl.android.winvest.notification.MessageType;
import ttl.android.winvest.servlet.IServlet;
import ttl.android.winvest.servlet.ServletFactory;

public class WinvestLoginManager 
{
	public static final String INVALID_ACCOUNT = "HKSEF0034";

	/**
	 * volatile makes the double-checked locking in getInstance publish a fully constructed object
	 * to other threads.
	 */
	private static volatile WinvestLoginManager instance;
    private String cookie;
    private String password;
    private LoginInfoResp loginInfo = null;
    /**
     * A copy-on-write list lets the notify loops iterate while other threads add or remove
     * subscribers, without ConcurrentModificationException.
     */
    private CopyOnWriteArrayList<INotifiable<Boolean>> subscribers = null;
    private ValleTroDatafeedManager datafeedManager = ValleTroDatafeedManager.getInstance(Winvest.getInstance());
    private WinvestPreferenceManager preferenceManager = WinvestPreferenceManager.getInstance();
    
	private WinvestLoginManager()
	{
		subscribers = new CopyOnWriteArrayList<INotifiable<Boolean>>();
	}
	
    public static WinvestLoginManager getInstance()
    {
    	// The unlocked first check skips synchronization once the instance exists; the second
    	// check inside the lock stops two threads from both creating one.
    	if (instance == null)
    	{
    	     synchronized(WinvestLoginManager.class)
    	     {
    	    	 if (instance == null)
    	    		 instance = new WinvestLoginManager();
    	     }
    	}

        return instance;
    }
    
    /**
     * addIfAbsent keeps duplicates out; null or an already-registered subscriber returns false.
     */
    public Boolean addSubscriber(INotifiable<Boolean> instance)
    {
    	if (instance != null)
    	{
    		return subscribers.addIfAbsent(instance);
    	}
    	
    	return false;
    }

    public Boolean removeSubscriber(INotifiable<Boolean> instance)
    {
    	if (instance != null)
    	{
    		return subscribers.remove(instance);
    	}
    	
    	return false;
    }
    
    public String getSessionID() 
    {
    	synchronized(WinvestLoginManager.class)
    	{
    		// Gives an empty string, not null, when no login response is stored.
    		return loginInfo != null ? loginInfo.getSessionID() : "";
    	}
    }
    
    public LoginInfoResp getLoginAccountDetail() 
    {
        // Read without the lock, unlike the session ID.
        return loginInfo;
    }
    
    public String getCookie() 
    {
    	synchronized(WinvestLoginManager.class)
    	{
        	return this.cookie;
   		}
    }

    public void setCookie(String cookie)
    {
    	setCookie(cookie, MessageType.TOPIC_LOGIN);
    }
    
    public void setCookie(String cookie, MessageType type)
    {
    	// Subscribers are notified while the class lock is held; since Java locks are reentrant, a
    	// subscriber on the same thread can still call isLogin.
    	synchronized(WinvestLoginManager.class)
    	{
        	this.cookie = cookie;
    		// A null cookie means logged out, so market data is logged out as well.
    		if(this.cookie == null){
    			MarketDataLoginManager.getInstance().logout();
    		}
    		
        	// UNNOTIFYSUBSCRIBER sets the cookie silently; any other type is passed to
        	// subscribers.
        	if (MessageType.UNNOTIFYSUBSCRIBER != type)
        		notifyLoginStatus(type);
    	}
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPassword() {
        return this.password;
    }
    
    public boolean isLogin()
    {
    	// Login state depends only on the cookie, not on the stored login response.
    	return getCookie() != null;
    }

	/**
	 * Same as the typed overload with TOPIC_LOGIN. getMessageObject calls isLogin each time it is
	 * read, so subscribers see the state at read time, not at notify time.
	 */
	private void notifyLoginStatus() {
		if (!subscribers.isEmpty())
    	{
			final MessageType messageType = MessageType.TOPIC_LOGIN;
			IMessage iMessage = new IMessage()
			{
				@Override
				public Object getMessageObject()
				{
					return WinvestLoginManager.this.isLogin();
				}

				@Override
				public MessageType getMessageType() {
					return messageType;
				}
			};
			
			for(INotifiable<Boolean> subscriber : subscribers)
			{
				if (subscriber != null)
					subscriber.setMessage(iMessage);
			}
    	}
	}
	private void notifyLoginStatus(final MessageType messageType) {
		if (!subscribers.isEmpty())
    	{
			IMessage iMessage = new IMessage()
			{
				@Override
				public Object getMessageObject()
				{
					return WinvestLoginManager.this.isLogin();
				}

				@Override
				public MessageType getMessageType() {
					return messageType;
				}
			};
			
			for(INotifiable<Boolean> subscriber : subscribers)
			{
				if (subscriber != null)
					subscriber.setMessage(iMessage);
			}
    	}
	}
	
	public LoginInfoResp login(Language language, String userId, String password,String encryptedPassword) {
		return login(language, userId, password, encryptedPassword,"","");
	}
    /**
     * Returns the server response, an error response built from a failed app-parameter call, or
     * whatever was assigned before an exception was caught, which may be null.
     */
    public LoginInfoResp login(Language language, String userId, String password,String encryptedPassword,String captchaID, String captchaValue)
    {
    	LoginInfoResp loginInfoResp = null;
    	
    	try {
			String externalPassword = encryptedPassword;
			// The EncryptPassword company property, held in isSimulation, decides whether the
			// plain password is hashed below.
			boolean isSimulation = (Boolean)Winvest.getInstance().getCompanyProperty("EncryptPassword");
			AppParamInfoResp appParamInfo = null;
			// When app parameters are enabled they are fetched first; a failure ends login early
			// with a response carrying the same return code, error code and message.
			if ((Boolean) Winvest.getInstance().getCompanyProperty("AppParamEnable")) {
				AppParamReq appParamReq = new AppParamReq();
				appParamReq.setCompanyCode(Winvest.getInstance().getMarketDataInfo().getDataFeedClientID());
				appParamReq.setLanguage(language);
				AppParamInfoResp appParamInfoResp = (AppParamInfoResp) ServletFactory.getInstance().newInstance("HKSMobileAppParam", appParamReq).execute();
				if (!WinvestServicesValidatorManager.isSuccessStatus(appParamInfoResp)) {
					loginInfoResp = new LoginInfoResp();
					loginInfoResp.setReturnCode(appParamInfoResp.getReturnCode());
					loginInfoResp.setErrorCode(appParamInfoResp.getErrorCode());
					loginInfoResp.setErrorMessage(appParamInfoResp.getErrorMessage());
					return loginInfoResp;
				}
				Winvest.getInstance().setAppParamInfo(appParamInfoResp);
				appParamInfo = appParamInfoResp ;
				// With the company encryption flag set, the external password becomes
				// encryptPIN(userId, encryptedPassword); otherwise encryptedPassword is sent
				// unchanged.
				if (appParamInfo.getEncryptMethodByCompany())
					externalPassword = Winvest.getInstance().encryptPIN(userId, encryptedPassword);
				if(isSimulation){
					PBHKHashing hash = new PBHKHashing();
					// A hashing failure is only logged, and the unhashed password is then sent.
					try {
						if(appParamInfo.getEncryptMethodByCompany()){
							password = hash.hashClient(password);
						}
					} catch (Exception e) {
						e.printStackTrace();
						Logr.e("********PBHKHashing************:"+e.getMessage());
					}
				}
			}
			
			// The same random ID goes to the trace request and the login request, which ties the
			// two together.
			String loginUID = UUID.randomUUID().toString();
			boolean TraceAntiDDOSEnable = (Boolean) Winvest.getInstance().getCompanyProperty("TraceAntiDDOSEnable");
    		if (TraceAntiDDOSEnable) {
    			IServlet logTracerServlet = ServletFactory.getInstance().newInstance("hksMobileTraceDDOS", new TraceLogReq(loginUID));
    			if (logTracerServlet != null)
    				logTracerServlet.execute();
    		}
    		
		LoginReq loginReq = new LoginReq();
		loginReq.setLoginUID(loginUID);
		loginReq.setCaptchaID(captchaID);
		loginReq.setCaptchaValue(captchaValue);
		loginReq.setLanguage(language);
		loginReq.setUserId(userId);
		loginReq.setPassword(password);
		loginReq.setExternalPassword(externalPassword);
		loginInfoResp = (LoginInfoResp)ServletFactory.getInstance().newInstance("HKSMobileLogin", loginReq).execute();
    	
		// an OTP ticket means the login continues with OTP verification
		if (!Utils.isNullOrEmpty(null != loginInfoResp ? loginInfoResp.getOtpTicket() : "")) {
			setPassword(encryptedPassword);
			RuntimeData.getInstance().loadTradeDates();
			this.loginInfo = loginInfoResp;
			return loginInfo;
		}
		
    	if (WinvestServicesValidatorManager.isSuccessStatus(loginInfoResp.getReturnCode()))
    	{
        	this.loginInfo = loginInfoResp;
        	
        	String aaStockName = Winvest.getInstance().getMarketDataInfo().getMarketDataName();
        	// Only when the market data name matches this value, ignoring case, is the stock
        	// logout servlet run.
        	if (aaStockName.equalsIgnoreCase("AAStock")) {
        		IServlet logoutServlet = ServletFactory.getInstance().newInstance("HksMobileStockLogout", new LogoutReq());
				if (logoutServlet != null)
					logoutServlet.execute();
			}
        	
        	// The default account type is replaced only when the response carries a non-empty one.
        	if(!Utils.isNullOrEmpty(this.loginInfo.getAccountType())){
        		WinvestPreferenceManager.getInstance().setDefaultAccType(this.loginInfo.getAccountType());
        	}
        	
        	setPassword(encryptedPassword);
        	RuntimeData.getInstance().loadTradeDates();
    		String feedClientID=Winvest.getInstance().getMarketDataInfo().getDataFeedClientID();
    		String userID=this.loginInfo.getAaStockToken();
    		Language curLang = preferenceManager.getLanguage();
    		// Maps the preferred language to a datafeed ID: zh_CN gives 1, zh_TW gives 2, and
    		// en_US or any other language gives 0.
    		if (!Language.en_US.equals(curLang)) {
    			if (Language.zh_CN.equals(curLang)) {
    				datafeedManager.setLanguageID(1);
    			} else if (Language.zh_TW.equals(curLang)) {
    				datafeedManager.setLanguageID(2);
    			} else {
    				datafeedManager.setLanguageID(0);
    			}
    		} else {
    			datafeedManager.setLanguageID(0);
    		}
    		datafeedManager.setCompanyCode(feedClientID);
    		datafeedManager.setUserID(userID);
    		// The datafeed logs in with the token from the login response as user ID and an empty
    		// password.
    		datafeedManager.setPassword("");
    		MarketDataLoginManager.getInstance().registerStreamingReceiver(Winvest.getInstance());
    		// Push registration and market data logon share one try, so a failure in either is
    		// only logged and does not fail the login; a registration failure also skips the
    		// logon.
    		try{
    			if(!Utils.isNullOrEmpty( Winvest.getInstance().getGCMRegID())){
	    			Logr.e("************reg GCM id to ws **:"+Winvest.getInstance().getGCMRegID());
	        		NotificationRegistrationReq notificationRegistrationReq = new NotificationRegistrationReq();
	        		notificationRegistrationReq.setClientID(this.loginInfo.getClientId());
	        		notificationRegistrationReq.setContactTypeID("A");
	        		notificationRegistrationReq.setRegType("E");
	        		notificationRegistrationReq.setLanguage(language);
	        		notificationRegistrationReq.setRegNumber(Winvest.getInstance().getGCMRegID());
	        		ServletFactory.getInstance().newInstance("hksMobileNotificationReg", notificationRegistrationReq).execute();
	        		
    			}
    			MarketDataLoginManager.getInstance().logon(loginInfo);
    		}catch(Exception ex){
    			ex.printStackTrace();
    		}
    	}
    	else
    	{
    		// A failed login drops any earlier login response.
    		this.loginInfo = null;
    	}
    	
    		// Sent for both success and failure; subscribers read isLogin, which follows the
    		// cookie rather than the login response.
    		notifyLoginStatus(); //Equal to MessageType.TOPIC_LOGIN
		} catch (Exception e) {
			e.printStackTrace();
		} 
    	
    	return loginInfoResp;
    }

    /**
     * Finishes an OTP-ticket login with the same datafeed, push and market-data setup as login. A
     * non-success response is returned with the login response cleared; an exception gives null.
     * The password and trade dates are not set here because login set them when the ticket was
     * issued.
     */
    public LoginInfoResp otpVerification(Language language, String loginUID, String userID, String otpTicket, String passcode)
    {
		try {
			OtpTicketVerificationReq otpTicketVerificationReq = new OtpTicketVerificationReq();
			otpTicketVerificationReq.setOtpTicket(otpTicket);
			otpTicketVerificationReq.setPasswordCode(passcode);
			otpTicketVerificationReq.setLanguage(language);
			otpTicketVerificationReq.setUserId(userID);
			otpTicketVerificationReq.setShowResult(true);
			otpTicketVerificationReq.setLoginUID(loginUID);

			OtpTicketVerificationResp otpTicketVerificationResp = (OtpTicketVerificationResp) ServletFactory.getInstance().execute("HKSMobileOtpTicketVerification", otpTicketVerificationReq);
			if (WinvestServicesValidatorManager.isSuccessStatus(otpTicketVerificationResp.getReturnCode())) {
				
				this.loginInfo = otpTicketVerificationResp;

				String aaStockName = Winvest.getInstance().getMarketDataInfo().getMarketDataName();
				if (aaStockName.equalsIgnoreCase("AAStock")) {
					IServlet logoutServlet = ServletFactory.getInstance().newInstance("HksMobileStockLogout", new LogoutReq());
					if (logoutServlet != null)
						logoutServlet.execute();
				}

				if (!Utils.isNullOrEmpty(this.loginInfo.getAccountType())) {
					WinvestPreferenceManager.getInstance().setDefaultAccType(this.loginInfo.getAccountType());
				}
				String feedClientID = Winvest.getInstance().getMarketDataInfo().getDataFeedClientID();
				String userID2 = this.loginInfo.getAaStockToken();
				Language curLang = preferenceManager.getLanguage();
				if (!Language.en_US.equals(curLang)) {
					if (Language.zh_CN.equals(curLang)) {
						datafeedManager.setLanguageID(1);
					} else if (Language.zh_TW.equals(curLang)) {
						datafeedManager.setLanguageID(2);
					} else {
						datafeedManager.setLanguageID(0);
					}
				} else {
					datafeedManager.setLanguageID(0);
				}
				datafeedManager.setCompanyCode(feedClientID);
				datafeedManager.setUserID(userID2);
				datafeedManager.setPassword("");
				MarketDataLoginManager.getInstance().registerStreamingReceiver(Winvest.getInstance());
				try {
					if (!Utils.isNullOrEmpty(Winvest.getInstance().getGCMRegID())) {
						Logr.e("************reg GCM id to ws **:" + Winvest.getInstance().getGCMRegID());
						NotificationRegistrationReq notificationRegistrationReq = new NotificationRegistrationReq();
						notificationRegistrationReq.setClientID(this.loginInfo.getClientId());
						notificationRegistrationReq.setContactTypeID("A");
						notificationRegistrationReq.setRegType("E");
						notificationRegistrationReq.setLanguage(language);
						notificationRegistrationReq.setRegNumber(Winvest.getInstance().getGCMRegID());
						ServletFactory.getInstance().newInstance("hksMobileNotificationReg", notificationRegistrationReq).execute();
					}
					MarketDataLoginManager.getInstance().logon(loginInfo);
				} catch (Exception ex) {
					ex.printStackTrace();
				}

			} else {
				this.loginInfo = null;
			}

			// Subscribers are told on both success and failure.
			notifyLoginStatus(MessageType.TOPIC_LOGIN);

			return otpTicketVerificationResp;
		} catch (Exception e) {
			e.printStackTrace();
		}

    	return null;
    }

    public LoginInfoResp otpVerification(Language language, String userID, String otpTicket, String passcode)
    {
		// Uses an empty login UID.
		return otpVerification(language,"", userID, otpTicket, passcode);
    }
    
    public LogoutResp logout() 
    {
    	return logout(MessageType.TOPIC_LOGIN);
    }
	    
    /**
     * The returned response is always marked successful, whatever the server does, since the
     * server request runs asynchronously.
     */
    public LogoutResp logout(MessageType messageType)
    {
    	final LogoutResp logoutResp = new LogoutResp();
    	
    	logoutResp.setIsSuccess("Y");
    	logoutResp.setReturnCode(ResponseStatus.Success.getResponseStatusValue());

    	    		
    	try {
    		Logr.e("**************logout local start*****************");
    		// Streaming is switched off locally before the server logout is queued.
    		Winvest.getInstance().setLogonStreamingLib(false);
    		Logr.e("**************logout local end*****************");
			Logr.e("**************logout selvet start*****************");
    		// Account, trading sequence and session ID are captured now, because the finally block
    		// clears the login response before the background task runs.
    		final String clientId = Winvest.getInstance().getCurrentAccId();
    		final String tradingAccSeq = Winvest.getInstance().getCurrentTradingAccSeq();
    		final String sessionId = getSessionID();
			WinvestBackgroundTaskManager.getInstance().runTask(new Runnable() {
				@Override
				public void run() {
					try{
						LogoutReq logoutReq = new LogoutReq();
						logoutReq.setClientID(clientId);
						logoutReq.setTradingAccSeq(tradingAccSeq);
						logoutReq.setLanguage(preferenceManager.getLanguage());
						logoutReq.setSessionID(sessionId);
						// Runs off the caller's thread; failures are only logged.
						ServletFactory.getInstance().execute("HKSMobileLogout", logoutReq);
					}catch(Exception ex){
						Logr.e(Thread.currentThread().getName() +" - "+ ex.toString());
					}
				}
			});
			} catch (Exception e) {
				e.printStackTrace();
    		Logr.e("**************logout exception*****************:"+e.toString());
			} finally {
				// Local state is cleared even if queueing the task failed; setCookie(null) also
				// logs out market data and notifies subscribers unless messageType is
				// UNNOTIFYSUBSCRIBER.
				this.loginInfo = null;
				setCookie(null, messageType);
    	}
    	return logoutResp;
    }
}
