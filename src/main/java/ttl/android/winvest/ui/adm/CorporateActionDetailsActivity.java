/*
 * Shows a detail screen whose header title comes from the launch argument. The constructor passes
 * true to the base activity and sets the root layout id; onCreate then inflates the layout, sets
 * up the bottom bar and the header, and applies the market-quote background.
 */
package ttl.android.winvest.ui.adm;

import android.os.Bundle;

import ttl.android.utility.Utils;
import ttl.android.view.ttlLinearLayout;
import ttl.android.winvest.custom_control.ttlMainHeaderControl;
import ttl.android.winvest.pub.R;
import ttl.android.winvest.ttlActivity;

public class CorporateActionDetailsActivity extends ttlActivity
{

	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.corporate_action_details_layout);		
		initBottomLayout();
		// This no-argument overload must run before the header is used on the next line, because
		// it is what assigns mainHeader.
		findViewById();		
		mainHeader.enableHeaderBottom(false);
		// The launch argument is cast to String. The default header title is kept when the
		// argument is null or empty.
		headerTitle = (String) launchArgument.getArgumentValue();
		if (!Utils.isNullOrEmpty(headerTitle))
		{
			mainHeader.setHeaderTitle(headerTitle);
		}
		((ttlLinearLayout) this.getContentView()).setBackgroundRscID("bg_market_quote");
	}
	
	private String headerTitle;
	
	public void findViewById()
	{
		mainHeader = (ttlMainHeaderControl) this.findViewById(R.id.CorporateDetailsHeader);
		mainHeader.enableHome(false);
	}
		
	public CorporateActionDetailsActivity() 
	{
		super(true);
		rootViewId = R.id.rootCorporateDetailsLayout;
	}
}
