/*
 * Holds app-wide HTTP settings and builds Apache HttpClient instances whose https scheme uses a
 * socket factory chosen by configuration and an optional key store, plus the shared host check
 * HOST_VERIFIER. It also tracks user activity: each request's action either resets the
 * last-activity time or, for listed background actions while logged in, tests for an idle timeout
 * and forces a logout. init reads the company and system properties that the timeouts and SSL
 * choices depend on. getHttpClient(boolean, KeyStore) and setLastUpdateTime serialize on the same
 * lock.
 */
package ttl.android.winvest.servlet;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Proxy;

import java.io.IOException;
import java.security.KeyStore;
import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;

import org.apache.http.HttpHost;
import org.apache.http.HttpVersion;
import org.apache.http.client.HttpClient;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.params.ConnPerRouteBean;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.conn.ssl.X509HostnameVerifier;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;

import ttl.android.utility.ClientCertsManager;
import ttl.android.utility.Logr;
import ttl.android.winvest.Winvest;
import ttl.android.winvest.WinvestLoginManager;
import ttl.android.winvest.notification.MessageType;

public class ServletManager {

	private  static ServletManager instance;
	/**
	 * Used as both the socket read timeout and the connect timeout of each new client; assigned
	 * from system properties in init.
	 */
	private int timeoutMillis=3000;
	/**
	 * Compared against whole idle minutes in setLastUpdateTime; assigned in init.
	 */
	private int notUseTimeout = 15;  // 15 min.
	/**
	 * Starts at construction time and is restamped by every action that does not take the
	 * idle-test path of setLastUpdateTime.
	 */
	private Date lastUpdateTime = new Date();
	private boolean sslCertEnable = false;
	private boolean sslMultipleCertEnable = false;

	private Object lock=new Object();

	/**
	 * The browser-compatible check of the certificate's names for the host; a host given as an
	 * address also passes on the certificate's IP address entry, which that check does not read.
	 */
	static final X509HostnameVerifier HOST_VERIFIER = new X509HostnameVerifier() {
		public boolean verify(String host, SSLSession session) {
			try {
				// The first entry of the peer chain is the server's own certificate; any failure,
				// including a rejected name, becomes false.
				verify(host, (X509Certificate) session.getPeerCertificates()[0]);
				return true;
			} catch (Exception e) {
				return false;
			}
		}
		public void verify(String host, SSLSocket ssl) throws IOException {
			verify(host, (X509Certificate) ssl.getSession().getPeerCertificates()[0]);
		}
		public void verify(String host, X509Certificate cert) throws SSLException {
			try {
				if (cert.getSubjectAlternativeNames() != null) {
					for (List<?> name : cert.getSubjectAlternativeNames()) {
						// General-name type 7 is the IP address form of a subject alternative
						// name, and its text must equal the host exactly.
						if (Integer.valueOf(7).equals(name.get(0)) && host.equals(name.get(1))) {
							return;
						}
					}
				}
			} catch (CertificateParsingException e) {
				// unreadable alternative names: the check of the names decides
			}
			// Throws SSLException when no name matches, which the session overload above turns
			// into false.
			SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER.verify(host, cert);
		}
		public void verify(String host, String[] cns, String[] subjectAlts) throws SSLException {
			SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER.verify(host, cns, subjectAlts);
		}
	};

	private ServletManager() {}

	/**
	 * Creation is synchronized on the class, so concurrent first calls share one instance.
	 */
	public static ServletManager getInstance(){
		synchronized(ServletManager.class)
		{
			if (instance == null) {
				instance = new ServletManager();
			}
			return instance;
		}
	}
	
	public void init(){
		sslMultipleCertEnable = Winvest.getInstance().getCompanyProperty("SSLSocketMultipleCertEnable");
		sslCertEnable = Winvest.getInstance().getCompanyProperty("SSLSocketCertEnable");

		notUseTimeout = Winvest.getInstance().getSysProperty("NotUseTimeout_Millisec");
		timeoutMillis = Winvest.getInstance().getSysProperty("Timeout_Millisec");

		System.setProperty("java.net.preferIPv6Addresses", "false");
	}

	/**
	 * Builds a new client on each call. With ifIsHttps false and sslCertEnable true, https uses
	 * client certificates: the local key stores from ClientCertsManager when ks is null, otherwise
	 * ks alone in a TLS12SSLSocketFactory. Every other case uses a TTLSSLSocketFactory given an
	 * empty key store. Each https factory gets HOST_VERIFIER on port 443, and http maps to port
	 * 80.
	 */
	public HttpClient getHttpClient(boolean ifIsHttps,KeyStore ks)
	{
		DefaultHttpClient defaultClient=null;
		synchronized(lock)
		{

			HttpParams params = createHttpParams();
			SchemeRegistry schemeRegistry = new SchemeRegistry();
			schemeRegistry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
			try
			{
				if ((!ifIsHttps) && (sslCertEnable))
				{
					if(null==ks){
						MultiSSLSocketFactory sslf = new MultiSSLSocketFactory(ClientCertsManager.getInstance().getLocalKeyStores());
						sslf.setHostnameVerifier(HOST_VERIFIER);
						schemeRegistry.register(new Scheme("https", sslf, 443));
						Logr.d(Thread.currentThread().getName()+",****getHttpClient MultiSSLSocketFactory:"+sslf.toString());
					}else{
						TLS12SSLSocketFactory sslf = new TLS12SSLSocketFactory(ks);
						sslf.setHostnameVerifier(HOST_VERIFIER);
						schemeRegistry.register(new Scheme("https", sslf, 443));
						Logr.d(Thread.currentThread().getName()+",****getHttpClient TLS12SSLSocketFactory:"+sslf.toString());
					}

				}else{
					KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
					trustStore.load(null, null);
					TTLSSLSocketFactory sslf = new TTLSSLSocketFactory(trustStore);
					sslf.setHostnameVerifier(HOST_VERIFIER);
					schemeRegistry.register(new Scheme("https", sslf, 443));
					Logr.d(Thread.currentThread().getName()+",****getHttpClient TTLSSLSocketFactory:"+sslf.toString());

				}
			}
			catch (Exception ex) {
				// If a socket factory cannot be built, the client is still returned, with only the
				// http scheme registered.
				ex.printStackTrace();
				Logr.d(Thread.currentThread().getName()+",****getHttpClient exception:"+ex.toString());
			}

			// The thread-safe pool lets one client serve several threads at once, under the limits
			// set in createHttpParams.
			ClientConnectionManager cm = new ThreadSafeClientConnManager(params, schemeRegistry);
			defaultClient = new DefaultHttpClient(cm, params);

		}
		return defaultClient;
	}

	/**
	 * Each call reads the current proxy and timeoutMillis, so clients built before init use the
	 * 3000 ms default.
	 */
	private HttpParams createHttpParams() {
		final HttpParams params = new BasicHttpParams();

		// A null proxy, returned when not on mobile data or when no system proxy host is set,
		// means direct connections.
		params.setParameter(ConnRoutePNames.DEFAULT_PROXY, getProxy());

		// This 3000 ms is the wait for a free pooled connection and stays fixed whatever
		// timeoutMillis is.
		ConnManagerParams.setTimeout(params, 3000);
		ConnManagerParams.setMaxConnectionsPerRoute(params, new ConnPerRouteBean(30));
		// The total cap of 4 is below the per-route cap of 30, so at most 4 connections are open
		// at once, even to a single host.
		ConnManagerParams.setMaxTotalConnections(params, 4);

		HttpClientParams.setRedirecting(params, true);

		HttpProtocolParams.setUseExpectContinue(params, true);
		HttpConnectionParams.setStaleCheckingEnabled(params, false);
		HttpConnectionParams.setSoTimeout(params, timeoutMillis);
		HttpConnectionParams.setConnectionTimeout(params, timeoutMillis);
		HttpConnectionParams.setTcpNoDelay(params, true);
		HttpConnectionParams.setSocketBufferSize(params, 8192);

		HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
		HttpProtocolParams.setContentCharset(params, "UTF-8");

		// Reuses the platform's http.agent system property as the User-Agent header.
		HttpProtocolParams.setUserAgent(params, System.getProperty("http.agent"));
		return params;
	}

	/**
	 * Unlike the overload above, this one takes no lock. In the certificate case,
	 * sslMultipleCertEnable chooses between the local key stores and ClientCertsManager's default
	 * key store.
	 */
	@Deprecated
	public HttpClient getHttpClient(boolean ifIsHttps)
	{
		final HttpParams params = createHttpParams();
		SchemeRegistry schemeRegistry = new SchemeRegistry();
		schemeRegistry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
		DefaultHttpClient defaultClient = null;

		if ((!ifIsHttps) && (sslCertEnable)) {
			if(sslMultipleCertEnable){
				try {
					MultiSSLSocketFactory sslf = new MultiSSLSocketFactory(ClientCertsManager.getInstance().getLocalKeyStores());
					sslf.setHostnameVerifier(HOST_VERIFIER);
					schemeRegistry.register(new Scheme("https", sslf, 443));
				} catch (Exception ex) {
					ex.printStackTrace();
					Logr.d(Thread.currentThread().getName()+",****old getHttpClient Multi exception:"+ex.toString());
				}
			}else{
				try{
					KeyStore trustStore = ClientCertsManager.getInstance().getDefaultKeyStore();
					SSLSocketFactory sslf = new SSLSocketFactory(trustStore);
					sslf.setHostnameVerifier(HOST_VERIFIER);
					schemeRegistry.register(new Scheme("https", sslf, 443));
				}catch (Exception ex) {
					ex.printStackTrace();
					Logr.d(Thread.currentThread().getName()+",****old getHttpClient default exception:"+ex.toString());
				}
			}

		} else {
			try {
				KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
				trustStore.load(null, null);
				TTLSSLSocketFactory sslf = new TTLSSLSocketFactory(trustStore);
				sslf.setHostnameVerifier(HOST_VERIFIER);
				schemeRegistry.register(new Scheme("https", sslf, 443));

			}catch (Exception ex) {
				ex.printStackTrace();
				Logr.d(Thread.currentThread().getName()+",****old getHttpClient non cert exception:"+ex.toString());
			}
		}

		ClientConnectionManager cm = new ThreadSafeClientConnManager(params, schemeRegistry);
		defaultClient = new DefaultHttpClient(cm, params);
		return defaultClient;
	}



	HostnameVerifier hostnameVerifier = new HostnameVerifier() {
		@Override
		public boolean verify(String hostname, SSLSession session) {
			HostnameVerifier hv =
					HttpsURLConnection.getDefaultHostnameVerifier();
			return hv.verify("*.mobile.example", session);
		}
	};

	
	/**
	 * Background actions in the list below, matched ignoring case, do not reset the idle clock
	 * while logged in; they only test it. Any other action, and any action while logged out,
	 * stamps the current time. Example: last activity at 10:00:00 and a heartbeat at 10:15:30 give
	 * 930000 ms, which is 15 whole minutes, so with notUseTimeout 15 the user is logged out; at
	 * 10:14:59 it gives 14 and nothing happens.
	 */
	public void setLastUpdateTime(String action) {
		synchronized(lock){
			boolean isNotUseMethod=false;
			if(action.equalsIgnoreCase("hksMobileEMessagePromoMsgEnquiry") 
				||action.equalsIgnoreCase("hksMobileEMessageNotification")
				||action.equalsIgnoreCase("hksMobileIndexEnquiry")
				||action.equalsIgnoreCase("isClientLogin")
				||action.equalsIgnoreCase("hksMobileIsLogin")
				||action.equalsIgnoreCase("hksMobileQPIIndices")
				||action.equalsIgnoreCase("hksMobileQPIHeartBeat")
				||action.equalsIgnoreCase("hksMobilePromotion")
				)
				isNotUseMethod=true;
			if(isNotUseMethod&&WinvestLoginManager.getInstance().isLogin()){
				Date nowTime=new Date();
				SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				String showTime=f.format(nowTime);
				String showLastTime=f.format(lastUpdateTime);
					long idleMillis = nowTime.getTime() - lastUpdateTime.getTime();
					// total idle minutes since the last user action
					long min = idleMillis / (60*1000);
				Logr.d("**ServletManager:setLastUpdateTime*** Header Action :"+action+","+showTime);
				if(min>=notUseTimeout){
					try
					{
						// lastUpdateTime is left unchanged on this path, whether or not the logout
						// succeeds.
						WinvestLoginManager.getInstance().logout(MessageType.TOPIC_FORCE_LOGIN);
						Logr.d("**ServletManager:setLastUpdateTime***  Header Action :"+action+",do logout from:"+showTime+",to:"+showLastTime);
					} catch (Exception e) {
						e.printStackTrace();
						Logr.v("**ServletManager:setLastUpdateTime***:"+e.getMessage()) ;
					}
					Logr.d("**ServletManager:setLastUpdateTime*** Header Action :"+action+",from:"+showTime+",to:"+showLastTime);
				}
			}else{
				lastUpdateTime=new Date();
				SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				String showTime=f.format(lastUpdateTime);
				Logr.d("**ServletManager:setLastUpdateTime** Header Action :"+action+","+showTime);
			}
		}
	}

	/**
	 * Returns the platform's default proxy only when the active network is available mobile data
	 * and a proxy host is set; Wi-Fi or no network gives null.
	 */
	public HttpHost getProxy(){
		HttpHost proxyHost = null;

		ConnectivityManager cm =
				(ConnectivityManager)Winvest.getInstance().getApplicationContext().getSystemService
						(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetInfo = cm.getActiveNetworkInfo();
		if (activeNetInfo != null && activeNetInfo.isAvailable() &&  activeNetInfo.getType()==ConnectivityManager.TYPE_MOBILE) {
			String host = Proxy.getDefaultHost();
			int port = Proxy.getDefaultPort();
			if (host != null) {
				proxyHost = new HttpHost(host, port);
			}
		}

		return proxyHost;
	}


}
