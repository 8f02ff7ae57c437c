/*
 * Displays the IPO terms in a scroll-aware WebView loaded from the terms file name that Winvest
 * supplies. A loading layout covers the screen until the page finishes. The Accept and Reject row
 * becomes visible once the visible bottom comes within 100 pixels of the content's end. Accept
 * opens screen "100015" and passes on the application id received at launch. Reject opens screen
 * "000007" and finishes this screen. Every IPOView callback is empty, so no controller result
 * changes this screen.
 */
package ttl.android.winvest.ui.order;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.File;
import java.util.List;

import ttl.android.view.ttlButton;
import ttl.android.view.ttlLinearLayout;
import ttl.android.view.ttlScrollWebView;
import ttl.android.winvest.ActivityLaunchArgument;
import ttl.android.winvest.Winvest;
import ttl.android.winvest.custom_control.ttlMainHeaderControl;
import ttl.android.winvest.custom_control.ttlScrollBackLayout;
import ttl.android.winvest.model.ui.market.ApplyForIPOResp;
import ttl.android.winvest.model.ui.market.IPODetailsEnquiryResp;
import ttl.android.winvest.model.ui.market.IPOStockCType;
import ttl.android.winvest.mvc.controller.market.IPOController;
import ttl.android.winvest.mvc.view.market.IPOView;
import ttl.android.winvest.pub.R;
import ttl.android.winvest.ttlActivity;

/**
 * IpoTermsOfServiceActivity Class displays the Terms of Service Screen.
 * The Accept / Reject buttons are shown once the terms are scrolled to the bottom.
 */    
public class IpoTermsOfServiceActivity extends ttlActivity implements IPOView, View.OnClickListener
{
	/**
	 * Made visible by the scroll listener and never hidden again by this class.
	 */
	ttlLinearLayout buttonLayout;
	ttlScrollWebView termsWebView;
	private IPOController ipoController;

	public IpoTermsOfServiceActivity() 
	{
		super(true);
		this.rootViewId = R.id.rootTermesLayout;
		// Passes this activity as the IPOView that the controller reports to.
		ipoController = new IPOController(this);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.ipo_terms_of_service_layout);

	    // Shown before the page loads; onPageFinished hides it.
	    initFirstLoadingLayout();
		mainHeader = (ttlMainHeaderControl) findViewById(R.id.termsofserviceHeader);
		mainHeader.enableHome(false);
        mainHeader.setHeaderTitle(R.string.ipo_terms_cond_title);
        mainHeader.setHeaderLabelID("ipo_terms_cond_title");
        mainHeader.changeLanguage();
        mainHeader.onThemeChanged();

		buttonLayout = (ttlLinearLayout) findViewById(R.id.ipo_button_layout);
		
		try {

			// If this call throws, termsWebView is never assigned, which is why onDestroy checks
			// it for null.
			String filename = Winvest.getInstance().getTermsFileName();

			termsWebView = (ttlScrollWebView) findViewById(R.id.webViewTermes);
			WebSettings webSettings = termsWebView.getSettings();
			webSettings.setJavaScriptEnabled(true);
			webSettings.setSupportZoom(false);
			// The value Winvest reports as the terms file name is used directly as the address to
			// load.
			termsWebView.loadUrl(filename);

			((ttlButton)findViewById(R.id.btnReject)).setOnClickListener(this);
			((ttlButton)findViewById(R.id.btnAccept)).setOnClickListener(this);

		  	 termsWebView.setWebViewClient(new WebViewClient() {
		  		 public void onPageFinished(WebView view, String url) {
		  			// onPageFinished can run for each page loaded, and every run hides the loading
		  			// layout.
		  			hideFirstLoadingLayout();
		  		 }
		  	 });

		  	termsWebView.setOnScrollChangeListener(new ttlScrollWebView.OnScrollChangeListener(){

				@Override
				public void onScrollChange(int deltaX, int deltaY, int x) {
					
					// Content height is scaled to screen pixels so it can be compared with the
					// view height plus the scroll offset. For example, content 2000 at scale 1.5
					// gives 3000; a height of 800 at scrollY 2150 gives 2950, so diff is 50 and
					// the buttons appear.
					float webViewBottom = termsWebView.getContentHeight()*termsWebView.getScale();
					float currentBottomY = termsWebView.getHeight()+termsWebView.getScrollY();
					float diff = webViewBottom-currentBottomY;
					
					// Once shown, the buttons stay visible even if the user scrolls back up.
					if(diff < 100)
						buttonLayout.setVisibility(View.VISIBLE);
					
			}});

		} catch (Exception e) {
			// Any exception is only printed; the steps after it in the try block, such as setting
			// the button listeners, are skipped.
			e.printStackTrace();
		}
		
		initBottomLayout();

		ttlScrollBackLayout scrBack = (ttlScrollBackLayout) this.getContentView();
		scrBack.setBackgroundRscID("bg_ipo");
		
		((ttlButton)findViewById(R.id.btnReject)).setBackgroundRscID("button_confirm_black_drawable_selector");
		((ttlButton)findViewById(R.id.btnAccept)).setBackgroundRscID("button_confirm_drawable_selector");
		
		scrBack.onThemeChanged();
	}

	@Override
	public void onClick(View v) 
	{	
		// The base class receives every click before the Accept and Reject cases run.
		super.onClick(v);
		switch(v.getId()) {
			case R.id.btnAccept:
				// The launch argument must be a String. It is passed unchanged, and Accept does
				// not finish, so this screen stays behind the next one.
				String appId = (String)launchArgument.getArgumentValue();
				winvest.launchActivity(this, "100015", new ActivityLaunchArgument(appId));
				break;
			case R.id.btnReject:
				// Reject passes an empty argument and finishes, so this screen does not stay open.
				winvest.launchActivity(this, "000007", new ActivityLaunchArgument());
				finish();
				break;
		}
	}		
	
	@Override
	public void setAppliedEntitlements(List<String> appliedEntitlements) {	
		//do nothing
	}

	@Override
	public void setConfirmOrCancel(boolean isCancelled, ApplyForIPOResp iPODetailsEnquiryResp) {	
		//do nothing
	}

	@Override
	public void setIpoDetails(IPODetailsEnquiryResp ipoDetailsEnquiryResp) {	
		//do nothing
	}

	@Override
	public void setIpoOpens(List<IPOStockCType> listIposStockCType) {	
		//do nothing
	}

	@Override
	public void setIpoListeds(List<IPOStockCType> listIposStockCType) {	
		//do nothing
	}

	@Override
	public void setIpoStatus(List<IPOStockCType> ipoStockStatuses) {	
		//do nothing
	}

	@Override
	public void setProceedIPOs(List<IPOStockCType> proceedIPOList) {	
		//do nothing
	}

	@Override
	public void setSubmittedIPOStatus(List<IPOStockCType> statuses) {	
		//do nothing
	}

	@Override
	public void setIPO_PDF(File pdfFile) {	
		//do nothing
	}

	@Override
	public void onDestroy() {
		if (termsWebView != null) {
			termsWebView.clearHistory();
			termsWebView.removeAllViews();
			termsWebView.destroy();
		}
		super.onDestroy();
	}

}
