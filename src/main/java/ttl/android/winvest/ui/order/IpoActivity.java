/*
 * Shows IPOs on three tabs (open, status, listed) as sectioned pull-to-refresh lists, with a
 * footer caption that gives the count and the sort order. IpoRefreshTask calls IPOController,
 * which hands its results back through the IPOView setters into the list fields. The task's result
 * step then rebuilds the adapter for currentTab and the footer. Changing tabs sets currentTab
 * before calling showIpoList, because updateFooterText reads currentTab rather than its argument.
 * The header check box re-sorts whatever adapter the current tab installed.
 */
package ttl.android.winvest.ui.order;

import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.io.File;
import java.util.List;

import ttl.android.view.AmazingListView;
import ttl.android.view.ttlCheckBox;
import ttl.android.view.ttlLinearLayout;
import ttl.android.view.ttlRadioButton;
import ttl.android.view.ttlSectionRefreshListView;
import ttl.android.view.ttlTextView;
import ttl.android.winvest.custom_control.HeaderTab;
import ttl.android.winvest.custom_control.ttlMainHeaderControl;
import ttl.android.winvest.model.enums.Language;
import ttl.android.winvest.model.ui.market.ApplyForIPOResp;
import ttl.android.winvest.model.ui.market.IPODetailsEnquiryResp;
import ttl.android.winvest.model.ui.market.IPOStockCType;
import ttl.android.winvest.mvc.controller.market.IPOController;
import ttl.android.winvest.mvc.view.market.IPOView;
import ttl.android.winvest.pub.R;
import ttl.android.winvest.ui.adapter.EventIpoListItem;
import ttl.android.winvest.ui.adapter.IpoSectionListedListAdapter;
import ttl.android.winvest.ui.adapter.IpoSectionOpenListAdapter;
import ttl.android.winvest.ui.adapter.IpoSectionStatusListAdapter;
import ttl.android.winvest.ui.common.AbstractAsyncTask;
import ttl.android.winvest.ui.common.RefreshListAsyncTask;
import ttl.android.winvest.ui.common.ttlBaseDragActivity;

public class IpoActivity extends ttlBaseDragActivity 
	implements IPOView, View.OnClickListener, RadioGroup.OnCheckedChangeListener
{
	// sort types passed to the list adapters
	private static final int SORT_TYPE_ASC = 25;
	/**
	 * The list check box maps checked to SORT_TYPE_ASC and unchecked to SORT_TYPE_DESC.
	 * updateFooterText compares only against SORT_TYPE_DESC, so any other value gets the ascending
	 * caption.
	 */
	private static final int SORT_TYPE_DESC = 253;
	
	private ttlRadioButton openRadio;	
	private ttlRadioButton statusRadio;
	private ttlRadioButton listedRadio;
		
	private int normalFontColor;
	private int lightFontColor;
	
	private ttlSectionRefreshListView listView;
	
	private RadioGroup tabRadioGroup;
	/**
	 * Holds one of "OPEN", "STATUS" or "LISTED", always compared case-insensitively. The refresh
	 * task and updateFooterText use it to pick the list and the caption.
	 */
	private String currentTab = "OPEN";
	
	/**
	 * These lists are filled only by the controller callbacks below and stay null until the first
	 * fetch delivers them. updateFooterText treats null the same as empty.
	 */
	private List<IPOStockCType> openIpos;
	private List<IPOStockCType> statusIpos;
	private List<IPOStockCType> listedIpos;
	/**
	 * Passed only to the open-tab adapter.
	 */
	private List<String> appliedEntitlements;
	private IPOController ipoController;
	
	private ttlCheckBox listCheckBox;
	
	/**
	 * rootViewId is set here so that onCreate can find the root layout by it. The controller is
	 * given this activity as its view, so its results arrive through the setters.
	 */
	public IpoActivity()
	{
		super(true);
		rootViewId = R.id.rootIPOLayout;
		ipoController = new IPOController(this);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ipo_layout);		
		// The first-loading layout stays up until a refresh task reaches doStuffWithResult, which
		// hides it.
		initFirstLoadingLayout();
		listView = (ttlSectionRefreshListView)findViewById(R.id.listViewIpo);
		listView.setShowIndicator(false);
		listView.setScrollingWhileRefreshingEnabled(false);
		
		// set footer
    	LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated against the list so it gets the right layout params, but not attached (false).
        // It is then added as a footer, and updateFooterText later finds R.id.footer_text inside
        // it.
        View footerV = (View) inflater.inflate(
        		R.layout.table_footer_layout,
        		(ViewGroup) listView.getRefreshableView(), false);
        ((AmazingListView)listView.getRefreshableView()).addFooterView(footerV);        
		
		mainHeader = (ttlMainHeaderControl) findViewById(R.id.ipoHeader);
		mainHeader.setHeaderTitle(R.string.label_ipo_information);
		mainHeader.setHeaderLabelID("label_ipo_information");
		
		HeaderTab tab = new HeaderTab(R.layout.ipo_type_tab_layout);
		mainHeader.addHeaderTabs(tab);
		tabRadioGroup = (RadioGroup) findViewById(R.id.ipo_type_tab_radiogrp);
		tabRadioGroup.setOnCheckedChangeListener(this);
		
		openRadio = (ttlRadioButton)findViewById(R.id.btnOpen);
		statusRadio = (ttlRadioButton)findViewById(R.id.btnStatus);
		listedRadio = (ttlRadioButton)findViewById(R.id.btnListed);
		
		// Toggling this box re-sorts the adapter already installed for the checked tab instead of
		// refetching. Re-setting the same adapter makes the list redraw in the new order.
		listCheckBox = (ttlCheckBox) mainHeader.findViewById(R.id.ckbList);
		listCheckBox.setVisibility(View.VISIBLE);
		listCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() 
        {			
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) 
			{
				if (openRadio.isChecked())
				{
					// The cast assumes the adapter currently on the list is the one showIpoList
					// built for the open tab. The same holds for the status and listed branches
					// below.
					IpoSectionOpenListAdapter adapter = (IpoSectionOpenListAdapter)listView.getAdapter();
					if (adapter != null) 
					{
						int sortType = 0;
						if (isChecked)
						{
							sortType = SORT_TYPE_ASC;
						}
						else
						{
							sortType = SORT_TYPE_DESC;
						}
						
						adapter.sortValueDesc(sortType);
						
						updateFooterText(sortType);
						listView.setAdapter(adapter);
					}
				}
				if (statusRadio.isChecked())
				{					
					IpoSectionStatusListAdapter adapter = (IpoSectionStatusListAdapter)listView.getAdapter();
					if (adapter != null) 
					{
						int sortType = 0;
						if (isChecked)
						{
							sortType = SORT_TYPE_ASC;
						}
						else
						{
							sortType = SORT_TYPE_DESC;
						}
						adapter.sortValueDesc(sortType);
						updateFooterText(sortType);
						listView.setAdapter(adapter);
					}					
				}
				if (listedRadio.isChecked())
				{
					IpoSectionListedListAdapter adapter = (IpoSectionListedListAdapter)listView.getAdapter();
					if (adapter != null) 
					{
						int sortType = 0;
						if (isChecked)
						{
							sortType = SORT_TYPE_ASC;
						}
						else
						{
							sortType = SORT_TYPE_DESC;
						}
						adapter.sortValueDesc(sortType);
						updateFooterText(sortType);
						listView.setAdapter(adapter);
					}
				}
			}			
        });
		
		// A pull stamps the current date and time as the last-updated label, then starts a fresh
		// IpoRefreshTask. The task is kept in asyncTasks like the initial one.
		listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<AmazingListView>() 
        {
            public void onRefresh(PullToRefreshBase<AmazingListView> refreshView) 
            {
                // Update the LastUpdatedLabel
                String label = DateUtils.formatDateTime(IpoActivity.this, System.currentTimeMillis(),
                		DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

              //Do the refresh
                AbstractAsyncTask refreshTask = new IpoRefreshTask();
                refreshTask.execute((Object[]) null);
                asyncTasks.add(refreshTask);
            }
        });
		
		// These colours must be loaded before highlightTab runs at the end of onCreate, since it
		// paints the tab text with them.
		normalFontColor = skinEngineManager.getColorByRscId("sys_tab_item_normal_font_color");
		lightFontColor = skinEngineManager.getColorByRscId("sys_tab_item_light_font_color");
		
		initBottomLayout();
		
		// When the screen is opened with an EventIpoListItem argument, the home button is
		// disabled. Any failure reading or casting the argument is printed and skipped, and
		// loading continues.
		try
        {
            // check launchingObject
            EventIpoListItem item = (EventIpoListItem) launchArgument.getArgumentValue();
            if (item != null)
            {
                // disable the home button
                mainHeader.enableHome(false);
            }
            updateHomeButton(mainHeader.getEnableHome());
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
		
		// This first fetch's result is applied in doStuffWithResult, which rebuilds the list for
		// currentTab. The adapter set just below only shows whatever openIpos holds at this
		// moment.
		IpoRefreshTask refreshTask = new IpoRefreshTask();
        refreshTask.execute((Object[]) null);
        asyncTasks.add(refreshTask);
        
        ((AmazingListView)listView.getRefreshableView()).setPinnedHeaderView(LayoutInflater.from(this).inflate(
        		R.layout.table_market_selection_title, listView, false));
        
        // add adapter
        IpoSectionOpenListAdapter adapter = new IpoSectionOpenListAdapter(this, appliedEntitlements);
        adapter.addIposToList(openIpos);
        listView.setAdapter(adapter);
        
		// Replaces the adapter set above with a fresh open-tab adapter sorted descending, and
		// writes the footer caption.
		showIpoList("OPEN");
		((ttlLinearLayout)findViewById(rootViewId)).setBackgroundRscID("bg_ipo");
		
		((AmazingListView) listView.getRefreshableView()).setDivider(getResources().getDrawable(R.drawable.setting_list_divide_line_color));  
		((AmazingListView) listView.getRefreshableView()).setDividerHeight(2);
		
		openRadio.setBackgroundRscID("ipo_tab_item_drawable_selector");
		statusRadio.setBackgroundRscID("ipo_tab_item_drawable_selector");
		listedRadio.setBackgroundRscID("ipo_tab_item_drawable_selector");
		// The open tab is the default, so its text is highlighted without waiting for a radio
		// change.
		highlightTab(R.id.btnOpen);
	}

	/**
	 * doInBackground only triggers the controller. doStuffWithResult ignores the returned list and
	 * redraws from the fields the controller set.
	 */
	final class IpoRefreshTask extends RefreshListAsyncTask
	{
		@Override
		public Object doInBackground(Object[] param)
		{
			List<IPOStockCType> result = fetchIpos();
			return result;
		}

		@Override
		public void doStuffWithResult(Object result)
		{
		    showIpoList(currentTab);
		    // This caption replaces the one showIpoList just wrote, so after every refresh the
		    // footer shows the descending wording whatever sort type the adapter reports.
		    updateFooterText(SORT_TYPE_DESC);
			
		    listView.onRefreshComplete();
		    hideFirstLoadingLayout();
		}
		
		/**
		 * Exceptions from the controller are printed and swallowed. The returned value is then
		 * whatever openIpos held afterwards: the new list, the previous one, or null.
		 */
		private List<IPOStockCType> fetchIpos()
		{
			try
			{
				ipoController.getIpos();
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			
			return openIpos;
		}

	}

	/**
	 * currentTab is set before showIpoList in every case, because updateFooterText builds the
	 * caption from currentTab. An unknown id changes no list or title but still runs highlightTab
	 * and the header language update.
	 */
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId)
	{
		synchronized (this)
		{
			switch(checkedId)
			{
				case R.id.btnOpen:
					currentTab = "OPEN";
					mainHeader.setHeaderTitle(R.string.label_ipo_information);
					mainHeader.setHeaderLabelID("label_ipo_information"); 
					showIpoList("OPEN");
					break; 
					
				case R.id.btnStatus:
					currentTab = "STATUS";
					mainHeader.setHeaderTitle(R.string.label_ipo_status);
					mainHeader.setHeaderLabelID("label_ipo_status");
					showIpoList("STATUS");
					break;
					
				case R.id.btnListed:
					currentTab = "LISTED";
					mainHeader.setHeaderTitle(R.string.label_ipo_focus);
					mainHeader.setHeaderLabelID("label_ipo_focus");
					showIpoList("LISTED");
					break;
					
				default:
					break;
			}	
			
			highlightTab(checkedId);
			
			mainHeader.changeLanguage();
			
		}
	}
	
	@Override
	public void onClick(View v) 
	{
		super.onClick(v);
	}
	
	/**
	 * Gives the checked tab the light colour and the other two the normal colour. An unknown id
	 * leaves all three unchanged.
	 */
	private void highlightTab(int checkedId)
	{
		switch(checkedId)
		{
			case R.id.btnOpen:
				openRadio.setTextColor(lightFontColor);
				statusRadio.setTextColor(normalFontColor);
				listedRadio.setTextColor(normalFontColor);
				break; 
				
			case R.id.btnStatus:
				openRadio.setTextColor(normalFontColor);
				statusRadio.setTextColor(lightFontColor);
				listedRadio.setTextColor(normalFontColor);
				break;
				
			case R.id.btnListed:
				openRadio.setTextColor(normalFontColor);
				statusRadio.setTextColor(normalFontColor);
				listedRadio.setTextColor(lightFontColor);
				break;
				
			default:
				break;
		}
	}
	
	/**
	 * The setters only store what the controller delivers. Nothing is redrawn until showIpoList
	 * runs in the refresh task's result step.
	 */
	@Override
	public void setIpoOpens(List<IPOStockCType> list)
	{
		openIpos = list;
	}

	@Override
	public void setIpoListeds(List<IPOStockCType> list)
	{
		listedIpos = list;
	}	

	@Override
	public void setIpoStatus(List<IPOStockCType> list)
	{
		statusIpos = list;
	}
	
	@Override
	public void setAppliedEntitlements(List<String> entitlements)
	{
		appliedEntitlements = entitlements;
	}

	/**
	 * This screen uses none of these IPOView callbacks, so each one does nothing.
	 */
	@Override
	public void setProceedIPOs(List<IPOStockCType> list)
	{
		
	}

	@Override
	public void setIPO_PDF(File file)
	{
		
	}
	
	@Override
	public void setSubmittedIPOStatus(List<IPOStockCType> list)
	{
		
	}

	@Override
	public void setIpoDetails(IPODetailsEnquiryResp results)
	{
		
	}

	@Override
	public void setConfirmOrCancel(boolean isSuccess, ApplyForIPOResp results)
	{
		
	}
	
	/**
	 * Builds a new adapter for the requested list on every call, and any type other than STATUS or
	 * LISTED falls through to the open tab. The status and listed lists keep the sort type their
	 * adapter reports. Exceptions are printed, and the previous adapter stays on screen.
	 */
	private void showIpoList(String type)
	{
		try
		{
			if ("STATUS".equalsIgnoreCase(type))
			{
				IpoSectionStatusListAdapter adapter = new IpoSectionStatusListAdapter(IpoActivity.this);
				adapter.addIposToList(statusIpos);
				int sortType = adapter.getCurrentSortType();
				adapter.sortValueDesc(sortType);
				updateFooterText(sortType);
				listView.setAdapter(adapter);	
			}
			else if ("LISTED".equalsIgnoreCase(type))
			{
				IpoSectionListedListAdapter adapter = new IpoSectionListedListAdapter(IpoActivity.this);
				adapter.addIposToList(listedIpos);
				int sortType = adapter.getCurrentSortType();
				adapter.sortValueDesc(sortType);
				updateFooterText(sortType);
				listView.setAdapter(adapter);
			}
			else
			{
				IpoSectionOpenListAdapter adapter = new IpoSectionOpenListAdapter(IpoActivity.this, appliedEntitlements);
				adapter.addIposToList(openIpos);
				int sortType = adapter.getCurrentSortType();
				
				// Overwrites the value just read, so the open list always starts descending,
				// whatever the check box shows.
				sortType = SORT_TYPE_DESC;
				adapter.sortValueDesc(sortType);
				
				updateFooterText(sortType);
				listView.setAdapter(adapter);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Example: on the OPEN tab with three open IPOs and SORT_TYPE_DESC, the caption is "3  " plus
	 * the label_ipos text, then "," and the listing-date-descending text. With one IPO the sort
	 * suffix is omitted, because it needs more than one row. A null or empty list shows the
	 * no-IPOs label. If currentTab matches no tab, the caption stays empty.
	 */
	private void updateFooterText(int currentSortType)
	{
		AmazingListView listViewPh = (AmazingListView)listView.getRefreshableView();
        ttlTextView footerTextPh = (ttlTextView) listViewPh.findViewById(R.id.footer_text);
        footerTextPh.setTextColor(skinEngineManager.getColorByRscId("sys_font_color"));
        
        String caption = "";
        String text = "";
        if ("OPEN".equalsIgnoreCase(currentTab))
        {
        	if (openIpos != null && openIpos.size() != 0) 
            {
        		// The singular label is used only for a single item in English. Every other
        		// language always gets the plural label.
        		if (openIpos.size() == 1 && preferenceManager.getLanguage() == Language.en_US)
        		{
        			text = languageManager.getLabel("label_ipo");
        		}
        		else
        		{
        			text = languageManager.getLabel("label_ipos");
        		}
        		caption = openIpos.size() + "  " + text;
        		
        		if (openIpos.size() > 1)
            	{
        			if (SORT_TYPE_DESC == currentSortType)
        			{
            			caption += "," + languageManager.getLabel("label_sort_by_listing_date_desc");
            		}
        			else
        			{
        				caption += "," + languageManager.getLabel("label_sort_by_listing_date_asc");
        			}
            	}
            }
            else
            {
                caption = languageManager.getLabel("label_no_ipos");
            }
        }
        
        // The status tab describes its sort by input date, while the open and listed tabs use
        // listing date.
        if ("STATUS".equalsIgnoreCase(currentTab))
        {
        	if (statusIpos != null && statusIpos.size() != 0) 
            {
        		if (statusIpos.size() == 1 && preferenceManager.getLanguage() == Language.en_US)
        		{
        			text = languageManager.getLabel("label_application");
        		}
        		else
        		{
        			text = languageManager.getLabel("label_applications");
        		}
        		caption = statusIpos.size() + "  " + text;
        		
        		if (statusIpos.size() > 1)
            	{
        			if (SORT_TYPE_DESC == currentSortType)
        			{
            			caption += "," + languageManager.getLabel("label_sort_by_input_date_desc");
            		}
        			else
        			{
        				caption += "," + languageManager.getLabel("label_sort_by_input_date_asc");
        			}
            	}
            }
            else
            {
                caption = languageManager.getLabel("label_no_applications");
            }
        }
        
        if ("LISTED".equalsIgnoreCase(currentTab))
        {
        	if (listedIpos != null && listedIpos.size() != 0) 
            {
        		if (listedIpos.size() == 1 && preferenceManager.getLanguage() == Language.en_US)
        		{
        			text = languageManager.getLabel("label_listed_ipo");
        		}
        		else
        		{
        			text = languageManager.getLabel("label_listed_ipos");
        		}
        		caption = listedIpos.size() + "  " + text;
        		
        		if (listedIpos.size() > 1)
            	{
            		if (SORT_TYPE_DESC == currentSortType)
        			{
            			caption += "," + languageManager.getLabel("label_sort_by_listing_date_desc");
            		}
        			else
        			{
        				caption += "," + languageManager.getLabel("label_sort_by_listing_date_asc");
        			}
            	}
            }
            else
            {
                caption = languageManager.getLabel("label_no_listed_ipos");
            }
        }
        
        // Written into the footer inflated in onCreate, so that footer must already be attached to
        // the list.
        footerTextPh.setText(caption);
	}

}
