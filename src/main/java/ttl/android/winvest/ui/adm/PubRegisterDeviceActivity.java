/*
 * Collects a login ID and an HKID, checks that both are filled in, and then opens a disclaimer
 * screen before anything is sent. The entered values are kept in fields because the request is
 * made later, from afterDisclaimerListener, once the disclaimer is accepted. AdminController
 * reports back through the AdminView callbacks, and setRegisterResponse forwards the response to
 * the next screen. The other AdminView callbacks are empty because this screen only registers.
 */
package ttl.android.winvest.ui.adm;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import ttl.android.utility.Utils;
import ttl.android.view.ttlButton;
import ttl.android.view.ttlLinearLayout;
import ttl.android.view.ttlTextView;
import ttl.android.winvest.ActivityLaunchArgument;
import ttl.android.winvest.custom_control.ttlClearableEditText;
import ttl.android.winvest.custom_control.ttlMainHeaderControl;
import ttl.android.winvest.model.ui.admin.AppParamInfoResp;
import ttl.android.winvest.model.ui.admin.ClientDeviceRegisterResp;
import ttl.android.winvest.mvc.controller.admin.AdminController;
import ttl.android.winvest.mvc.view.admin.AdminView;
import ttl.android.winvest.pub.R;
import ttl.android.winvest.ttlActivity;
import ttl.android.winvest.ui.common.dialog.AlertMessageManager;

public class PubRegisterDeviceActivity extends ttlActivity implements
		AdminView, View.OnClickListener
{

	/**
	 * Created in the constructor with this activity as its view, so its results arrive through the
	 * AdminView methods below.
	 */
	private AdminController adminController;
	private ttlClearableEditText loginIdInput;
	private ttlClearableEditText hkidInput;
	private ttlButton registerButton;
	/**
	 * Written on each register click, even when validation then fails, and read when the
	 * disclaimer is accepted; both stay null until the first click.
	 */
	private String loginId;
	private String hkid;

	public PubRegisterDeviceActivity()
	{
		// Passes false to the superclass, where the confirm screen's default constructor passes
		// true.
		super(false);
		this.rootViewId = R.id.rootRegisterDeviceLayout;
		this.adminController = new AdminController(this);
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pub_register_device_layout);

		mainHeader = (ttlMainHeaderControl) findViewById(R.id.registerDevieceHeader);
		mainHeader.setHeaderTitle(R.string.label_Register_Device);
		mainHeader.setHeaderLabelID("label_Register_Device");
		mainHeader.enableBack(true);

		((ttlLinearLayout) getContentView())
				.setBackgroundRscID("bg_homebackground");
		
		ttlTextView deviceLabel = (ttlTextView) findViewById(R.id.label_device_context);
		ttlTextView deviceNote = (ttlTextView) findViewById(R.id.register_device_note);
		loginIdInput = (ttlClearableEditText) findViewById(R.id.txtLoginID);
		hkidInput = (ttlClearableEditText) findViewById(R.id.txtHKID);

		loginIdInput.setTypeface(Typeface.SANS_SERIF);
		hkidInput.setTypeface(Typeface.SANS_SERIF);

		registerButton = (ttlButton) findViewById(R.id.btnRegister);
		registerButton.setOnClickListener(this);
		registerButton.setBackgroundRscID("pub_login_drawable_selector");

		ttlLinearLayout rl = (ttlLinearLayout) findViewById(R.id.registerLayoutCorner);
		// The skin supplies a drawable name, which getIdentifier turns into a resource id in the
		// app package. An unknown name yields 0, which clears the layout's background.
		String drawableByString = skinEngineManager
				.getConstantByRscId("login_layout_corner");
		rl.setBackgroundResource(winvest.getResources().getIdentifier(
				drawableByString, "drawable", winvest.getPackageName()));

		int color = skinEngineManager.getColorByRscId("sys_font_color_white");
		loginIdInput.setBackgroundColor(color);
		hkidInput.setBackgroundColor(color);
		deviceNote.setTextColorRscID("sys_label_text_font_color");
		deviceLabel.setTextColorRscID("sys_font_color");
		registerButton.setTextColorRscID("sys_font_color_white");
		InputMethodManager imm = (InputMethodManager) this
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		
		// Flips the keyboard's current shown or hidden state once, with HIDE_NOT_ALWAYS, when the
		// screen is built.
		imm.toggleSoftInput(0,
				InputMethodManager.HIDE_NOT_ALWAYS);

		// When either input gains focus, the window is switched to keep the keyboard visible;
		// losing focus never switches the mode back.
		loginIdInput.setOnFocusChangeListener(new View.OnFocusChangeListener()
		{
			@Override
			public void onFocusChange(View v, boolean hasFocus)
			{
				if (hasFocus)
				{
					getWindow().setSoftInputMode(
							WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
				}
			}
		});

		hkidInput.setOnFocusChangeListener(new View.OnFocusChangeListener()
		{
			@Override
			public void onFocusChange(View v, boolean hasFocus)
			{
				if (hasFocus)
				{
					getWindow().setSoftInputMode(
							WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
				}
			}
		});
	}

	@Override
	public void onClick(View v)
	{
		ActivityLaunchArgument argument = null;
		switch (v.getId())
		{
			case R.id.btnRegister:
				loginId = String.valueOf(loginIdInput.getText());
				hkid = String.valueOf(hkidInput.getText());

				// The login ID is checked before the HKID, so with both empty only the first alert
				// shows. Each failure returns without launching anything.
				if (Utils.isNullOrEmpty(loginId))
				{
					new AlertMessageManager(this)
							.show("Register_001");
					return;
				}
				if (Utils.isNullOrEmpty(hkid))
				{
					new AlertMessageManager(this)
							.show("Register_002");
					return;
				}
				
				// Show the disclaimer before registering
				argument = new ActivityLaunchArgument(
						Boolean.FALSE,
						"Register");
				// The FALSE and "Register" values travel to the screen launched by code 000023. In
				// this class, registerConfirm is called only when afterDisclaimerListener later
				// receives true.
				winvest.launchActivity(this,
						"000023", argument);
				break;
		}
	}

	/**
	 * Required by AdminView but unused on this screen.
	 */
	@Override
	public void setLoginSuccess(boolean success)
	{
	}

	@Override
	public void setRegisterResponse(ClientDeviceRegisterResp response)
	{
		// Wraps the response unchanged as the launch argument for code 100030; no success check
		// happens here.
		winvest.launchActivity(this, "100030", new ActivityLaunchArgument(response));
	}

	@Override
	public void setAppParamInfo(AppParamInfoResp response)
	{
	}

	@Override
	public void setLogoutSuccess(boolean success)
	{
	}

	@Override
	public void afterDisclaimerListener(boolean acceptedDisclaimer)
	{
		// Declining sends no request. Accepting sends the fields stored by the last register click
		// together with the device identifier from winvest.
		if (acceptedDisclaimer)
		{
			adminController.registerConfirm(loginId, hkid, winvest.getIdentifierID());
		}
	}


}
