/*
 * Opens a service chosen by the caller through the string array extra FUNCTION_ARGUMENT_ARRY, read
 * as package name, class name and web address. When both names are present it launches that app,
 * or a store search for the package if the app is not installed, and then finishes. Otherwise,
 * when an address is given, it shows the page in the embedded WebView and hides the loading layout
 * once the page finishes. onDestroy tears the WebView down.
 */
package ttl.android.winvest.ui.service;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import ttl.android.utility.Utils;
import ttl.android.view.ttlLinearLayout;
import ttl.android.winvest.custom_control.ttlMainHeaderControl;
import ttl.android.winvest.pub.R;
import ttl.android.winvest.ui.common.ttlBaseDragActivity;

public class ServicesTemplateActivity extends ttlBaseDragActivity
{
	private WebView webView;
	
	public ServicesTemplateActivity()
	{
		super(true);
		this.rootViewId = R.id.rootLayout;
	}

	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.servicestemplate_layout);

		mainHeader = (ttlMainHeaderControl) findViewById(R.id.templateHeader);
		mainHeader.setHeaderTitle(R.string.services_title);
		mainHeader.setHeaderLabelID("services_title");

		webView = (WebView) findViewById(R.id.webView);

		((ttlLinearLayout) getContentView()).setBackgroundRscID("bg_homebackground");

		initBottomLayout();

		try
		{
			Intent intent = getIntent();

			String packageName = "";
			String className = "";
			String website = "";
			// Without the extra all three values stay empty, so neither branch runs and only the
			// header and a blank web view show; an array shorter than three elements ends in the
			// outer catch.
			if (intent.hasExtra("FUNCTION_ARGUMENT_ARRY"))
			{
				String[] data = intent.getStringArrayExtra("FUNCTION_ARGUMENT_ARRY");
				packageName = data[0];
				className = data[1];
				website = data[2];
			}

			if (!Utils.isNullOrEmpty(className) && !Utils.isNullOrEmpty(packageName))
			{
				intent = new Intent();
				intent.setComponent(new ComponentName(packageName, className));
				intent.setAction(Intent.ACTION_MAIN);

				boolean intentSafe = getPackageManager().queryIntentActivities(intent, 0).size() > 0;

				if (intentSafe)
				{
					startActivityForResult(intent, -1);
				}
				else
				{
					Uri uri = Uri.parse("market://search?q=pname:" + packageName);
					intent = new Intent(Intent.ACTION_VIEW, uri);
					// The store intent carries FLAG_ACTIVITY_NEW_TASK; if no activity handles it,
					// the exception reaches the outer catch and finish is skipped.
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(intent);
				}

				finish();
			}
			else if(!Utils.isNullOrEmpty(website))
			{
				initFirstLoadingLayout();

				// show web page
				WebSettings ws = webView.getSettings();
				ws.setJavaScriptEnabled(true);
				ws.setSupportZoom(false);
				ws.setBuiltInZoomControls(true);
				ws.setJavaScriptCanOpenWindowsAutomatically(true);

				webView.loadUrl(website);
				webView.setWebViewClient(new WebViewClient()
				{
					public void onPageFinished(WebView view, String url)
					{
						hideFirstLoadingLayout();
					}

					// Loading the url here and returning true keeps followed links inside this
					// WebView rather than handing them to another app.
					public boolean shouldOverrideUrlLoading(WebView view, String url)
					{
						view.loadUrl(url);
						return true;
					}
				});
			}

		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}

	}

	@Override
	public void onDestroy()
	{
		// The WebView is cleared and destroyed before super.onDestroy so it releases its resources
		// along with the activity.
		webView.clearHistory();
		webView.removeAllViews();
		webView.destroy();
		super.onDestroy();
	}

}
