package ttl.android.winvest.ui.adm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.graphics.ColorUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import ttl.android.view.ttlRadioGroup;
import ttl.android.view.ttlSectionRefreshListView;
import ttl.android.winvest.custom_control.ttlWheelHorizontalControl;
import ttl.android.winvest.pub.R;

/**
 * The fundamental job: a stock's fundamentals tab by tab for two stocks, from the trading
 * stand-in's table, and a stock the table does not hold.
 */
public class FundamentalJobTest extends AdmJob {

	private static String text(FundamentalActivity activity, int id) {
		View v = activity.findViewById(id);
		return v instanceof TextView ? String.valueOf(((TextView) v).getText()) : "";
	}

	private static void quote(FundamentalActivity activity, String code) {
		((TextView) activity.findViewById(R.id.edtStockCode)).setText(code);
		activity.onQuote();
	}

	private static void tab(final FundamentalActivity activity, int buttonId) {
		((ttlRadioGroup) activity.findViewById(R.id.fundamental_tab_radiogrp)).check(buttonId);
	}

	@Test
	public void tabsShowTheStandInFiguresForTwoStocks() throws Exception {
		final FundamentalActivity activity = Robolectric.buildActivity(FundamentalActivity.class).setup().get();
		for (final String[] stock : new String[][] {{"5", "00005", "Pearl Bank", "Mr. Harold Chan"},
				{"700", "00700", "Lantau Tech", "Mr. Lee Ka Ming"}}) {
			tab(activity, R.id.btn_company_profile);
			quote(activity, stock[0]);
			waitFor(() -> stock[2].equals(text(activity, R.id.stock_name)));
			assertEquals(stock[1], text(activity, R.id.stock_code));
			View code = activity.findViewById(R.id.stock_code); // the header's name stands clear of the code's text
			assertTrue(activity.findViewById(R.id.stock_name).getLeft() > code.getRight() - code.getPaddingRight());
			View label = activity.findViewById(R.id.label_last_update); // and the date stands clear of its label's text
			assertTrue(activity.findViewById(R.id.value_last_update).getLeft() > label.getRight() - label.getPaddingRight());
			assertEquals(stock[3], text(activity, R.id.value_chairman));

			tab(activity, R.id.btn_corporate_information);
			waitFor(() -> text(activity, R.id.value_tel_no).startsWith("(852)5550-0"));

			tab(activity, R.id.btn_market_data);
			waitFor(() -> text(activity, R.id.value_board_lot).length() > 0);
			// each caption in its own row beside its own value
			assertSame(activity.findViewById(R.id.layout_1_month_change), activity.findViewById(R.id.value_1_month_change).getParent());
			assertNotSame(activity.findViewById(R.id.value_price_pnav).getParent(), activity.findViewById(R.id.label_index_costituent).getParent());

			tab(activity, R.id.btn_dividend_history);
			waitFor(() -> {
				ttlSectionRefreshListView list = (ttlSectionRefreshListView) activity.findViewById(R.id.dividendHistoryListView);
				return list != null && list.getAdapter() != null && list.getAdapter().getCount() == 4;
			});

			tab(activity, R.id.btn_securites_buyback);
			waitFor(() -> {
				ttlSectionRefreshListView list = (ttlSectionRefreshListView) activity.findViewById(R.id.secBuybackListView);
				return list != null && list.getAdapter() != null && list.getAdapter().getCount() > 0;
			});

			for (int id : new int[] {R.id.btn_earnings_summary, R.id.btn_financial_ratios, R.id.btn_profit_loss,
					R.id.btn_cash_flow, R.id.btn_balance_sheet}) {
				tab(activity, id);
				waitFor(() -> text(activity, R.id.value_last_update).length() > 0);
				if (id == R.id.btn_cash_flow) { // investing activities heads its rows as operating does, off the taxes refunded row
					assertSame(activity.findViewById(R.id.label_operating_activities).getParent(),
							activity.findViewById(R.id.label_investing_activities).getParent());
					assertNotSame(activity.findViewById(R.id.value_decrease_in_investments).getParent(),
							activity.findViewById(R.id.label_related_parties_inv).getParent());
				}
				if (id == R.id.btn_financial_ratios) { // the years head the columns, a ratio's figures side by side in its row
					View row = activity.findViewById(R.id.value_capital_adequacy_row);
					assertTrue(activity.findViewById(R.id.value_date_row).getBottom() <= activity.findViewById(R.id.label_capital_adequacy).getTop());
					assertSame(row.findViewById(R.id.fundamental_financial_ratio_row_root_layout), row.findViewById(R.id.value_view_4).getParent());
				}
			}
		}
	}

	@Test
	public void aStockWithoutFiguresShowsNoInformationAndNoneOfTheStockBeforeTheNextShowsItsOwn() throws Exception {
		// each tab that hides its figures for a stock without any: tab, a figure, the no-information text
		for (final int[] tab : new int[][] {{R.id.btn_profit_loss, R.id.value_net_profit, R.id.no_monthly_information_pl},
				{R.id.btn_balance_sheet, R.id.value_fixed_assets, R.id.no_monthly_information_bs},
				{R.id.btn_securites_buyback, R.id.secBuybackListView, R.id.no_monthly_information},
				{R.id.btn_earnings_summary, R.id.value_net_profit_mn, R.id.no_monthly_information_es},
				{R.id.btn_cash_flow, R.id.value_operating_activities, R.id.no_monthly_information_cf}}) {
			// a screen of its own for each tab: a tab opened on a stock loads it, and that reply could come after the next quote's
			final FundamentalActivity activity = Robolectric.buildActivity(FundamentalActivity.class).setup().get();
			tab(activity, tab[0]);
			quote(activity, "700");
			waitFor(() -> "00700".equals(text(activity, R.id.stock_code)) && activity.findViewById(tab[1]).isShown());
			quote(activity, "981");
			waitFor(() -> "".equals(text(activity, R.id.stock_code)) && ShadowDialog.getLatestDialog().isShowing());
			ShadowDialog.getLatestDialog().dismiss();
			assertEquals("", text(activity, R.id.stock_name));
			assertFalse(activity.findViewById(tab[1]).isShown());
			assertTrue(activity.findViewById(tab[2]).isShown());
			assertEquals("No related information.", text(activity, tab[2]));
			// the next stock with figures shows them again
			quote(activity, "5");
			waitFor(() -> "00005".equals(text(activity, R.id.stock_code)) && activity.findViewById(tab[1]).isShown());
			assertFalse(activity.findViewById(tab[2]).isShown());
		}
	}

	@Test
	public void theClosingDateWheelTurnsWhileTheNextStockLoads() throws Exception {
		// each tab with a closing-date wheel: tab, its wheel
		for (final int[] tab : new int[][] {{R.id.btn_earnings_summary, R.id.wheel_closing_date_control},
				{R.id.btn_profit_loss, R.id.wheel_closing_date_control_pl},
				{R.id.btn_cash_flow, R.id.wheel_closing_date_control_cf},
				{R.id.btn_balance_sheet, R.id.wheel_closing_date_control_bs}}) {
			final FundamentalActivity activity = Robolectric.buildActivity(FundamentalActivity.class).setup().get();
			tab(activity, tab[0]);
			quote(activity, "700");
			waitFor(() -> "00700".equals(text(activity, R.id.stock_code)));
			// the next stock is asked for, and before its reply the user turns the wheel to the older years
			quote(activity, "5");
			tap(activity.getWindow().getDecorView(), ((ttlWheelHorizontalControl) activity.findViewById(tab[1])).getRightArrow());
			waitFor(() -> "00005".equals(text(activity, R.id.stock_code)));
		}
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void theBuybackListsPinnedHeadingCoversTheFirstRowsHeading() throws Exception {
		final FundamentalActivity activity = Robolectric.buildActivity(FundamentalActivity.class).setup().get();
		tab(activity, R.id.btn_securites_buyback);
		quote(activity, "5");
		final ListView list = ((ttlSectionRefreshListView) activity.findViewById(R.id.secBuybackListView)).getRefreshableView();
		waitFor(() -> list.getChildCount() > 0);
		// the list as drawn, pinned heading and all, shows "Daily securities buyback" once: as the first row's heading alone
		View heading = list.getChildAt(0).findViewById(R.id.fundamentalTitleLinearLayout);
		Bitmap drawn = Bitmap.createBitmap(list.getWidth(), list.getHeight(), Bitmap.Config.ARGB_8888);
		Bitmap alone = Bitmap.createBitmap(heading.getWidth(), heading.getHeight(), Bitmap.Config.ARGB_8888);
		list.draw(new Canvas(drawn));
		heading.draw(new Canvas(alone));
		int w = heading.getWidth() / 2, h = heading.getHeight(); // the left half: the scroll bar stays out
		assertTrue(Bitmap.createBitmap(drawn, 0, 0, w, h).sameAs(Bitmap.createBitmap(alone, 0, 0, w, h)));
		// the checked tab's white label reads on the strip as drawn there, its background told apart from an unchecked tab's
		View strip = activity.findViewById(R.id.fundamental_tab_radiogrp);
		TextView checked = (TextView) activity.findViewById(R.id.btn_securites_buyback);
		View unchecked = activity.findViewById(R.id.btn_company_profile);
		Bitmap tabs = Bitmap.createBitmap(strip.getWidth(), strip.getHeight(), Bitmap.Config.ARGB_8888);
		strip.draw(new Canvas(tabs));
		int on = tabs.getPixel(checked.getLeft() + 1, checked.getTop() + 1), off = tabs.getPixel(unchecked.getLeft() + 1, unchecked.getTop() + 1);
		assertTrue(ColorUtils.calculateContrast(checked.getCurrentTextColor(), on) >= 4.5);
		assertNotEquals(on, off);
	}
}
