/*
 * Works as a launcher that never stays on screen: onCreate tries to open a fixed external app's
 * main activity, falls back to a store search for that package when nothing matches, and then
 * finishes at once. The inflated layout and root view id are those of the credit cards screen.
 */
package ttl.android.winvest.ui.service;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import ttl.android.utility.Logr;
import ttl.android.winvest.pub.R;
import ttl.android.winvest.ui.common.ttlBaseDragActivity;

public class PublicBankMobileActivity extends ttlBaseDragActivity
{
	public PublicBankMobileActivity()
	{
		super(true);
		this.rootViewId = R.id.rootCreditCardsLayout;
	}

	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.credit_cards_layout);

		Intent intent = new Intent();
		intent.setComponent(new ComponentName("com.publicbank.mobile", "com.publicbank.mobile.PublicBankActivity"));
		intent.setAction(Intent.ACTION_MAIN);

		// The query lists installed activities matching the explicit component; an empty list
		// means the app is absent, so the store search is used instead.
		boolean intentSafe = getPackageManager().queryIntentActivities(intent, 0).size() > 0;

		if (intentSafe)
		{
			// On Android, a negative request code makes this behave like startActivity, with no
			// result delivered.
			startActivityForResult(intent, -1);
		}
		else
		{
			Uri uri = Uri.parse("market://search?q=pname:com.publicbank.mobile");
			intent = new Intent(Intent.ACTION_VIEW, uri);
			try
			{
				startActivity(intent);
			}
			catch (ActivityNotFoundException e)
			{
				// A device with no store app lands here; the activity still finishes below.
				Logr.e("No activity found to handle store search: " + e.getMessage());
			}
		}

		finish();
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent intent)
	{
		Logr.e("********************************:" + requestCode);
	}

}
