/*
 * Shows corporate action groups in a pull-to-refresh list through CorporateAdapter. A background
 * task builds the groups from fixed in-code entries, and when it finishes the list is looked up,
 * given the adapter, and the first-load layout is hidden. The header's more button opens a
 * CombineDialog seeded from the shared "orderbook" dialog settings. Its selection listener does
 * nothing, so choices in the dialog change nothing here. Every click also falls through to the
 * base class onClick.
 */
package ttl.android.winvest.ui.adm;

import android.os.Bundle;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import ttl.android.view.ttlImageView;
import ttl.android.view.ttlLinearLayout;
import ttl.android.winvest.custom_control.ttlMainHeaderControl;
import ttl.android.winvest.pub.R;
import ttl.android.winvest.ui.adapter.CombineFilterTagListItem;
import ttl.android.winvest.ui.adapter.CombineFilterTagType;
import ttl.android.winvest.ui.adapter.CombineSortTagListItem;
import ttl.android.winvest.ui.adapter.CombineSortTagType;
import ttl.android.winvest.ui.adapter.CorporateAdapter;
import ttl.android.winvest.ui.adapter.CorporateGroupInfo;
import ttl.android.winvest.ui.adapter.CorporateGroupItemInfo;
import ttl.android.winvest.ui.common.RefreshListAsyncTask;
import ttl.android.winvest.ui.common.dialog.CombineDialog;
import ttl.android.winvest.ui.common.model.CombineDialogInfo;
import ttl.android.winvest.ui.common.ttlBaseDragActivity;

public class CorporateActionActivity extends ttlBaseDragActivity implements
        View.OnClickListener {
	
    private PullToRefreshListView listView;
    private ttlImageView moreButton;
    
    /**
     * Constructor
     */
    public CorporateActionActivity() {
        super(true);
        rootViewId = R.id.rootCorporateLayout;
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
        setContentView(R.layout.corporateaction_layout);
    	initFirstLoadingLayout();
        mainHeader = (ttlMainHeaderControl)findViewById(R.id.corporateHeader);
        mainHeader.setHeaderTitle(R.string.corporate_action_title);
        mainHeader.setHeaderLabelID("corporate_action_title");
        // The more button sits inside the header control, is made visible here and sends its
        // clicks to this activity.
        moreButton = (ttlImageView)mainHeader.findViewById(R.id.imageMore);
        moreButton.setVisibility(View.VISIBLE);
        moreButton.setOnClickListener(this);
        loginNodifiable();
        ((ttlLinearLayout)getContentView()).setBackgroundRscID("bg_homebackground");
        initBottomLayout();

        // A single load runs at creation. No refresh listener is set on the list in this class.
        new CorporateLoadTask().execute();
        
    }
    
    /**
     * CorporateLoadTask
     */
    final class CorporateLoadTask extends RefreshListAsyncTask {
        
        @Override
        public final Object doInBackground(Object... params) {
            // The builder is static and touches no activity state, so it can run off the main
            // thread.
            return CorporateActionActivity.buildCorporateGroups();
        }
        
        @Override
        public final void doStuffWithResult(Object result){
            // The cast matches the List<CorporateGroupInfo> that doInBackground returns.
            @SuppressWarnings("unchecked")
            List<CorporateGroupInfo> corporateList = (List<CorporateGroupInfo>) result;
            
            // listView is assigned only here, so it stays null until the first load completes.
            listView = (PullToRefreshListView)findViewById(R.id.corporateList);
            listView.setShowIndicator(false);
            CorporateAdapter adapter = new CorporateAdapter(CorporateActionActivity.this,
                    corporateList);
            listView.setAdapter(adapter);
            
            hideFirstLoadingLayout();
        }
         
    }
    
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imageMore:
                // Reuses the dialog settings stored under "orderbook" in the shared map. If none
                // are stored, a default CombineDialogInfo is used.
                CombineDialogInfo dialogInfo = (CombineDialogInfo) winvest
                        .getCombineDialogInfoMap().get("orderbook");
                if (dialogInfo == null) {
                    dialogInfo = new CombineDialogInfo();
                }
                
                // Passed to the dialog as its sort and filter tags.
                CombineSortTagType sortTagType = CombineSortTagType.SORT_BY_ORDERID_DESC;
                CombineFilterTagType filterTagType = CombineFilterTagType.ORDER_BOOK_QUEUED;
                CombineDialog dialog = new CombineDialog(
                        CorporateActionActivity.this,
                        sortTagType,
                        filterTagType,
                        dialogInfo.getFilterItemList(),
                        dialogInfo.getSortItemList(),
                        view);

                // The selected sort and filter items are ignored.
                dialog.setOnCombineDialogListener(new CombineDialog.onCombineDialogListener() {
                    @Override
                    public void onSelectListener(
                            CombineSortTagListItem selectedSortTagItem,
                            CombineFilterTagListItem selectedFilterTagItem) {
                       
                    }
                });

                dialog.show();
                break;

            default:
        }
        // Runs for every click, the more button included, so the base class handling always
        // applies.
        super.onClick(view);
        
    }
    
    /**
     * Builds eight groups holding 1, 2, 3, 1, 0, 0, 0 and 0 items, in that order. The list is
     * created first, so any exception afterwards returns the groups added so far.
     */
    private static List<CorporateGroupInfo> buildCorporateGroups(){
        List<CorporateGroupInfo> lstCorporateInfos = null;
        try
        {
            lstCorporateInfos = new ArrayList<CorporateGroupInfo>();
            
            // Test function group 1
            CorporateGroupInfo corporateInfo1= new CorporateGroupInfo("Scrip Option", 1);
            List<CorporateGroupItemInfo> fListGroupInfo1 = new ArrayList<CorporateGroupItemInfo>();
            
            fListGroupInfo1.add(new CorporateGroupItemInfo
                    ("03 Jul(Tue)" , R.drawable.sc_ex_start , "00003 CLP HOLDINGS","Exercise Application End Date"));
            
            
            corporateInfo1.setSecondListModeInfos(fListGroupInfo1);
            
            //add group 1
            lstCorporateInfos.add(corporateInfo1);

            // Test function group 2
            CorporateGroupInfo corporateInfo2= new CorporateGroupInfo("Right Issue", 2);
            List<CorporateGroupItemInfo> fListGroupInfo2 = new ArrayList<CorporateGroupItemInfo>();
            
            fListGroupInfo2.add(new CorporateGroupItemInfo
                    ("03 Dec(Tue)" , R.drawable.sc_ex_start , "00003 CLP HOLDINGS","Exercise Application End Date"));
            fListGroupInfo2.add(new CorporateGroupItemInfo
                    ("03 Dec(Tue)" , R.drawable.sc_ex_stop , "00003 CLP HOLDINGS","Exercise Application End Date"));
            corporateInfo2.setSecondListModeInfos(fListGroupInfo2);
           
            // add group 2
            lstCorporateInfos.add(corporateInfo2);
            
            // Test function group 3
            CorporateGroupInfo corporateInfo3= new CorporateGroupInfo("Preferential Offer", 3);
            List<CorporateGroupItemInfo> fListGroupInfo3 = new ArrayList<CorporateGroupItemInfo>();
            
            fListGroupInfo3.add(new CorporateGroupItemInfo
                    ("06 Dec(Tue)" , R.drawable.sc_ex_start , "00003 CLP HOLDINGS","Exercise Application End Date"));
            fListGroupInfo3.add(new CorporateGroupItemInfo
                    ("06 Dec(Tue)" , R.drawable.sc_ex_stop , "00003 CLP HOLDINGS","Exercise Application End Date"));
            fListGroupInfo3.add(new CorporateGroupItemInfo
                    ("06 Dec(Tue)" , R.drawable.sc_ex_stop , "00003 CLP HOLDINGS","Exercise Application End Date"));
            corporateInfo3.setSecondListModeInfos(fListGroupInfo3);
            
            //add group 3
            lstCorporateInfos.add(corporateInfo3);
            
            // Test function group 4
            CorporateGroupInfo corporateInfo4= new CorporateGroupInfo("Warrant Exercise", 1);
            List<CorporateGroupItemInfo> fListGroupInfo4 = new ArrayList<CorporateGroupItemInfo>();
            
            fListGroupInfo4.add(new CorporateGroupItemInfo
                    ("03 Jul(Tue)" , R.drawable.sc_ex_start , "00003 CLP HOLDINGS","Exercise Application End Date"));
            
            corporateInfo4.setSecondListModeInfos(fListGroupInfo4);
            
            //add group 4
            lstCorporateInfos.add(corporateInfo4);
            
            // Test function group 5
            CorporateGroupInfo corporateInfo5 = new CorporateGroupInfo("Conditional Takeover", 0);
            List<CorporateGroupItemInfo> fListGroupInfo5 = new ArrayList<CorporateGroupItemInfo>();
            // Groups with no items get an empty list rather than null.
            corporateInfo5.setSecondListModeInfos(fListGroupInfo5);
            //add group 5
            lstCorporateInfos.add(corporateInfo5);
            
         // Test function group 6
            CorporateGroupInfo corporateInfo6 = new CorporateGroupInfo("Unconditional Takeover", 0);
            List<CorporateGroupItemInfo> fListGroupInfo6 = new ArrayList<CorporateGroupItemInfo>();
            corporateInfo6.setSecondListModeInfos(fListGroupInfo6);
            //add group 6
            lstCorporateInfos.add(corporateInfo6);
            
         // Test function group 7
            CorporateGroupInfo corporateInfo7 = new CorporateGroupInfo("Open Offer", 0);
            List<CorporateGroupItemInfo> fListGroupInfo7 = new ArrayList<CorporateGroupItemInfo>();
            corporateInfo7.setSecondListModeInfos(fListGroupInfo7);
            //add group 7
            lstCorporateInfos.add(corporateInfo7);
            
         // Test function group 8
            CorporateGroupInfo corporateInfo8 = new CorporateGroupInfo("Privatization", 0);
            List<CorporateGroupItemInfo> fListGroupInfo8 = new ArrayList<CorporateGroupItemInfo>();
            corporateInfo8.setSecondListModeInfos(fListGroupInfo8);
            //add group 8
            lstCorporateInfos.add(corporateInfo8);
        }
        catch(Exception ex){
            ex.printStackTrace();
        }
        return lstCorporateInfos;
    }
    
}
