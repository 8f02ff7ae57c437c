/*
 * Shows the result of a device registration passed in as the launch argument: either a success
 * panel with the registration number, device name and date, or an error panel with the server's
 * message. onCreate finds every view first and only then picks a branch. updateBackgroundServices
 * then applies the skin colours and panel visibility for that branch, so it must run after the
 * fields are assigned. The OK button is wired only on success and the header back button only on
 * failure, and onClick maps each to its own launch code.
 */
package ttl.android.winvest.ui.adm;

import android.os.Bundle;
import android.view.View;

import ttl.android.view.ttlButton;
import ttl.android.view.ttlLinearLayout;
import ttl.android.view.ttlTextView;
import ttl.android.winvest.ActivityLaunchArgument;
import ttl.android.winvest.WinvestServicesValidatorManager;
import ttl.android.winvest.custom_control.ttlMainHeaderControl;
import ttl.android.winvest.model.ui.admin.ClientDeviceRegisterResp;
import ttl.android.winvest.pub.R;
import ttl.android.winvest.ttlActivity;

public class PubRegisterConfirmActivity extends ttlActivity implements
		View.OnClickListener
{

	/**
	 * Only one of these two panels is shown at a time: updateBackgroundServices sets one VISIBLE
	 * and the other GONE.
	 */
	private ttlLinearLayout errorLayout;
	private ttlLinearLayout successLayout;
	private ttlTextView contextView0;
	private ttlTextView contextView1;
	private ttlTextView contextView2;
	private ttlTextView contextView3;

	private ttlTextView errorMessageView;
	private ttlTextView backButton;

	/**
	 * Only this constructor sets rootViewId. It delegates with true and then assigns the id, so
	 * the one-argument form leaves rootViewId as the superclass left it.
	 */
	public PubRegisterConfirmActivity()
	{
		this(true);
		this.rootViewId = R.id.rootRegisterConfirmLayout;
	}

	public PubRegisterConfirmActivity(boolean enableBackgroundServices)
	{
		super(enableBackgroundServices);
	}

	/**
	 * These are written from the response only on the success path; on failure they are never set.
	 */
	private ttlTextView registrationNoValue;
	private ttlTextView deviceNameValue;
	private ttlTextView registrationDateValue;
	private ttlButton okButton;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pub_register_confirm_layout);

		mainHeader = (ttlMainHeaderControl) findViewById(R.id.registerDevieceHeader);
		mainHeader.setHeaderTitle(R.string.Registre_Confirm);
		mainHeader.setHeaderLabelID("Registre_Confirm");

		errorLayout = (ttlLinearLayout) findViewById(R.id.registerErrorLayout);
		errorMessageView = (ttlTextView) findViewById(R.id.errorMessage);
		backButton = mainHeader.getTxtBackBtn();

		successLayout = (ttlLinearLayout) findViewById(R.id.registerSuccessLayout);

		contextView0 = (ttlTextView) findViewById(R.id.context0);
		contextView1 = (ttlTextView) findViewById(R.id.context1);
		contextView2 = (ttlTextView) findViewById(R.id.context2);
		contextView3 = (ttlTextView) findViewById(R.id.context3);

		registrationNoValue = (ttlTextView) findViewById(R.id.label_registration_no_value);
		deviceNameValue = (ttlTextView) findViewById(R.id.label_device_name_value);
		registrationDateValue = (ttlTextView) findViewById(R.id.label_registration_date_value);

		okButton = (ttlButton) findViewById(R.id.btnOK);
		// The launch argument is expected to hold a ClientDeviceRegisterResp; any other type makes
		// this cast throw ClassCastException.
		ClientDeviceRegisterResp resp = (ClientDeviceRegisterResp) launchArgument.getArgumentValue();

		// Success needs all three checks: a non-null response, a success status from the validator
		// and the response's own success flag. Failing any one of them shows the error panel
		// instead.
		if (resp != null
				&& WinvestServicesValidatorManager.isSuccessStatus(resp)
				&& resp.IsSuccess())
		{
			mainHeader.disableBackHome(false);
			okButton.setOnClickListener(this);
			registrationNoValue.setText(resp.getRegistrationNo());
			deviceNameValue.setText(resp.getDeviceName());
			registrationDateValue.setText(resp.getRegistrationDate());
			updateBackgroundServices(true);

		}
		else
		{
			mainHeader.enableBack(true);
			backButton.setOnClickListener(this);
			// A null response has no message to show, so a fixed text is displayed in its place.
			errorMessageView.setText(resp == null ? "resp is null!" : resp
					.getErrorMessage());
			updateBackgroundServices(false);


		}
	}

	/**
	 * Despite the name, this only restyles the screen. It sets the skin background, switches which
	 * panel is visible and colours that panel's views by skin resource id, leaving the other
	 * panel's colours untouched.
	 */
	private void updateBackgroundServices(boolean withSuccess)
	{
		((ttlLinearLayout) getContentView())
				.setBackgroundRscID("bg_homebackground");
		if (withSuccess)
		{
			// success

			errorLayout.setVisibility(View.GONE);
			successLayout.setVisibility(View.VISIBLE);

			contextView0.setTextColorRscID("sys_label_text_font_color");
			contextView1.setTextColorRscID("sys_label_text_font_color");
			contextView2.setTextColorRscID("sys_label_text_font_color");
			contextView3.setTextColorRscID("sys_label_text_font_color");

			// These label views are looked up here rather than kept as fields, because they are
			// restyled only on the success path.
			ttlTextView registrationNoLabel = (ttlTextView) findViewById(R.id.label_registration_no);
			ttlTextView deviceNameLabel = (ttlTextView) findViewById(R.id.label_device_name);
			ttlTextView registrationDateLabel = (ttlTextView) findViewById(R.id.label_registration_date);

			registrationNoLabel
					.setTextColorRscID("sys_label_text_font_color");
			deviceNameLabel.setTextColorRscID("sys_label_text_font_color");
			registrationDateLabel
					.setTextColorRscID("sys_label_text_font_color");

			registrationNoValue.setTextColorRscID("sys_value_text_font_color");
			deviceNameValue.setTextColorRscID("sys_value_text_font_color");
			registrationDateValue
					.setTextColorRscID("sys_value_text_font_color");

			okButton.setTextColorRscID("sys_font_color_white");
			okButton.setBackgroundRscID("pub_login_drawable_selector");
		}
		else
		{
			// failed

			errorLayout.setVisibility(View.VISIBLE);
			successLayout.setVisibility(View.GONE);

			errorMessageView.setTextColorRscID("sys_value_text_font_color");
		}
	}

	@Override
	public void onClick(View v)
	{
		ActivityLaunchArgument argument = null;
		switch (v.getId())
		{
			// Both cases build an empty argument and differ only in the launch code, so the code
			// alone decides which screen comes next.
			case R.id.btnOK:
				argument = new ActivityLaunchArgument();
		        /**Transaction 
		         * Action : Register Device Success
		         */
				winvest.launchActivity(this, "100025", argument);
				break;
			// This case has no break and runs into default, which only breaks, so the effect is
			// the same as breaking here.
			case R.id.txtBackBtn:
				argument = new ActivityLaunchArgument();
		        /**Transaction 
		         * Action : Register Device Not Success
		         */
				winvest.launchActivity(this, "100029", argument);
			default:
				break;
		}

	}

}
