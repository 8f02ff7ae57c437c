/*
 * Shows the terms screen for an IPO and lets the user go on to the next step only after all three
 * options are ticked. The entitlement ID from the launch argument drives a details request through
 * IPOController, and setIpoDetails stores the reply and titles the header with it. Continue
 * launches the next activity with the stored entitlement ID and does nothing until details have
 * arrived. Cancel launches a different activity and closes this one.
 */
package ttl.android.winvest.ui.order;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import java.io.File;
import java.util.List;

import ttl.android.view.ttlButton;
import ttl.android.view.ttlCheckBox;
import ttl.android.view.ttlLinearLayout;
import ttl.android.view.ttlTextView;
import ttl.android.winvest.ActivityLaunchArgument;
import ttl.android.winvest.custom_control.ttlMainHeaderControl;
import ttl.android.winvest.model.ui.market.ApplyForIPOResp;
import ttl.android.winvest.model.ui.market.IPODetailsEnquiryResp;
import ttl.android.winvest.model.ui.market.IPOStockCType;
import ttl.android.winvest.mvc.controller.market.IPOController;
import ttl.android.winvest.mvc.view.market.IPOView;
import ttl.android.winvest.pub.R;
import ttl.android.winvest.ttlActivity;

public class IpoAcceptActivity extends ttlActivity implements View.OnClickListener,
		CompoundButton.OnCheckedChangeListener, IPOView {

	private ttlCheckBox option1CheckBox;
	private ttlCheckBox option2CheckBox;
	private ttlCheckBox option3CheckBox;

	private ttlButton continueButton;

	/**
	 * Set only by setIpoDetails. While it is null, Continue does nothing.
	 */
	private IPODetailsEnquiryResp ipoDetails;

	private IPOController ipoController;

	public IpoAcceptActivity() {
		super(true);
		this.rootViewId = R.id.rootIPOacceptLayout;
		ipoController = new IPOController(this);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.ipo_accept_layout);

		mainHeader = (ttlMainHeaderControl) findViewById(R.id.ipoHeader);
		mainHeader.enableHome(false);
		mainHeader.setBackText("Terms & Cond");

		((ttlButton) findViewById(R.id.btnCancel)).setOnClickListener(this);
		continueButton = (ttlButton) findViewById(R.id.btnContinue);
		continueButton.setOnClickListener(this);

		// The argument is cast to String, so only an entitlement ID can be passed. A null ID sends
		// no request and leaves Continue inert.
		String entitlementID = (String) launchArgument.getArgumentValue();
		if (entitlementID != null) {
			ipoController.getIpoDetails(entitlementID);
		}

		option1CheckBox = (ttlCheckBox) findViewById(R.id.ckOption1);
		option1CheckBox.setOnCheckedChangeListener(this);

		option2CheckBox = (ttlCheckBox) findViewById(R.id.ckOption2);
		option2CheckBox.setOnCheckedChangeListener(this);

		option3CheckBox = (ttlCheckBox) findViewById(R.id.ckOption3);
		option3CheckBox.setOnCheckedChangeListener(this);

		initBottomLayout();

		((ttlLinearLayout) getContentView())
				.setBackgroundRscID("bg_ipo");

		option1CheckBox
				.setDrawableRscID("check_box_button_drawable_selector");
		option2CheckBox
				.setDrawableRscID("check_box_button_drawable_selector");
		option3CheckBox
				.setDrawableRscID("check_box_button_drawable_selector");

		((ttlButton) findViewById(R.id.btnCancel))
				.setBackgroundRscID("button_confirm_drawable_selector");
		continueButton
				.setBackgroundRscID("button_confirm_drawable_selector");

		ttlTextView label_accept_header_text = (ttlTextView) findViewById(R.id.label_accept_header_text);

		label_accept_header_text
				.setTextColorRscID("sys_label_text_font_color");
		label_accept_header_text.onThemeChanged();

		// ----to set accept header cornerlayout background---------
		ttlLinearLayout accept_layout_corner = (ttlLinearLayout) findViewById(R.id.accept_corner_LinearLayout);
		String layoutCornerRscId = skinEngineManager
				.getConstantByRscId("ipo_layout_corner");
		int layoutCornerID = winvest.getResources().getIdentifier(
				layoutCornerRscId, "drawable", winvest.getPackageName());
		accept_layout_corner.setBackgroundResource(layoutCornerID);
		accept_layout_corner.onThemeChanged();
	}

	@Override
	public void onClick(View view) {
		// The base class handles the click first, then the two buttons here.
		super.onClick(view);

		switch (view.getId()) {
		case R.id.btnCancel:
			winvest.launchActivity(this, "000007",
					new ActivityLaunchArgument());
			this.finish();

			break;
		case R.id.btnContinue:
			if (ipoDetails != null) {
				winvest.launchActivity(this, "100020",
						new ActivityLaunchArgument(
								ipoDetails.getEntitlementID()));
			}

			break;
		default:
			break;
		}

	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Every change re-checks all three boxes, not only the one that changed, so unticking any
		// box disables Continue again.
		if (option1CheckBox.isChecked() && option2CheckBox.isChecked()
				&& option3CheckBox.isChecked()) {
			continueButton.setEnabled(true);
		} else {
			continueButton.setEnabled(false);
		}
	}

	/**
	 * These IPOView callbacks have empty bodies, so IPO lists, PDFs and apply results delivered to
	 * this screen are ignored.
	 */
	@Override
	public void setIpoOpens(List<IPOStockCType> ucIPOOpen) {

	}

	@Override
	public void setIpoListeds(List<IPOStockCType> ucIPOListed) {

	}

	@Override
	public void setIpoStatus(List<IPOStockCType> infoList) {

	}

	@Override
	public void setProceedIPOs(List<IPOStockCType> infoList) {

	}

	@Override
	public void setSubmittedIPOStatus(List<IPOStockCType> confirmedApplyIPOs) {

	}

	@Override
	public void setIPO_PDF(File file) {

	}

	@Override
	public void setConfirmOrCancel(boolean result, ApplyForIPOResp resp) {

	}

	@Override
	public void setAppliedEntitlements(List<String> entitlementList) {

	}

	/**
	 * A null response is stored as well, which clears earlier details and stops Continue. A
	 * non-null one titles the header with the instrument ID and its name in the current language.
	 */
	@Override
	public void setIpoDetails(IPODetailsEnquiryResp resp) {
		ipoDetails = resp;

		if (ipoDetails != null) {
			String instrumentName = ipoDetails.getInstrumentName(preferenceManager
					.getLanguage());
			mainHeader.setHeaderTitle(ipoDetails.getInstrumentID() + " "
					+ instrumentName);
		}
	}

}
