package ttl.android.winvest.ui.adm;

import android.view.View;
import android.widget.RadioGroup;
import ttl.android.view.ttlLinearLayout;
import ttl.android.view.ttlTextView;
import ttl.android.winvest.custom_control.OnKeyBoardQuoteListner;
import ttl.android.winvest.custom_control.OnWheelHorizontalChangedListener;
import ttl.android.winvest.custom_control.onFundamentalMenuChangeListener;
import ttl.android.winvest.mvc.view.market.FundamentalView;
import ttl.android.winvest.pub.R;
import ttl.android.winvest.ui.common.ImageCache;
import ttl.android.winvest.ui.common.ttlBaseDragActivity;

/**
 * Screen for the fundamental figures of a quote. The part shown here binds the info rows and
 * styles them. The other listener interfaces feed this screen from menu, keyboard and wheel input.
 */
public class FundamentalActivity
		extends ttlBaseDragActivity
		implements FundamentalView, RadioGroup.OnCheckedChangeListener,
		View.OnClickListener, OnKeyBoardQuoteListner,
		onFundamentalMenuChangeListener,
		OnWheelHorizontalChangedListener {

	/**
	 * Every view field starts null and only initViews fills it, so any code that writes text into
	 * these views must run after initViews. Only the value views and the currency labels are kept
	 * as fields. Row layouts and row labels stay local to initViews, which styles them and then
	 * drops the references.
	 */
	private ttlTextView epsStartDateText 	 = null;
	private ttlTextView listingDateText  	 = null;
	private ttlTextView epsEndDateText    		 = null;
	private ttlTextView reportCurrencyText    		 = null;
	private ttlTextView parCurrencyText     	 = null;
	private ttlTextView tradeCurrencyText   	 = null;
	private ttlTextView parText   	 		 = null;
	private ttlTextView issueCapText  	 = null;
	private ttlTextView boardLotText     = null;
	private ttlTextView authCapText  	 = null;
	private ttlTextView issueCapHValue  	 = null;
	private ttlTextView navText  	 = null;
	private ttlTextView epsText 				 = null;
	private ttlTextView epsCurrency    	 = null;
	private ttlTextView navCurrencyLabelText     = null;
	private ttlTextView peText 		 = null;
	private ttlTextView yieldText 	 = null;
	private ttlTextView dpsCurrency    	 = null;
	private ttlTextView mpnavText  	 = null;
	private ttlTextView indexConstituentText  	 = null;
	private ttlTextView dpsText 		 = null;
	private ttlTextView change3MonthValue	 = null;
	private ttlTextView hsiRelative3MonthValue	 = null;
	private ttlTextView change1MonthValue	 = null;
	private ttlTextView change52WeekValue	 = null;
	private ttlTextView hsiRelative1MonthValue	 = null;
	private ttlTextView high52WeekValue	 = null;
	private ttlTextView hsiRelative52WeekValue	 = null;
	private ttlTextView avgDailyVol1MonthValue      = null;
	private ttlTextView marketCapText  	 = null;
	private ttlTextView lPrice1yText      = null;
	private ttlTextView moveAvg10dText 		 = null;
	private ttlTextView avgDailyVol3MonthValue      = null;
	private ttlTextView moveAvg50dText      = null;
	private ttlTextView moveAvg90dText      = null;
	private ttlTextView closePriceText      	 = null;
	private ttlTextView rsi14DayValue      = null;
	private ttlTextView moveAvg250dText     = null;
	/**
	 * Supplies the row background drawable. It is null here, and initViews calls getDrawable on it
	 * for every row. It must be assigned before initViews runs, or the first background call
	 * throws a NullPointerException.
	 */
	private ImageCache imageCache2 = null;

	// Binds the fundamental info rows with their label and value views, then applies
	// the row background and the label/value text colours.
	private void initViews() {

		 // findViewById searches the current content view, so the layout holding all these ids
		 // must be set before this runs. A missing id returns null, and that null fails later at
		 // the background or colour call, not at the lookup. A view of a different class fails
		 // right away at the cast with a ClassCastException.
		 ttlLinearLayout epsStartLayout = (ttlLinearLayout)findViewById(R.id.eps_start_layout);
		 ttlTextView epsStartLabel = (ttlTextView)findViewById(R.id.label_eps_start);
		 epsStartDateText = (ttlTextView)findViewById(R.id.value_eps_start);

		 ttlLinearLayout epsEndLayout = (ttlLinearLayout)findViewById(R.id.eps_end_layout);
		 ttlTextView epsEndLabel = (ttlTextView)findViewById(R.id.label_eps_end);
		 epsEndDateText = (ttlTextView)findViewById(R.id.value_eps_end);

		 ttlLinearLayout listingLayout = (ttlLinearLayout)findViewById(R.id.listing_layout); 
		 ttlTextView listingLabel = (ttlTextView)findViewById(R.id.label_listing);
		 listingDateText = (ttlTextView)findViewById(R.id.value_listing);

		 ttlLinearLayout tradeCurrencyLayout = (ttlLinearLayout)findViewById(R.id.trade_currency_layout);
		 ttlTextView tradeCurrencyLabel = (ttlTextView)findViewById(R.id.label_trade_currency);
		 tradeCurrencyText = (ttlTextView)findViewById(R.id.value_trade_currency);

		 ttlLinearLayout reportCurrencyLayout = (ttlLinearLayout)findViewById(R.id.report_currency_layout);
		 ttlTextView reportCurrencyLabel = (ttlTextView)findViewById(R.id.label_report_currency);
		 reportCurrencyText = (ttlTextView)findViewById(R.id.value_report_currency);

		 ttlLinearLayout parCurrencyLayout = (ttlLinearLayout)findViewById(R.id.par_currency_layout);
		 ttlTextView parCurrencyLabel = (ttlTextView)findViewById(R.id.label_par_currency);
		 parCurrencyText = (ttlTextView)findViewById(R.id.value_par_currency);

		 ttlLinearLayout parLayout = (ttlLinearLayout)findViewById(R.id.par_layout); 
		 ttlTextView parLabel = (ttlTextView)findViewById(R.id.label_par);
		 parText = (ttlTextView)findViewById(R.id.value_par);

		 ttlLinearLayout authCapLayout = (ttlLinearLayout)findViewById(R.id.auth_cap_layout);
		 ttlTextView authCapLabel = (ttlTextView)findViewById(R.id.label_auth_cap);
		 authCapText = (ttlTextView)findViewById(R.id.value_auth_cap);

		 ttlLinearLayout issueCapLayout = (ttlLinearLayout)findViewById(R.id.issue_cap_layout);
		 ttlTextView issueCapLabel = (ttlTextView)findViewById(R.id.label_issue_cap);
		 issueCapText = (ttlTextView)findViewById(R.id.value_issue_cap);

		 ttlLinearLayout issueCapHLayout = (ttlLinearLayout)findViewById(R.id.issue_cap_h_layout);
		 ttlTextView issueCapHLabel = (ttlTextView)findViewById(R.id.label_issue_cap_h);
		 issueCapHValue = (ttlTextView)findViewById(R.id.value_issue_cap_h);

		 ttlLinearLayout boardLotLayout = (ttlLinearLayout)findViewById(R.id.board_lot_layout);
		 ttlTextView boardLotLabel = (ttlTextView)findViewById(R.id.label_board_lot);
		 boardLotText = (ttlTextView)findViewById(R.id.value_board_lot);

		 ttlLinearLayout nav_layout = (ttlLinearLayout)findViewById(R.id.nav_layout);
		 ttlTextView navLabel = (ttlTextView)findViewById(R.id.label_nav);
		 // Unlike navLabel, the currency label is kept as a field. Below it gets the value colour,
		 // not the label colour.
		 navCurrencyLabelText = (ttlTextView)findViewById(R.id.label_nav_currency);
		 navText = (ttlTextView)findViewById(R.id.value_nav);

		 ttlLinearLayout epsLayout = (ttlLinearLayout)findViewById(R.id.eps_layout);
		 ttlTextView epsLabel = (ttlTextView)findViewById(R.id.label_eps);
		 // Follows the same pattern as the NAV currency label: kept as a field and coloured like a
		 // value.
		 epsCurrency = (ttlTextView)findViewById(R.id.label_eps_currency);
		 epsText = (ttlTextView)findViewById(R.id.value_eps);

		 ttlLinearLayout peLayout = (ttlLinearLayout)findViewById(R.id.p_e_layout);
		 ttlTextView peLabel = (ttlTextView)findViewById(R.id.label_p_e);
		 peText = (ttlTextView)findViewById(R.id.value_p_e);

		 ttlLinearLayout dpsLayout = (ttlLinearLayout)findViewById(R.id.dps_layout);
		 ttlTextView dpsLabel = (ttlTextView)findViewById(R.id.label_dps);
		 // Kept as a field and coloured like a value, the same as epsCurrency.
		 dpsCurrency = (ttlTextView)findViewById(R.id.label_dps_currency);
		 dpsText = (ttlTextView)findViewById(R.id.value_dps);

		 ttlLinearLayout yieldLayout = (ttlLinearLayout)findViewById(R.id.yield_layout);
		 ttlTextView yieldLabel = (ttlTextView)findViewById(R.id.label_yield);
		 yieldText = (ttlTextView)findViewById(R.id.value_yield);

		 ttlLinearLayout mpnavLayout = (ttlLinearLayout)findViewById(R.id.price_pnav_layout);
		 ttlTextView mpnavLabel = (ttlTextView)findViewById(R.id.label_price_pnav);
		 mpnavText = (ttlTextView)findViewById(R.id.value_price_pnav);

		 // This row has no layout lookup, so it is the only row that gets no background below.
		 // Only its label colour and value colour are set.
		 ttlTextView indexConstituentLabel = (ttlTextView)findViewById(R.id.label_index_costituent);
		 indexConstituentText = (ttlTextView)findViewById(R.id.value_index_costituent);

         //1 month chg
		 ttlLinearLayout change1MonthLayout = (ttlLinearLayout)findViewById(R.id.layout_1_month_change);
		 ttlTextView change1MonthLabel = (ttlTextView)findViewById(R.id.label_1_month_change);
		 change1MonthValue = (ttlTextView)findViewById(R.id.value_1_month_change);

		 //3 month chg
		 ttlLinearLayout change3MonthLayout = (ttlLinearLayout)findViewById(R.id.layout_3_month_change);
		 ttlTextView change3MonthLabel = (ttlTextView)findViewById(R.id.label_3_month_change);
		 change3MonthValue = (ttlTextView)findViewById(R.id.value_3_month_change);

		 //52 week chg
		 ttlLinearLayout change52WeekLayout = (ttlLinearLayout)findViewById(R.id.layout_52_week_change);
		 ttlTextView change52WeekLabel = (ttlTextView)findViewById(R.id.label_52_week_change);
		 change52WeekValue = (ttlTextView)findViewById(R.id.value_52_week_change);

		 //1 month hsi relative chg
		 ttlLinearLayout hsiRelative1MonthLayout = (ttlLinearLayout)findViewById(R.id.layout_1_month_hsi_relative);
		 ttlTextView hsiRelative1MonthLabel = (ttlTextView)findViewById(R.id.label_1_month_hsi_relative);
		 hsiRelative1MonthValue = (ttlTextView)findViewById(R.id.value_1_month_hsi_relative);

		 //3 month hsi relative chg
		 ttlLinearLayout hsiRelative3MonthLayout = (ttlLinearLayout)findViewById(R.id.layout_3_month_hsi_relative);
		 ttlTextView hsiRelative3MonthLabel = (ttlTextView)findViewById(R.id.label_3_month_hsi_relative);
		 hsiRelative3MonthValue = (ttlTextView)findViewById(R.id.value_3_month_hsi_relative);

		 //52 week hsi relative chg
		 ttlLinearLayout hsiRelative52WeekLayout = (ttlLinearLayout)findViewById(R.id.layout_52_week_hsi_relative);
		 ttlTextView hsiRelative52WeekLabel = (ttlTextView)findViewById(R.id.label_52_week_hsi_relative);
		 hsiRelative52WeekValue = (ttlTextView)findViewById(R.id.value_52_week_hsi_relative);

		 ttlLinearLayout marketCapLayout = (ttlLinearLayout)findViewById(R.id.market_capital_layout);
		 ttlTextView marketCapLabel = (ttlTextView)findViewById(R.id.label_market_capital);
		 marketCapText = (ttlTextView)findViewById(R.id.value_market_capital);

		 //52 week high
		 ttlLinearLayout high52WeekLayout = (ttlLinearLayout)findViewById(R.id.layout_52_week_h);
		 ttlTextView high52WeekLabel = (ttlTextView)findViewById(R.id.label_52_week_h);
		 high52WeekValue = (ttlTextView)findViewById(R.id.value_52_week_h);

		 //52 week low
		 ttlLinearLayout low52WeekLayout = (ttlLinearLayout)findViewById(R.id.layout_52_week_l);
		 ttlTextView low52WeekLabel = (ttlTextView)findViewById(R.id.label_52_week_l);
		 // The 52 week low value is held in lPrice1yText, not in a field named like its
		 // neighbours. Trace it by that name.
		 lPrice1yText = (ttlTextView)findViewById(R.id.value_52_week_l);

		 //1 month avarage daily vol
		 ttlLinearLayout avgDailyVol1MonthLayout = (ttlLinearLayout)findViewById(R.id.layout_1_mth_avg_daily_vol);
		 ttlTextView avgDailyVol1MonthLabel = (ttlTextView)findViewById(R.id.label_1_mth_avg_daily_vol);
		 avgDailyVol1MonthValue = (ttlTextView)findViewById(R.id.value_1_mth_avg_daily_vol);

		 //3 month avarage daily vol
		 ttlLinearLayout avgDailyVol3MonthLayout = (ttlLinearLayout)findViewById(R.id.layout_3_mth_avg_daily_vol);
		 ttlTextView avgDailyVol3MonthLabel = (ttlTextView)findViewById(R.id.label_3_mth_avg_daily_vol);
		 avgDailyVol3MonthValue = (ttlTextView)findViewById(R.id.value_3_mth_avg_daily_vol);

		 ttlLinearLayout closePriceLayout = (ttlLinearLayout)findViewById(R.id.close_price_layout);
		 ttlTextView closePriceLabel = (ttlTextView)findViewById(R.id.label_close_price);
		 closePriceText  = (ttlTextView)findViewById(R.id.value_close_price);

		 ttlLinearLayout moveAvg10dLayout = (ttlLinearLayout)findViewById(R.id.layout_10_day_moving_avg);
		 ttlTextView moveAvg10dLabel = (ttlTextView)findViewById(R.id.label_10_day_moving_avg);
		 moveAvg10dText = (ttlTextView)findViewById(R.id.value_10_day_moving_avg);

		 ttlLinearLayout moveAvg50dLayout = (ttlLinearLayout)findViewById(R.id.layout_50_day_moving_avg);
		 ttlTextView moveAvg50dLabel = (ttlTextView)findViewById(R.id.label_50_day_moving_avg);
		 moveAvg50dText = (ttlTextView)findViewById(R.id.value_50_day_moving_avg);

		 ttlLinearLayout moveAvg90dLayout = (ttlLinearLayout)findViewById(R.id.layout_90_day_moving_avg);
		 ttlTextView moveAvg90dLabel = (ttlTextView)findViewById(R.id.label_90_day_moving_avg);
		 moveAvg90dText = (ttlTextView)findViewById(R.id.value_90_day_moving_avg);

		 ttlLinearLayout moveAvg250dLayout = (ttlLinearLayout)findViewById(R.id.layout_250_day_moving_avg);
		 ttlTextView moveAvg250dLabel = (ttlTextView)findViewById(R.id.label_250_day_moving_avg);
		 moveAvg250dText = (ttlTextView)findViewById(R.id.value_250_day_moving_avg);

		 ttlLinearLayout rsi14DayLayout = (ttlLinearLayout)findViewById(R.id.layout_14_day_rsi);
		 ttlTextView rsi14DayLabel = (ttlTextView)findViewById(R.id.label_14_day_rsi);
		 rsi14DayValue = (ttlTextView)findViewById(R.id.value_14_day_rsi);

		 // Every row asks for the same drawable key, so changing that one resource restyles all
		 // rows. A row added above needs its own line here, or it keeps whatever background its
		 // layout declares.
		 epsStartLayout.setBackgroundDrawable		(imageCache2.getDrawable	("fundamental_info_single_row_bkg"));
		 epsEndLayout.setBackgroundDrawable		(imageCache2.getDrawable	("fundamental_info_single_row_bkg"));
		 listingLayout.setBackgroundDrawable		(imageCache2.getDrawable	("fundamental_info_single_row_bkg"));
		 tradeCurrencyLayout.setBackgroundDrawable		(imageCache2.getDrawable	("fundamental_info_single_row_bkg"));
		 reportCurrencyLayout.setBackgroundDrawable		(imageCache2.getDrawable	("fundamental_info_single_row_bkg"));
		 parCurrencyLayout.setBackgroundDrawable		(imageCache2.getDrawable	("fundamental_info_single_row_bkg"));
		 parLayout.setBackgroundDrawable		(imageCache2.getDrawable	("fundamental_info_single_row_bkg"));
		 authCapLayout.setBackgroundDrawable		(imageCache2.getDrawable	("fundamental_info_single_row_bkg"));
		 issueCapLayout.setBackgroundDrawable		(imageCache2.getDrawable	("fundamental_info_single_row_bkg"));
		 issueCapHLayout.setBackgroundDrawable		(imageCache2.getDrawable	("fundamental_info_single_row_bkg"));
		 boardLotLayout.setBackgroundDrawable	(imageCache2.getDrawable	("fundamental_info_single_row_bkg"));
		 nav_layout.setBackgroundDrawable		(imageCache2.getDrawable	("fundamental_info_single_row_bkg"));
		 epsLayout.setBackgroundDrawable		(imageCache2.getDrawable	("fundamental_info_single_row_bkg"));
		 peLayout.setBackgroundDrawable		(imageCache2.getDrawable	("fundamental_info_single_row_bkg"));
		 dpsLayout.setBackgroundDrawable		(imageCache2.getDrawable	("fundamental_info_single_row_bkg"));
		 yieldLayout.setBackgroundDrawable		(imageCache2.getDrawable	("fundamental_info_single_row_bkg"));
		 mpnavLayout.setBackgroundDrawable		(imageCache2.getDrawable	("fundamental_info_single_row_bkg"));
		 change1MonthLayout.setBackgroundDrawable		(imageCache2.getDrawable	("fundamental_info_single_row_bkg"));
		 change3MonthLayout.setBackgroundDrawable		(imageCache2.getDrawable	("fundamental_info_single_row_bkg"));
		 change52WeekLayout.setBackgroundDrawable		(imageCache2.getDrawable	("fundamental_info_single_row_bkg"));
		 hsiRelative1MonthLayout.setBackgroundDrawable		(imageCache2.getDrawable	("fundamental_info_single_row_bkg"));
		 hsiRelative3MonthLayout.setBackgroundDrawable		(imageCache2.getDrawable	("fundamental_info_single_row_bkg"));
		 hsiRelative52WeekLayout.setBackgroundDrawable		(imageCache2.getDrawable	("fundamental_info_single_row_bkg"));
		 marketCapLayout.setBackgroundDrawable		(imageCache2.getDrawable	("fundamental_info_single_row_bkg"));
		 high52WeekLayout.setBackgroundDrawable		(imageCache2.getDrawable	("fundamental_info_single_row_bkg"));
		 low52WeekLayout.setBackgroundDrawable		(imageCache2.getDrawable	("fundamental_info_single_row_bkg"));
		 avgDailyVol1MonthLayout.setBackgroundDrawable		(imageCache2.getDrawable	("fundamental_info_single_row_bkg"));
		 avgDailyVol3MonthLayout.setBackgroundDrawable		(imageCache2.getDrawable	("fundamental_info_single_row_bkg"));
		 
		 // This second block covers the close price and the technical rows. A null from any of
		 // their lookups above surfaces here as a NullPointerException.
		 closePriceLayout.setBackgroundDrawable(imageCache2.getDrawable	("fundamental_info_single_row_bkg"));
		 moveAvg10dLayout.setBackgroundDrawable(imageCache2.getDrawable	("fundamental_info_single_row_bkg"));
		 moveAvg50dLayout.setBackgroundDrawable(imageCache2.getDrawable	("fundamental_info_single_row_bkg"));
		 moveAvg90dLayout.setBackgroundDrawable(imageCache2.getDrawable	("fundamental_info_single_row_bkg"));
		 moveAvg250dLayout.setBackgroundDrawable(imageCache2.getDrawable	("fundamental_info_single_row_bkg"));
		 rsi14DayLayout.setBackgroundDrawable(imageCache2.getDrawable	("fundamental_info_single_row_bkg"));

		 // All labels share one colour key and all values share another. The key is a plain string
		 // passed to setTextColorRscID, so a misspelt key compiles without error.
		 epsStartLabel	  .setTextColorRscID("sys_label_text_font_color");
		 epsEndLabel	  .setTextColorRscID("sys_label_text_font_color");
		 listingLabel	  .setTextColorRscID("sys_label_text_font_color");
		 tradeCurrencyLabel	  .setTextColorRscID("sys_label_text_font_color");
		 reportCurrencyLabel	  .setTextColorRscID("sys_label_text_font_color");
		 parCurrencyLabel	  .setTextColorRscID("sys_label_text_font_color");
		 parLabel	  .setTextColorRscID("sys_label_text_font_color");
		 authCapLabel	  .setTextColorRscID("sys_label_text_font_color");
		 issueCapLabel	  .setTextColorRscID("sys_label_text_font_color");
		 issueCapHLabel	  .setTextColorRscID("sys_label_text_font_color");
		 boardLotLabel	  .setTextColorRscID("sys_label_text_font_color");
		 navLabel	  .setTextColorRscID    ("sys_label_text_font_color");
		 epsLabel	  .setTextColorRscID ("sys_label_text_font_color");
		 peLabel	  .setTextColorRscID   ("sys_label_text_font_color");
		 dpsLabel	  .setTextColorRscID   ("sys_label_text_font_color");
		 yieldLabel	  .setTextColorRscID ("sys_label_text_font_color");
		 mpnavLabel	  .setTextColorRscID("sys_label_text_font_color");
		 
		 // The index constituent label is coloured even though its row got no background above.
		 indexConstituentLabel	  .setTextColorRscID("sys_label_text_font_color");
		 change1MonthLabel	  .setTextColorRscID("sys_label_text_font_color");
		 change3MonthLabel	  .setTextColorRscID("sys_label_text_font_color");
		 change52WeekLabel	  .setTextColorRscID("sys_label_text_font_color");
		 hsiRelative1MonthLabel	  .setTextColorRscID("sys_label_text_font_color");
		 hsiRelative3MonthLabel	  .setTextColorRscID("sys_label_text_font_color");
		 hsiRelative52WeekLabel	  .setTextColorRscID("sys_label_text_font_color");
		 marketCapLabel	  .setTextColorRscID("sys_label_text_font_color");
		 high52WeekLabel	  .setTextColorRscID("sys_label_text_font_color");
		 low52WeekLabel	  .setTextColorRscID("sys_label_text_font_color");
		 avgDailyVol1MonthLabel	  .setTextColorRscID("sys_label_text_font_color");
		 avgDailyVol3MonthLabel	  .setTextColorRscID("sys_label_text_font_color");
		 closePriceLabel	  .setTextColorRscID   ("sys_label_text_font_color");
		 moveAvg10dLabel.setTextColorRscID("sys_label_text_font_color");
		 moveAvg50dLabel.setTextColorRscID("sys_label_text_font_color");
		 moveAvg90dLabel.setTextColorRscID("sys_label_text_font_color");
		 moveAvg250dLabel.setTextColorRscID("sys_label_text_font_color");
		 rsi14DayLabel.setTextColorRscID("sys_label_text_font_color");
		 
		 // The currency labels navCurrencyLabelText, epsCurrency and dpsCurrency are coloured in
		 // this block. They therefore match the figures rather than the row labels.
		 epsStartDateText			  .setTextColorRscID("sys_value_text_font_color");
		 epsEndDateText			  .setTextColorRscID("sys_value_text_font_color");
		 listingDateText			  .setTextColorRscID("sys_value_text_font_color");
		 tradeCurrencyText			  .setTextColorRscID("sys_value_text_font_color");
		 reportCurrencyText			  .setTextColorRscID("sys_value_text_font_color");
		 parCurrencyText			  .setTextColorRscID("sys_value_text_font_color");
		 parText			  .setTextColorRscID("sys_value_text_font_color");
		 authCapText			  .setTextColorRscID("sys_value_text_font_color");
		 issueCapText			  .setTextColorRscID("sys_value_text_font_color");
		 issueCapHValue			  .setTextColorRscID("sys_value_text_font_color");
		 boardLotText			  .setTextColorRscID("sys_value_text_font_color");
		 navCurrencyLabelText			  .setTextColorRscID("sys_value_text_font_color");
		 navText			  .setTextColorRscID("sys_value_text_font_color");
		 epsCurrency		  .setTextColorRscID("sys_value_text_font_color");
		 epsText			  .setTextColorRscID("sys_value_text_font_color");
		 peText			  .setTextColorRscID("sys_value_text_font_color");
		 dpsCurrency		  .setTextColorRscID("sys_value_text_font_color");
		 dpsText			  .setTextColorRscID("sys_value_text_font_color");
		 yieldText			  .setTextColorRscID("sys_value_text_font_color");
		 mpnavText			  .setTextColorRscID("sys_value_text_font_color");
		 indexConstituentText		  .setTextColorRscID("sys_value_text_font_color");
		 change1MonthValue			  .setTextColorRscID("sys_value_text_font_color");
		 change3MonthValue			  .setTextColorRscID("sys_value_text_font_color");
		 change52WeekValue			  .setTextColorRscID("sys_value_text_font_color");
		 hsiRelative1MonthValue			  .setTextColorRscID("sys_value_text_font_color");
		 hsiRelative3MonthValue			  .setTextColorRscID("sys_value_text_font_color");
		 hsiRelative52WeekValue			  .setTextColorRscID("sys_value_text_font_color");
		 marketCapText			  .setTextColorRscID("sys_value_text_font_color");
		 high52WeekValue			  .setTextColorRscID("sys_value_text_font_color");
		 lPrice1yText			  .setTextColorRscID("sys_value_text_font_color");
		 avgDailyVol1MonthValue			  .setTextColorRscID("sys_value_text_font_color");
		 avgDailyVol3MonthValue			  .setTextColorRscID("sys_value_text_font_color");

		 // The price and technical values are listed separately here, as in the background block.
		 // A new row must appear in all three blocks (background, label colour and value colour)
		 // to look like its neighbours.
		 closePriceText			  .setTextColorRscID("sys_value_text_font_color");
		 moveAvg10dText				  .setTextColorRscID("sys_value_text_font_color");
		 moveAvg50dText				  .setTextColorRscID("sys_value_text_font_color");
		 moveAvg90dText				  .setTextColorRscID("sys_value_text_font_color");
		 moveAvg250dText				  .setTextColorRscID("sys_value_text_font_color");
		 rsi14DayValue				  .setTextColorRscID("sys_value_text_font_color");
	}

}
