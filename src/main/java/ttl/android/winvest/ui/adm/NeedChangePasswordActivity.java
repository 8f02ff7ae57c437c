/*
 * Shows a full-screen notice with the company logo and a close button. Closing launches the
 * activity registered as "100025" with an empty argument and finishes this one.
 */
package ttl.android.winvest.ui.adm;

import android.os.Bundle;
import android.view.View;

import ttl.android.view.ttlLinearLayout;
import ttl.android.view.ttlTextView;
import ttl.android.winvest.ActivityLaunchArgument;
import ttl.android.winvest.pub.R;
import ttl.android.winvest.ttlActivity;

public class NeedChangePasswordActivity extends ttlActivity implements
		View.OnClickListener {

	public NeedChangePasswordActivity() {
		super(false);
		this.rootViewId = R.id.rootNeedchangepwLayout;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.needchangepw_layout);
		String logoName = (String) winvest
				.getCompanyProperty("CompanyLogo");
		ttlLinearLayout companyLogo = (ttlLinearLayout) findViewById(R.id.companyLogoLayout);
		// Resolves the logo from the company property by drawable name; getIdentifier returns 0
		// when no drawable matches.
		int companylogo = getResources().getIdentifier(logoName, "drawable",
				getPackageName());
		companyLogo.setBackgroundResource(companylogo);

		ttlTextView btnClose = (ttlTextView) findViewById(R.id.btnClose);
		btnClose.setOnClickListener(this);

		ttlLinearLayout bgImage = (ttlLinearLayout) getContentView();
		bgImage.setBackgroundRscID("bg_homebackground");

		ttlLinearLayout companyLogoLayout = (ttlLinearLayout) findViewById(R.id.companyLogoLayout);
		// Applied after the resource background above, so this themed value is the last one set.
		companyLogoLayout.setBackgroundRscID("company_logo");
		btnClose.setDrawableRscID("button_home_drawable_selector");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnClose:
			winvest.launchActivity(this, "100025",
					new ActivityLaunchArgument());
			// Finishing removes this notice from the back stack, so pressing back does not return
			// to it.
			finish();
			break;

		default:
			break;
		}

	}
}
