/*
 * Shows the disclaimer page in a scrolling web view and decides when the accept and reject buttons
 * may appear. Page start, load errors and scrolling all feed one reveal rule through the shared
 * timedOut, homeMode and firstLoadingLayout state. A polling task started at page start posts
 * message 1 to timeoutHandler. Errors go through errorHandler, which also shows a toast. The
 * button and back-key actions depend on isRegister: register mode calls back to the waiting screen
 * or relaunches "100001". Otherwise the screen accepts through DisclaimerController, or logs out
 * and launches "100025".
 */
package ttl.android.winvest.ui.adm;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import ttl.android.utility.Logr;
import ttl.android.utility.Utils;
import ttl.android.view.ttlButton;
import ttl.android.view.ttlLinearLayout;
import ttl.android.view.ttlScrollWebView;
import ttl.android.winvest.ActivityLaunchArgument;
import ttl.android.winvest.Winvest;
import ttl.android.winvest.WinvestLoginManager;
import ttl.android.winvest.WinvestTimerTaskManager;
import ttl.android.winvest.custom_control.ttlMainHeaderControl;
import ttl.android.winvest.model.ui.admin.AppParamInfoResp;
import ttl.android.winvest.model.ui.admin.ClientDeviceRegisterResp;
import ttl.android.winvest.model.ui.admin.LoginInfoResp;
import ttl.android.winvest.mvc.controller.admin.DisclaimerController;
import ttl.android.winvest.mvc.view.admin.DisclaimerView;
import ttl.android.winvest.pub.R;
import ttl.android.winvest.ui.common.CertificateWebViewClient;
import ttl.android.winvest.ui.common.PDFLoaderActivity;

public class DisclaimerActivity extends PDFLoaderActivity implements DisclaimerView,View.OnClickListener
{

	ttlScrollWebView webView;
	ttlLinearLayout buttonLayout;
	
	/**
	 * Defaults to true and is replaced by the first launch argument. While it is true, the buttons
	 * are hidden and no reveal path can show them.
	 */
	boolean homeMode = true;
	private boolean isRegister = false;
	private DisclaimerController controller;
	/**
	 * Set by timeoutHandler when a poll finds the page still loading, and by onReceivedError. The
	 * first reveal check that sees it clears it and shows the buttons.
	 */
	boolean timedOut = false;
	
	/**
	 * These DisclaimerView callbacks have empty bodies, so whatever the controller reports through
	 * them leaves this screen unchanged.
	 */
	public void setLoginSuccess(boolean isSuccess) 
	{
	}

	public void setAppParamInfo(AppParamInfoResp resp) 
	{
	}

	public void setRegisterResponse(ClientDeviceRegisterResp resp) 
	{
	}

	public void setLogoutSuccess(boolean isSuccess) 
	{
	}

	/**
	 * The controller is built here, before onCreate, so it already exists for onClick and onKeyUp.
	 */
	public DisclaimerActivity() 
	{
		super(false);
		rootViewId = R.id.rootDisclaimerLayout;
		controller = new DisclaimerController(this);
	}
	
	Handler timeoutHandler = new Handler() 
	{
		public final void handleMessage(Message msg) 
		{
			switch(msg.what)
			{
				case 1:
					// A poll that finds progress below 100 means the page has not finished, so the
					// load is marked as timed out.
					if(webView.getProgress()<100)
					{
						Logr.d("*********************mvTimeoutHandler************Progress :"+webView.getProgress());
						timedOut = true;
					}		
					break;
				default:
			}
			super.handleMessage(msg);
		}

	};
	

	protected Handler errorHandler = new Handler()
	{
		public final void handleMessage(Message msg)
		{
			switch (msg.what)
			{
				case 1:
					String errorMsg = (String) msg.obj;
					ConnectivityManager connectivityManager;
					connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
			        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo(); 
			        // With no active network, the WebView's error description is replaced by the
			        // localized SYSTEM001 label.
			        if(activeNetInfo==null)
			        {
			        	errorMsg = languageManager.getLabel("SYSTEM001");
			        }
					// Remaining height is the scaled content height minus the bottom edge of the
					// visible area. Example: content 2000 × scale 1.5 = 3000, scrollY 2400, view
					// height 590 gives 3000 − 2990 = 10, which is not below 10. One more pixel of
					// scroll gives 9, which does reveal.
					final float webViewHeight = webView.getContentHeight() * webView.getScale();
					final float webViewPosition = webView.getScrollY();
					final float vbottomLayoutHeight = webView.getHeight();
					final float webViewYAxis = webViewPosition + vbottomLayoutHeight;
					final float webViewRemainHeight = webViewHeight - webViewYAxis;
					final int mcontentHeight = 80;
					boolean blnDisplayButton = false; // Determine whether to display acceptbutton
					// onReceivedError sets timedOut just before posting here, so this branch
					// normally reveals the buttons and clears the flag.
					if (timedOut) {
						timedOut = false;
						blnDisplayButton = true;
					} else {
	
						if (webViewPosition != 0) {
							// Check the remain height
							if (webViewRemainHeight < 10) {
								blnDisplayButton = true;
							}
	
						} else {
							// Check content height
							if (mcontentHeight > 80 && webView.hasVerticalScrollbar() == false) {
								blnDisplayButton = true;
							}
						}
					}
					
					// The buttons are revealed only once the loading layout is gone and the screen
					// is not in home mode. The toast below is shown either way.
					if (firstLoadingLayout.getVisibility() == View.GONE
							&& homeMode == false && blnDisplayButton)
					{
						if (buttonLayout.getVisibility() == View.GONE)
						{
							buttonLayout.setVisibility(View.VISIBLE);
						}
					}
	
					Toast.makeText(DisclaimerActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
					break;
				default:
			}
		}
	};
	
	
	@SuppressLint("SetJavaScriptEnabled")
	@SuppressWarnings("deprecation")
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.disclaimer_layout);
		
		initFirstLoadingLayout();
		
		buttonLayout = (ttlLinearLayout)findViewById(R.id.btnLayout);
		mainHeader = (ttlMainHeaderControl)findViewById(R.id.disclaimerHeader);
		mainHeader.setHeaderTitle(R.string.disclaimer_title);
		mainHeader.setHeaderLabelID("disclaimer_title");
		ttlButton rejectBtn = (ttlButton)findViewById(R.id.btnReject);
		rejectBtn.setOnClickListener(this);
		ttlButton acceptBtn = (ttlButton)findViewById(R.id.btnAccept);
		acceptBtn.setOnClickListener(this);
		
		initBottomLayout();
		
		try
		{
			// A null argument means home mode. If parsing throws, the exception is caught below
			// and homeMode keeps its default of true.
			homeMode = launchArgument.getArgumentValue() == null ? true : Utils.parseBoolean(launchArgument.getArgumentValue());
			String source = (String)launchArgument.getArgumentValue2();
			if(source != null)
			{
				// Only the exact source "Register" switches to register mode, which enables back
				// and leaves the buttons visible.
				if("Register".equals(source))
				{
					isRegister = true;
				}
			}
			if (isRegister)
			{
				mainHeader.enableBack(true);
			}
			else
			{
				if(homeMode)
				{
					// In home mode, the screen offers a home button and hides the accept and
					// reject buttons completely.
					mainHeader.enableHome(true);
					buttonLayout.setVisibility(View.GONE);
				}
				else
				{
					mainHeader.disableBackHome(false);
				}
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		
		try
		{
			final String disclaimerUrl = Winvest.getInstance().getDisclaimerFile();
			webView=(ttlScrollWebView)findViewById(R.id.webViewDisclaimer);
			WebSettings webSettings = webView.getSettings();
			webSettings.setJavaScriptEnabled(true);
			webSettings.setSupportZoom(false);
			webSettings.setBuiltInZoomControls(true);
			webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
			CertificateWebViewClient client = new CertificateWebViewClient(this)
			{
				@Override
				public void onPageFinished(WebView view, String url)
				{
					// The finish handling runs only at full progress. It then hides the loader and
					// stops the polling that would otherwise keep checking progress.
					if(view.getProgress() == 100)
					{
						hideFirstLoadingLayout();
						WinvestTimerTaskManager.getInstance().stopPolling();
						
						final float webViewHeight = webView.getContentHeight() * webView.getScale();
						final float webViewPosition = webView.getScrollY();
						final float vbottomLayoutHeight = webView.getHeight();
						final float webViewYAxis = webViewPosition + vbottomLayoutHeight;
						final float webViewRemainHeight = webViewHeight - webViewYAxis;
						final int mcontentHeight = 0;
						
						// Only a load already marked as timed out reveals the buttons here, and
						// the flag is cleared so that later checks go by scroll position.
						if(timedOut)
						{
							
							boolean blnDisplayButton = false; // Determine whether to display acceptbutton
	
							if (timedOut)
							{
								timedOut = false;
								blnDisplayButton = true;
							}
							else
							{
	
								if (webViewPosition != 0)
								{
									// Check the remain height
									if (webViewRemainHeight < 10)
									{
										blnDisplayButton = true;
									}
	
								}
								else
								{
									// Check content height
									if (mcontentHeight > 80 && webView.hasVerticalScrollbar() == false)
									{
										blnDisplayButton = true;
									}
								}
							}
	
							if (firstLoadingLayout.getVisibility() == View.GONE && !homeMode && blnDisplayButton)
							{
								if (buttonLayout.getVisibility() == View.GONE)
								{
									buttonLayout.setVisibility(View.VISIBLE);
								}
							}
						}
					}
					
				}
				
				@Override
				public void onPageStarted(WebView view, String url, Bitmap favicon)
				{
					super.onPageStarted(view, url, favicon);
					
					// Every page start begins polling with an argument of 2. Each run posts
					// message 1 so that timeoutHandler checks progress on the handler's thread.
					WinvestTimerTaskManager.getInstance().startPolling(new Runnable()
					{
						
						@Override
						public void run()
						{
							Message msg = new Message();
							msg.what = 1;
							timeoutHandler.sendMessage(msg);
							
						}
					}, 2);	
				}

				@Override
				public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
				{
					// The flag is set before the error is posted, so errorHandler can reveal the
					// buttons even though the page never loaded.
					timedOut = true;
					view.stopLoading();
					view.clearView();
					Message message = errorHandler.obtainMessage();
					message.obj = description;
					message.what = 1;
					errorHandler.sendMessage(message);
					
				}

				
				@Override
				public boolean shouldOverrideUrlLoading(WebView view, String url)
				{
					Logr.v("*********************DisclaimerActivity open url************:"+url);
					// Links ending in ".pdf" go to the inherited downloadPdf. Any other link loads
					// in this same view. Returning true tells WebView the navigation was handled
					// here.
					if(url.endsWith(".pdf"))
					{
						downloadPdf(url);
					}
					else
					{
						view.loadUrl(url);
					}
					return true;
				}

				@Override
				public void onPinningPrevented()
				{
					// Hiding the loader here keeps the screen from staying on the loading layout
					// when the page is blocked.
					hideFirstLoadingLayout();
				}
				
			};
			webView.setWebViewClient(client);
			webView.setOnScrollChangeListener(new ttlScrollWebView.OnScrollChangeListener()
			{
				@Override
				public void onScrollChange(int scrollY, int oldx, int oldy)
				{
					final float webViewHeight = webView.getContentHeight() * webView.getScale();
					final float webViewPosition = webView.getScrollY();
					final float vbottomLayoutHeight = webView.getHeight();
					final float webViewYAxis = webViewPosition + vbottomLayoutHeight;
					final float webViewRemainHeight = webViewHeight - webViewYAxis;
					// At the top of the page, the buttons appear only if the listener's scrollY
					// exceeds 80 and the view has no vertical scrollbar. Anywhere else, the
					// under-10 remaining-height rule applies.
					final int mcontentHeight = scrollY;
					boolean blnDisplayButton = false; // Determine whether to display acceptbutton
					if (timedOut) {
						timedOut = false;
						blnDisplayButton = true;
					} else {
	
						if (webViewPosition != 0) {
							// Check the remain height
							if (webViewRemainHeight < 10) {
								blnDisplayButton = true;
							}
	
						} else {
							// Check content height
							if (mcontentHeight > 80 && webView.hasVerticalScrollbar() == false) {
								blnDisplayButton = true;
							}
						}
					}
					
					if (firstLoadingLayout.getVisibility() == View.GONE
							&& homeMode == false && blnDisplayButton)
					{
						if (buttonLayout.getVisibility() == View.GONE)
						{
							buttonLayout.setVisibility(View.VISIBLE);
						}
					}
				}
				
			});
			// The load goes through the client's loadUrl rather than straight to the web view.
			client.loadUrl(webView, disclaimerUrl);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		
		((ttlButton) this.findViewById(R.id.btnReject)).setBackgroundRscID("button_confirm_black_drawable_selector");
		((ttlButton) this.findViewById(R.id.btnAccept)).setBackgroundRscID("button_confirm_drawable_selector");
		((ttlLinearLayout) this.findViewById(rootViewId)).setBackgroundRscID("bg_market_quote");
		
	}
	
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event)
	{
		switch(keyCode)
		{
			case KeyEvent.KEYCODE_BACK:
				// Outside home mode, back clears the cookie, logs out and launches "100025".
				// super.onKeyUp still runs afterwards, so the default back handling follows as
				// well.
				if(!homeMode)
				{
					WinvestLoginManager.getInstance().setCookie(null);
					controller.logout();
					winvest.launchActivity(this, "100025", new ActivityLaunchArgument());
				}	
				break;
			default:
		}
		return super.onKeyUp(keyCode, event);
	}
	
	public void onClick(View view)
	{
		switch(view.getId())
		{
			case R.id.btnAccept:
				// Register mode hands acceptance back through callBack. Otherwise the controller
				// records the acceptance.
				if (isRegister)
				{
					this.callBack();
				}
				else
				{
					controller.setAccept();
				}
				break;	
				
			case R.id.btnReject:
				if(isRegister)
				{
					// Rejecting during registration relaunches "100001" with false and does not
					// finish this screen.
					winvest.launchActivity(DisclaimerActivity.this, "100001", new ActivityLaunchArgument(false));
				}
				else
				{
					// Rejecting after login clears the cookie, logs out, launches "100025" and
					// closes this screen.
					WinvestLoginManager.getInstance().setCookie(null);
					controller.logout();
					winvest.launchActivity(this, "100025", new ActivityLaunchArgument());
					finish();
				}	
				break;
			default:
		}
	}

	public void callBack()
	{
		try
		{
			if (isRegister)
			{
				// The waiting screen is told the disclaimer was accepted.
				if(activityRef!=null) activityRef.get().afterDisclaimerListener(true);
			}
			else
			{
				LoginInfoResp loginResponse = WinvestLoginManager.getInstance().getLoginAccountDetail();
				
				if(loginResponse != null)
				{
					// After login, a required password change opens "000020" with true, but only
					// if that function exists.
					if(loginResponse.getNeedChangePassword())
					{
						if(winvest.isFunctionExists("000020"))
							winvest.launchActivity(DisclaimerActivity.this, "000020", new ActivityLaunchArgument(true));
					}
				}
			}

		}catch(Exception e)	{e.printStackTrace();}
		
		// The screen finishes on every path, including after a caught exception.
		finish();
	}
	
	public void onDestroy()
	{
		webView.clearHistory();
		webView.removeAllViews();
		// Polling stops here so that no run posts to this screen's handler once the screen is
		// destroyed.
		WinvestTimerTaskManager.getInstance().stopPolling();
		super.onDestroy();
	}
}
