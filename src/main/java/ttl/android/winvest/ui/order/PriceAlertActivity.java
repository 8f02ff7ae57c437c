/*
 * Lists the user's price alerts when the streaming library is logged on, and otherwise shows an
 * error layout. Alerts load through PriceAlertLoadTask both at creation and on each
 * pull-to-refresh. Each result builds a fresh PriceAlertSectionAdapter that keeps the previous
 * adapter's sort type. itemCount is shared state, set by each load and by notifyCountChange from
 * the adapter. updateFooterText turns itemCount and the sort type into the footer text. The add
 * button opens screen "100024".
 */
package ttl.android.winvest.ui.order;

import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.List;

import ttl.android.view.AmazingListView;
import ttl.android.view.ttlCheckBox;
import ttl.android.view.ttlLinearLayout;
import ttl.android.view.ttlSectionRefreshListView;
import ttl.android.view.ttlTextView;
import ttl.android.winvest.ActivityLaunchArgument;
import ttl.android.winvest.custom_control.ttlMainHeaderControl;
import ttl.android.winvest.model.enums.Language;
import ttl.android.winvest.model.ui.order.PriceAlertInfoResp;
import ttl.android.winvest.mvc.controller.order.PriceAlertController;
import ttl.android.winvest.mvc.view.order.PriceAlertView;
import ttl.android.winvest.pub.R;
import ttl.android.winvest.ui.adapter.IPriceAlertListChangeListener;
import ttl.android.winvest.ui.adapter.PriceAlertSectionAdapter;
import ttl.android.winvest.ui.adapter.PriceAlertSectionItem;
import ttl.android.winvest.ui.common.AbstractAsyncTask;
import ttl.android.winvest.ui.common.RefreshListAsyncTask;
import ttl.android.winvest.ui.common.ttlBaseDragActivity;

public class PriceAlertActivity extends ttlBaseDragActivity implements PriceAlertView, View.OnClickListener, IPriceAlertListChangeListener {

	public PriceAlertActivity() {
		super(true);
	}

	ttlSectionRefreshListView sectionListView;
	/**
	 * Number of alerts shown, read by updateFooterText; set after each load and on each adapter
	 * count change.
	 */
	private int itemCount = 0;
	/**
	 * Created at field initialisation with this activity as its view.
	 */
	private PriceAlertController priceAlertController = new PriceAlertController(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		if (winvest.getLogonStreamingLib()) {
			setContentView(R.layout.pricealert_layout);
			rootViewId = R.id.rootPriceAlertLayout;

			mainHeader = (ttlMainHeaderControl) findViewById(R.id.priceAlertHeader);
			initFirstLoadingLayout();
			attachSlidingMenu(true); 

			ttlTextView txtAddBtn = (ttlTextView) mainHeader.findViewById(R.id.txtAddBtn);
			txtAddBtn.setVisibility(View.VISIBLE);
			txtAddBtn.setOnClickListener(this);

			ttlCheckBox ckbList = (ttlCheckBox) mainHeader.findViewById(R.id.ckbList);
			ckbList.setVisibility(View.VISIBLE);
			ckbList.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

				@Override
				public final void onCheckedChanged(CompoundButton buttonView,
						boolean isChecked) {
					PriceAlertSectionAdapter adapter = (PriceAlertSectionAdapter) sectionListView.getAdapter();
					if(adapter != null){
						// Checked sorts with 252 and unchecked with 253; the sorted adapter is
						// then set on the list again.
						int sortType = isChecked ? 252 : 253;  
						adapter.sortValueDesc(sortType);
						updateFooterText(sortType);
						sectionListView.setAdapter(adapter);
					}
				} 
			});

			sectionListView = (ttlSectionRefreshListView) findViewById(R.id.listViewPriceAlert);
		    sectionListView.setShowIndicator(false);
			// The list is passed as parent only for layout parameters (attachToRoot false);
			// addFooterView attaches the footer.
			View footerView = LayoutInflater.from(this).inflate(R.layout.table_footer_layout,
					(ViewGroup) sectionListView.getRefreshableView(), false);
			((AmazingListView) sectionListView.getRefreshableView()).addFooterView(footerView);
		    ((ttlTextView)sectionListView.findViewById(R.id.footer_text)).
		    					setTextColor(skinEngineManager.getColorByRscId("sys_font_color"));
		    //disable scrolling while refreshing
		    sectionListView.setScrollingWhileRefreshingEnabled(false);

			// Each pull stamps the current date and time on the refresh header and starts a new
			// load task, tracked in asyncTasks like the first load.
			sectionListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<AmazingListView>() {

				@Override
				public final void onRefresh(PullToRefreshBase<AmazingListView> refreshView) {
					String label = DateUtils.formatDateTime(PriceAlertActivity.this, System
							.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
							| DateUtils.FORMAT_ABBREV_ALL);
					refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
					AbstractAsyncTask task = new PriceAlertLoadTask();
					task.execute((Object[]) null);
					asyncTasks.add(task);
				}
			});

			((AmazingListView) sectionListView.getRefreshableView()).setPinnedHeaderView(LayoutInflater.from(this).inflate(
					R.layout.table_market_selection_title, sectionListView,false));

			initBottomLayout();

			AbstractAsyncTask task = new PriceAlertLoadTask();
			task.execute((Object[]) null);
			asyncTasks.add(task);

			ttlLinearLayout mainContent = (ttlLinearLayout) findViewById(R.id.linearLayoutContent);
			mainContent.setBackgroundDrawable(null);
			ttlLinearLayout mainLayout = (ttlLinearLayout)getContentView();	
			mainLayout.setBackgroundRscID("bg_enterorder");

		} else {
			setContentView(R.layout.error_layout);
			rootViewId = R.id.rootErrorLayout;

			mainHeader = (ttlMainHeaderControl) findViewById(R.id.errorHeader);

			ttlLinearLayout mainLayout = (ttlLinearLayout)getContentView();	
			mainLayout.setBackgroundRscID("bg_enterorder");

			ttlTextView errorMessage = (ttlTextView) findViewById(R.id.label_error_message);
			errorMessage.setTextColorRscID("sys_font_color");
		}
		
		// Runs for both layouts, since each branch assigns mainHeader.
		mainHeader.setHeaderTitle(R.string.price_alert_title);
		mainHeader.setHeaderLabelID("price_alert_title");
		ttlCheckBox ttlcheckbox = (ttlCheckBox) mainHeader.findViewById(R.id.ckbList);
		ttlcheckbox.setVisibility(View.GONE);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * Zero items gives the no-items label. Exactly one item uses the singular label only in
	 * English, and otherwise the plural. Above one, it appends the symbol-desc label for 252 and
	 * the alert-price-desc label for any other value; for example, 3 items with 253 gives "3  "
	 * plus the items label, a comma and the alert-price label. Failures are printed and leave the
	 * footer as it was.
	 */
	final void updateFooterText(int sortType) {
		try {
		    TextView footerText = (ttlTextView) sectionListView.findViewById(R.id.footer_text);
		    
		    String textFooter = "";
		    if(itemCount == 0){
		    	textFooter = languageManager.getLabel("label_no_items");
		    }else{
		    	String itemText = "";
		    	itemText = (itemCount == 1) && (preferenceManager.getLanguage() == Language.en_US)
						? languageManager.getLabel("label_item") : languageManager.getLabel("label_items");
		    	
				textFooter = itemCount + "  " + itemText;
				
				if(itemCount > 1){
					if(252 == sortType){
						textFooter += "," + languageManager.getLabel("label_sort_by_symbol_desc");
					}else{
						textFooter += "," + languageManager.getLabel("label_sort_by_alert_price_desc");
					}
				}
		    }
			footerText.setText(textFooter);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	final class PriceAlertLoadTask extends RefreshListAsyncTask{

		public PriceAlertLoadTask() {
			
		}

		@Override
		public final Object doInBackground(Object[] params) {
			List<PriceAlertInfoResp> result = loadPriceAlerts();
			return result;
		}

		@Override
		public final void doStuffWithResult(Object result) {
			List<PriceAlertInfoResp> alertItems = (List<PriceAlertInfoResp>) result;
			
			PriceAlertSectionAdapter oldAdapter = (PriceAlertSectionAdapter) sectionListView.getAdapter();
			// Keeps the user's current sort across refreshes, using 252 before any adapter exists.
			int lastSort = oldAdapter !=null?oldAdapter.getCurrentSortType():252;
			PriceAlertSectionAdapter newAdapter = new PriceAlertSectionAdapter(PriceAlertActivity.this, PriceAlertSectionAdapter.PRICE_ALERT_ALL);
			newAdapter.setAlertListener(PriceAlertActivity.this);
			newAdapter.setParentListView(sectionListView);
			newAdapter.setPriceAlertItems(alertItems);
			newAdapter.sortValueDesc(lastSort);
			
			// A null result counts as zero items, so the footer shows the no-items label.
			itemCount = (alertItems == null) ? 0 : alertItems.size();
			updateFooterText(lastSort);
			
			sectionListView.setAdapter(newAdapter);
			
			// Ends the pull-to-refresh animation and removes the first-load placeholder, both
			// after the new adapter is in place.
			sectionListView.onRefreshComplete();
			hideFirstLoadingLayout();
		}

		private List<PriceAlertInfoResp> loadPriceAlerts() {
			List<PriceAlertInfoResp> alertInfos = null;
			try {
				alertInfos = priceAlertController.getPriceAlerts();
			} catch (Exception e) {
				e.printStackTrace();
			}
			return alertInfos;
		}
	}

	@Override
	public void onClick(View v) {

		if (v.getId() == R.id.txtAddBtn) {
			winvest.launchActivity(this, "100024",new ActivityLaunchArgument( ""));
		}

		super.onClick(v);
	}
	@Override
	public void setResult(boolean orderResult) {}

	@Override
	public void setStockTextBox(String value) {}

	@Override
	public void setCurrencyCode(String currencyCode) {}

	@Override
	public void setSpreadTableCode(String spreadTableCode) {}
	
	@Override
	public void removePriceAlert(PriceAlertSectionItem removeItem) {
		priceAlertController.priceAlertDelete(removeItem.getAlertID());
	}

	@Override
	public void notifyCountChange(int count) {
		itemCount = count;
		PriceAlertSectionAdapter currentAdapter = (PriceAlertSectionAdapter) sectionListView.getAdapter();
		updateFooterText(currentAdapter != null ? currentAdapter.getCurrentSortType() : 252);
	}
}
