/*
 * Shows one news article: onCreate reads a news list item from the launch argument, titles the
 * header with its id and starts a NewsDetailTask for that id. The task fetches the details in the
 * background, then replaces the title with the article title and renders the HTML body into the
 * content label. When no item is passed, no task starts.
 */
package ttl.android.winvest.ui.account;

import android.os.Bundle;
import android.text.Html;
import android.view.View;

import java.lang.ref.WeakReference;

import ttl.android.view.ttlLinearLayout;
import ttl.android.view.ttlTextView;
import ttl.android.winvest.custom_control.ttlMainHeaderControl;
import ttl.android.winvest.model.enums.Language;
import ttl.android.winvest.model.ui.market.StockNewDetailResp;
import ttl.android.winvest.pub.R;
import ttl.android.winvest.service.market.MarketService;
import ttl.android.winvest.ttlActivity;
import ttl.android.winvest.ui.adapter.PortfolioNewsSectionListItem;
import ttl.android.winvest.ui.common.RefreshListAsyncTask;

public class PortfolioNewDetailsActivity extends ttlActivity {
    
	private ttlLinearLayout firstLoadingLayout2;
	//loading的ID
	private ttlTextView contentLabel; //身体内容部分
	
    private MarketService marketService = new MarketService();

	private PortfolioNewsSectionListItem newsItem = null;

    
	public PortfolioNewDetailsActivity() {
		super(true);
		rootViewId = R.id.rootNewDetailLayout; //xml文件中的id字段
	}

	/**
	 * 新闻详情页面的 oncreate
	 */
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.news_details_layout);
        mainHeader = (ttlMainHeaderControl)findViewById(R.id.NewsDetailsHeader);
        
        mainHeader.enableHome(false);
        
        
        
        firstLoadingLayout2 = (ttlLinearLayout)findViewById(R.id.first_loading_layout);
        contentLabel = (ttlTextView)findViewById(R.id.newContentLabel); // 内容的部分
        ttlLinearLayout contentLayout = (ttlLinearLayout)findViewById(R.id.linearLayoutContent);
        contentLayout.setBackgroundRscID("bg_market_quote");
        contentLabel.setTextColorRscID("sys_font_color");
        
        initBottomLayout();

        // The launch argument must be a PortfolioNewsSectionListItem or null, or the cast throws.
        newsItem = (PortfolioNewsSectionListItem) launchArgument.getArgumentValue();
        if (newsItem != null) {
        	mainHeader.setHeaderTitle(newsItem.getNewId());
        	NewsDetailTask detailTask = new NewsDetailTask(newsItem.getNewId());
    		detailTask.execute(new Void[0]);
        }
	}
	
	
	final class NewsDetailTask extends RefreshListAsyncTask{
		private WeakReference<String> newsIdRef;

		public NewsDetailTask(String newsId){

			newsIdRef = new WeakReference<String>(newsId);
		}
		@Override
		public Object doInBackground(Object... params) {
			return loadNewsDetail();
		}
		
		@Override
		public void doStuffWithResult(Object result) {
			StockNewDetailResp newsDetailList = (StockNewDetailResp)result;
			// A null result, from any exception during the fetch, leaves the header showing the
			// news id and the content label unchanged.
			if (newsDetailList != null) {
				mainHeader.setHeaderTitle(newsDetailList.getTitle());
				contentLabel.setText(Html.fromHtml(newsDetailList.getContent()));
			}
			// The loading layout is hidden whether or not details arrived.
			firstLoadingLayout2.setVisibility(View.GONE);
		}
		//-- 加载新闻的内容
		private StockNewDetailResp loadNewsDetail() {
			StockNewDetailResp newsDetailList = null;
			try {
				// The language is fixed at zh_TW, whatever language the user has chosen.
				newsDetailList = marketService.getNewsDetailsByID(newsIdRef.get(), Language.zh_TW);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return newsDetailList;
		}
		
		
	}
	
	
	

}
