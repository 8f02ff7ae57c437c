package ttl.android.winvest.ui.adm;
import android.view.View;
import android.widget.RadioGroup;
import ttl.android.view.theme.SkinEngineManager;
import ttl.android.view.ttlLinearLayout;
import ttl.android.view.ttlTextView;
import ttl.android.winvest.custom_control.OnKeyBoardQuoteListner;
import ttl.android.winvest.custom_control.OnWheelHorizontalChangedListener;
import ttl.android.winvest.custom_control.onFundamentalMenuChangeListener;
import ttl.android.winvest.custom_control.ttlFundamentalCombinateTextView;
import ttl.android.winvest.custom_control.ttlFundamentalFinancialRatioRowView;
import ttl.android.winvest.custom_control.ttlWheelHorizontalControl;
import ttl.android.winvest.mvc.view.market.FundamentalView;
import ttl.android.winvest.pub.R;
import ttl.android.winvest.ui.common.ImageCache;
import ttl.android.winvest.ui.common.ttlBaseDragActivity;

/**
 * This class represent FundamentalActivity to display fundamental data and fundamental menu
 */
public class FundamentalActivity extends ttlBaseDragActivity implements FundamentalView, RadioGroup.OnCheckedChangeListener, View.OnClickListener, OnKeyBoardQuoteListner, onFundamentalMenuChangeListener, OnWheelHorizontalChangedListener
{

	// ---------------------------------------------------------------
	// GROUP : Instances Variables
	// ---------------------------------------------------------------

	private ImageCache imageCache2;

	// --------------------------------------
	// GROUP : ui component - Company Details
	// --------------------------------------

	// company fundamental info

	/*
	 * General
	 */
	private ttlFundamentalCombinateTextView nav;
	/**
	 * Currency and conversion values are assigned in bindEarningsViews, even though they sit under
	 * the General group.
	 */
	private ttlFundamentalCombinateTextView currencyText;
	private ttlFundamentalCombinateTextView currencyConversion;
	private ttlFundamentalCombinateTextView dividendPayout;

	/**
	 * The ratio row fields are null until bindRatioViews runs. Code reading them earlier sees
	 * null.
	 */
	private ttlFundamentalFinancialRatioRowView quickRatioRow;
	/**
	 * This field is separate from dividendPayout. One is a ratio row from bindRatioViews, the
	 * other a text value from bindEarningsViews.
	 */
	private ttlFundamentalFinancialRatioRowView dividendPayoutRow;
	private ttlFundamentalFinancialRatioRowView fiscalYearHighRow;
	private ttlFundamentalFinancialRatioRowView fiscalYearLowRow;
	private ttlFundamentalFinancialRatioRowView fiscalYearPerRangeHighRow;
	private ttlFundamentalFinancialRatioRowView fiscalYearPerRangeLowRow;
	private ttlFundamentalFinancialRatioRowView fiscalYearYieldRangeHighRow;
	private ttlFundamentalFinancialRatioRowView fiscalYearYieldRangeLowRow;
	/**
	 * pe is assigned in bindEarningsViews with the other combined text values, not with the ratio
	 * rows.
	 */
	private ttlFundamentalCombinateTextView pe;

	/**
	 * These text values are assigned in bindEarningsViews and stay null before that call.
	 */
	private ttlFundamentalCombinateTextView yieldPercentText;
	private ttlFundamentalCombinateTextView dividendPerShareText;
	private ttlFundamentalCombinateTextView epsGrowth;
	private ttlFundamentalCombinateTextView earningsPerShareText;
	private ttlFundamentalCombinateTextView netProfitGrowthText;
	// earnings
	private ttlFundamentalCombinateTextView earnNetProfit;

	/**
	 * The return and margin rows are filled from value_*_row ids in bindRatioViews.
	 */
	private ttlFundamentalFinancialRatioRowView returnOnEquityRow;
	private ttlFundamentalFinancialRatioRowView returnOnDepositsRow;
	private ttlFundamentalFinancialRatioRowView returnOnCapitalEmployRow;
	private ttlFundamentalFinancialRatioRowView returnOnLoansRow;
	private ttlFundamentalFinancialRatioRowView returnOnTotalAssetsRow;
	/**
	 * The field name prePorfitMarginRow is used as it stands. It binds to
	 * value_pre_profit_margin_row.
	 */
	private ttlFundamentalFinancialRatioRowView prePorfitMarginRow;
	private ttlFundamentalFinancialRatioRowView netProfitMarginRow;
	private ttlFundamentalFinancialRatioRowView operatingProfitMarginRow;

	/**
	 * dateRow is bound alongside currentRatioRow and has no label of its own.
	 */
	private ttlFundamentalFinancialRatioRowView dateRow;
	private ttlFundamentalFinancialRatioRowView currentRatioRow;
	/**
	 * The td prefix pairs with the total debt ids: value_total_debt_equity_row and
	 * value_total_debt_capital_employed_row.
	 */
	private ttlFundamentalFinancialRatioRowView tdEquityRow;
	private ttlFundamentalFinancialRatioRowView longTermDebtEquityRow;
	private ttlFundamentalFinancialRatioRowView tdCapexRow;

	private ttlFundamentalFinancialRatioRowView inventoryTurnoverRow;
	private ttlFundamentalFinancialRatioRowView loansDepositsRow;

	private ttlFundamentalFinancialRatioRowView loansEquityRow;
	/**
	 * The Ta suffix pairs with the total assets ids value_loans_total_assets_row and
	 * value_deposits_total_assets_row.
	 */
	private ttlFundamentalFinancialRatioRowView loansTaRow;
	private ttlFundamentalFinancialRatioRowView depositsEquityRow;
	private ttlFundamentalFinancialRatioRowView depositsTaRow;
	/**
	 * lfDepositsRow binds to value_liquid_fund_deposits_row.
	 */
	private ttlFundamentalFinancialRatioRowView lfDepositsRow;
	private ttlFundamentalFinancialRatioRowView costIncomeRow;
	private ttlFundamentalFinancialRatioRowView capitalAdequacyRow;

	// ---------------------------
	// GROUP : ui component - Other
	// ---------------------------
	// closing date
	private ttlWheelHorizontalControl closingDateControl;

	/**
	 * Binds the earnings block and themes it. It must run after the content view holding these ids
	 * is set and after imageCache2 is assigned. Every lookup is dereferenced or cast without a
	 * check, so a missing id gives a NullPointerException and a view of another type gives a
	 * ClassCastException.
	 */
	private void bindEarningsViews()
	{
		// Earnings Set up

		ttlTextView label_closing_date = (ttlTextView) findViewById(R.id.label_closing_date);
		// The wheel is the only control in this block kept in a field besides the value views, so
		// it can be reached after binding.
		closingDateControl = (ttlWheelHorizontalControl) findViewById(R.id.wheel_closing_date_control);
		// Wheel changes are delivered back to this activity through
		// OnWheelHorizontalChangedListener. Setting a different listener here stops this activity
		// from seeing closing date changes.
		closingDateControl.setOnWheelHorizontalChangedListener(this);
		// Backgrounds for the wheel parts are named by resource string and resolved through the
		// skin. Each name must exist in the active theme.
		closingDateControl.getFlingGallery()
				.setBackgroundRscID("horizontal_wheel");
		closingDateControl.getLeftArrow().setBackgroundRscID(
				"left_arrow");
		closingDateControl.getRightArrow().setBackgroundRscID(
				"right_arrow");

		// Each entry is found as a layout, a label and a value view. Only the value view goes into
		// a field. The layout and label are used only for the theming below.
		ttlLinearLayout net_profit_mn_layout = (ttlLinearLayout) findViewById(R.id.net_profit_mn_layout);
		ttlTextView label_net_profit_mn = (ttlTextView) findViewById(R.id.label_net_profit_mn);

		// Net profit is held in earnNetProfit. The earnings fields do not share one naming
		// pattern, so search by id rather than by name.
		earnNetProfit = (ttlFundamentalCombinateTextView) findViewById(R.id.value_net_profit_mn);

		ttlLinearLayout net_profit_growth_layout = (ttlLinearLayout) findViewById(R.id.net_profit_growth_layout);
		ttlTextView label_net_profit_growth = (ttlTextView) findViewById(R.id.label_net_profit_growth);

		netProfitGrowthText = (ttlFundamentalCombinateTextView) findViewById(R.id.value_net_profit_growth);

		ttlLinearLayout earnings_per_share_layout = (ttlLinearLayout) findViewById(R.id.earnings_per_share_layout);
		ttlTextView label_earnings_per_share = (ttlTextView) findViewById(R.id.label_earnings_per_share);

		earningsPerShareText = (ttlFundamentalCombinateTextView) findViewById(R.id.value_earnings_per_share);

		ttlLinearLayout eps_growth_layout = (ttlLinearLayout) findViewById(R.id.eps_growth_layout);
		ttlTextView label_eps_growth = (ttlTextView) findViewById(R.id.label_eps_growth);

		epsGrowth = (ttlFundamentalCombinateTextView) findViewById(R.id.value_eps_growth);

		ttlLinearLayout dividend_per_share_layout = (ttlLinearLayout) findViewById(R.id.dividend_per_share_layout);
		ttlTextView label_dividend_per_share = (ttlTextView) findViewById(R.id.label_dividend_per_share);

		dividendPerShareText = (ttlFundamentalCombinateTextView) findViewById(R.id.value_dividend_per_share);

		ttlLinearLayout pe_x_layout = (ttlLinearLayout) findViewById(R.id.pe_x_layout);
		ttlTextView label_pe_x = (ttlTextView) findViewById(R.id.label_pe_x);

		pe = (ttlFundamentalCombinateTextView) findViewById(R.id.value_pe_x);

		ttlLinearLayout yield_percent_layout = (ttlLinearLayout) findViewById(R.id.yield_percent_layout);
		ttlTextView label_yield_percent = (ttlTextView) findViewById(R.id.label_yield_percent);

		yieldPercentText = (ttlFundamentalCombinateTextView) findViewById(R.id.value_yield_percent);

		ttlLinearLayout dividend_payout_layout = (ttlLinearLayout) findViewById(R.id.dividend_payout_layout);
		ttlTextView label_dividend_payout = (ttlTextView) findViewById(R.id.label_dividend_payout);

		dividendPayout = (ttlFundamentalCombinateTextView) findViewById(R.id.value_dividend_payout);

		ttlLinearLayout nav_layout = (ttlLinearLayout) findViewById(R.id.nav_layout);
		ttlTextView label_nav = (ttlTextView) findViewById(R.id.label_nav);

		nav = (ttlFundamentalCombinateTextView) findViewById(R.id.value_nav);

		ttlLinearLayout currency_layout = (ttlLinearLayout) findViewById(R.id.currency_layout);
		ttlTextView label_currency = (ttlTextView) findViewById(R.id.label_currency);

		currencyText = (ttlFundamentalCombinateTextView) findViewById(R.id.value_currency);

		ttlLinearLayout currency_converion_layout = (ttlLinearLayout) findViewById(R.id.currency_converion_layout);
		ttlTextView label_currency_converion = (ttlTextView) findViewById(R.id.label_currency_converion);

		// The id spells converion, not conversion. It has to match the layout as written.
		currencyConversion = (ttlFundamentalCombinateTextView) findViewById(R.id.value_currency_converion);

		// set theme BG
		net_profit_mn_layout.setBackgroundDrawable(imageCache2
				.getDrawable("fundamental_info_single_row_bkg"));
		net_profit_growth_layout.setBackgroundDrawable(imageCache2
				.getDrawable("fundamental_info_single_row_bkg"));
		earnings_per_share_layout.setBackgroundDrawable(imageCache2
				.getDrawable("fundamental_info_single_row_bkg"));
		eps_growth_layout.setBackgroundDrawable(imageCache2
				.getDrawable("fundamental_info_single_row_bkg"));
		dividend_per_share_layout.setBackgroundDrawable(imageCache2
				.getDrawable("fundamental_info_single_row_bkg"));
		pe_x_layout.setBackgroundDrawable(imageCache2
				.getDrawable("fundamental_info_single_row_bkg"));
		yield_percent_layout.setBackgroundDrawable(imageCache2
				.getDrawable("fundamental_info_single_row_bkg"));
		dividend_payout_layout.setBackgroundDrawable(imageCache2
				.getDrawable("fundamental_info_single_row_bkg"));
		nav_layout.setBackgroundDrawable(imageCache2
				.getDrawable("fundamental_info_single_row_bkg"));
		currency_layout.setBackgroundDrawable(imageCache2
				.getDrawable("fundamental_info_single_row_bkg"));
		currency_converion_layout.setBackgroundDrawable(imageCache2
				.getDrawable("fundamental_info_single_row_bkg"));

		// set theme label text colors
		label_closing_date.setTextColorRscID("sys_label_text_font_color");
		// Label colors are set by resource name so they follow the current skin rather than a
		// fixed color.
		label_net_profit_mn.setTextColorRscID("sys_label_text_font_color");
		label_net_profit_growth.setTextColorRscID("sys_label_text_font_color");
		label_earnings_per_share.setTextColorRscID("sys_label_text_font_color");
		label_eps_growth.setTextColorRscID("sys_label_text_font_color");
		label_dividend_per_share.setTextColorRscID("sys_label_text_font_color");
		label_pe_x.setTextColorRscID("sys_label_text_font_color");
		label_yield_percent.setTextColorRscID("sys_label_text_font_color");
		label_dividend_payout.setTextColorRscID("sys_label_text_font_color");
		label_nav.setTextColorRscID("sys_label_text_font_color");
		label_currency.setTextColorRscID("sys_label_text_font_color");
		label_currency_converion.setTextColorRscID("sys_label_text_font_color");

		// This divider is looked up without a field and colored from SkinEngineManager's singleton
		// by resource name. The id must exist in the same layout as the views above.
		findViewById(R.id.dividingview1).setBackgroundColor(
				SkinEngineManager.getInstance().getColorByRscId(
						"dividing_view_color"));

	}

	/**
	 * Binds the ratio block and themes its labels. It has the same preconditions as
	 * bindEarningsViews: the layout must hold every id looked up here, and imageCache2 must
	 * already be set. Only the value rows are kept in fields. The labels are locals used just for
	 * styling.
	 */
	private void bindRatioViews()
	{
		// Ratios Label Setup
		ttlTextView label_capital_adequacy = (ttlTextView) findViewById(R.id.label_capital_adequacy);
		capitalAdequacyRow = (ttlFundamentalFinancialRatioRowView) findViewById(R.id.value_capital_adequacy_row);

		ttlTextView label_cost_to_income = (ttlTextView) findViewById(R.id.label_cost_to_income);
		costIncomeRow = (ttlFundamentalFinancialRatioRowView) findViewById(R.id.value_cost_to_income_row);

		ttlTextView label_liquid_fund_deposits = (ttlTextView) findViewById(R.id.label_liquid_fund_deposits);
		lfDepositsRow = (ttlFundamentalFinancialRatioRowView) findViewById(R.id.value_liquid_fund_deposits_row);

		ttlTextView label_current_ratio = (ttlTextView) findViewById(R.id.label_current_ratio);
		// dateRow has no label of its own. It is bound together with the current ratio entry and
		// only the current ratio label is themed.
		dateRow = (ttlFundamentalFinancialRatioRowView) findViewById(R.id.value_date_row);
		currentRatioRow = (ttlFundamentalFinancialRatioRowView) findViewById(R.id.value_current_ratio_row);

		ttlTextView label_quick_ratio = (ttlTextView) findViewById(R.id.label_quick_ratio);
		// This row uses the id value_quick_ratio, without the _row suffix the other ratio rows
		// carry. Renaming ids in the layout must keep that difference in mind.
		quickRatioRow = (ttlFundamentalFinancialRatioRowView) findViewById(R.id.value_quick_ratio);

		ttlTextView label_long_term_debt_equity = (ttlTextView) findViewById(R.id.label_long_term_debt_equity);
		// The field name and the id differ: longTermDebtEquityRow binds to
		// value_term_debt_equity_row.
		longTermDebtEquityRow = (ttlFundamentalFinancialRatioRowView) findViewById(R.id.value_term_debt_equity_row);

		ttlTextView label_total_debt_equity = (ttlTextView) findViewById(R.id.label_total_debt_equity);
		tdEquityRow = (ttlFundamentalFinancialRatioRowView) findViewById(R.id.value_total_debt_equity_row);

		ttlTextView label_total_debt_capital_employed = (ttlTextView) findViewById(R.id.label_total_debt_capital_employed);
		tdCapexRow = (ttlFundamentalFinancialRatioRowView) findViewById(R.id.value_total_debt_capital_employed_row);

		ttlTextView label_return_on_loans = (ttlTextView) findViewById(R.id.label_return_on_loans);
		returnOnLoansRow = (ttlFundamentalFinancialRatioRowView) findViewById(R.id.value_return_on_loans_row);

		ttlTextView label_return_on_deposits = (ttlTextView) findViewById(R.id.label_return_on_deposits);
		returnOnDepositsRow = (ttlFundamentalFinancialRatioRowView) findViewById(R.id.value_return_on_deposits_row);

		ttlTextView label_return_on_equity = (ttlTextView) findViewById(R.id.label_return_on_equity);
		returnOnEquityRow = (ttlFundamentalFinancialRatioRowView) findViewById(R.id.value_return_on_equity_row);

		ttlTextView label_return_on_capital_employ = (ttlTextView) findViewById(R.id.label_return_on_capital_employ);
		returnOnCapitalEmployRow = (ttlFundamentalFinancialRatioRowView) findViewById(R.id.value_return_on_capital_employ_row);

		ttlTextView label_return_on_total_assets = (ttlTextView) findViewById(R.id.label_return_on_total_assets);
		returnOnTotalAssetsRow = (ttlFundamentalFinancialRatioRowView) findViewById(R.id.value_return_on_total_assets_row);

		ttlTextView label_operating_profit_margin = (ttlTextView) findViewById(R.id.label_operating_profit_margin);
		operatingProfitMarginRow = (ttlFundamentalFinancialRatioRowView) findViewById(R.id.value_operating_profit_margin_row);

		ttlTextView label_pre_profit_margin = (ttlTextView) findViewById(R.id.label_pre_profit_margin);
		prePorfitMarginRow = (ttlFundamentalFinancialRatioRowView) findViewById(R.id.value_pre_profit_margin_row);

		ttlTextView label_net_profit_margin = (ttlTextView) findViewById(R.id.label_net_profit_margin);
		netProfitMarginRow = (ttlFundamentalFinancialRatioRowView) findViewById(R.id.value_net_profit_margin_row);

		ttlTextView label_inventory_turnover = (ttlTextView) findViewById(R.id.label_inventory_turnover);
		inventoryTurnoverRow = (ttlFundamentalFinancialRatioRowView) findViewById(R.id.value_inventory_turnover_row);

		ttlTextView label_loans_deposits = (ttlTextView) findViewById(R.id.label_loans_deposits);
		loansDepositsRow = (ttlFundamentalFinancialRatioRowView) findViewById(R.id.value_loans_deposits_row);

		ttlTextView label_loans_equity = (ttlTextView) findViewById(R.id.label_loans_equity);
		loansEquityRow = (ttlFundamentalFinancialRatioRowView) findViewById(R.id.value_loans_equity_row);

		ttlTextView label_loans_total_assets = (ttlTextView) findViewById(R.id.label_loans_total_assets);
		loansTaRow = (ttlFundamentalFinancialRatioRowView) findViewById(R.id.value_loans_total_assets_row);

		ttlTextView label_deposits_equity = (ttlTextView) findViewById(R.id.label_deposits_equity);
		depositsEquityRow = (ttlFundamentalFinancialRatioRowView) findViewById(R.id.value_deposits_equity_row);

		ttlTextView label_deposits_total_assets = (ttlTextView) findViewById(R.id.label_deposits_total_assets);
		depositsTaRow = (ttlFundamentalFinancialRatioRowView) findViewById(R.id.value_deposits_total_assets_row);

		// This is the same id as label_dividend_payout in bindEarningsViews. findViewById returns
		// the first match in the view tree, so both methods can resolve to one view if the layout
		// holds the id twice.
		ttlTextView label_dividend_payout = (ttlTextView) findViewById(R.id.label_dividend_payout);
		dividendPayoutRow = (ttlFundamentalFinancialRatioRowView) findViewById(R.id.value_dividend_payout_row);

		ttlTextView label_fiscal_year_h = (ttlTextView) findViewById(R.id.label_fiscal_year_h);
		fiscalYearHighRow = (ttlFundamentalFinancialRatioRowView) findViewById(R.id.value_fiscal_year_h_row);

		ttlTextView label_fiscal_year_l = (ttlTextView) findViewById(R.id.label_fiscal_year_l);
		fiscalYearLowRow = (ttlFundamentalFinancialRatioRowView) findViewById(R.id.value_fiscal_year_l_row);

		ttlTextView label_fiscal_year_per_range_h = (ttlTextView) findViewById(R.id.label_fiscal_year_per_range_h);
		fiscalYearPerRangeHighRow = (ttlFundamentalFinancialRatioRowView) findViewById(R.id.value_fiscal_year_per_range_h_row);

		ttlTextView label_fiscal_year_per_range_l = (ttlTextView) findViewById(R.id.label_fiscal_year_per_range_l);
		fiscalYearPerRangeLowRow = (ttlFundamentalFinancialRatioRowView) findViewById(R.id.value_fiscal_year_per_range_l_row);

		ttlTextView label_fiscal_year_yield_range_h = (ttlTextView) findViewById(R.id.label_fiscal_year_yield_range_h);
		fiscalYearYieldRangeHighRow = (ttlFundamentalFinancialRatioRowView) findViewById(R.id.value_fiscal_year_yield_range_h_row);

		ttlTextView label_fiscal_year_yield_range_l = (ttlTextView) findViewById(R.id.label_fiscal_year_yield_range_l);
		fiscalYearYieldRangeLowRow = (ttlFundamentalFinancialRatioRowView) findViewById(R.id.value_fiscal_year_yield_range_l_row);

		// set theme label text colors and BG

		label_capital_adequacy
				.setTextColorRscID("sys_label_text_font_color");
		// Text color and background are applied in separate passes. A new ratio label needs adding
		// to each list that applies to it.
		label_cost_to_income
				.setTextColorRscID("sys_label_text_font_color");
		label_liquid_fund_deposits
				.setTextColorRscID("sys_label_text_font_color");
		label_current_ratio
				.setTextColorRscID("sys_label_text_font_color");
		label_quick_ratio
				.setTextColorRscID("sys_label_text_font_color");
		label_long_term_debt_equity
				.setTextColorRscID("sys_label_text_font_color");
		label_total_debt_equity
				.setTextColorRscID("sys_label_text_font_color");
		label_total_debt_capital_employed
				.setTextColorRscID("sys_label_text_font_color");

		label_return_on_loans
				.setTextColorRscID("sys_label_text_font_color");
		label_return_on_deposits
				.setTextColorRscID("sys_label_text_font_color");
		label_return_on_equity
				.setTextColorRscID("sys_label_text_font_color");
		label_return_on_capital_employ
				.setTextColorRscID("sys_label_text_font_color");
		label_return_on_total_assets
				.setTextColorRscID("sys_label_text_font_color");
		label_operating_profit_margin
				.setTextColorRscID("sys_label_text_font_color");

		label_operating_profit_margin
				.setTextColorRscID("sys_label_text_font_color");
		label_pre_profit_margin
				.setTextColorRscID("sys_label_text_font_color");

		label_net_profit_margin
				.setTextColorRscID("sys_label_text_font_color");
		label_inventory_turnover
				.setTextColorRscID("sys_label_text_font_color");
		label_loans_deposits
				.setTextColorRscID("sys_label_text_font_color");
		label_loans_equity
				.setTextColorRscID("sys_label_text_font_color");

		label_loans_total_assets
				.setTextColorRscID("sys_label_text_font_color");
		label_deposits_equity
				.setTextColorRscID("sys_label_text_font_color");
		label_deposits_total_assets
				.setTextColorRscID("sys_label_text_font_color");
		label_dividend_payout
				.setTextColorRscID("sys_label_text_font_color");
		label_fiscal_year_h
				.setTextColorRscID("sys_label_text_font_color");
		label_fiscal_year_l
				.setTextColorRscID("sys_label_text_font_color");

		label_fiscal_year_per_range_h
				.setTextColorRscID("sys_label_text_font_color");
		label_fiscal_year_per_range_l
				.setTextColorRscID("sys_label_text_font_color");

		label_fiscal_year_yield_range_h
				.setTextColorRscID("sys_label_text_font_color");
		label_fiscal_year_yield_range_l
				.setTextColorRscID("sys_label_text_font_color");

		// Row backgrounds go on the label views here, not on enclosing layouts as in the earnings
		// block. The labels for capital adequacy, cost to income, liquid fund deposits, return on
		// loans, return on deposits, and the loans and deposits ratios get a text color but no
		// background.
		label_current_ratio.setBackgroundDrawable(imageCache2
				.getDrawable("fundamental_info_single_row_bkg"));
		label_quick_ratio.setBackgroundDrawable(imageCache2
				.getDrawable("fundamental_info_single_row_bkg"));
		label_long_term_debt_equity.setBackgroundDrawable(imageCache2
				.getDrawable("fundamental_info_single_row_bkg"));
		label_total_debt_equity.setBackgroundDrawable(imageCache2
				.getDrawable("fundamental_info_single_row_bkg"));
		label_total_debt_capital_employed.setBackgroundDrawable(imageCache2
				.getDrawable("fundamental_info_single_row_bkg"));

		label_return_on_equity.setBackgroundDrawable(imageCache2
				.getDrawable("fundamental_info_single_row_bkg"));
		label_return_on_capital_employ.setBackgroundDrawable(imageCache2
				.getDrawable("fundamental_info_single_row_bkg"));
		label_return_on_total_assets.setBackgroundDrawable(imageCache2
				.getDrawable("fundamental_info_single_row_bkg"));
		label_operating_profit_margin.setBackgroundDrawable(imageCache2
				.getDrawable("fundamental_info_single_row_bkg"));
		label_operating_profit_margin.setBackgroundDrawable(imageCache2
				.getDrawable("fundamental_info_single_row_bkg"));

		label_pre_profit_margin.setBackgroundDrawable(imageCache2
				.getDrawable("fundamental_info_single_row_bkg"));
		label_net_profit_margin.setBackgroundDrawable(imageCache2
				.getDrawable("fundamental_info_single_row_bkg"));
		label_inventory_turnover.setBackgroundDrawable(imageCache2
				.getDrawable("fundamental_info_single_row_bkg"));

		label_dividend_payout.setBackgroundDrawable(imageCache2
				.getDrawable("fundamental_info_single_row_bkg"));
		label_fiscal_year_h.setBackgroundDrawable(imageCache2
				.getDrawable("fundamental_info_single_row_bkg"));
		label_fiscal_year_l.setBackgroundDrawable(imageCache2
				.getDrawable("fundamental_info_single_row_bkg"));

		label_fiscal_year_per_range_h.setBackgroundDrawable(imageCache2
				.getDrawable("fundamental_info_single_row_bkg"));
		label_fiscal_year_per_range_l.setBackgroundDrawable(imageCache2
				.getDrawable("fundamental_info_single_row_bkg"));

		label_fiscal_year_yield_range_h.setBackgroundDrawable(imageCache2
				.getDrawable("fundamental_info_single_row_bkg"));
		label_fiscal_year_yield_range_l.setBackgroundDrawable(imageCache2
				.getDrawable("fundamental_info_single_row_bkg"));

	}

}
