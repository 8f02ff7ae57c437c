/*
 * WebView client that, when the company property SSLSocketCertEnable is set, first probes an HTTPS
 * URL on a background thread over a TLSv1.2 connection, and loads it in the WebView only if that
 * probe raises no SSLException. The probe's outcome is kept in sslError, which onReceivedSslError
 * then uses to decide whether to proceed past a certificate error. Links with http or https
 * schemes stay in the WebView, while other schemes go to an ACTION_VIEW intent.
 */
package ttl.android.winvest.ui.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.AsyncTask;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

import ttl.android.utility.ClientCertsManager;
import ttl.android.utility.Logr;
import ttl.android.utility.Utils;
import ttl.android.winvest.Winvest;
import ttl.android.winvest.servlet.KeyStoresTrustManager;
import ttl.android.winvest.servlet.TLS1SSLSocketFactory;
import ttl.android.winvest.ui.common.dialog.AlertMessageManager;

public class CertificateWebViewClient extends WebViewClient {
	private boolean	sslCertEnabled	= false;
	private SSLContext sslContext;
	/**
	 * Set by the last completed probe and false until one finishes.
	 */
	private boolean sslError	= false;
	
	public CertificateWebViewClient(){
		// The property must hold a Boolean, because a null value fails when it is unboxed.
		sslCertEnabled = (Boolean)Winvest.getInstance().getCompanyProperty("SSLSocketCertEnable");
	}
	
	private Context	context;
	public CertificateWebViewClient(Context context){
		this();
		this.context=context;
	}

	public void loadUrl(WebView webview,final String url){
		if(!sslCertEnabled){
			webview.loadUrl(url);
		}
		else{
			// Empty and non-HTTPS URLs skip the probe and load directly.
			if(Utils.isNullOrEmpty(url)||!url.startsWith("https://")){
				webview.loadUrl(url);
			}
			else{
				try {
					TrustManagerFactory tmf;
					SSLContext sslcontext;
					tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
					tmf.init(ClientCertsManager.getInstance().getDefaultKeyStore());
					sslcontext = SSLContext.getInstance("TLSv1.2");
					sslContext = sslcontext;

					// Trust decisions for the probe are handed to KeyStoresTrustManager over the
					// client's local keystores.
					sslContext.init(null, new TrustManager[] { new KeyStoresTrustManager(
							ClientCertsManager.getInstance().getLocalKeyStores()) }, null);
					
				} catch (NoSuchAlgorithmException e) {
					e.printStackTrace();
				} catch (KeyStoreException e) {
					e.printStackTrace();
				} catch (KeyManagementException e) {
					e.printStackTrace();
				}
				
				// The probe runs off the UI thread, so loadUrl returns before the page starts
				// loading.
				AsyncTask<String, String, Boolean> task = new AsyncTask<String, String, Boolean>(){
					@Override
					protected Boolean doInBackground(String... params) {
						return checkSslPinning(params);
					}
					
					// Returns true when connecting to the URL fails with an SSLException
					private Boolean checkSslPinning(String... params) {
						boolean sslExcept=false;
						HttpsURLConnection	cn = null;
						InputStream is=null;
						try {	
							cn = (HttpsURLConnection) (new URL(params[0])).openConnection();
							cn.setUseCaches(false);
							cn.setConnectTimeout(30 * 1000);
							cn.setSSLSocketFactory(new TLS1SSLSocketFactory(sslContext.getSocketFactory()));
							cn.setHostnameVerifier(hostnameVerifier);
							cn.setDoOutput(true);
							cn.setRequestMethod("GET");  

							is = cn.getInputStream();
							String contentType = cn.getContentType();
							if (contentType != null ) {
								contentType = contentType.contains(";") ? contentType.split(";")[0].trim() : contentType;
								Logr.d("****CertificateWebViewClient Mime: " + contentType);
							}
						}
						catch(Exception e){
							Logr.d("*****CertificateWebViewClient Exception:"+e.getMessage());
							// Only an SSLException counts as a pinning failure, so a timeout or
							// other I/O error returns false and the page still loads.
							if(e instanceof SSLException){
								sslExcept=true;
								Logr.d("*****CertificateWebViewClient SSLException:"+e.getMessage());
							}
						}
						finally{
							if (cn != null){
								cn.disconnect();  
						    }
							if(is!=null){
								try {
									is.close();
								} catch (IOException e) {
									e.printStackTrace();
								}
							}						
						}
						return sslExcept;
					}

					// Back on the UI thread once the check is done: the UI thread does not wait for it.
					@Override
					protected void onPostExecute(Boolean result) {
						sslError = result;
						if (sslError) {
							// The hook runs before the alert, so subclasses can react even when
							// the context is not an Activity.
							onPinningPrevented();
							if (context != null && context instanceof Activity){
								Logr.d("********************CertificateWebViewClient toast sslerror msg ******");
								new AlertMessageManager(context,2).show("label_jb_warning");
							}
						}
						else{
							webview.loadUrl(url);
						}
					}
				};
								
				task.execute(url);
			}
		}
	}
	
	/**
	 * Empty hook that subclasses override to react when the probe blocks a URL.
	 */
	public void onPinningPrevented(){
		
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		 if (url == null) {
	            return false;
	       } else if (url.startsWith("http:") || url.startsWith("https:")) {
                 view.loadUrl(url);
                 Logr.d("*******shouldOverrideUrlLoading:"+url);
                 return true;
	       } else {
	            Logr.d("**shouldOverrideUrlLoading open scheme:"+url);
	            try {
	            	if (context != null && context instanceof Activity){
		            	Uri uri = Uri.parse(url);
		                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		                context.startActivity(intent);	
	            	}
	                // True is returned even when the context is not an Activity, so such a URL is
	                // dropped without opening anything.
	                return true;
	            }
	            catch (Exception e) {
	                // Reached when starting the intent throws, such as an
	                // ActivityNotFoundException when no app handles the scheme.
	                Logr.d("**shouldOverrideUrlLoading did not find scheme:"+url);
	                new AlertMessageManager(context,2).show(e.getLocalizedMessage());
	                return true;
	            }
	        }
	}

	@Override
	public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
		Logr.d("********************certificate ssl check ******mvBypass:"+sslError);
		Logr.d("********************ssl error ******"+error.toString());
		try{
			if (sslCertEnabled){
				// Proceeds only when checking is on, the last probe raised no SSLException and
				// ClientCertsManager trusts the certificate. Every other case, an exception
				// included, falls through to the alert and the default handling.
				if(sslError || !ClientCertsManager.getInstance().isCertificateTrusted(error.getCertificate())){
				} else {
					handler.proceed();
					Logr.d("********************certificate true procee ******");
					return;
				}
			}
		} catch (Exception e){}
		if(context!=null && context instanceof Activity){
			new AlertMessageManager(context,2).show("Ssl Error for webview. Code :"+error.getPrimaryError());	
		}	
		// The base WebViewClient cancels the load.
		super.onReceivedSslError(view, handler, error);
	}
	
	HostnameVerifier hostnameVerifier = new HostnameVerifier() {
	    @Override
	    public boolean verify(String hostname, SSLSession session) {
	        // Delegates to the platform default verifier for every hostname check.
	        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
	    }
	};
	
	/**
	 * Reports the result of the last completed probe.
	 */
	public boolean HasSslError(){
		return sslError;
	}
}
