/*
 * Shows one message with a link that either starts a PDF download or opens inside an embedded web
 * page. onCreate fills the subject, contents and URL from the launch argument and shows only the
 * message pane. A click on the URL calls the inherited downloadPdf for links ending in ".pdf"; any
 * other link swaps to the web pane and loads there. The showingWebView flag records which pane is
 * visible. The header back button first returns from the web pane and finishes the activity only
 * when the message pane is showing.
 */
package ttl.android.winvest.ui.adm;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import ttl.android.view.ttlLinearLayout;
import ttl.android.view.ttlTextView;
import ttl.android.winvest.custom_control.ttlMainHeaderControl;
import ttl.android.winvest.pub.R;
import ttl.android.winvest.ui.adapter.MessageListItem;
import ttl.android.winvest.ui.common.PDFLoaderActivity;

public class MessageDetailsPDFActivity extends PDFLoaderActivity implements
		View.OnClickListener {

	private WebView detailWebView;
	private ProgressBar progressBar;
	private ttlLinearLayout messageLayout;
	private RelativeLayout webViewLayout;
	/**
	 * True only while the web pane is visible; onClick reads it to decide whether back closes the
	 * page or the activity.
	 */
	private boolean showingWebView = false;

	public MessageDetailsPDFActivity() {
		super(true);
		this.rootViewId = R.id.rootMessageDetailLayout;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.message_details_pdf_layout);
		attachSlidingMenu(true);
		mainHeader = (ttlMainHeaderControl) findViewById(R.id.messageDetailsHeader);
		mainHeader.enableHome(false);
		mainHeader.setHeaderTitle(R.string.e_message_title);
		mainHeader.setHeaderLabelID("e_message_title");
		mainHeader.getTxtBackBtn().setOnClickListener(this);

		messageLayout = (ttlLinearLayout) findViewById(R.id.message_LinearLayout);
		webViewLayout = (RelativeLayout) findViewById(R.id.webViewLayout);
		messageLayout.setVisibility(View.VISIBLE);
		webViewLayout.setVisibility(View.GONE);
		showingWebView = false;

		ttlTextView contentsLabelTextView = (ttlTextView) findViewById(R.id.label_message_contents);
		ttlTextView urlPromoMsg = (ttlTextView) findViewById(R.id.message_url);
		// Underlines the URL text and turns on anti-aliasing so it reads as a link.
		urlPromoMsg.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		urlPromoMsg.getPaint().setAntiAlias(true);

		urlPromoMsg.setOnClickListener(this);

		MessageListItem messageItem = (MessageListItem) this.launchArgument
				.getArgumentValue();
		if (messageItem != null) {
			mainHeader.setHeaderTitle(messageItem.getSubject());
			contentsLabelTextView.setText(messageItem.getContents());
			urlPromoMsg.setText(messageItem.getURL());
		}

		contentsLabelTextView
				.setTextColorRscID("sys_value_text_font_color");
		urlPromoMsg.setTextColorRscID("sys_label_text_font_color");

		initBottomLayout();

		ttlLinearLayout messageDetailsLinearLayout = (ttlLinearLayout) this
				.getContentView();
		messageDetailsLinearLayout
				.setBackgroundRscID("bg_homebackground");
		messageDetailsLinearLayout.onThemeChanged();

	}

	@Override
	public void onClick(View target) {
		// The superclass handles the click first, then the switch acts on this activity's own view
		// ids.
		super.onClick(target);

		switch (target.getId()) {
		case R.id.message_url:
			// The URL is read again from the launch argument, not from the label's text.
			MessageListItem messageItem = (MessageListItem) this.launchArgument
					.getArgumentValue();
			String url = messageItem.getURL();
			// The check is case sensitive: a link ending in ".PDF" is loaded in the web pane
			// instead.
			if (url.endsWith(".pdf")) {
				downloadPdf(url);
			} else {
				messageLayout.setVisibility(View.GONE);
				webViewLayout.setVisibility(View.VISIBLE);
				showingWebView = true;
				detailWebView = (WebView) findViewById(R.id.webView);
				progressBar = (ProgressBar) findViewById(R.id.progressBar);

				// The WebView is set up again on every click, so new chrome and view clients
				// replace the previous ones before each load.
				detailWebView.getSettings().setJavaScriptEnabled(true);
				detailWebView.setWebChromeClient(new WebChromeClient());
				detailWebView.setWebViewClient(new DetailWebViewClient());

				detailWebView.loadUrl(url);
			}

			break;
		case R.id.txtBackBtn:
			if (showingWebView) {
				messageLayout.setVisibility(View.VISIBLE);
				webViewLayout.setVisibility(View.GONE);
				showingWebView = false;
			} else {
				finish();
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Ties the progress bar to page loading: it is visible from onPageStarted until
	 * onPageFinished.
	 */
	final class DetailWebViewClient extends WebViewClient {

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			progressBar.setVisibility(View.VISIBLE);
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			progressBar.setVisibility(View.GONE);
		}
	}
}
