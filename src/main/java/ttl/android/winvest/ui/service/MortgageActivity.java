/*
 * Builds the mortgage screen from mortgage_layout and fills in only its chrome: header title and
 * label key, sliding menu, background and bottom layout.
 */
package ttl.android.winvest.ui.service;

import android.os.Bundle;

import ttl.android.view.ttlLinearLayout;
import ttl.android.winvest.custom_control.ttlMainHeaderControl;
import ttl.android.winvest.pub.R;
import ttl.android.winvest.ui.common.ttlBaseDragActivity;

public class MortgageActivity extends ttlBaseDragActivity
{
	private ttlMainHeaderControl headerControl;

	public MortgageActivity()
	{
		super(true);
		this.rootViewId = R.id.rootMortgageLayout;
	}

	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// The layout must be set before any findViewById call; otherwise the header lookup below
		// finds no view and the next line fails with a null pointer.
		setContentView(R.layout.mortgage_layout);

		headerControl = (ttlMainHeaderControl) findViewById(R.id.mortgageHeader);
		headerControl.setHeaderTitle(R.string.mortgage_title);
		headerControl.setHeaderLabelID("mortgage_title");

		attachSlidingMenu(true);

		((ttlLinearLayout) getContentView()).setBackgroundRscID("bg_homebackground");

		initBottomLayout();
	}
}
