/*
 * Shows the logged-in account screen: account name and ID, last login date and status, the quote
 * service state and a pair of rows for picking the margin or custodian trading account. onCreate
 * binds the views, hides rows that company properties or the account list rule out, and calls the
 * shared ChangePasswordController's init; the view callbacks here put the values it supplies into
 * the text views. When the quote meter is enabled and a data-feed client ID exists, QuoteMeterTask
 * fetches the meter, and its result handler sets the labels and the data-feed level and stock-real
 * values on the application object. Picking an account row saves the type, relaunches screen
 * "100025" and closes this one; logging out shows alert "LOGIN004", and dismissing it closes the
 * screen.
 */
package ttl.android.winvest.ui.account;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import java.util.Date;
import java.util.List;

import ttl.android.utility.FormatManager;
import ttl.android.utility.Utils;
import ttl.android.view.ttlButton;
import ttl.android.view.ttlCheckBox;
import ttl.android.view.ttlLinearLayout;
import ttl.android.view.ttlTextView;
import ttl.android.winvest.ActivityLaunchArgument;
import ttl.android.winvest.Winvest;
import ttl.android.winvest.custom_control.ttlMainHeaderControl;
import ttl.android.winvest.model.ui.admin.AppParamInfoResp;
import ttl.android.winvest.model.ui.admin.ClientDeviceRegisterResp;
import ttl.android.winvest.model.ui.admin.QuoteMeterResp;
import ttl.android.winvest.model.ui.admin.TradingAccInfoResp;
import ttl.android.winvest.mvc.controller.admin.ChangePasswordController;
import ttl.android.winvest.mvc.view.admin.ChangePasswordView;
import ttl.android.winvest.pub.R;
import ttl.android.winvest.ui.common.DialogType;
import ttl.android.winvest.ui.common.RefreshListAsyncTask;
import ttl.android.winvest.ui.common.dialog.AlertMessageManager;
import ttl.android.winvest.ui.common.ttlBaseDragActivity;

public class AccountActivity extends ttlBaseDragActivity implements ChangePasswordView, View.OnClickListener {
	private ttlTextView accountNameView;
	private ttlTextView accountIdView;
	private ttlTextView lastLoginDateView;
	private ttlTextView lastLoginStatusView;
	private ttlTextView lastUpdateTimeView;
	private ttlTextView basicRemainingView;
	private ttlTextView quoteServicesView;
	private ttlLinearLayout basicRemainingLayout;
	private ttlLinearLayout lastUpdateLayout;
	private ttlLinearLayout accountNameLayout;

	/**
	 * Read once, when the activity is constructed. It is used as a label key both on its own and
	 * with the suffix "_streaming_quotes".
	 */
	private String labelId = Winvest.getInstance().getMarketDataInfo().getLabelID();
	/**
	 * Created with this activity as its view. onCreate, onClick and QuoteMeterTask all use it, and
	 * onDestroy drops it.
	 */
	private ChangePasswordController changePasswordController = new ChangePasswordController(this);

	private ttlLinearLayout marginLayout, custodianLayout;
	private ttlCheckBox marginCheckBox, custodianCheckBox;
	private View splitView;

	public AccountActivity() {
		super(true);
		// Set in the constructor, before onCreate runs, so the base activity has the root layout
		// ID from the start.
		rootViewId = R.id.rootAccountLayout;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.account_layout);

		mainHeader = (ttlMainHeaderControl) findViewById(R.id.changePasswordHeader);
		mainHeader.setHeaderTitle(R.string.account_title);
		mainHeader.setHeaderLabelID("account_title");
		attachSlidingMenu(true);

		ttlButton btnLogout = (ttlButton) findViewById(R.id.btnConfirm);
		btnLogout.setOnClickListener(this);

		initBottomLayout();

		accountNameView = (ttlTextView) this.findViewById(R.id.label_account_name_value);
		accountIdView = (ttlTextView) this.findViewById(R.id.label_account_id_value);
		lastLoginDateView = (ttlTextView) this.findViewById(R.id.label_last_login_date);
		lastLoginStatusView = (ttlTextView) this.findViewById(R.id.label_last_login_status);

		lastUpdateTimeView = (ttlTextView) this.findViewById(R.id.label_last_update_time_value);
		basicRemainingView = (ttlTextView) this.findViewById(R.id.label_basic_remaining_value);
		quoteServicesView = (ttlTextView) this.findViewById(R.id.label_quote_services_value);

		basicRemainingLayout = (ttlLinearLayout) this.findViewById(R.id.basic_remaining_layout);
		lastUpdateLayout = (ttlLinearLayout) this.findViewById(R.id.last_update_layout);
		accountNameLayout = (ttlLinearLayout) this.findViewById(R.id.layout_account_name);

		// Default quote-service text. Each branch of the quote-meter setup below may replace it.
		quoteServicesView.setText(languageManager.getLabel(labelId));

		// The company property must exist and be a Boolean: it is unboxed here, outside any try
		// block. INVISIBLE hides the row but keeps its space in the layout.
		boolean accountNameDisplay = (Boolean) winvest
				.getCompanyProperty("AccountNameDisplay");
		accountNameLayout.setVisibility((accountNameDisplay ? View.VISIBLE : View.INVISIBLE));
		boolean AccountTypeEnable = (Boolean) winvest
				.getCompanyProperty("AccountTypeEnable");
		ttlLinearLayout layoutAccountType = (ttlLinearLayout) this.findViewById(R.id.layoutaccountType);
		layoutAccountType.setVisibility((AccountTypeEnable ? View.VISIBLE : View.INVISIBLE));
		marginLayout = (ttlLinearLayout) this.findViewById(R.id.margin_layout);
		custodianLayout = (ttlLinearLayout) this.findViewById(R.id.custodian_layout);
		marginLayout.setOnClickListener(this);
		custodianLayout.setOnClickListener(this);
		marginCheckBox = (ttlCheckBox) this.findViewById(R.id.ckMargin);
		custodianCheckBox = (ttlCheckBox) this.findViewById(R.id.ckCustodian);
		splitView = this.findViewById(R.id.spilt_view);

		// An exception anywhere in this block is printed, and the rest of the block is skipped.
		// The styling block further down still runs.
		try {
			// All three are hidden first; only the account loop below can show them again.
			custodianLayout.setVisibility(View.GONE);
			marginLayout.setVisibility(View.GONE);
			splitView.setVisibility(View.GONE);
			changePasswordController.init();
			// A saved type of "C" checks the custodian box. Any other value, including null,
			// checks the margin box.
			if ("C".equalsIgnoreCase(preferenceManager.getAccountType())) {
				marginCheckBox.setChecked(false);
				custodianCheckBox.setChecked(true);
			} else {
				marginCheckBox.setChecked(true);
				custodianCheckBox.setChecked(false);
			}
			// A null list leaves both account rows and the divider hidden.
			List<TradingAccInfoResp> lstTradingAcc = winvest.getCurrentTradingAccList();
			if (lstTradingAcc != null) {
				boolean isFrozenAcc = false;
				for (TradingAccInfoResp eachAcc : lstTradingAcc) {
					// An account whose status is "C" keeps its row hidden. The flag is
					// recomputed for each account.
					isFrozenAcc = "C".equalsIgnoreCase(eachAcc
							.getTradingAccStatus());
					// When two accounts have the same type, the later one wins. For example, [C
					// open, C closed] ends with the custodian row GONE.
					if ("C".equalsIgnoreCase(eachAcc.getAccountType())) {
						custodianLayout.setVisibility(isFrozenAcc ? View.GONE : View.VISIBLE);
					}
					if ("M".equalsIgnoreCase(eachAcc.getAccountType())) {
						marginLayout.setVisibility(isFrozenAcc ? View.GONE : View.VISIBLE);
					}
				}

				// The divider is shown only when both account rows are visible.
				splitView.setVisibility((marginLayout.getVisibility() == View.VISIBLE
						&& custodianLayout.getVisibility() == View.VISIBLE) ? View.VISIBLE : View.GONE);
			}

			// There are three outcomes: meter enabled with a client ID starts the task; meter
			// enabled without an ID shows "not subscribed"; meter disabled shows the delayed or
			// streaming label. The last two hide the remaining-count and update-time rows.
			if (winvest.getMarketDataInfo().getQuoteMeterEnable()) {
				if (!Utils.isNullOrEmpty(winvest.getDataFeedClientID())) {
					QuoteMeterTask asyncTask = new QuoteMeterTask();
					// The task is added to the base class's asyncTasks list after it starts.
					asyncTask.execute((Object[]) null);
					asyncTasks.add(asyncTask);
				} else {
					String label = languageManager.getLabel("label_quote_services_no_subscribed");
					quoteServicesView.setText(label);
					basicRemainingLayout.setVisibility(View.GONE);
					lastUpdateLayout.setVisibility(View.GONE);
				}
			} else {
				String label = languageManager.getLabel("label_delayed_snapshot_quotes");
				// A streaming logon replaces the delayed-snapshot label with the key labelId +
				// "_streaming_quotes".
				if (Winvest.getInstance().getLogonStreamingLib()) {
					label = languageManager.getLabel(labelId + "_streaming_quotes");
				}
				quoteServicesView.setText(label);
				basicRemainingLayout.setVisibility(View.GONE);
				lastUpdateLayout.setVisibility(View.GONE);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Skin styling. Colours, drawables and constants are looked up by resource name through
		// skinEngineManager.
		try {
			((ttlLinearLayout) getContentView()).setBackgroundRscID("bg_homebackground");
			marginCheckBox.setDrawableRscID("check_box_button_drawable_selector");
			custodianCheckBox.setDrawableRscID("check_box_button_drawable_selector");
			btnLogout.setBackgroundRscID("button_logout_drawable_selector");

			ttlTextView labelAccountId = (ttlTextView) this.findViewById(R.id.label_account_id);
			ttlTextView labelAccountName = (ttlTextView) this.findViewById(R.id.label_account_name);
			ttlTextView labelLastLoginTime = (ttlTextView) this.findViewById(R.id.label_last_login_time);
			ttlTextView labelBasicRemaining = (ttlTextView) this.findViewById(R.id.label_basic_remaining);
			ttlTextView labelLastUpdateTime = (ttlTextView) this.findViewById(R.id.label_last_update_time);
			ttlTextView labelQuoteServices = (ttlTextView) this.findViewById(R.id.label_quote_services);

			labelAccountId.setTextColorRscID("sys_label_text_font_color");
			labelAccountName.setTextColorRscID("sys_label_text_font_color");
			labelLastLoginTime.setTextColorRscID("sys_label_text_font_color");
			labelBasicRemaining.setTextColorRscID("sys_label_text_font_color");
			labelLastUpdateTime.setTextColorRscID("sys_label_text_font_color");
			labelQuoteServices.setTextColorRscID("sys_font_color");

			accountNameView.setTextColorRscID("sys_value_text_font_color");
			accountIdView.setTextColorRscID("sys_value_text_font_color");
			lastLoginDateView.setTextColorRscID("sys_value_text_font_color");

			lastLoginStatusView.setTextColorRscID("sys_value_text_font_color");

			lastUpdateTimeView.setTextColorRscID("sys_value_text_font_color");
			basicRemainingView.setTextColorRscID("sys_value_text_font_color");
			quoteServicesView.setTextColorRscID("sys_font_color");

			TextView labelMargin = (ttlTextView) this.findViewById(R.id.label_margin);
			TextView labelCustodian = (ttlTextView) this.findViewById(R.id.label_custodian);

			int marginAccountLableColor = skinEngineManager.getColorByRscId("sys_font_color_margin_acc");
			int custodianAccountLabelColor = skinEngineManager.getColorByRscId("sys_font_color_custodian_acc");
			labelMargin.setTextColor(marginAccountLableColor);
			labelCustodian.setTextColor(custodianAccountLabelColor);

			ttlLinearLayout accountTypeLayout = (ttlLinearLayout) this.findViewById(R.id.layoutaccountType);
			String corner = skinEngineManager.getConstantByRscId("login_layout_corner");
			// getIdentifier returns 0 when no drawable has that name, and setBackgroundResource(0)
			// then clears the background.
			int coner = winvest.getResources().getIdentifier(corner, "drawable", winvest.getPackageName());
			accountTypeLayout.setBackgroundResource(coner);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		// One listener serves the logout button and both account-type rows.
		if (v.getId() == R.id.btnConfirm) {
			changePasswordController.logout();
		} else if (v.getId() == R.id.margin_layout) {
			marginCheckBox.setChecked(true);
			custodianCheckBox.setChecked(false);

			// The type is committed before the relaunch, so the saved choice persists after
			// finish() closes this screen.
			preferenceManager.setAccountType("M");
			preferenceManager.commit();

			ActivityLaunchArgument activityLaunchArgument = new ActivityLaunchArgument();
			// Launches screen "100025" with an empty argument, then finishes this activity. The
			// margin and custodian branches differ only in the type they save and the box they
			// check.
			winvest.launchActivity(this, "100025", activityLaunchArgument);
			finish();
		} else if (v.getId() == R.id.custodian_layout) {
			marginCheckBox.setChecked(false);
			custodianCheckBox.setChecked(true);

			preferenceManager.setAccountType("C");
			preferenceManager.commit();

			ActivityLaunchArgument activityLaunchArgument = new ActivityLaunchArgument();
			winvest.launchActivity(this, "100025", activityLaunchArgument);
			finish();
		}
	}

	@Override
	public void setUserName(String userName) {
		accountNameView.setText(userName);
	}

	/**
	 * Empty: this screen has no password fields. The same goes for the login, change-password,
	 * register and app-param callbacks below.
	 */
	@Override
	public void setOldPassword(String oldPassword) {
	}

	@Override
	public void setNewPassword(String newPassword) {
	}

	@Override
	public void setConfirmPassword(String confirmPassword) {
	}

	@Override
	public void setLoginSuccess(boolean isSuccessful) {
	}

	@Override
	public void setLogoutSuccess(boolean isSuccess) {
		// Only a successful logout shows "LOGIN004". This activity is its dismiss listener, so
		// onAfterDismiss decides whether to close.
		if (isSuccess) {
			AlertMessageManager alertMessageManager = new AlertMessageManager(this);
			alertMessageManager.setDismissListener(this);
			alertMessageManager.show("LOGIN004");
		}
	}

	@Override
	public void setChangePasswordSuccess(boolean isSuccess) {
	}

	@Override
	public void setUserID(String userID) {
		accountIdView.setText(userID);
	}

	@Override
	public void setLastLoginSuccessDate(Date date) {
		// A null date leaves the view's current text. Otherwise the text is year-month-day with
		// 24-hour time and seconds.
		if (date != null) {
			String dateString = FormatManager.DateFormatter.DateToStringFormat(date, "yyyy-MM-dd HH:mm:ss");
			lastLoginDateView.setText(dateString);
		}
	}

	@Override
	public void onAfterDismiss(DialogType dialogType, Object userData) {
		// Closes only after a positive dismissal of the alert whose user data is "LOGIN004".
		if (DialogType.ALERT_POSITIVE_DIALOG.equals(dialogType) && userData instanceof String
				&& "LOGIN004" == (String) userData) {
			finish();
		}
	}

	@Override
	public void setLastLoginStatus(String lastLoginStatus) {
		// "S" or "F" (any case) gives the matching label in parentheses. Any other status,
		// including null, sets empty text.
		String str = "";
		if ("S".equalsIgnoreCase(lastLoginStatus)) {
			str = "(" + languageManager.getLabel("label_loginstatus_s") + ")";
		} else if ("F".equalsIgnoreCase(lastLoginStatus)) {
			str = "(" + languageManager.getLabel("label_loginstatus_f") + ")";
		}
		lastLoginStatusView.setText(str);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// After this, a quote-meter fetch would throw inside fetchQuoteMeter; the exception is
		// caught there and the fetch returns null.
		if (changePasswordController != null) {
			changePasswordController = null;
		}
	}

	/**
	 * Fetches the quote meter through the controller, then applies the result to the quote-service
	 * views and the application's data-feed settings.
	 */
	final class QuoteMeterTask extends RefreshListAsyncTask {

		/**
		 * Any exception is printed and gives null, so the result handler also has to deal with a
		 * null response.
		 */
		private QuoteMeterResp fetchQuoteMeter() {
			QuoteMeterResp quoteMeterResp = null;
			try {
				quoteMeterResp = changePasswordController.getQuoteMeter();
			} catch (Exception e) {
				e.printStackTrace();
			}
			return quoteMeterResp;
		}

		@Override
		public final Object doInBackground(Object... params) {
			return fetchQuoteMeter();
		}

		@Override
		public final void doStuffWithResult(Object result) {

			QuoteMeterResp quoteMeterResp = (QuoteMeterResp) result;
			try {
				// The streaming check is made when the result arrives, not when the task starts.
				if (!Winvest.getInstance().getLogonStreamingLib()) {
					// With no streaming logon, a null response changes nothing on screen.
					if (quoteMeterResp != null) {

						lastUpdateTimeView.setText(quoteMeterResp.getTimeStamp());
						String text = "";
						String basicRemainingCount = "";String quoteServicesLabel = "";
						// An empty error code counts as success. The remaining field is parsed to
						// an int, and the count shows as "remaining/total", each part formatted by
						// formatQty; for example 120 and 500 give "120/500" before any formatting.
						if (Utils.isNullOrEmpty(quoteMeterResp.getErrorCode())) {
							int remaining = Utils.parseInt(quoteMeterResp.getRemaining());
							basicRemainingCount = FormatManager.PriceQtyFormatter.formatQty(remaining);
							basicRemainingCount += "/";
							basicRemainingCount += FormatManager.PriceQtyFormatter.formatQty(quoteMeterResp.getTotal());
							quoteServicesLabel = languageManager.getLabel(labelId);
							text = basicRemainingCount;
							
							quoteServicesView.setText(quoteServicesLabel);
							basicRemainingLayout.setVisibility(View.VISIBLE);
							lastUpdateLayout.setVisibility(View.VISIBLE);
							
							// Success sets data-feed level "2" and stock-real "1". The error
							// branch sets "1" and "0".
							winvest.setDataFeedClientLevel("2");
							
							winvest.setStockReal("1");
						} else {
							quoteServicesLabel = languageManager.getLabel("label_delayed_snapshot_quotes");

							quoteServicesView.setText(quoteServicesLabel);
							basicRemainingLayout.setVisibility(View.GONE);
							// On an error the update-time row stays visible with the response
							// timestamp, and the remaining-count row is hidden.
							lastUpdateLayout.setVisibility(View.VISIBLE);
							
							winvest.setDataFeedClientLevel("1");

							winvest.setStockReal("0");
						}
						
						// In the error branch text is still empty, so this clears any earlier
						// remaining count.
						basicRemainingView.setText(text);
						
					}
				} else {
					// The streaming branch sets the level to "1" but leaves stock-real unchanged.
					String quoteServicesDisplay = languageManager.getLabel(labelId + "_streaming_quotes");
					quoteServicesView.setText(quoteServicesDisplay);
					basicRemainingLayout.setVisibility(View.GONE);
					lastUpdateLayout.setVisibility(View.GONE);
					
					winvest.setDataFeedClientLevel("1");
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void setRegisterResponse(ClientDeviceRegisterResp registerResponse) {
	}

	@Override
	public void setAppParamInfo(AppParamInfoResp appParamInfoResp) {
	}

}
