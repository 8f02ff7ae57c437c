/*
 * Drives the public login screen. onCreate reads the password rule and captcha settings, binds and
 * skins the views, and keeps the login button disabled until queryAppParamInfo is answered through
 * setAppParamInfo. A login click checks the fields in a fixed order, hides the form behind a
 * progress bar through updateBackgroundServices(false) and calls pubLogin on the LoginController.
 * The controller's setLoginSuccess callback either starts the post-login work and then navigates
 * or shows an expiry dialog whose dismissal navigates, or else restores the form and refreshes the
 * captcha. The captcha image and its id are kept by setVerficationCode, and the id is sent with
 * the next login.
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
import ttl.android.winvest.model.ui.sys.DialogMessage;
import ttl.android.winvest.mvc.controller.admin.LoginController;
import ttl.android.winvest.mvc.view.admin.LoginView;
import ttl.android.winvest.pub.R;
import ttl.android.winvest.ttlActivity;
import ttl.android.winvest.ui.common.AbstractAsyncTask;
import ttl.android.winvest.ui.common.DialogType;
import ttl.android.winvest.ui.common.dialog.AlertMessageManager;

public class PubLoginActivity extends ttlActivity implements android.view.View.OnClickListener,
        LoginView
{
    /**
     * Downloads every spread table through the shared SpreadPriceCacheManager so that login does
     * not wait for it; it is started from setLoginSuccess after a successful login.
     */
    public class LoadSpreadTableTask extends AbstractAsyncTask<Void, Void>
    {
        @Override
        public Void doInBackground(Void... unused)
        {
            try
            {
                //load spread tables
                SpreadPriceCacheManager.getInstance().downLoadAllSpreadTable();
            }
            catch (Exception e)
            {
                // A failed download is only printed, so login and navigation go ahead without the
                // spread tables.
                e.printStackTrace();
            }
            return null;
        }

        /**
         * There is no result to handle because the download fills the cache manager itself.
         */
        @Override
        public void doStuffWithResult(Void unused)
        {
        }

    }

    private WinvestPreferenceManager preferenceManager3 = WinvestPreferenceManager.getInstance();
    private boolean captchaEnabled;
    private LoginController loginController;
    private ttlClearableEditText accountIdInput;
    private ttlClearableEditText passwordInput;
    private ttlButton loginButton;
    private ttlButton codeRefreshButton;
    private ProgressBar loginProgress;
    private ttlImageView accountIcon;
    private ttlImageView passwordIcon;
    private ttlImageView codeImage;
    private ttlLinearLayout accountLayout;
    private ttlLinearLayout passwordLayout;
    private View splitLayout;
    private View splitLayout2;
    private ttlButton registerButton;
    /**
     * Starts false and is set in onCreate from the "Enable" entry of the password-required
     * settings; when false, the minimum length check is skipped.
     */
    private boolean passwordRequired = false;
    private int minPasswordLength;
    private Map<String, String> verificationCodeConfig;
    private ttlLinearLayout captchaLayout;
    private ttlLinearLayout codeLayout;
    private ttlClearableEditText codeInput;
    /**
     * Stays null until the first captcha response is stored, and login then sends an empty captcha
     * id.
     */
    private VerificationCodeResp verificationCodeResp;
    private String captchaDigits;
    private int captchaLength;
    private VerificateCodeManager verificateCodeManager;
    private ttlTextView inputHint;

    // ==========================================================================
    // Constructor
    // ==========================================================================
    public PubLoginActivity()
    {
        super(false);
        rootViewId = R.id.rootLoginLayout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.pub_login_layout);

        Map<String, String> passwordRequiredMap = winvest.getPasswordRequired();
        // The "Enable" and "PasswordMinLength" entries together drive the length check in onClick.
        passwordRequired = Utils.parseBoolean(passwordRequiredMap.get("Enable"));
        minPasswordLength = Utils.parseInt(passwordRequiredMap.get("PasswordMinLength"));
        /* define login controller */
        loginController = new LoginController(this);

        /* UI components */
        ttlLinearLayout layout = (ttlLinearLayout) this.findViewById(R.id.companyLogoLayout);
        layout.setBackgroundColor(getResources().getColor(R.color.white));

        accountIdInput = (ttlClearableEditText) this.findViewById(R.id.txtAccountID);
        passwordInput = (ttlClearableEditText) this.findViewById(R.id.txtPassword);

        accountIdInput.setTypeface(Typeface.SANS_SERIF);
        passwordInput.setTypeface(Typeface.SANS_SERIF);

        loginButton = (ttlButton) this.findViewById(R.id.btnLogin);
        registerButton = (ttlButton) this.findViewById(R.id.btnRegister);
        accountLayout = (ttlLinearLayout) this.findViewById(R.id.layoutAcc);
        passwordLayout = (ttlLinearLayout) this.findViewById(R.id.layoutPw);
        captchaLayout = (ttlLinearLayout) this.findViewById(R.id.layoutCap);
        splitLayout = this.findViewById(R.id.layoutSpilt);
        splitLayout2 = this.findViewById(R.id.layoutSpilt2);

        loginProgress = (ProgressBar) this.findViewById(R.id.login_progress);
        accountIcon = (ttlImageView) this.findViewById(R.id.label_Account_ID);
        passwordIcon = (ttlImageView) this.findViewById(R.id.label_Password);
        codeImage = (ttlImageView) this.findViewById(R.id.code_img);
        codeInput = (ttlClearableEditText) this.findViewById(R.id.code_edit);
        codeLayout = (ttlLinearLayout) this.findViewById(R.id.codeLayout);
        codeRefreshButton = (ttlButton) this.findViewById(R.id.code_Refresh);
        inputHint = (ttlTextView) this.findViewById(R.id.input_hint);

        verificateCodeManager = VerificateCodeManager.getInstance();
        verificationCodeConfig = (Map) winvest.getCompanyProperty("VerificateCode");
        // Only the exact value "Y" turns the captcha on; any other value hides the code layout.
        captchaEnabled = verificationCodeConfig.get("Enable").equals("Y");
        // The "CodeLenght" key is read exactly as spelled, and Integer.valueOf throws
        // NumberFormatException if the value is not a decimal integer, so onCreate fails.
        captchaLength = Integer.valueOf(verificationCodeConfig.get("CodeLenght"));
        captchaDigits = verificationCodeConfig.get("CodeDigits");
        verificateCodeManager.setCircleLineFlag(verificationCodeConfig.get("CodeShowOther").equals("Y") ? true : false);
        if (captchaEnabled)
        {
            //set digit type according to config
            codeInput.setKeyListener(DigitsKeyListener.getInstance(captchaDigits));
            //set length of verification code
            codeInput
                    .setFilters(new InputFilter[] { new InputFilter.LengthFilter(captchaLength) });
            //show code layout
            codeLayout.setVisibility(View.VISIBLE);
            //get verification code picture
            loginController.captchaCode(150, 50);
            codeInput.getText().clear();
        }
        else
        {
            codeLayout.setVisibility(View.GONE);
        }
        /* theme */
        ((ttlLinearLayout) this.getContentView()).setBackgroundRscID("bg_homebackground");

        ((ttlImageView) this.findViewById(R.id.companyLogo)).setBackgroundRscID("company_logo");
        ttlTextView closeButton = (ttlTextView) this.findViewById(R.id.btnClose);
        Drawable dBackground = SkinEngineManager.getInstance().getBitmapDrawable4Internal("button_home_left");
        // setCompoundDrawables draws with the drawable's own bounds, so they must be set to its
        // minimum size first or the icon would not show.
        dBackground.setBounds(0, 0, dBackground.getMinimumWidth(), dBackground
                .getMinimumHeight());
        closeButton.setCompoundDrawables(dBackground, null, null, null);
        closeButton.setTextColorStateRscID("top_toolbar_stock_search_text_font_color_select");
        closeButton.setOnClickListener(this);
        accountIcon.setBackgroundRscID("account_icon");
        passwordIcon.setBackgroundRscID("password_icon");
        loginButton.setBackgroundRscID("pub_login_drawable_selector");
        loginButton.setOnClickListener(this);
        registerButton.setBackgroundRscID("pub_register_drawable_selector");
        registerButton.setOnClickListener(this);
        codeRefreshButton.setBackgroundRscID("captcha_code_refresh_drawable_selector");
        codeRefreshButton.setOnClickListener(this);
        /** Initialize **/
        String value = "";
        ttlLinearLayout loginLayout = (ttlLinearLayout) this
                .findViewById(R.id.loginLayoutCorner);
        value = skinEngineManager.getConstantByRscId("login_layout_corner");
        // getIdentifier returns 0 when no drawable has the skin's constant name, and a background
        // resource of 0 leaves the layout without a background.
        loginLayout.setBackgroundResource(winvest.getResources().getIdentifier(value, "drawable",
                winvest.getPackageName()));

        int color = skinEngineManager.getColorByRscId("sys_font_color_white");
        accountIdInput.setBackgroundColor(color);
        passwordInput.setBackgroundColor(color);
        codeInput.setBackgroundColor(color);

        loginButton.setTextColorRscID("sys_font_color_white");
        registerButton.setTextColorRscID("sys_font_color_white");
        InputMethodManager inputManager = (InputMethodManager) (this
                .getSystemService(Context.INPUT_METHOD_SERVICE));
        // Hides the soft keyboard on entry unless it was shown explicitly.
        inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

        accountIdInput.setOnFocusChangeListener(new View.OnFocusChangeListener()
        {
            public void onFocusChange(View v, boolean hasFocus)
            {
                if (hasFocus)
                {
                    // Either input gaining focus asks the window to keep the keyboard visible.
                    PubLoginActivity.this.getWindow().setSoftInputMode(
                            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                }
            }
        });
        passwordInput.setOnFocusChangeListener(new View.OnFocusChangeListener()
        {
            public void onFocusChange(View v, boolean hasFocus)
            {
                if (hasFocus)
                {
                    PubLoginActivity.this.getWindow().setSoftInputMode(
                            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                }
            }
        });

        /** set default account number **/
        if (preferenceManager3.getIsSaveAccountNum())
        {
            // Fills in the account number saved at the last login attempt; focus then moves to the
            // password field because only the password is left to type.
            String accountId = (String) RuntimeData.getInstance().getLoginAccountNumber();
            accountIdInput.setText(accountId);
            accountIdInput.clearFocus();
            passwordInput.requestFocus();
        }
        // The button stays disabled until setAppParamInfo runs, so no login can start before the
        // app parameters have been queried.
        loginButton.setEnabled(false);
        loginController.queryAppParamInfo();
    }

    private void updateBackgroundServices(boolean login)
    {
        // Here true means the form is usable, and false means a login is in progress. setLogin
        // only enables or disables the account field.
        setLogin(login);

        int visibility = login ? View.VISIBLE : View.GONE;

        // The progress bar is the opposite of the form: it shows while the inputs are hidden and
        // hides when they return.
        loginProgress.setVisibility(login ? View.GONE : View.VISIBLE);

        accountLayout.setVisibility(visibility);
        passwordLayout.setVisibility(visibility);
        splitLayout.setVisibility(visibility);
        splitLayout2.setVisibility(visibility);
        captchaLayout.setVisibility(visibility);
        // The code row returns only if the captcha is enabled, so a failed login never shows a
        // captcha that the settings turned off.
        if (captchaEnabled)
        {
            codeLayout.setVisibility(visibility);
        }
        else
        {
            codeLayout.setVisibility(View.GONE);
        }

        accountIdInput.clearFocus();

        passwordInput.clearFocus();

        // Moving focus to a separate view leaves neither input focused after the form is shown or
        // hidden.
        View focusLayout = findViewById(R.id.focus);
        focusLayout.requestFocus();
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
        case R.id.btnClose:
        {
            // Close launches the activity registered under "100025" and then finishes this screen.
            winvest.launchActivity(this, "100025", new ActivityLaunchArgument());
            finish();
            break;
        }
        case R.id.btnLogin:
        {

            Utils.hideSoftInput(this, v);

            String username = String.valueOf(accountIdInput.getText());
            String password = String.valueOf(passwordInput.getText());
            String captchaCode = Utils.trim(codeInput.getText());
            // If no captcha response has arrived yet, an empty id is sent.
            String captchaId = verificationCodeResp != null ? verificationCodeResp.getCaptchaId()
                    : "";

            // The checks run in order and only the first failure shows its message; for example,
            // an empty account and an empty password show only LOGIN002.
            if (Utils.isNullOrEmpty(username))
            {
                new AlertMessageManager(this).show("LOGIN002");
            }
            else if (Utils.isNullOrEmpty(password))
            {
                new AlertMessageManager(this).show("LOGIN003");
            }
            else if (passwordRequired && password.length() < minPasswordLength)
            {
                new AlertMessageManager(this).show("LOGIN013");
            }
            else if (captchaEnabled && Utils.isNullOrEmpty(captchaCode))
            {
                new AlertMessageManager(this).show("Input_CAPTCHA_code");
            }
            else
            {
                // Stock real-time and client level settings go back to their defaults before a new
                // session starts.
                winvest.resetStockRealToDefault();
                winvest.resetClientLevelToDefault();
                updateBackgroundServices(false);
                // The button is disabled for the call and re-enabled as soon as pubLogin returns.
                loginButton.setEnabled(false);
                // The account and password text are sent untrimmed, while the captcha code is
                // trimmed.
                loginController.pubLogin(accountIdInput.getText().toString(), passwordInput
                        .getText().toString(), passwordInput.getText().toString(), captchaId,
                        captchaCode, false);
                String loginAccountNum = "";
                // Without the save-account preference an empty string is stored, which clears any
                // account number saved before; onCreate reads this value back.
                if (preferenceManager3.getIsSaveAccountNum())
                {
                    loginAccountNum = Utils.trim(accountIdInput.getText());
                }
                RuntimeData.getInstance().setLoginAccountNumber(loginAccountNum);
                loginButton.setEnabled(true);
            }
            break;
        }
        case R.id.btnRegister:
        {
            // Register opens the activity for "100029" and leaves this screen open.
            winvest.launchActivity(this, "100029",
                    new ActivityLaunchArgument(false));
            break;
        }
        case R.id.code_Refresh:
        {
            // Goes through the same reset path as a failed login, but takes the refresh branch,
            // which always fetches a new code.
            resetCaptchaFields(R.id.code_Refresh);
            break;
        }
        default:
            break;
        }
    }

    /**
     * Reset captcha fields.
     * @param resId
     */
    private void resetCaptchaFields(int resId)
    {
        // The view id selects the behaviour: refresh always fetches a new code and focuses its
        // input, while the login branch runs after a failed login.
        switch (resId)
        {
        case R.id.code_Refresh:
        {
            // A new image is requested, the typed code is cleared and focus goes to the code field
            // for the next entry.
            loginController.captchaCode(150, 50);
            codeInput.getText().clear();
            codeInput.requestFocus();
            break;
        }
        case R.id.btnLogin:
        {
            String codeStr = String.valueOf(codeInput.getText());
            // A new captcha is fetched only if something non-blank was typed; for example, "  "
            // trims to "" and keeps the current image.
            if (!codeStr.trim().equals(""))
            {
                // The old image is removed first so that it is not shown while the new one is
                // requested.
                codeImage.setBackgroundDrawable(null);
                loginController.captchaCode(150, 50);
                codeInput.getText().clear();
            }
            //clear focus and enable input
            accountIdInput.clearFocus();
            passwordInput.clearFocus();
            // Focus is moved off both inputs, as in updateBackgroundServices.
            View focusLayout = findViewById(R.id.focus);
            focusLayout.requestFocus();
            break;
        }
        default:
            break;
        }
    }

    /**
     * On success this starts ValleTro streaming only when the market data name matches ignoring
     * case, loads spread tables in the background, and then shows the expiry dialog or navigates.
     * On failure it restores the form and refreshes the captcha.
     */
    @Override
    public void setLoginSuccess(boolean isSuccess)
    {
        // On failure only the form is restored; the streaming, spread table and navigation steps
        // run only on success.
        if (isSuccess)
        {
            try
            {
                Logr.e("********************login app success********************************");
                if (marketDataInfo.getMarketDataName().equalsIgnoreCase("AAStock"))
                {
                    Logr.e("********************login aastock streaming begin********************************");
                    ValleTroDatafeedManager.getInstance(Winvest.getInstance()).logon();
                }
                // Runs the download without waiting for it; navigation goes on at once.
                new LoadSpreadTableTask().execute();
                LoginInfoResp logInfo = WinvestLoginManager.getInstance().getLoginAccountDetail();
                // The dialog appears only when the account's password has expired and the
                // configured expiry day count is above zero; otherwise navigation happens at once.
                if (logInfo.getPasswordExpired()
                        && winvest.getClientPasswordExpiryDay() > 0)
                {
                    AlertMessageManager alert = new AlertMessageManager(this);
                    alert.setDismissListener(this, DialogType.PASSWORD_EXPIRED_DIALOG);
                    // The day count fills the placeholder in the "label_password_expired" text
                    // through Utils.resolveMsg.
                    Integer[] arr = new Integer[] { winvest.getClientPasswordExpiryDay() };
                    String massage = Utils.resolveMsg(
                            languageManager.getLabel("label_password_expired"), arr);
                    DialogMessage message = new DialogMessage("", massage);
                    message.setOnlyDialog(true);
                    message.setPositiveID("label_Confirm");
                    alert.show(message);
                    // finishing is done once the dialog is dismissed
                    return;
                }
                else
                {
                    navigateAfterLogin(logInfo);
                }

            }
            catch (Exception e)
            {
                // Any exception in the success steps is only printed, and the screen still
                // finishes below, even if navigation did not happen.
                e.printStackTrace();
            }

            this.finish();
        }
        else
        {
            // Shows the form again and re-enables the account field after the failed attempt.
            updateBackgroundServices(true);
            resetCaptchaFields(R.id.btnLogin);
        }
    }

    @Override
    public void setLogoutSuccess(boolean isSuccess)
    {

    }

    @Override
    public void setUserName(String userName)
    {
        accountIdInput.setText(userName);
    }

    @Override
    public void setUserNameEnable(boolean isEnable)
    {
        accountIdInput.setEnabled(isEnable);
    }

    @Override
    public void setPassword(String password)
    {
        passwordInput.setText(password);
    }

    @Override
    public void setPasswordEnable(boolean isEnable)
    {
        passwordInput.setEnabled(isEnable);
    }

    @Override
    public void setLogin(boolean isEnable)
    {
        // Only the account field is enabled or disabled; the password field is not changed.
        accountIdInput.setEnabled(isEnable);
    }

    @Override
    public void setAutoLogin(boolean autoLoginFlag)
    {

    }

    @Override
    public void setRegisterResponse(ClientDeviceRegisterResp resp)
    {
    }

    @Override
    public void setAppParamInfo(AppParamInfoResp appParamInfoResp)
    {
        // A null response is not stored, but the button is still enabled so the user is not
        // blocked.
        if (null != appParamInfoResp)
        {
            winvest.setAppParamInfo(appParamInfoResp);
        }
        loginButton.setEnabled(true);
    }

    @Override
    public void setVerficationCode(VerificationCodeResp resp)
    {
        // The stored response supplies the captcha id for the next login in onClick.
        verificationCodeResp = resp;
        codeImage.setBackgroundDrawable(null);
        //set verification code image
        codeImage.setBackgroundDrawable(Utils.decodeDrawable(verificationCodeResp.getCaptcha()));

    }

    @Override
    public void onAfterDismiss(DialogType dialogType, Object value)
    {
        // Only the password-expired dialog shown by setLoginSuccess leads to navigation; other
        // dialog types are ignored.
        if (DialogType.PASSWORD_EXPIRED_DIALOG.equals(dialogType))
        {
            LoginInfoResp logInfo = WinvestLoginManager.getInstance().getLoginAccountDetail();
            navigateAfterLogin(logInfo);
            finish();
        }
    }

    private void navigateAfterLogin(LoginInfoResp logInfo)
    {
        // Checks run in order and the first match wins: the company forced-change flag with an
        // account that must change its password logs out and opens "100012".
        if ((Boolean) winvest.getCompanyProperty("PopupNeedChangePasswordWeb")
                && logInfo.getNeedChangePassword())
        {
            loginController.logout();
            winvest.launchActivity(PubLoginActivity.this, "100012",
                    new ActivityLaunchArgument());
            return;
        }
        // When the company shows the disclaimer at each login, "000023" opens whatever the account
        // settings say.
        if ((Boolean) winvest.getCompanyProperty("DisclaimerShowEachLogin"))
        {
            winvest.launchActivity(PubLoginActivity.this, "000023",
                    new ActivityLaunchArgument(false));
            return;
        }
        if (null != logInfo)
        {
            // The account's own disclaimer flag opens the same screen before any password change
            // is handled.
            if (logInfo.getShowDisclaimer())
            {
                winvest.launchActivity(PubLoginActivity.this, "000023",
                        new ActivityLaunchArgument(false));
                return;
            }
            if (logInfo.getNeedChangePassword())
            {
                // If the account must change its password, "000020" opens when that function is
                // enabled; otherwise the caller is told that login is done, as for a normal login.
                if (winvest.isFunctionEnable("000020"))
                {
                    winvest.launchActivity(PubLoginActivity.this,
                            "000020",
                            new ActivityLaunchArgument(true));
                }
                else if (activityRef != null)
                {
                    activityRef.get().afterLoginListener(true);
                }
            }
            else if (activityRef != null)
            {
                activityRef.get().afterLoginListener(true);
            }
        }
    }
}
