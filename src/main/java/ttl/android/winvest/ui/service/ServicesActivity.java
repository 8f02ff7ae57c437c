/*
 * Shows a pull-to-refresh list of service functions fetched through ServicesController, which the
 * constructor builds with this activity as its view. onCreate sets up the header and the list,
 * adds a footer once, and then starts a ServicesRefreshTask; each pull gesture starts another one.
 * Each task fetches the items in doInBackground. In doStuffWithResult it builds the adapter,
 * writes an item count into the footer and ends both the refresh indicator and the first-loading
 * layout. Every started task is added to the inherited asyncTasks list.
 */
package ttl.android.winvest.ui.service;

import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.List;

import ttl.android.view.AmazingListView;
import ttl.android.view.ttlLinearLayout;
import ttl.android.view.ttlSectionRefreshListView;
import ttl.android.view.ttlTextView;
import ttl.android.winvest.custom_control.ttlMainHeaderControl;
import ttl.android.winvest.model.enums.Language;
import ttl.android.winvest.model.ui.admin.ServicesItemResp;
import ttl.android.winvest.mvc.controller.admin.ServicesController;
import ttl.android.winvest.mvc.view.admin.ServicesView;
import ttl.android.winvest.pub.R;
import ttl.android.winvest.ui.adapter.DragMenuItem;
import ttl.android.winvest.ui.adapter.ServicesListAdapter;
import ttl.android.winvest.ui.common.AbstractAsyncTask;
import ttl.android.winvest.ui.common.RefreshListAsyncTask;
import ttl.android.winvest.ui.common.ttlBaseDragActivity;

public class ServicesActivity extends ttlBaseDragActivity implements ServicesView
{
	private ttlSectionRefreshListView refreshListView;

	private ServicesController servicesController;

	public ServicesActivity()
	{
		super(true);
		this.rootViewId = R.id.rootServiceLayout;
		this.servicesController = new ServicesController(this);
	}

	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.services_layout);

		attachSlidingMenu(true);

		mainHeader = (ttlMainHeaderControl) findViewById(R.id.ServiceHeader);
		mainHeader.setHeaderTitle(R.string.services_title);
		mainHeader.setHeaderLabelID("services_title");

		initBottomLayout();

		initFirstLoadingLayout();

		refreshListView = (ttlSectionRefreshListView) this.findViewById(R.id.listViewService);
		refreshListView.setShowIndicator(false);
		refreshListView.setScrollingWhileRefreshingEnabled(false);
		refreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<AmazingListView>()
		{
			@Override
			public void onRefresh(PullToRefreshBase<AmazingListView> refreshView)
			{
				// Do work to refresh the list here.
				String label = DateUtils.formatDateTime(ServicesActivity.this, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_DATE
						| DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_ABBREV_ALL);

				// Update the LastUpdatedLabel
				refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

				// Each pull creates a new task and records it in asyncTasks alongside the initial
				// one.
				AbstractAsyncTask refreshTask = new ServicesRefreshTask();
				refreshTask.execute((Object[]) null);
				asyncTasks.add(refreshTask);
			}
		});

		// The footer holds footer_text, which doStuffWithResult looks up to show the item count;
		// the check keeps a second footer from being added if one already exists.
		if (refreshListView.getRefreshableView().getFooterViewsCount() == 0)
		{
			// No footer view added so far, let's add one
			LayoutInflater inflater = LayoutInflater.from(this);
			View footerView = inflater.inflate(R.layout.table_footer_layout, refreshListView.getRefreshableView(), false);
			refreshListView.getRefreshableView().addFooterView(footerView);
		}

		// Initial load: the first-loading layout shown above stays visible until this task's
		// doStuffWithResult hides it.
		AbstractAsyncTask refreshTask = new ServicesRefreshTask();
		refreshTask.execute((Object[]) null);
		asyncTasks.add(refreshTask);

		((ttlLinearLayout) getContentView()).setBackgroundRscID("bg_homebackground");

	}

	final class ServicesRefreshTask extends RefreshListAsyncTask
	{
		public ServicesRefreshTask()
		{
		}

		@Override
		public Object doInBackground(Object[] objs)
		{
			// A failed fetch yields null instead of throwing, so doStuffWithResult still runs and
			// shows a zero count.
			return fetchServicesFunctions();
		}

		private List<DragMenuItem> fetchServicesFunctions()
		{
			List<DragMenuItem> resultList = null;
			try
			{
				resultList = servicesController.getServicesFunctions();
			}
			catch (Exception ex)
			{
				ex.printStackTrace();
			}

			return resultList;
		}

		@SuppressWarnings("unchecked")
		@Override
		public void doStuffWithResult(Object result)
		{
			List<DragMenuItem> resultList = (List<DragMenuItem>) result;
			try
			{
				try
				{
					ServicesListAdapter topicsListAdapter = new ServicesListAdapter(ServicesActivity.this, resultList);

					// A null list from a failed fetch counts as zero items.
					int dataCount = resultList == null ? 0 : resultList.size();

					if (refreshListView != null)
					{
						ttlTextView footerText = (ttlTextView) refreshListView.getRefreshableView().findViewById(R.id.footer_text);
						footerText.setTextColor(skinEngineManager.getColorByRscId("sys_font_color"));

						String countText = "";

						// Footer wording: a count of 0 gives the no-items label; a count of 1 in
						// en_US gives the singular label; any other count, for example 3, gives
						// "3" followed by two spaces and the plural label.
						if (dataCount == 0)
						{
							countText = languageManager.getLabel("label_no_items");
						}
						else
						{
							String itemWord = "label_items";
							// Only English switches to the singular label; every other language
							// uses label_items for any nonzero count.
							if (dataCount == 1 && preferenceManager.getLanguage() == Language.en_US)
							{
								itemWord = "label_item";
							}
							itemWord = languageManager.getLabel(itemWord);
							countText = dataCount + "  " + itemWord;
						}

						footerText.setText(countText);
					}
					refreshListView.setAdapter(topicsListAdapter);

				}
				catch (Exception ox)
				{
					ox.printStackTrace();
				}

				// These two calls sit outside the inner try, so the pull indicator and the
				// first-loading layout are cleared even if building the adapter or the footer
				// threw.
				refreshListView.onRefreshComplete();

				hideFirstLoadingLayout();
			}
			catch (Exception ex)
			{
				ex.printStackTrace();
			}
		}
	}

	@Override
	public void setServicesFunctions(List<ServicesItemResp> list)
	{
	}

}
