/*
 * Shows a static credit cards screen: it inflates credit_cards_layout, gives its header a title
 * and label key, attaches the sliding menu, paints the home background and builds the bottom bar.
 * The root view id is set in the constructor, before the base class's onCreate runs.
 */
package ttl.android.winvest.ui.service;

import android.os.Bundle;

import ttl.android.view.ttlLinearLayout;
import ttl.android.winvest.custom_control.ttlMainHeaderControl;
import ttl.android.winvest.pub.R;
import ttl.android.winvest.ui.common.ttlBaseDragActivity;

public class CreditCardsActivity extends ttlBaseDragActivity
{
	private ttlMainHeaderControl headerControl;

	public CreditCardsActivity()
	{
		super(true);
		this.rootViewId = R.id.rootCreditCardsLayout;
	}

	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.credit_cards_layout);

		headerControl = (ttlMainHeaderControl) findViewById(R.id.creditcardsHeader);
		headerControl.setHeaderTitle(R.string.credit_cards_title);
		headerControl.setHeaderLabelID("credit_cards_title");

		attachSlidingMenu(true);

		((ttlLinearLayout) getContentView()).setBackgroundRscID("bg_homebackground");

		initBottomLayout();
	}

}
