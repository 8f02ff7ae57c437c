/*
 * Runs the login screen. onCreate reads the company settings for password length and captcha, then
 * builds the views. It keeps the login button disabled until the parameter query answers in
 * setAppParamInfo. The activity passes itself to LoginController as its LoginView. onClick
 * validates the input, hides the panel behind a progress bar and calls controller.login. The
 * LoginView methods then react to the results: setVerficationCode stores the captcha whose id goes
 * with the next login, and setLoginSuccess either routes to the follow-up screen and finishes, or
 * restores the panel and fetches a new captcha.
 */
package ttl.android.winvest.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;

import com.valletro.datafeed.ValleTroDatafeedManager;

import java.util.Map;

import ttl.android.utility.Logr;
import ttl.android.utility.Utils;
import ttl.android.utility.VerificateCodeManager;
import ttl.android.view.theme.SkinEngineManager;
import ttl.android.view.ttlButton;
import ttl.android.view.ttlEditText;
import ttl.android.view.ttlImageView;
import ttl.android.view.ttlLinearLayout;
import ttl.android.view.ttlTextView;
import ttl.android.winvest.ActivityLaunchArgument;
import ttl.android.winvest.Winvest;
import ttl.android.winvest.WinvestLoginManager;
import ttl.android.winvest.WinvestPreferenceManager;
import ttl.android.winvest.cache.RuntimeData;
import ttl.android.winvest.cache.SpreadPriceCacheManager;
import ttl.android.winvest.custom_control.ttlClearableEditText;
import ttl.android.winvest.model.ui.admin.AppParamInfoResp;
import ttl.android.winvest.model.ui.admin.ClientDeviceRegisterResp;
import ttl.android.winvest.model.ui.admin.LoginInfoResp;
import ttl.android.winvest.model.ui.admin.VerificationCodeResp;
import ttl.android.winvest.mvc.controller.admin.LoginController;
import ttl.android.winvest.mvc.view.admin.LoginView;
import ttl.android.winvest.pub.R;
import ttl.android.winvest.ttlActivity;
import ttl.android.winvest.ui.common.RefreshListAsyncTask;
import ttl.android.winvest.ui.common.dialog.AlertMessageManager;

public class LoginActivity extends ttlActivity implements View.OnClickListener,LoginView {

	/**
	 * Decides whether the account number is restored in onCreate and kept in RuntimeData after a
	 * login click.
	 */
	private WinvestPreferenceManager preferenceManager2 = WinvestPreferenceManager.getInstance();

	/**
	 * The minimum password length is enforced only when this flag is true, and only at the login
	 * click.
	 */
	private boolean passwordRequired = false;
	private LoginController controller;
	private ttlLinearLayout accountLayout;
	private ttlLinearLayout passwordLayout;
	private ttlLinearLayout codeLayout;
	private View splitLayout;

	private ttlImageView accountIdLabel;
	private ttlImageView passwordLabel;
	private ttlImageView codeImage;
	private ttlButton codeRefreshButton;
	private ttlTextView codeLabel;
	private ttlTextView inputHintView;

	private ttlClearableEditText accountIdEditText;
	private ttlClearableEditText passwordEditText;
	private ttlEditText codeEditText;
	private ttlButton loginButton;

	private ProgressBar progressBar;

	/**
	 * Stays null until the first setVerficationCode call, and in that case the login sends an
	 * empty captcha id.
	 */
	private VerificationCodeResp verificationCodeResp;
	
	/**
	 * Read once from the "VerificateCode" company property in onCreate; codeLength and codeDigits
	 * then limit what the captcha field accepts.
	 */
	private boolean captchaEnabled;
	private int codeLength;
	private String codeDigits;
	
	private int passwordMinLength;

	
	private VerificateCodeManager verificateCodeManager;
	private Map<String, String> verificateCodeProperties;
	
	/**
	 * Sets the root layout id on the base-class field before any lifecycle method of this activity
	 * runs.
	 */
	public LoginActivity(){
		super(false);
		super.rootViewId = R.id.rootLoginLayout;

	}
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.login_layout);
		Map<String, String> pwRequired = winvest.getPasswordRequired();
		// Both values come from the password-rule map; the length is compared against the raw,
		// untrimmed password.
		passwordRequired = Utils.parseBoolean(pwRequired.get("Enable"));
		passwordMinLength = Utils.parseInt(pwRequired.get("PasswordMinLength"));

		controller = new LoginController(this);
		ttlLinearLayout t = (ttlLinearLayout)findViewById(R.id.companyLogoLayout);
		t.setBackgroundColor(getResources().getColor(R.color.white));

		accountIdEditText = (ttlClearableEditText) this.findViewById(R.id.txtAccountID);
		passwordEditText = (ttlClearableEditText) this.findViewById(R.id.txtPassword);
		accountIdEditText.setTypeface(Typeface.SANS_SERIF);
		passwordEditText.setTypeface(Typeface.SANS_SERIF);

		loginButton = (ttlButton) this.findViewById(R.id.btnLogin);
		accountLayout = (ttlLinearLayout) this.findViewById(R.id.layoutAcc);
		passwordLayout = (ttlLinearLayout) this.findViewById(R.id.layoutPw);
		splitLayout = this.findViewById(R.id.layoutSpilt);
		progressBar = (ProgressBar) this.findViewById(R.id.login_progress); 

		accountIdLabel = (ttlImageView) this.findViewById(R.id.label_Account_ID);
		passwordLabel = (ttlImageView) this.findViewById(R.id.label_Password);
		
		codeImage = (ttlImageView) findViewById(R.id.code_img);
		codeEditText= (ttlEditText) findViewById(R.id.code_edit);
		codeLayout = (ttlLinearLayout) findViewById(R.id.codeLayout);
		codeLabel = (ttlTextView) findViewById(R.id.code_label);
		codeRefreshButton = (ttlButton) findViewById(R.id.code_Refresh);
		inputHintView = (ttlTextView) findViewById(R.id.input_hint);
		
		ttlTextView loginNote1 = (ttlTextView) this.findViewById(R.id.LoginNote1);
		ttlTextView loginNote2 = (ttlTextView) this.findViewById(R.id.LoginNote2);
		loginNote1.setTextColorRscID("sys_font_color");
		loginNote2.setTextColorRscID("sys_font_color");
		
		verificateCodeManager= VerificateCodeManager.getInstance();
		verificateCodeProperties=(Map<String, String>)winvest.getCompanyProperty("VerificateCode");
		// The captcha is enabled only when "Enable" is exactly "Y". Because equals is called on
		// the stored values, the map has to contain both "Enable" and "CodeShowOther".
		captchaEnabled=(verificateCodeProperties.get("Enable").equals("Y"))? true:false;
		// The key is read as "CodeLenght"; Integer.valueOf throws if the value is not numeric.
		codeLength= Integer.valueOf(verificateCodeProperties.get("CodeLenght"));
		codeDigits=verificateCodeProperties.get("CodeDigits");
		boolean circleLineFlag = verificateCodeProperties.get("CodeShowOther").equals("Y")? true:false;
		verificateCodeManager.setCircleLineFlag(circleLineFlag);
		if(captchaEnabled){
			// Only characters listed in codeDigits can be typed, and the length filter cuts input
			// at codeLength. With a length of 4, for example, a fifth character is dropped.
			codeEditText.setKeyListener(DigitsKeyListener.getInstance(codeDigits));
			codeEditText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(codeLength) });
			codeLayout.setVisibility(View.VISIBLE);
			inputHintView.setVisibility(View.GONE);
			// Asks for the first captcha image; the reply arrives in setVerficationCode.
			// refreshCaptcha uses the same arguments.
			controller.captchaCode(150,50 );
			codeEditText.getText().clear();
		}else{
			codeLayout.setVisibility(View.GONE);
		}
		

		((ttlLinearLayout)this.getContentView()).setBackgroundRscID("bg_homebackground");
		ttlImageView companyLogo =(ttlImageView) findViewById(R.id.companyLogo);
		companyLogo.setBackgroundRscID("company_logo"); //set company logo
		ttlTextView closeButton = (ttlTextView)findViewById(R.id.btnClose);
		Drawable d = SkinEngineManager.getInstance().getBitmapDrawable4Internal("button_home_left");
		d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
		closeButton.setCompoundDrawables(d,null,null, null);
		closeButton.setTextColorStateRscID("top_toolbar_stock_search_text_font_color_select");

		closeButton.setOnClickListener(this);

		accountIdLabel.setBackgroundRscID("account_icon");
		passwordLabel.setBackgroundRscID("password_icon");
		
		loginButton.setBackgroundRscID("pub_login_drawable_selector");
		
		loginButton.setOnClickListener(this);

		codeRefreshButton.setBackgroundRscID("captcha_code_refresh_drawable_selector");
		codeRefreshButton.setOnClickListener(this);
		
		ttlLinearLayout ttlLinearLayout = (ttlLinearLayout) findViewById(R.id.loginLayoutCorner);
		String drawable = skinEngineManager.getConstantByRscId("login_layout_corner");
		// The skin constant gives a drawable name, which is turned into a resource id at runtime.
		// getIdentifier returns 0 when no drawable has that name.
		ttlLinearLayout.setBackgroundResource(winvest.getResources().getIdentifier(drawable,  "drawable", winvest.getPackageName()));
		
		int c = skinEngineManager.getColorByRscId("sys_font_color_white");
		accountIdEditText.setBackgroundColor(c);
		passwordEditText.setBackgroundColor(c);
		
		codeLabel.setTextColorRscID("sys_font_color");
		codeEditText.setBackgroundRscID("login_check_code");
		
		loginButton.setTextColorRscID("sys_font_color_white");
		
		InputMethodManager mInputMethodManager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
		// Hides the keyboard that may have opened on start; the focus listeners below force it
		// visible again once a field is focused.
		mInputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
		
		accountIdEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if(hasFocus){
					// When either text field gains focus, the window's soft-input mode is switched
					// to always show the keyboard.
					getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
				}
			}
		});
		
		passwordEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if(hasFocus){
					getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
				}
			}
		});
		

		
 		// Prefills the account number saved at the last login click and moves focus to the
 		// password field.
 		if (preferenceManager2.getIsSaveAccountNum()) {
			String account = RuntimeData.getInstance().getLoginAccountNumber();
			accountIdEditText.setText(account);
			accountIdEditText.clearFocus();
			passwordEditText.requestFocus();
		}
 		// The button is enabled in setAppParamInfo, so a login cannot start before the parameter
 		// query has answered.
 		loginButton.setEnabled(false);
 		controller.queryAppParamInfo();
	}

	/**
	 * Shows or hides the login inputs; the progress bar is shown while they are hidden.
	 * @param visible whether the login inputs are shown and enabled
	 */
	private void setLoginPanelVisible(boolean visible){
		// setLogin only enables or disables the account field; the other fields are just hidden or
		// shown.
		setLogin(visible);
		int viewParam = visible ? View.VISIBLE : View.GONE;
		progressBar.setVisibility(visible?View.GONE:View.VISIBLE);
		accountLayout.setVisibility(viewParam);
		passwordLayout.setVisibility(viewParam);
		splitLayout.setVisibility(viewParam);
		// The captcha row stays hidden whenever captcha is disabled, even when the panel is shown.
		if (captchaEnabled) {
			codeLayout.setVisibility(viewParam);
		} else {
			codeLayout.setVisibility(View.GONE);
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnClose:

			ActivityLaunchArgument activityLaunchArgument = new ActivityLaunchArgument();
			// Launches the screen registered under this function id, then closes the login screen.
			winvest.launchActivity(this, "100025", activityLaunchArgument);
			this.finish();

			break;

		case R.id.btnLogin:

	        Utils.hideSoftInput(LoginActivity.this, v);
			
			String account = String.valueOf(accountIdEditText.getText());
			String password = String.valueOf(passwordEditText.getText());
			// The account and password are used as typed, but the captcha code is trimmed.
			String verCode = Utils.trim(codeEditText.getText());
			String captchaId = verificationCodeResp != null ? verificationCodeResp.getCaptchaId() : "";

			// The checks run in order and the first one that fails ends the click. For example,
			// with both fields empty only LOGIN002 is shown.
			if(Utils.isNullOrEmpty(account)) {
				AlertMessageManager alertMessageManager = new AlertMessageManager(this);
				alertMessageManager.show("LOGIN002");
				return;
			}else if(Utils.isNullOrEmpty(password)) {
				AlertMessageManager alertMessageManager = new AlertMessageManager(this);
				alertMessageManager.show("LOGIN003");
				return;
			} else if (passwordRequired && password.length() < passwordMinLength) {
				AlertMessageManager alertMessageManager = new AlertMessageManager(this);
				alertMessageManager.show("LOGIN013");
				return;
			} else if (captchaEnabled && Utils.isNullOrEmpty(verCode)) {
				inputHintView.setLabelID("Input_CAPTCHA_code");
				inputHintView.changeLanguage();
				inputHintView.setVisibility(View.VISIBLE);
				return;
			}
			winvest.resetStockRealToDefault();
			winvest.resetClientLevelToDefault();
	        // Hides the inputs and shows the progress bar; setLoginSuccess(false) brings them
	        // back.
	        setLoginPanelVisible(false);
			controller.login(accountIdEditText.getText().toString(),
				passwordEditText.getText().toString(),
				passwordEditText.getText().toString(),
				captchaId,
				verCode,
				false);
			// If the save option is off, an empty string replaces any account number stored
			// earlier.
			String accountNumber = "";			
			if(preferenceManager2.getIsSaveAccountNum()){
				accountNumber = Utils.trim(accountIdEditText.getText());
			}
			RuntimeData.getInstance().setLoginAccountNumber(accountNumber);
			break;
			
		case R.id.code_Refresh:
			refreshCaptcha();
			break;
		default:
			break;
		}
	}
	
	/**
	 * Requests a new captcha, then clears the old code, focuses the field and hides the hint, so a
	 * stale code is never sent with the new captcha id.
	 */
	private void refreshCaptcha(){
		controller.captchaCode(150,50);
		codeEditText.getText().clear();
		codeEditText.requestFocus();
		inputHintView.setVisibility(View.GONE);
	}

	/**
	 * Downloads all spread tables off the UI thread. Exceptions are printed and swallowed, and the
	 * null result is ignored.
	 */
	final class SpreadTableDownloadTask extends RefreshListAsyncTask {
		@Override
		public final Object doInBackground(Object[] params) {
			return downloadAllSpreadTables();
		}

		@Override
		public final void doStuffWithResult(Object result) {
		}

		private Void downloadAllSpreadTables() {
			try {
				SpreadPriceCacheManager.getInstance().downLoadAllSpreadTable();
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}
	}

	@Override
	public void setAutoLogin(boolean enable) {
		
		
	}

	/**
	 * After a successful login, the first matching rule picks the next screen. The company "popup
	 * change password" rule comes first; it logs out and opens the password screen. Next come the
	 * disclaimer shown on each login, then the disclaimer or password change requested in the
	 * login reply, and otherwise the listener registered on activityRef. The activity finishes on
	 * success even if this routing throws.
	 */
	@Override
	public void setLoginSuccess(boolean result) {
		if(result){
			try{
				new SpreadTableDownloadTask().execute();
				
	        	// Only the "AAStock" market data name, ignoring case, also logs on to the ValleTro
	        	// datafeed.
	        	if(marketDataInfo.getMarketDataName().equalsIgnoreCase("AAStock")){
	        		Logr.e("*****************setLoginSuccess aastock login*************************");
	        		ValleTroDatafeedManager mDatafeedManager = ValleTroDatafeedManager.getInstance(Winvest.getInstance());
	        		mDatafeedManager.logon();
	        	}
	        	
	        	LoginInfoResp loginInfoResp = WinvestLoginManager.getInstance().getLoginAccountDetail();
				if((Boolean)winvest.getCompanyProperty("PopupNeedChangePasswordWeb") && loginInfoResp != null && loginInfoResp.getNeedChangePassword()){
					controller.logout();
					ActivityLaunchArgument activityLaunchArgument2 = new ActivityLaunchArgument();
					winvest.launchActivity(this, "100012", activityLaunchArgument2);
				} else if((Boolean)winvest.getCompanyProperty("DisclaimerShowEachLogin")){
					winvest.launchActivity(this, "000023", new ActivityLaunchArgument(Boolean.FALSE));
				} else if (loginInfoResp!=null) {
					if(loginInfoResp.getShowDisclaimer()){
						winvest.launchActivity(this, "000023", new ActivityLaunchArgument(Boolean.FALSE));
					}
					else if(loginInfoResp.getNeedChangePassword()){
						// A password change is requested, but if that function is disabled, the
						// login is reported as completed instead.
						if(winvest.isFunctionEnable("000020")){
							winvest.launchActivity(this, "000020", new ActivityLaunchArgument(Boolean.TRUE));
						}
						else if (activityRef != null){
							activityRef.get().afterLoginListener(result);
						}
					}
					else if (activityRef != null){
						activityRef.get().afterLoginListener(result);

					}
				}
			}
			catch (Exception ex){
				ex.printStackTrace();
			}
			this.finish();
		}else{
			// On failure the inputs return and a new captcha is fetched, which also clears the
			// typed code.
			this.setLoginPanelVisible(true);
			refreshCaptcha();
		}
	}

	@Override
	public void setLogin(boolean enable) {
		accountIdEditText.setEnabled(enable);
	}

	@Override
	public void setLogoutSuccess(boolean result) {
		
	}

	@Override
	public void setPassword(String result) {
		
		passwordEditText.setText(result);
	}

	@Override
	public void setPasswordEnable(boolean enable) {
		passwordEditText.setEnabled(enable);
	}

	@Override
	public void setRegisterResponse(final ClientDeviceRegisterResp resp) {
	}

	@Override
	public void setUserName(String result) {
		accountIdEditText.setText(result);
	}

	@Override
	public void setUserNameEnable(boolean enable) {
		accountIdEditText.setEnabled(enable);
	}

	@Override
	public void setAppParamInfo(AppParamInfoResp resp) {
		// A null reply still enables the login button, so the screen is never left locked.
		if (resp!=null)
			winvest.setAppParamInfo(resp);
 		loginButton.setEnabled(true);
	}

	@Override
	public void setVerficationCode(VerificationCodeResp verficationCodeResp) {
		// Kept so that its captcha id goes with the next login. The image is decoded from the
		// reply with Utils.decodeDrawable and replaces the previous background.
		this.verificationCodeResp = verficationCodeResp;
		codeImage.setBackgroundDrawable(null);
		codeImage.setBackgroundDrawable(Utils.decodeDrawable(this.verificationCodeResp.getCaptcha()));
	}

}
