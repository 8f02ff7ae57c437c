/*
 * Loads contact entries through ContactUsController on a background task and shows them in a
 * pull-to-refresh list with a footer that gives the item count. The controller was created with
 * this activity as its view, so it hands its result to setContacts, which stores it in
 * contactUsList. The task then returns that field. When the task finishes, it builds a new adapter
 * from the stored list, updates the footer text, shows the note and ends the refresh and
 * first-load indicators. A pull gives the same flow with a new task. Each task is added to
 * asyncTasks.
 */
package ttl.android.winvest.ui.adm;

import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.List;

import ttl.android.view.AmazingListView;
import ttl.android.view.ttlLinearLayout;
import ttl.android.view.ttlSectionRefreshListView;
import ttl.android.view.ttlTextView;
import ttl.android.winvest.custom_control.ttlMainHeaderControl;
import ttl.android.winvest.model.enums.Language;
import ttl.android.winvest.model.ui.admin.ContactUsItemResp;
import ttl.android.winvest.mvc.controller.admin.ContactUsController;
import ttl.android.winvest.mvc.view.admin.ContactUsView;
import ttl.android.winvest.pub.R;
import ttl.android.winvest.ui.adapter.ContactUsListAdapter;
import ttl.android.winvest.ui.common.AbstractAsyncTask;
import ttl.android.winvest.ui.common.RefreshListAsyncTask;
import ttl.android.winvest.ui.common.ttlBaseDragActivity;

@SuppressWarnings("deprecation")
public class ContactUsActivity extends ttlBaseDragActivity implements
		ContactUsView {
	private ttlTextView noteView;
	private ttlSectionRefreshListView refreshListView;
	private ContactUsController controller;
	private List<ContactUsItemResp> contactUsList;

	/**
     * Constructor
     */
    public ContactUsActivity() {
        super(true);
        rootViewId = R.id.rootContactUsLayout;
        // Passing this as the view lets the controller deliver its results to setContacts.
        controller = new ContactUsController(this);
    }

    /**
     * Called when the activity is first created
     * 
     * @param savedInstanceState
     *            the saved instance state
     */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.contact_us_layout);

		mainHeader = (ttlMainHeaderControl) findViewById(R.id.contactUsHeader);
	    mainHeader.setHeaderTitle(R.string.branches_title);
	    mainHeader.setHeaderLabelID("branches_title");
		loginNodifiable();
	    initFirstLoadingLayout();
		
		refreshListView = (ttlSectionRefreshListView) findViewById(R.id.contactUsTable);
        refreshListView.setShowIndicator(false);
        // Scrolling is disabled while a refresh runs, so the list cannot move under the pull
        // indicator.
        refreshListView.setScrollingWhileRefreshingEnabled(false);
        refreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<AmazingListView>() {
            
            @Override
            public final void onRefresh(PullToRefreshBase<AmazingListView> refreshView) {
                // Do work to refresh the list here.
                String label = DateUtils.formatDateTime(ContactUsActivity.this,
                        System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
                                | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);

                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

                // A new task is made for each pull because an AsyncTask can be executed only once.
                AbstractAsyncTask mTask = new ContactUsLoadTask();
                mTask.execute((Object[]) null);
                asyncTasks.add(mTask);
            }
            
        });

		// The footer is added only when none exists yet, so the list holds a single footer. That
		// footer carries the item count text set when loading ends.
		if (((AmazingListView) refreshListView.getRefreshableView())
                .getFooterViewsCount() == 0) {
            View footer = LayoutInflater.from(this).inflate(
                    R.layout.table_footer_layout,
                    ((AmazingListView) refreshListView.getRefreshableView()),
                    false);
            
            ((AmazingListView) refreshListView.getRefreshableView())
                    .addFooterView(footer);
            
        }
		
		initBottomLayout();
		
		noteView = (ttlTextView) findViewById(R.id.contact_us_note_view);
		// The note stays hidden until a load finishes and the list has been set.
		noteView.setVisibility(View.GONE);
		noteView.setTextColorRscID("sys_label_text_font_color");
        
        ((ttlLinearLayout)getContentView()).setBackgroundRscID("bg_homebackground");
        
        AbstractAsyncTask mTask = new ContactUsLoadTask();
        mTask.execute((Object[])null);
        asyncTasks.add(mTask);
        
	}
	
	/*
     * (non-Javadoc)
     * 
     * @see ContactUsView#setContacts(java.util.List)
     */
    @Override
    public void setContacts(List<ContactUsItemResp> contactUsList) {
        // fetchContactUs returns this field right after getContactUs, so the list it returns is
        // whatever has been stored here by then.
        this.contactUsList = contactUsList;
    }
    
	/**
     * ContactUsLoadTask *
     */
    final class ContactUsLoadTask extends RefreshListAsyncTask {
        
        /*
         * (non-Javadoc)
         * 
         * @see android.os.AsyncTask#doInBackground(Params[])
         */
        @Override
        public final Object doInBackground(Object... params) {
            // Runs off the main thread. Its return value is the same list object held in
            // contactUsList.
            return fetchContactUs();
        }

        /*
         * (non-Javadoc)
         * 
         * @see ttl
         * .android.winvest.ui.common.RefreshListAsyncTask#doStuffWithResult
         * (java.lang.Object)
         */
        @Override
        public final void doStuffWithResult(Object resuslt) {
            // The inner try covers building the adapter and footer. onRefreshComplete and
            // hideFirstLoadingLayout still run after a failure there, so the spinners stop.
            try {
            	try {
                    ContactUsListAdapter adapter = new ContactUsListAdapter(ContactUsActivity.this);
                    adapter.setContactInfoList(contactUsList);
                    
                    if (refreshListView != null) {
                        int itemCount = 0;
                        // A null list counts as zero items and shows the no-items label.
                        itemCount = contactUsList == null ? 0 : contactUsList.size();
                        TextView footerText = (ttlTextView) ((AmazingListView) refreshListView.getRefreshableView())
                                .findViewById(R.id.footer_text);
                        footerText.setTextColor(skinEngineManager
                                .getColorByRscId("sys_font_color"));
                        if (itemCount == 0) {
                            footerText.setText(languageManager
                                    .getLabel("label_no_items"));
                        } else {
                            String itemStr = "";
                            // The singular label is used only for exactly one item in en_US. Every
                            // other count or language gets the plural label. For example, 1 item
                            // in en_US shows "1" followed by two spaces and the label_item text.
                            if (itemCount == 1
                                    && preferenceManager
                                            .getLanguage() == Language.en_US) {
                                itemStr = languageManager
                                        .getLabel("label_item");
                            } else {
                                itemStr = languageManager
                                        .getLabel("label_items");
                            }
                            footerText.setText(String.valueOf(itemCount)
                                    + "  " + itemStr);
                        }
                    }
                    
                    refreshListView.setAdapter(adapter);
                    // The note is shown only after the adapter has been set.
                    noteView.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                
                refreshListView.onRefreshComplete();
                hideFirstLoadingLayout();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Fetch contact us items
         * 
         * @return List<ContactUsItemResp>
         */
        private List<ContactUsItemResp> fetchContactUs() {
		// A failed fetch is only printed. The method then returns whatever list was stored before,
		// from an earlier load or null.
		try {
     		controller.getContactUs();
         } catch (Exception e) {
             e.printStackTrace();
         }
         
         return contactUsList;

	}
    
    }
}
