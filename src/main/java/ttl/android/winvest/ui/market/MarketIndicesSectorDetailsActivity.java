/*
 * Lists the constituent stocks of the market sector passed in as the launch argument, in a
 * pull-to-refresh list. onCreate titles the header from the sector type, adds one footer, shows
 * the loading layout and starts a SectorLoadTask; each pull starts another task. The task fetches
 * constituents by the sector's industry code through MarketDataController in the background. It
 * then installs a fresh adapter, writes an item count into the footer and ends the refresh.
 * Tapping a row launches activity "000004" with that row's instrument and market codes.
 */
package ttl.android.winvest.ui.market;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import ttl.android.utility.Utils;
import ttl.android.view.AmazingListView;
import ttl.android.view.ttlLinearLayout;
import ttl.android.view.ttlTextView;
import ttl.android.winvest.ActivityLaunchArgument;
import ttl.android.winvest.custom_control.ttlDisclaimerNoteLayout;
import ttl.android.winvest.custom_control.ttlDragSectionRefreshListView;
import ttl.android.winvest.custom_control.ttlMainHeaderControl;
import ttl.android.winvest.model.enums.Language;
import ttl.android.winvest.model.ui.market.SectorEnquiryResp;
import ttl.android.winvest.mvc.controller.market.MarketDataController;
import ttl.android.winvest.pub.R;
import ttl.android.winvest.ui.adapter.MarketIndicesSectorDetailListItem;
import ttl.android.winvest.ui.adapter.MarketIndicesSectorDetailsAdapter;
import ttl.android.winvest.ui.adapter.MarketInfoSectorListItem;
import ttl.android.winvest.ui.common.AbstractAsyncTask;
import ttl.android.winvest.ui.common.RefreshListAsyncTask;
import ttl.android.winvest.ui.common.ttlBaseDragActivity;

public class MarketIndicesSectorDetailsActivity extends ttlBaseDragActivity
		implements AdapterView.OnItemClickListener {
	private MarketInfoSectorListItem sectorItem;
	private ttlDragSectionRefreshListView sectorList;
	private ttlLinearLayout loadingLayout, marketLayout;
	private ttlDisclaimerNoteLayout disclaimerNote;
	/**
	 * Built in the constructor with a null argument; only SectorLoadTask uses it.
	 */
	private MarketDataController marketDataController;

	public MarketIndicesSectorDetailsActivity() {
		super(true);
		rootViewId = R.id.rootSectorMarketLayout;
		marketDataController = new MarketDataController(null);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.market_indices_sector_details_layout);
		attachSlidingMenu(true);

		disclaimerNote = (ttlDisclaimerNoteLayout) this
				.findViewById(R.id.ttlDisclaimerNotelayout1);
		loadingLayout = (ttlLinearLayout) this
				.findViewById(R.id.first_loading_layout);
		loadingLayout.setVisibility(View.GONE);
		mainHeader = (ttlMainHeaderControl) this.findViewById(R.id.marketHeader);
		mainHeader.enableBack(true);
		// The launch argument must be a MarketInfoSectorListItem whose sector type is non-null,
		// since both are dereferenced straight away.
		sectorItem = (MarketInfoSectorListItem) launchArgument
				.getArgumentValue();

		// When the sector type has no label ID, its description is the title; otherwise the title
		// is the localized label for that ID.
		String sectorTitleText = Utils.isNullOrEmpty(sectorItem.getSectorType()
				.getLabelID()) ? sectorItem.getSectorType().getDesp()
				: languageManager.getLabel(sectorItem.getSectorType()
						.getLabelID());

		mainHeader.setHeaderTitle(sectorTitleText);

		marketLayout = (ttlLinearLayout) this.findViewById(R.id.market_layout);
		marketLayout.setBackgroundDrawable(null);

		ttlLinearLayout contentLayout = (ttlLinearLayout) this.getContentView();
		contentLayout.setBackgroundRscID("bg_market_quote");

		sectorList = (ttlDragSectionRefreshListView) this
				.findViewById(R.id.sectorList);
		sectorList.setOnItemClickListener(this);
		sectorList.setShowIndicator(false);
		// List scrolling is blocked while a refresh runs, until onRefreshComplete in
		// SectorLoadTask releases it.
		sectorList.setScrollingWhileRefreshingEnabled(false);
		// Each pull creates a new SectorLoadTask and adds it to asyncTasks, without cancelling one
		// that is still running.
		sectorList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<AmazingListView>() {
			@Override
			public final void onRefresh(PullToRefreshBase<AmazingListView> refreshView) {
				String label = DateUtils.formatDateTime(
						MarketIndicesSectorDetailsActivity.this,
						System.currentTimeMillis(),
						DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
								| DateUtils.FORMAT_ABBREV_ALL);
				// Update the LastUpdatedLabel
				refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
				// Do work to refresh the list here.
				AbstractAsyncTask task = new SectorLoadTask();
				task.execute((Object[]) null);
				asyncTasks.add(task);
			};
		});

		// The footer is added only when the list has none. It holds the footer_text view that
		// SectorLoadTask looks up, and the guard keeps a second footer from being added.
		if (sectorList.getRefreshableView().getFooterViewsCount() == 0) {
			View view = LayoutInflater.from(this).inflate(
					R.layout.table_footer_layout,
					(ViewGroup) sectorList.getRefreshableView(), false);
			sectorList.getRefreshableView().addFooterView(view);
		}

		// The loading layout was hidden above; it is shown now for the first load, and
		// SectorLoadTask hides it when it finishes.
		loadingLayout.setVisibility(View.VISIBLE);
		AbstractAsyncTask task = new SectorLoadTask();
		task.execute((Object[]) null);
		asyncTasks.add(task);

		contentLayout.onThemeChanged();
		initBottomLayout();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The row item comes from the clicked view's tag, not from the adapter position. A view
		// without a tag is ignored.
		MarketIndicesSectorDetailListItem item = (MarketIndicesSectorDetailListItem) view
				.getTag();
		if (item == null) {
			return;
		}

		// The argument string joins the instrument code and the market code with a comma, e.g.
		// "0005" and "HK" give "0005,HK".
		winvest.launchActivity(this, "000004",
				new ActivityLaunchArgument(Boolean.FALSE, item.getInstrumentCode() + ","
						+ item.getMarketID().getCode()));

	}

	final class SectorLoadTask extends RefreshListAsyncTask {
		@Override
		public final Object doInBackground(Object[] params) {
			return fetchConstituents();
		}

		/**
		 * Exceptions from the controller are printed and swallowed, so a failed fetch returns
		 * null.
		 */
		private SectorEnquiryResp fetchConstituents() {
			SectorEnquiryResp constituentResp = null;
			try {
				constituentResp = marketDataController
						.getConstituentBySector(sectorItem.getSectorType()
								.getIndustryCode());
			} catch (Exception e) {
				e.printStackTrace();
			}
			return constituentResp;
		}

		@Override
		public final void doStuffWithResult(Object result) {
			SectorEnquiryResp constituentResp = (SectorEnquiryResp) result;
			loadingLayout.setVisibility(View.GONE);

			// On a null response or a null list, the previous adapter and footer text stay. The
			// loading layout is still hidden and the refresh still ends.
			if (constituentResp != null
					&& constituentResp.getSectorEnquirys() != null) {

				// Passes the response's real flag on to the disclaimer note.
				disclaimerNote.setQuoteType(constituentResp.getReal(), false);
				MarketIndicesSectorDetailsAdapter adapter = new MarketIndicesSectorDetailsAdapter(
						MarketIndicesSectorDetailsActivity.this);
				adapter.addSectorItems(constituentResp.getSectorEnquirys());
				int itemSize = adapter.getCount();

				ttlTextView textView = (ttlTextView) sectorList
						.getRefreshableView().findViewById(R.id.footer_text);
				textView.setTextColor(skinEngineManager
						.getColorByRscId("sys_font_color"));
				String footerText;
				if (itemSize == 0) {
					footerText = languageManager.getLabel("label_no_items");
				} else {
					// The singular label is used only for exactly one item under en_US; every
					// other case uses label_items. For example, 1 item in en_US gives "1  " plus
					// label_item, and 3 items give "3  " plus label_items, with two spaces.
					String itemString = (itemSize == 1 && preferenceManager
							.getLanguage() == Language.en_US) ? languageManager
							.getLabel("label_item") : languageManager
							.getLabel("label_items");
					footerText = itemSize + "  " + itemString;
				}
				textView.setText(footerText);
				
				// A new adapter is built on every successful load and replaces the old list
				// contents completely.
				sectorList.setAdapter(adapter);
			}
			// Runs on every result, including failures, so the pull indicator always stops.
			sectorList.onRefreshComplete();
		}
	}
}
