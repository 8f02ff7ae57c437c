/*
 * Shows a web page whose address arrives as the launch argument, inside an embedded WebView under
 * a header with Home disabled. onCreate builds the layout, reads the address and loads it only
 * when it is not empty. The nested client keeps each followed link in the same WebView, and
 * onDestroy releases that WebView before the base class is torn down.
 */
package ttl.android.winvest.ui.order;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import ttl.android.utility.Logr;
import ttl.android.utility.Utils;
import ttl.android.winvest.custom_control.ttlMainHeaderControl;
import ttl.android.winvest.custom_control.ttlScrollBackLayout;
import ttl.android.winvest.pub.R;
import ttl.android.winvest.ttlActivity;

/**
 * IpoProspectusWebSiteActivity Class loads the IPO prospectus link
 * inside an inbuilt view
 */

public class IpoProspectusWebSiteActivity extends ttlActivity {
	
	private WebView webView;
	private String url;

	public IpoProspectusWebSiteActivity() {
		super(true);
		this.rootViewId = R.id.rootProspectusLayout;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.ipo_prospectus_website_layout);
		
		mainHeader = (ttlMainHeaderControl) findViewById(R.id.prospectusHeader);
		mainHeader.enableHome(false);
		
		webView = (WebView) this.findViewById(R.id.webViewProspectus);
		
		// The launch argument must be a String, and this cast sits outside the try block, so a
		// wrong type fails here instead of being printed.
		url = (String)launchArgument.getArgumentValue();
		
		initBottomLayout();
		
		
		try {
			Logr.e("URL:"+url);
			// When the address is null or empty nothing is loaded and the WebView stays blank,
			// with no message.
			if(!Utils.isNullOrEmpty(url)) {
				WebSettings webSettings = webView.getSettings();
				webSettings.setJavaScriptEnabled(true);
				webSettings.setSupportZoom(false);
				webSettings.setBuiltInZoomControls(true);
	        	webSettings.setJavaScriptCanOpenWindowsAutomatically(true);    		
        		// The client is set before loadUrl so the first page's own link loads also go
        		// through it.
        		webView.setWebViewClient( new ProspectusUrlWebViewClient() );
        		webView.loadUrl(url);
        	}
			
		}catch (Exception e) {
			e.printStackTrace();
		}
		
		((ttlScrollBackLayout)this.getContentView()).setBackgroundRscID("bg_ipo");
	}	
	
	@Override
	public void onDestroy() {
	  if (webView != null) {
	    webView.clearHistory();
	    webView.removeAllViews();
	    webView.destroy();
	  }
	  super.onDestroy();
	}
	
	final class ProspectusUrlWebViewClient extends WebViewClient {
		public final boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Loading the link here and returning true keeps navigation inside this WebView rather
			// than passing it to another app.
			view.loadUrl(url);
			return true;
		}
	}
}
