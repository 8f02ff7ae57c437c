/*
 * Shows one news article chosen by a NewsSectionListItem launch argument. onCreate titles the
 * header with the item's ID and starts a NewsDetailLoadTask. The task fetches the detail through
 * MarketService in the background, always asking for Language.zh_TW. It then swaps in the article
 * title and renders the HTML content with clickable links.
 */
package ttl.android.winvest.ui.market;

import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;

import java.lang.ref.WeakReference;

import ttl.android.view.ttlTextView;
import ttl.android.winvest.custom_control.ttlMainHeaderControl;
import ttl.android.winvest.custom_control.ttlScrollBackLayout;
import ttl.android.winvest.model.enums.Language;
import ttl.android.winvest.model.ui.market.StockNewDetailResp;
import ttl.android.winvest.pub.R;
import ttl.android.winvest.service.market.MarketService;
import ttl.android.winvest.ttlActivity;
import ttl.android.winvest.ui.adapter.NewsSectionListItem;
import ttl.android.winvest.ui.common.AbstractAsyncTask;
import ttl.android.winvest.ui.common.RefreshListAsyncTask;

public class NewDetailsActivity extends ttlActivity {
	private ttlTextView contentLabel;
	private MarketService marketService;
	private NewsSectionListItem newsItem;

	public NewDetailsActivity() {
		super(true);
		marketService = new MarketService();
		newsItem = null;
		rootViewId = R.id.rootNewDetailLayout;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.news_details_layout);

		mainHeader = (ttlMainHeaderControl) findViewById(R.id.NewsDetailsHeader);
		mainHeader.enableHome(false);
		this.initFirstLoadingLayout();

		contentLabel = (ttlTextView) findViewById(R.id.newContentLabel);

		ttlScrollBackLayout _contentLayout = (ttlScrollBackLayout) this
				.getContentView();
		_contentLayout.setBackgroundRscID("bg_homebackground");

		contentLabel.setTextColorRscID("sys_font_color");
		
		this.initBottomLayout();

		newsItem = (NewsSectionListItem) launchArgument.getArgumentValue();
		// Without an item no task starts. hideFirstLoadingLayout is called only from the task, so
		// in that case it is never called.
		if (newsItem != null) {
			mainHeader.setHeaderTitle(newsItem.getNewId());
			AbstractAsyncTask task = new NewsDetailLoadTask(
					newsItem.getNewId());
			task.execute((Object[]) null);
			asyncTasks.add(task);

		}
	}

	final class NewsDetailLoadTask extends RefreshListAsyncTask {

		/**
		 * newId.get() returns null once the string has been garbage-collected, and that null is
		 * passed on to the service.
		 */
		private WeakReference<String> newId;

		public NewsDetailLoadTask(String newId) {
			this.newId = new WeakReference<String>(newId);
		}

		@Override
		public final Object doInBackground(Object[] params) {
			return fetchNewsDetail();
		}

		private StockNewDetailResp fetchNewsDetail() {
			StockNewDetailResp stockNewResp = null;
			try {
				// The language is fixed to zh_TW and does not follow the user's preference.
				stockNewResp = marketService.getNewsDetailsByID(newId.get(),
						Language.zh_TW);

			} catch (Exception e) {
				e.printStackTrace();
			}

			return stockNewResp;
		}

		@Override
		public final void doStuffWithResult(Object result) {
			StockNewDetailResp stockNewResp = (StockNewDetailResp) result;

			// On a null result the header keeps the news ID and the content stays empty. The
			// loading layout is still hidden.
			if (stockNewResp != null) {
				mainHeader.setHeaderTitle(stockNewResp.getTitle());

				contentLabel
						.setText(Html.fromHtml(stockNewResp.getContent()));

				// Anchors in the HTML become clickable through LinkMovementMethod. The auto-link
				// mask applies only to text set after this call.
				contentLabel.setAutoLinkMask(Linkify.WEB_URLS);
				contentLabel.setMovementMethod(LinkMovementMethod
						.getInstance());

			}
			hideFirstLoadingLayout();

			return;
		}
	}
}
