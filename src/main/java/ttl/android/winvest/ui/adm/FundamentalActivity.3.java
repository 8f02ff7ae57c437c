package ttl.android.winvest.ui.adm;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import ttl.android.utility.Utils;
import ttl.android.view.AmazingListView;
import ttl.android.view.theme.SkinEngineManager;
import ttl.android.view.ttlLinearLayout;
import ttl.android.view.ttlSectionRefreshListView;
import ttl.android.view.ttlTextView;
import ttl.android.winvest.custom_control.OnKeyBoardQuoteListner;
import ttl.android.winvest.custom_control.OnWheelHorizontalChangedListener;
import ttl.android.winvest.custom_control.onFundamentalMenuChangeListener;
import ttl.android.winvest.custom_control.ttlKeyBoardEditText;
import ttl.android.winvest.model.ui.market.SecBuybackInfoResp;
import ttl.android.winvest.mvc.view.market.FundamentalView;
import ttl.android.winvest.pub.R;
import ttl.android.winvest.ui.adapter.MarketFling;
import ttl.android.winvest.ui.common.ImageCache;
import ttl.android.winvest.ui.common.RefreshListAsyncTask;
import ttl.android.winvest.ui.common.ttlBaseDragActivity;

/**
 * Fundamental page Activity
 */
public class FundamentalActivity extends ttlBaseDragActivity implements FundamentalView,
																		RadioGroup.OnCheckedChangeListener, View.OnClickListener,
																		OnKeyBoardQuoteListner, onFundamentalMenuChangeListener,
															              OnWheelHorizontalChangedListener
{
	private ttlKeyBoardEditText codeEditText;
	private ttlTextView shareholderLabel, directorLabel, auditorLabel, bankerLabel, solicitorLabel,
		regOfficeLabel, companySecretaryValue, shareRegLabel, telNoValue, emailAddressValue, 
		shareRegTelNoValue, inetAddrLabel, faxNoValue;
	private ttlSectionRefreshListView buybackListView;
	
	private ttlLinearLayout noDataLayout, detailsLayout;
	
	
	private ImageCache imageCache2;

	private MarketFling marketFling2;

	/**
	 * Loads the securities buyback data for one stock code off the main thread. The code is fixed
	 * when the task is built, so later edits to the input box do not change a task that is already
	 * running.
	 */
	final class SecBuybackTask extends RefreshListAsyncTask
	{
		private String stockCode;

		public SecBuybackTask(String stockCode)
		{
			this.stockCode = stockCode;
		}
		
		/**
		 * Any exception from the controller is printed and swallowed, so callers get null both for
		 * a failed call and for a null response.
		 */
		private SecBuybackInfoResp fetchSecBuyback()
		{
			SecBuybackInfoResp result = null;
			try
			{
				// The market ID is read when the fetch runs, not when the task was created.
				// Switching markets in between sends the old code with the new market.
				result = controller.getSecuritesBuyback(
						marketFling2.getMarketID(),
						stockCode);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}

			return result;
		}
		
		@Override
		public final Object doInBackground(Object... params)
		{
			return fetchSecBuyback();
		}

		@Override
		public final void doStuffWithResult(Object result)
		{ 
			SecBuybackInfoResp data = (SecBuybackInfoResp)result;
			
			// A null result leaves the list untouched and skips onRefreshComplete. Only non-null
			// data is populated and ends the refresh.
			if(data != null)
			{
				populateBuyBackData(data);
				buybackListView.onRefreshComplete();
			}
		}
	};
	
	/**
	 * Requires imageCache2 to be set before this runs. Every id below must exist in the current
	 * layout as a ttlTextView or plain View, or the cast or the setter call fails.
	 */
	private void initInfoViews(){
		
		ttlTextView substantialShareholdersLabel, directorsLabel, companySecretaryLabel,
			principalBankersLabel, solicitorsLabel, auditorsLabel, registeredOfficeLabel,
			shareRegistrarsLabel, shareRegTelNoLabel, internetAddressLabel, emailAddressLabel, telNoLabel, 
			faxNoLabel; 
		
		substantialShareholdersLabel = (ttlTextView)findViewById(R.id.label_substantial_shareholders);
		// Fields named ...Label, such as shareholderLabel, directorLabel and bankerLabel, hold the
		// value views. The local ...Label variables hold the captions.
		shareholderLabel = (ttlTextView)findViewById(R.id.value_sub_shareholders);
		directorsLabel = (ttlTextView)findViewById(R.id.label_directors);
		directorLabel = (ttlTextView)findViewById(R.id.value_directors);
		companySecretaryLabel = (ttlTextView)findViewById(R.id.label_company_secretary);
		companySecretaryValue = (ttlTextView)findViewById(R.id.value_company_secretary);
		principalBankersLabel = (ttlTextView)findViewById(R.id.label_principal_bankers);
		bankerLabel = (ttlTextView)findViewById(R.id.value_principal_bankers);
		solicitorsLabel = (ttlTextView)findViewById(R.id.label_solicitors);
		solicitorLabel = (ttlTextView)findViewById(R.id.value_solicitors);
		auditorsLabel = (ttlTextView)findViewById(R.id.label_auditors);
		auditorLabel = (ttlTextView)findViewById(R.id.value_auditors);
		registeredOfficeLabel = (ttlTextView)findViewById(R.id.label_registered_office);
		regOfficeLabel = (ttlTextView)findViewById(R.id.value_registered_office);
		shareRegistrarsLabel = (ttlTextView)findViewById(R.id.label_share_registrars);
		shareRegLabel = (ttlTextView)findViewById(R.id.value_share_registrars);
		shareRegTelNoLabel = (ttlTextView)findViewById(R.id.label_share_registrars_tel_no);
		shareRegTelNoValue = (ttlTextView)findViewById(R.id.value_share_registrars_tel_no);
		internetAddressLabel = (ttlTextView)findViewById(R.id.label_internet_address);
		inetAddrLabel = (ttlTextView)findViewById(R.id.value_internet_address);
		emailAddressLabel = (ttlTextView)findViewById(R.id.label_email_address);
		emailAddressValue = (ttlTextView)findViewById(R.id.value_email_address);
		telNoLabel = (ttlTextView)findViewById(R.id.label_tel_no);
		telNoValue = (ttlTextView)findViewById(R.id.value_tel_no);
		faxNoLabel = (ttlTextView)findViewById(R.id.label_fax_no);
		faxNoValue = (ttlTextView)findViewById(R.id.value_fax_no);
		
		// to label
		substantialShareholdersLabel.setTextColorRscID("sys_label_text_font_color");
		directorsLabel.setTextColorRscID("sys_label_text_font_color");
		companySecretaryLabel.setTextColorRscID("sys_label_text_font_color");
		principalBankersLabel.setTextColorRscID("sys_label_text_font_color");
		solicitorsLabel.setTextColorRscID("sys_label_text_font_color");
		auditorsLabel.setTextColorRscID("sys_label_text_font_color");
		registeredOfficeLabel.setTextColorRscID("sys_label_text_font_color");
		shareRegistrarsLabel.setTextColorRscID("sys_label_text_font_color");
		shareRegTelNoLabel.setTextColorRscID("sys_label_text_font_color");
		internetAddressLabel.setTextColorRscID("sys_label_text_font_color");
		emailAddressLabel.setTextColorRscID("sys_label_text_font_color");
		telNoLabel.setTextColorRscID("sys_label_text_font_color");
		faxNoLabel.setTextColorRscID("sys_label_text_font_color");

		// to values
		shareholderLabel.setTextColorRscID("sys_value_text_font_color");
		directorLabel.setTextColorRscID("sys_value_text_font_color");
		companySecretaryValue.setTextColorRscID("sys_value_text_font_color");
		bankerLabel.setTextColorRscID("sys_value_text_font_color");
		solicitorLabel.setTextColorRscID("sys_value_text_font_color");
		auditorLabel.setTextColorRscID("sys_value_text_font_color");
		regOfficeLabel.setTextColorRscID("sys_value_text_font_color");
		shareRegLabel.setTextColorRscID("sys_value_text_font_color");
		shareRegTelNoValue.setTextColorRscID("sys_value_text_font_color");
		inetAddrLabel.setTextColorRscID("sys_value_text_font_color");
	    emailAddressValue.setTextColorRscID("sys_value_text_font_color");
		telNoValue.setTextColorRscID("sys_value_text_font_color");
		faxNoValue.setTextColorRscID("sys_value_text_font_color");
		
		// Only these five fields get the single-row background. The other value views keep their
		// layout background.
		shareRegTelNoValue.setBackgroundDrawable(imageCache2.getDrawable("fundamental_info_single_row_bkg"));
		inetAddrLabel.setBackgroundDrawable(imageCache2.getDrawable("fundamental_info_single_row_bkg"));
		emailAddressValue.setBackgroundDrawable(imageCache2.getDrawable("fundamental_info_single_row_bkg"));
		telNoValue.setBackgroundDrawable(imageCache2.getDrawable("fundamental_info_single_row_bkg"));
		faxNoValue.setBackgroundDrawable(imageCache2.getDrawable("fundamental_info_single_row_bkg"));
		
		
		// colorize the dividing views
		View divider1, divider2, divider3, divider4,divider5, divider6, divider7, divider8;
		divider1 = findViewById(R.id.dividingview1);
		divider2 = findViewById(R.id.dividingview2);
		divider3 = findViewById(R.id.dividingview3);
		divider4 = findViewById(R.id.dividingview4);
		divider5 = findViewById(R.id.dividingview5);
		divider6 = findViewById(R.id.dividingview6);
		divider7 = findViewById(R.id.dividingview7);
		divider8 = findViewById(R.id.dividingview8);
		
		// The colour is looked up once from the current skin and shared by all eight dividers. A
		// skin change after this call does not recolour them.
		int dividingMainColor= SkinEngineManager.getInstance().getColorByRscId("dividing_view_color");
		divider1.setBackgroundColor(dividingMainColor);
		divider2.setBackgroundColor(dividingMainColor);
		divider3.setBackgroundColor(dividingMainColor);
		divider4.setBackgroundColor(dividingMainColor);
		divider5.setBackgroundColor(dividingMainColor);
		divider6.setBackgroundColor(dividingMainColor);
		divider7.setBackgroundColor(dividingMainColor);
		divider8.setBackgroundColor(dividingMainColor);
	}
	
	/**
	 * Must run before setBuybackVisibility is used, since that method needs detailsLayout and
	 * noDataLayout.
	 */
	private void initBuybackViews()
	{
		ttlTextView dsbTitleLabel, msbTitleLabel, noDailyInfoLabel, noMonthlyInfoLabel; 
		
		noDataLayout = (ttlLinearLayout)findViewById(R.id.secBuybackNoDataLayout);
		dsbTitleLabel = (ttlTextView)findViewById(R.id.daily_securites_buyback_title);
		msbTitleLabel = (ttlTextView)findViewById(R.id.monthly_securities_buyback_title);
		noDailyInfoLabel = (ttlTextView)findViewById(R.id.no_daily_information);
		noMonthlyInfoLabel = (ttlTextView)findViewById(R.id.no_monthly_information);
		
		dsbTitleLabel.setTextColorRscID("sys_label_text_font_color");
		msbTitleLabel.setTextColorRscID("sys_label_text_font_color");
		noDailyInfoLabel.setTextColorRscID("sys_value_text_font_color");
		noMonthlyInfoLabel.setTextColorRscID("sys_value_text_font_color");
		
		detailsLayout = (ttlLinearLayout)findViewById(R.id.secBuybackDetailsLayout);
		buybackListView = (ttlSectionRefreshListView) findViewById(R.id.secBuybackListView);
		buybackListView.setShowIndicator(false);
		// Stops the list from scrolling while a pull-to-refresh is in progress.
		buybackListView.setScrollingWhileRefreshingEnabled(false);
		
		((AmazingListView)buybackListView.getRefreshableView()).setDivider(this.getResources().getDrawable(R.drawable.setting_list_divide_line_color));
		((AmazingListView)buybackListView.getRefreshableView()).setDividerHeight(2);
		LayoutInflater inflater = LayoutInflater.from(this);
		// Passing the list as the parent with attachToRoot false gives the header the parent's
		// layout params without adding it to the list. The pinned-header call below then owns it.
		View fundamentalTitle = inflater.inflate(R.layout.fundamental_title_layout, buybackListView, false);
		((AmazingListView)buybackListView.getRefreshableView()).setPinnedHeaderView(fundamentalTitle);
		
		buybackListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<AmazingListView>() {

			@Override
			public void onRefresh(
					PullToRefreshBase<AmazingListView> refreshView) {
				// Stamps the pull time, date and time abbreviated, as the "last updated" text
				// before the fetch starts.
				String label = DateUtils.formatDateTime(
	    				FundamentalActivity.this, System.currentTimeMillis(),
								DateUtils.FORMAT_SHOW_TIME
		                | DateUtils.FORMAT_SHOW_DATE
		                | DateUtils.FORMAT_ABBREV_ALL);
				 
	    		 refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
	    		 
	    		// The code is taken from the input box at pull time, trimmed, then formatted for
	    		// the current market. An empty box is still sent as a request.
	    		String stockCode = Utils.trim(codeEditText.getText()); // remove whitespace    	
		    	stockCode = formatSymbol(stockCode, marketFling2
						.getMarketID());
		    	
		    	// Refresh data
		    	executeTask(new SecBuybackTask(stockCode));
			}
		});
	
		// The page starts in the no-data state until buyback data is shown.
		setBuybackVisibility(false);
	}
	
	private void setBuybackVisibility(boolean visible)
	{
		// Exactly one of the two layouts is visible at a time. GONE, rather than INVISIBLE, lets
		// the hidden one take no space.
		int layoutFlag = (visible)?View.VISIBLE:View.GONE;
		int noDataFlag = (!visible)?View.VISIBLE:View.GONE;
		detailsLayout.setVisibility(layoutFlag);
		noDataLayout.setVisibility(noDataFlag);
	}
}
