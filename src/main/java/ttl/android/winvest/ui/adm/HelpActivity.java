/*
 * Shows help pages in an embedded WebView, with optional tabs that switch between two pages.
 * onCreate builds the header and tab group and loads the "Tab1" file. The two tab buttons appear
 * only when the company's "HelpDisclaimerInfo" map has more than one entry. onCheckedChanged
 * reloads the WebView with the "Tab1" or "Tab2" file. Every load goes through loadHelpPage, whose
 * client hides the loading layout when the page finishes, passes links ending in ".pdf" to the
 * inherited downloadPdf, and forwards load errors to the handler, which shows them as a toast.
 */
package ttl.android.winvest.ui.adm;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RadioGroup;
import android.widget.Toast;

import java.util.Map;

import ttl.android.utility.Logr;
import ttl.android.view.ttlLinearLayout;
import ttl.android.view.ttlRadioButton;
import ttl.android.winvest.Winvest;
import ttl.android.winvest.custom_control.HeaderTab;
import ttl.android.winvest.custom_control.ttlMainHeaderControl;
import ttl.android.winvest.pub.R;
import ttl.android.winvest.ui.common.CertificateWebViewClient;
import ttl.android.winvest.ui.common.PDFLoaderActivity;

public class HelpActivity extends PDFLoaderActivity implements
		RadioGroup.OnCheckedChangeListener {

	/**
	 * Set on each loadHelpPage call; it stays null if the first call fails before its lookup,
	 * which is why onDestroy checks it.
	 */
	private WebView webView;

	public HelpActivity() {
		super(true);
		rootViewId = R.id.rootHelpLayout;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.help_layout);
		attachSlidingMenu(true);
		initFirstLoadingLayout();
		/* Init Header. */
		mainHeader = (ttlMainHeaderControl) findViewById(R.id.helpHeader);
		mainHeader.setHeaderTitle(R.string.help_title);
		mainHeader.setHeaderLabelID("help_title");

		// Removes these two named app databases through Context.deleteDatabase before any help
		// page is loaded.
		deleteDatabase("webview.db");
		deleteDatabase("webviewCache.db");

		try {
			mainHeader.addHeaderTabs(new HeaderTab(R.layout.help_tab_layout));
			RadioGroup rg = (RadioGroup) findViewById(R.id.help_tab_radiogrp);
			rg.setOnCheckedChangeListener(this);
			ttlRadioButton disclaimerbtn = (ttlRadioButton) rg
					.findViewById(R.id.btnDisclaimer);
			ttlRadioButton explainbtn = (ttlRadioButton) rg
					.findViewById(R.id.btnExplanation);
			disclaimerbtn.setVisibility(View.GONE);
			explainbtn.setVisibility(View.GONE);
			@SuppressWarnings("unchecked")
			Map<String, String> helpInfo = (Map<String, String>) winvest
					.getCompanyProperty("HelpDisclaimerInfo");
			// The tabs appear only with two or more entries; a map of one entry, an empty map or
			// null leaves both hidden.
			if (helpInfo != null && helpInfo.size() > 1) {
				disclaimerbtn.setVisibility(View.VISIBLE);
				explainbtn.setVisibility(View.VISIBLE);
			} else {
				disclaimerbtn.setVisibility(View.GONE);
				explainbtn.setVisibility(View.GONE);
			}

			// The first tab's file is loaded at start whether or not the tab buttons are visible.
			loadHelpPage(Winvest.getInstance().getHelpDisclaimerFile("Tab1"));

		} catch (Exception e) {
			e.printStackTrace();
		}

		ttlLinearLayout rootLayout = (ttlLinearLayout) this
				.findViewById(rootViewId);
		rootLayout.setBackgroundRscID("bg_market_quote");

		initBottomLayout();
	}

	/**
	 * Looks up the WebView, attaches a new client built for this load, and asks that client to
	 * load the given file; any exception is printed and the current page is left in place.
	 */
	private void loadHelpPage(String fileName) {
		try {
			webView = (WebView) findViewById(R.id.webViewHelp);

			CertificateWebViewClient webViewClient = new CertificateWebViewClient(
					this) {

				@Override
				public void onPageFinished(WebView view, String url) {
					// Hides the loading layout only when the WebView reports full progress (100).
					if (view.getProgress() == 100) {
						hideFirstLoadingLayout();
					}
				}

				@Override
				public void onReceivedError(WebView view, int errorCode,
						String description, String failingUrl) {
					view.stopLoading();
					view.clearView();
					// Sends the error description to the handler as message 1, and the handler
					// turns it into a toast.
					Message message = handler.obtainMessage();
					message.obj = description;
					message.what = 1;
					handler.sendMessage(message);
				}

				@Override
				@SuppressLint("NewApi")
				public boolean shouldOverrideUrlLoading(WebView view, String url) {
					Logr.v("*********************HelpActivity open url************:"
							+ url);
					// The ".pdf" check is case sensitive. Other URLs are loaded in this same
					// WebView. Both return true so the WebView does not also load the link.
					if (url.endsWith(".pdf")) {
						downloadPdf(url);
						return true;
					} else
						view.loadUrl(url);

					return true;
				}

				@Override
				public void onPinningPrevented() {
					// A blocked page must still remove the loading layout that was shown before
					// the load.
					hideFirstLoadingLayout();
				}
			};

			// JavaScript is enabled and pages may open windows; zoom support is off even though
			// built-in zoom controls are requested.
			final WebSettings webSettings = webView.getSettings();
			webSettings.setJavaScriptEnabled(true);
			webSettings.setSupportZoom(false);
			webSettings.setBuiltInZoomControls(true);
			webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
			webView.setWebViewClient(webViewClient);

			webViewClient.loadUrl(webView, fileName);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.btnDisclaimer:
			// Each tab switch shows the loading layout again; the new client's onPageFinished or
			// onPinningPrevented hides it.
			showFirstLoadingLayout();
			loadHelpPage(Winvest.getInstance().getHelpDisclaimerFile("Tab1"));
			break;
		case R.id.btnExplanation:
			showFirstLoadingLayout();
			loadHelpPage(Winvest.getInstance().getHelpDisclaimerFile("Tab2"));
			break;
		}
	}

	/** Called when the activity is to be destroyed. */
	@Override
	public void onDestroy() {
		// webView is assigned by the loadHelpPage call in onCreate, which may not have run.
		if (webView != null) {
			webView.clearHistory();
			webView.removeAllViews();
		}
		super.onDestroy();
	}

	/**
	 * Created along with the activity, so it handles messages on the thread that built it; the
	 * WebView error callback reaches the UI through it.
	 */
	protected Handler handler = new Handler() {
		@Override
		public final void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				String failingUrl = (String) msg.obj;
				// With no active network, the toast shows the SYSTEM001 label instead of the
				// WebView's error description.
				boolean isNetworkAvailable = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE))
						.getActiveNetworkInfo() != null;
				if (!isNetworkAvailable) {
					failingUrl = languageManager.getLabel("SYSTEM001");
				}
				Toast.makeText(HelpActivity.this, failingUrl, Toast.LENGTH_SHORT)
						.show();
				break;
			}
		}
	};
}
