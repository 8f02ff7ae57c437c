/*
 * Shows the branch list taken from the app-wide company info in a list view through
 * BrancherListAdapter, under a header titled with the branches string.
 */
package ttl.android.winvest.ui.adm;

import android.os.Bundle;
import android.widget.ListView;

import java.util.List;

import ttl.android.view.ttlLinearLayout;
import ttl.android.view.ttlListView;
import ttl.android.winvest.Winvest;
import ttl.android.winvest.custom_control.ttlMainHeaderControl;
import ttl.android.winvest.pub.R;
import ttl.android.winvest.ui.adapter.BrancherListAdapter;
import ttl.android.winvest.ui.adapter.BrancherListItem;
import ttl.android.winvest.ui.common.ttlBaseDragActivity;

public class BranchesActivity extends ttlBaseDragActivity {
    
    public BranchesActivity() {
        super(true);
        rootViewId = R.id.rootBranchesLayout;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before the header and list are looked up with findViewById.
        setContentView(R.layout.branches_layout);
        mainHeader = (ttlMainHeaderControl) findViewById(R.id.branchHeader);
        mainHeader.setHeaderTitle(R.string.branches_title);
        mainHeader.setHeaderLabelID("branches_title");
        loginNodifiable();
        ListView listView = (ttlListView)findViewById(R.id.listViewCompany);
     
        // The branch list is read once, at creation. Later changes to the company info do not
        // reach this screen until it is created again.
        List<BrancherListItem> companyInfo = Winvest.getInstance().getCompanyInfo().getBrancherList();
        BrancherListAdapter adapter = new BrancherListAdapter(BranchesActivity.this, companyInfo);
        listView.setAdapter(adapter);   

        initBottomLayout();
        ((ttlLinearLayout)getContentView()).setBackgroundRscID("bg_homebackground");
        
    }
}
