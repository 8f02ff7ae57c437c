/*
 * Presents the new offers page the same way as the other static service screens: the root view id
 * is set in the constructor, then onCreate sets the layout, header, sliding menu, background and
 * bottom bar.
 */
package ttl.android.winvest.ui.service;

import android.os.Bundle;

import ttl.android.view.ttlLinearLayout;
import ttl.android.winvest.custom_control.ttlMainHeaderControl;
import ttl.android.winvest.pub.R;
import ttl.android.winvest.ui.common.ttlBaseDragActivity;

public class NewOffersActivity extends ttlBaseDragActivity
{
	private ttlMainHeaderControl headerControl;

	public NewOffersActivity()
	{
		super(true);
		this.rootViewId = R.id.rootNewOffersLayout;
	}

	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.new_offers_layout);

		headerControl = (ttlMainHeaderControl) findViewById(R.id.newOffersHeader);
		headerControl.setHeaderTitle(R.string.new_offers_title);
		// The header gets the resource id for its title and also the same key as a plain string.
		headerControl.setHeaderLabelID("new_offers_title");

		attachSlidingMenu(true);

		((ttlLinearLayout) getContentView()).setBackgroundRscID("bg_homebackground");

		initBottomLayout();
	}
}
