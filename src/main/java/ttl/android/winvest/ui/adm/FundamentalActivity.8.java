package ttl.android.winvest.ui.adm;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import ttl.android.utility.Logr;
import ttl.android.view.theme.SkinEngineManager;
import ttl.android.view.ttlLinearLayout;
import ttl.android.view.ttlRadioButton;
import ttl.android.view.ttlTextView;
import ttl.android.winvest.custom_control.OnKeyBoardQuoteListner;
import ttl.android.winvest.custom_control.OnWheelHorizontalChangedListener;
import ttl.android.winvest.custom_control.onFundamentalMenuChangeListener;
import ttl.android.winvest.custom_control.ttlFundamentalCombinateTextView;
import ttl.android.winvest.custom_control.ttlWheelHorizontalControl;
import ttl.android.winvest.mvc.view.market.FundamentalView;
import ttl.android.winvest.pub.R;
import ttl.android.winvest.ui.common.ImageCache;
import ttl.android.winvest.ui.common.ttlBaseDragActivity;

/**
 * Fundamentals screen. A radio-button menu chooses which section is shown, and the balance-sheet
 * rows are built and skinned in initBalanceSheetViews. The class is the listener for the menu, the
 * keyboard quote, the fundamental menu and the closing-date wheel.
 */
public class FundamentalActivity extends ttlBaseDragActivity implements FundamentalView, RadioGroup.OnCheckedChangeListener,
        View.OnClickListener, OnKeyBoardQuoteListner, onFundamentalMenuChangeListener, OnWheelHorizontalChangedListener {

	/**
	 * Ten section buttons. Each one appears in every highlightButtons call in onCheckedChanged, so
	 * a new button needs its own case and must also be added to the list in every other case.
	 */
	private ttlRadioButton companyProfileButton;
	private ttlRadioButton corporateInfoButton;
	private ttlRadioButton marketDataButton;
	private ttlRadioButton financialRatiosButton;
	private ttlRadioButton earningsSummaryButton;
	private ttlRadioButton dividendHistoryButton;
	private ttlRadioButton profitLossButton;
	private ttlRadioButton cashFlowButton;
	private ttlRadioButton balanceSheetButton;
	private ttlRadioButton buybackButton;

	private ttlTextView labelTextView;
	private ttlFundamentalCombinateTextView totalAssetsValue;
	private ttlFundamentalCombinateTextView otherLiabilitiesValue;
	private ttlFundamentalCombinateTextView auditorView;
	private ttlFundamentalCombinateTextView unitValue;
	private ttlTextView noMonthlyInfoLabel;
	private ttlLinearLayout contentLayout2;
	private ttlFundamentalCombinateTextView shareCapitalValue;
	private ttlFundamentalCombinateTextView currencyValue;
	private ttlFundamentalCombinateTextView equityValue;
	private ttlFundamentalCombinateTextView fixedAssetsValue;
	private ttlFundamentalCombinateTextView investmentView;
	private ttlFundamentalCombinateTextView currentLiabilitiesValue;
	private ttlFundamentalCombinateTextView currentAssetsValue;
	private ttlFundamentalCombinateTextView otherAssetsValue;
	private ttlFundamentalCombinateTextView reservesValue;
	private ttlFundamentalCombinateTextView liquidFundsValue;
	private ttlFundamentalCombinateTextView depositsValue;
	private ttlFundamentalCombinateTextView loansGrowthValue;
	private ttlFundamentalCombinateTextView loansValue;
	private ttlFundamentalCombinateTextView depositsGrowthValue;
	private ttlFundamentalCombinateTextView inventoryValue;
	private ttlFundamentalCombinateTextView shortTermDebtValue;
	private ttlFundamentalCombinateTextView cashOnHandValue;
	private ttlFundamentalCombinateTextView totalDebtValue;

	/**
	 * Unlike the other row layouts, which are locals in initBalanceSheetViews, these four
	 * containers are kept as fields, so they stay reachable after setup returns.
	 */
	private ttlLinearLayout debtSectionLayoutA;
	private ttlLinearLayout debtSectionLayoutB;
	private ttlLinearLayout debtSectionLayoutC;
	private ttlLinearLayout bankSectionLayout;
	private ttlWheelHorizontalControl balanceSheetWheel;

	/**
	 * Stays null until a popup is created. onCheckedChanged only refreshes the menu selection when
	 * this is set.
	 */
	private PopupWindow popupWindow;

	/**
	 * Must be non-null before initBalanceSheetViews runs, because every row background there is
	 * fetched from it.
	 */
	private ImageCache imageCache2;

	/**
	 * Looks up every balance-sheet view, applies the same skinned row background and label color
	 * to each row, and starts with the content hidden. The layout holding these ids must already
	 * be set, or the first dereference fails with a NullPointerException.
	 */
	private void initBalanceSheetViews() {
		this.noMonthlyInfoLabel = (ttlTextView) findViewById(R.id.no_monthly_information_bs);
		this.noMonthlyInfoLabel.setTextColorRscID("sys_value_text_font_color");
		this.contentLayout2 = (ttlLinearLayout) findViewById(R.id.content_layout_bs);
		// Kept only long enough to be given the label color further down, like the other title
		// views.
		ttlTextView closingdateView = (ttlTextView) findViewById(R.id.label_closing_date);
		this.balanceSheetWheel = (ttlWheelHorizontalControl) findViewById(R.id.wheel_closing_date_control_bs);
		// Wheel changes on the closing-date control are delivered back to this activity.
		balanceSheetWheel.setOnWheelHorizontalChangedListener(this);
		balanceSheetWheel.getFlingGallery().setBackgroundRscID("horizontal_wheel");
		balanceSheetWheel.getLeftArrow().setBackgroundRscID("left_arrow");
		balanceSheetWheel.getRightArrow().setBackgroundRscID("right_arrow");
		
		ttlLinearLayout fixedAssetsLayout = (ttlLinearLayout) findViewById(R.id.fixed_assets_layout);
		ttlTextView fixedAssetstitleView = (ttlTextView) findViewById(R.id.label_fixed_assets);
		this.fixedAssetsValue = (ttlFundamentalCombinateTextView) findViewById(R.id.value_fixed_assets);

		ttlLinearLayout investmentsLayout = (ttlLinearLayout) findViewById(R.id.investments_layout);
		ttlTextView investmentstitleView = (ttlTextView) findViewById(R.id.label_investments);
		this.investmentView = (ttlFundamentalCombinateTextView) findViewById(R.id.value_investments);

		ttlLinearLayout currentAssetsLayout = (ttlLinearLayout) findViewById(R.id.current_assets_layout);
		ttlTextView currentAssetstitleView = (ttlTextView) findViewById(R.id.label_current_assets);
		this.currentAssetsValue = (ttlFundamentalCombinateTextView) findViewById(R.id.value_current_assets);

		// Stored in a field, not a local, yet it still receives the shared row background below
		// like the local rows.
		this.debtSectionLayoutB = (ttlLinearLayout) findViewById(R.id.other_assets_layout);
		ttlTextView otherAssetstitleView = (ttlTextView) findViewById(R.id.label_other_assets);
		this.otherAssetsValue = (ttlFundamentalCombinateTextView) findViewById(R.id.value_other_assets);

		this.debtSectionLayoutC = (ttlLinearLayout) findViewById(R.id.total_assets_layout);
		ttlTextView totalAssetstitleView = (ttlTextView) findViewById(R.id.label_total_assets);
		this.totalAssetsValue = (ttlFundamentalCombinateTextView) findViewById(R.id.value_total_assets);

		ttlLinearLayout otherLiabilitiesLayout = (ttlLinearLayout) findViewById(R.id.other_liabilities_layout);
		// Held in a field, but it is also colored as a label with the other titles below.
		this.labelTextView = (ttlTextView) findViewById(R.id.label_other_liabilities);
		this.otherLiabilitiesValue = (ttlFundamentalCombinateTextView) findViewById(R.id.value_other_liabilities);

		ttlLinearLayout currentLiabilitiesLayout = (ttlLinearLayout) findViewById(R.id.current_liabilities_layout);
		ttlTextView currentLiabilitiestitleView = (ttlTextView) findViewById(R.id.label_current_liabilities);
		this.currentLiabilitiesValue = (ttlFundamentalCombinateTextView) findViewById(R.id.value_current_liabilities);

		ttlLinearLayout shareCapitalLayout = (ttlLinearLayout) findViewById(R.id.share_capital_layout);
		ttlTextView shareCapitaltitleView = (ttlTextView) findViewById(R.id.label_share_capital);
		this.shareCapitalValue = (ttlFundamentalCombinateTextView) findViewById(R.id.value_share_capital);

		ttlLinearLayout reservesLayout = (ttlLinearLayout) findViewById(R.id.reserves_layout);
		ttlTextView reservestitleView = (ttlTextView) findViewById(R.id.label_reserves);
		this.reservesValue = (ttlFundamentalCombinateTextView) findViewById(R.id.value_reserves);

		ttlLinearLayout equityLayout = (ttlLinearLayout) findViewById(R.id.equity_layout);
		ttlTextView equitytitleView = (ttlTextView) findViewById(R.id.label_equity);
		this.equityValue = (ttlFundamentalCombinateTextView) findViewById(R.id.value_equity);

		ttlLinearLayout currencyLayout = (ttlLinearLayout) findViewById(R.id.currency_bs_layout);
		ttlTextView currencytitleView = (ttlTextView) findViewById(R.id.label_currency_bs);
		this.currencyValue = (ttlFundamentalCombinateTextView) findViewById(R.id.value_currency_bs);

		ttlLinearLayout unitLayout = (ttlLinearLayout) findViewById(R.id.unit_bs_layout);
		ttlTextView unittitleView = (ttlTextView) findViewById(R.id.label_unit_bs);
		this.unitValue = (ttlFundamentalCombinateTextView) findViewById(R.id.value_unit_bs);

		// Container fields. Their child rows are still looked up and skinned one by one below.
		this.debtSectionLayoutA = (ttlLinearLayout) findViewById(R.id.deposits_content_layout);

		ttlLinearLayout liquidFundsLayout = (ttlLinearLayout) findViewById(R.id.liquid_funds_layout);
		ttlTextView liquidFundstitleView = (ttlTextView) findViewById(R.id.label_liquid_funds);
		this.liquidFundsValue = (ttlFundamentalCombinateTextView) findViewById(R.id.value_liquid_funds);

		ttlLinearLayout loansLayout = (ttlLinearLayout) findViewById(R.id.loans_bs_layout);
		ttlTextView loanstitleView = (ttlTextView) findViewById(R.id.label_loans_bs);
		this.loansValue = (ttlFundamentalCombinateTextView) findViewById(R.id.value_loans_bs);

		ttlLinearLayout depositsLayout = (ttlLinearLayout) findViewById(R.id.deposits_layout);
		ttlTextView depositstitleView = (ttlTextView) findViewById(R.id.label_deposits);
		this.depositsValue = (ttlFundamentalCombinateTextView) findViewById(R.id.value_deposits);

		ttlLinearLayout loansGrowthLayout = (ttlLinearLayout) findViewById(R.id.loans_growth_layout);
		ttlTextView loansGrowthtitleView = (ttlTextView) findViewById(R.id.label_loans_growth);
		this.loansGrowthValue = (ttlFundamentalCombinateTextView) findViewById(R.id.value_loans_growth);

		ttlLinearLayout depositsGrowthLayout = (ttlLinearLayout) findViewById(R.id.deposits_growth_layout);
		ttlTextView depositsGrowthtitleView = (ttlTextView) findViewById(R.id.label_deposits_growth);
		this.depositsGrowthValue = (ttlFundamentalCombinateTextView) findViewById(R.id.value_deposits_growth);

		this.bankSectionLayout = (ttlLinearLayout) findViewById(R.id.no_deposits_content_layout);

		ttlLinearLayout inventoryLayout = (ttlLinearLayout) findViewById(R.id.inventory_layout);
		ttlTextView inventorytitleView = (ttlTextView) findViewById(R.id.label_inventory);
		this.inventoryValue = (ttlFundamentalCombinateTextView) findViewById(R.id.value_inventory);

		ttlLinearLayout cashOnHandLayout = (ttlLinearLayout) findViewById(R.id.cash_on_hand_layout);
		ttlTextView cashOnHandtitleView = (ttlTextView) findViewById(R.id.label_cash_on_hand);
		this.cashOnHandValue = (ttlFundamentalCombinateTextView) findViewById(R.id.value_cash_on_hand);

		ttlLinearLayout shortTermDebtLayout = (ttlLinearLayout) findViewById(R.id.short_term_debt_layout);
		ttlTextView shortTermDebttitleView = (ttlTextView) findViewById(R.id.label_short_term_debt);
		this.shortTermDebtValue = (ttlFundamentalCombinateTextView) findViewById(R.id.value_short_term_debt);

		ttlLinearLayout totalDebtLayout = (ttlLinearLayout) findViewById(R.id.total_debt_layout);
		ttlTextView totalDebttitleView = (ttlTextView) findViewById(R.id.label_total_debt);
		this.totalDebtValue = (ttlFundamentalCombinateTextView) findViewById(R.id.value_total_debt);

		ttlLinearLayout auditorsOpinionLayout = (ttlLinearLayout) findViewById(R.id.auditors_opinion_layout);
		ttlTextView auditorstitleView = (ttlTextView) findViewById(R.id.label_auditors_opinion);
		this.auditorView = (ttlFundamentalCombinateTextView) findViewById(R.id.value_auditors_opinion_bs);

		// Every row uses the same drawable key, so changing the row look means changing that one
		// key in the skin, not these calls.
		fixedAssetsLayout
		        .setBackgroundDrawable(imageCache2
		                .getDrawable("fundamental_info_single_row_bkg"));
		investmentsLayout
		        .setBackgroundDrawable(imageCache2
		                .getDrawable("fundamental_info_single_row_bkg"));
		currentAssetsLayout
		        .setBackgroundDrawable(imageCache2
		                .getDrawable("fundamental_info_single_row_bkg"));
		debtSectionLayoutB
		        .setBackgroundDrawable(imageCache2
		                .getDrawable("fundamental_info_single_row_bkg"));
		debtSectionLayoutC
		        .setBackgroundDrawable(imageCache2
		                .getDrawable("fundamental_info_single_row_bkg"));
		otherLiabilitiesLayout
		        .setBackgroundDrawable(imageCache2
		                .getDrawable("fundamental_info_single_row_bkg"));
		currentLiabilitiesLayout
		        .setBackgroundDrawable(imageCache2
		                .getDrawable("fundamental_info_single_row_bkg"));
		shareCapitalLayout
		        .setBackgroundDrawable(imageCache2
		                .getDrawable("fundamental_info_single_row_bkg"));
		reservesLayout
		        .setBackgroundDrawable(imageCache2
		                .getDrawable("fundamental_info_single_row_bkg"));
		equityLayout
		        .setBackgroundDrawable(imageCache2
		                .getDrawable("fundamental_info_single_row_bkg"));
		currencyLayout
		        .setBackgroundDrawable(imageCache2
		                .getDrawable("fundamental_info_single_row_bkg"));
		unitLayout
		        .setBackgroundDrawable(imageCache2
		                .getDrawable("fundamental_info_single_row_bkg"));
		liquidFundsLayout
		        .setBackgroundDrawable(imageCache2
		                .getDrawable("fundamental_info_single_row_bkg"));
		loansLayout
		        .setBackgroundDrawable(imageCache2
		                .getDrawable("fundamental_info_single_row_bkg"));
		depositsLayout
		        .setBackgroundDrawable(imageCache2
		                .getDrawable("fundamental_info_single_row_bkg"));
		loansGrowthLayout
		        .setBackgroundDrawable(imageCache2
		                .getDrawable("fundamental_info_single_row_bkg"));
		depositsGrowthLayout
		        .setBackgroundDrawable(imageCache2
		                .getDrawable("fundamental_info_single_row_bkg"));
		inventoryLayout
		        .setBackgroundDrawable(imageCache2
		                .getDrawable("fundamental_info_single_row_bkg"));
		cashOnHandLayout
		        .setBackgroundDrawable(imageCache2
		                .getDrawable("fundamental_info_single_row_bkg"));
		shortTermDebtLayout
		        .setBackgroundDrawable(imageCache2
		                .getDrawable("fundamental_info_single_row_bkg"));
		totalDebtLayout
		        .setBackgroundDrawable(imageCache2
		                .getDrawable("fundamental_info_single_row_bkg"));
		auditorsOpinionLayout
		        .setBackgroundDrawable(imageCache2
		                .getDrawable("fundamental_info_single_row_bkg"));

		// Every title gets the same label color key, while the empty-state label at the top uses
		// the value color key instead.
		closingdateView.setTextColorRscID("sys_label_text_font_color");
		fixedAssetstitleView.setTextColorRscID("sys_label_text_font_color");
		investmentstitleView.setTextColorRscID("sys_label_text_font_color");
		currentAssetstitleView.setTextColorRscID("sys_label_text_font_color");
		otherAssetstitleView.setTextColorRscID("sys_label_text_font_color");
		totalAssetstitleView.setTextColorRscID("sys_label_text_font_color");
		labelTextView.setTextColorRscID("sys_label_text_font_color");
		currentLiabilitiestitleView.setTextColorRscID("sys_label_text_font_color");
		shareCapitaltitleView.setTextColorRscID("sys_label_text_font_color");
		reservestitleView.setTextColorRscID("sys_label_text_font_color");
		equitytitleView.setTextColorRscID("sys_label_text_font_color");
		currencytitleView.setTextColorRscID("sys_label_text_font_color");
		unittitleView.setTextColorRscID("sys_label_text_font_color");
		liquidFundstitleView.setTextColorRscID("sys_label_text_font_color");
		loanstitleView.setTextColorRscID("sys_label_text_font_color");
		depositstitleView.setTextColorRscID("sys_label_text_font_color");
		loansGrowthtitleView.setTextColorRscID("sys_label_text_font_color");
		depositsGrowthtitleView.setTextColorRscID("sys_label_text_font_color");
		inventorytitleView.setTextColorRscID("sys_label_text_font_color");
		cashOnHandtitleView.setTextColorRscID("sys_label_text_font_color");
		shortTermDebttitleView.setTextColorRscID("sys_label_text_font_color");
		totalDebttitleView.setTextColorRscID("sys_label_text_font_color");
		auditorstitleView.setTextColorRscID("sys_label_text_font_color");

		// The divider color is read from the skin engine once, at setup time.
		View dividingview = (View) findViewById(R.id.dividingview1);
		dividingview.setBackgroundColor(SkinEngineManager.getInstance().getColorByRscId(
				"dividing_view_color"));

		// Starts in the empty state: rows hidden and the "no monthly information" label shown
		// until data makes the content visible.
		setContentVisible2(false);
	}

	/**
	 * Keeps the content block and the empty-state label mutually exclusive, so exactly one of them
	 * is shown. GONE is used rather than INVISIBLE so that the hidden view takes no layout space.
	 */
	private void setContentVisible2(boolean isvisible) {
		int contentVisibility = (isvisible == true ? View.VISIBLE : View.GONE);
		int labelVisibility = (isvisible == true ? View.GONE : View.VISIBLE);
		this.contentLayout2.setVisibility(contentVisibility);
		this.noMonthlyInfoLabel.setVisibility(labelVisibility);
	}

	/*
	 * Menu Radio Button
	 */
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		Logr.e("*************onCheckedChanged************:" + checkedId);
		// Each case acts only if its button really is checked, so a callback for a button that is
		// no longer checked changes nothing. An id matching no case falls through to the popup
		// refresh only.
		switch (checkedId) {
		case (R.id.btn_company_profile):
			if(companyProfileButton.isChecked()){
				// The button tag is cast to String and used as the section key. A tag of another
				// type throws ClassCastException, and a missing tag passes null.
				showSection((String) companyProfileButton.getTag());
				// The first argument is the newly selected button and the other nine follow. The
				// order of the rest differs from case to case, but each call lists all ten buttons
				// exactly once.
				highlightButtons(companyProfileButton, corporateInfoButton, buybackButton, marketDataButton, financialRatiosButton, earningsSummaryButton, dividendHistoryButton, profitLossButton, cashFlowButton, balanceSheetButton);
			}
			break;
		case (R.id.btn_corporate_information):
			if(corporateInfoButton.isChecked()){
				showSection((String) corporateInfoButton.getTag());
				highlightButtons(corporateInfoButton, companyProfileButton, buybackButton, marketDataButton, financialRatiosButton, earningsSummaryButton, dividendHistoryButton, profitLossButton, cashFlowButton, balanceSheetButton);
			}
			break;
		case (R.id.btn_securites_buyback):
			if(buybackButton.isChecked()){
				showSection((String) buybackButton.getTag());
				highlightButtons(buybackButton, companyProfileButton, corporateInfoButton, marketDataButton, financialRatiosButton, earningsSummaryButton, dividendHistoryButton, profitLossButton, cashFlowButton, balanceSheetButton);
			}
			break; 
		case (R.id.btn_market_data):
			if(marketDataButton.isChecked()){
				showSection((String) marketDataButton.getTag());
				highlightButtons(marketDataButton, companyProfileButton, corporateInfoButton, buybackButton, financialRatiosButton, earningsSummaryButton, dividendHistoryButton, profitLossButton, cashFlowButton, balanceSheetButton);
			}
			break;
		case (R.id.btn_financial_ratios):
			if(financialRatiosButton.isChecked()){
				showSection((String) financialRatiosButton.getTag());
				highlightButtons(financialRatiosButton, companyProfileButton, corporateInfoButton, buybackButton, marketDataButton, earningsSummaryButton, dividendHistoryButton, profitLossButton, cashFlowButton, balanceSheetButton);
			}
			break;
		case (R.id.btn_earnings_summary):
			if(earningsSummaryButton.isChecked()){
				showSection((String) earningsSummaryButton.getTag());
				highlightButtons(earningsSummaryButton, companyProfileButton, corporateInfoButton, buybackButton, marketDataButton, financialRatiosButton, dividendHistoryButton, profitLossButton, cashFlowButton, balanceSheetButton);
			}
			break;
		case (R.id.btn_dividend_history):
			if(dividendHistoryButton.isChecked()){
				showSection((String) dividendHistoryButton.getTag());
				highlightButtons(dividendHistoryButton, companyProfileButton, corporateInfoButton, buybackButton, marketDataButton, financialRatiosButton, earningsSummaryButton, profitLossButton, cashFlowButton, balanceSheetButton);
			}
			break;
		case (R.id.btn_profit_loss):
			if(profitLossButton.isChecked()){
				showSection((String) profitLossButton.getTag());
				highlightButtons(profitLossButton, companyProfileButton, corporateInfoButton, buybackButton, marketDataButton, financialRatiosButton, earningsSummaryButton, dividendHistoryButton, cashFlowButton, balanceSheetButton);
			}
			break;
		case (R.id.btn_cash_flow):
			if(cashFlowButton.isChecked()){
				showSection((String) cashFlowButton.getTag());
				highlightButtons(cashFlowButton, companyProfileButton, corporateInfoButton, buybackButton, marketDataButton, financialRatiosButton, earningsSummaryButton, dividendHistoryButton, profitLossButton, balanceSheetButton);
			}
			break;
		case (R.id.btn_balance_sheet):
			if(balanceSheetButton.isChecked()){
				showSection((String) balanceSheetButton.getTag());
				highlightButtons(balanceSheetButton, companyProfileButton, corporateInfoButton, buybackButton, marketDataButton, financialRatiosButton, earningsSummaryButton, dividendHistoryButton, profitLossButton, cashFlowButton);
			}
			break;

		}
		// Runs after every change, including ids with no case, but only when a popup exists.
		if (popupWindow != null) {
			updateMenuSelection();
		}
	}
}
