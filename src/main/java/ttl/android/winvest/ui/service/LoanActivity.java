/*
 * Displays the loan screen with no data of its own: the constructor records the root view id, then
 * onCreate inflates loan_layout, sets the header title and label key, attaches the sliding menu,
 * paints the home background and initialises the bottom layout.
 */
package ttl.android.winvest.ui.service;

import android.os.Bundle;

import ttl.android.view.ttlLinearLayout;
import ttl.android.winvest.custom_control.ttlMainHeaderControl;
import ttl.android.winvest.pub.R;
import ttl.android.winvest.ui.common.ttlBaseDragActivity;

public class LoanActivity extends ttlBaseDragActivity
{
	private ttlMainHeaderControl headerControl;

	public LoanActivity()
	{
		super(true);
		this.rootViewId = R.id.rootLoanLayout;
	}

	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.loan_layout);

		headerControl = (ttlMainHeaderControl) findViewById(R.id.loanHeader);
		headerControl.setHeaderTitle(R.string.loan_title);
		headerControl.setHeaderLabelID("loan_title");

		attachSlidingMenu(true);

		((ttlLinearLayout) getContentView()).setBackgroundRscID("bg_homebackground");

		initBottomLayout();
	}
}
