/*
 * Shows the IPO prospectus PDF whose link comes from the IPO details passed at launch, choosing
 * the Chinese or default link by the saved language. It first tries to hand a copy of the file to
 * an installed PDF viewer app and closes itself. When that cannot happen, it builds its own
 * layout, where a WebView shows the file through the Google Docs viewer. updateLoginStatus
 * supplies the link for both paths. onDestroy releases the WebView only when the fallback path
 * created it.
 */
package ttl.android.winvest.ui.order;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

import ttl.android.utility.Utils;
import ttl.android.winvest.WinvestFileManager;
import ttl.android.winvest.WinvestPreferenceManager;
import ttl.android.winvest.custom_control.ttlMainHeaderControl;
import ttl.android.winvest.custom_control.ttlScrollBackLayout;
import ttl.android.winvest.model.enums.Language;
import ttl.android.winvest.model.ui.market.IPODetailsEnquiryResp;
import ttl.android.winvest.pub.R;
import ttl.android.winvest.ttlActivity;

public class IpoReadPdfActivity extends ttlActivity {
	
	private WebView pdfWebView;
	private IPODetailsEnquiryResp ipoDetails;

	
	public IpoReadPdfActivity() {
		super(true);
		this.rootViewId = R.id.rootIPOPdfLayout;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The launch argument must be an IPODetailsEnquiryResp; null is allowed and leaves the
		// fallback screen with no page loaded.
		ipoDetails = (IPODetailsEnquiryResp) launchArgument.getArgumentValue();
		// The in-app web view layout is built only when launchPdfViewer returns false: no details,
		// no prospectus URL, no installed app that views application/pdf, or no obtained file.
		if (!launchPdfViewer()) {
			setContentView(R.layout.ipo_readpdf_layout);
			mainHeader = (ttlMainHeaderControl) findViewById(R.id.ipoWebViewHeader);
			pdfWebView = (WebView) findViewById(R.id.webViewPdf);
			mainHeader.enableHome(false);

			initBottomLayout();
			if (ipoDetails != null) {
				String prospectus = updateLoginStatus();
				if (!Utils.isNullOrEmpty(prospectus)) {
					mainHeader.setHeaderTitle(Utils.getFileNameByUrl(prospectus));
					final WebSettings webSettings = pdfWebView.getSettings();
					webSettings.setJavaScriptEnabled(true);
					webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
					pdfWebView.setWebViewClient(new PdfUrlWebViewClient());
	
					// The prospectus link is percent-encoded so its own ? and & are not read as
					// parameters of the viewer address; for example a&b becomes a%26b.
					String url = "http://docs.google.com/gview?embedded=true&url=" + Uri.encode(prospectus);
					pdfWebView.loadUrl(url);
				} else
					Toast.makeText(this, "Prospectus URL is null", 100).show();
			}
			((ttlScrollBackLayout) this.getContentView()).setBackgroundRscID("bg_ipo");
		}
	}

	/**
	 * Returns the Chinese prospectus link when the saved language is zh_CN and the default link
	 * otherwise; it returns "" when ipoDetails is null.
	 */
	private String updateLoginStatus() {
		String prospectus = "";
		if (ipoDetails != null) {
			WinvestPreferenceManager pman = WinvestPreferenceManager.getInstance();
			prospectus = (Language.zh_CN.equals(pman.getLanguage()) ? ipoDetails.getChineseProspectus()
					: ipoDetails.getProspectus());
		}
		return prospectus;
	}

	@Override
	public void onDestroy() {
		// pdfWebView stays null when the external viewer path ran, because setContentView was
		// never called.
		if (pdfWebView != null) {
			pdfWebView.clearHistory();
			pdfWebView.removeAllViews();
			pdfWebView.destroy();
		}
		super.onDestroy();
	}

	/**
	 * The result is true only when a PDF-viewing app is installed and the file was obtained.
	 */
	private boolean launchPdfViewer() {
		boolean isAppExist = false;
		if (ipoDetails != null) {
			String prospectus = updateLoginStatus();
			if (!Utils.isNullOrEmpty(prospectus)) {
				String fileName = Utils.getFileNameByUrl(prospectus);
				PackageManager packageManager = getPackageManager();
				Intent testIntent = new Intent(Intent.ACTION_VIEW);
				testIntent.setType("application/pdf");
				// The query carries only a MIME type and no data, so it asks whether at least one
				// activity can view application/pdf.
				List list = packageManager.queryIntentActivities(testIntent, PackageManager.MATCH_DEFAULT_ONLY);
				if (list.size() > 0) {
					File attachmentFile = null;
					try {
						// A malformed link is printed and leaves attachmentFile null, which sends
						// onCreate to the web view fallback.
						attachmentFile = WinvestFileManager.getInstance().getFile(fileName, new URL(prospectus));
					} catch (MalformedURLException e) {
						e.printStackTrace();
					}
					if(attachmentFile != null) {
						// finish removes this screen, which has no layout on this path, so leaving
						// the viewer returns to the previous screen.
						finish();
						Uri uri = Uri.fromFile(attachmentFile);
						Intent intent = new Intent();
						intent.setAction(Intent.ACTION_VIEW);
						intent.setDataAndType(uri, "application/pdf");
						startActivity(intent);
					}
					// The result is true exactly when a file was obtained; an installed viewer
					// alone is not enough.
					isAppExist = attachmentFile != null;
				} else // Currently, No any Apps which can open the received file
					isAppExist = false;
			}
		}

		return isAppExist;
	}

	final class PdfUrlWebViewClient extends WebViewClient {
		public final boolean shouldOverrideUrlLoading(final WebView view, final String url) {
			// Loading each followed link here and returning true keeps navigation inside this
			// WebView.
			view.loadUrl(url);
			return true;
		}
	}

}
