/*
 * Robolectric tests that drive the news screens against the stub servers. Each test builds a
 * screen, waits through MarketJobTest.waitFor until the list adapter binds rows, and then reads or
 * clicks those rows. firstRow both finds the first row of the wanted item type and clicks it, so
 * the detail screen's intent is already queued when the test reads it with getNextStartedActivity.
 * openedContent then waits until that detail screen has loaded its text. The language check
 * switches to zh_TW and restores en_US in a finally block, so the tests that run after it see
 * English captions.
 */
package ttl.android.winvest.ui.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import ttl.android.view.i18n.LanguageManager;
import ttl.android.view.ttlSectionRefreshListView;
import ttl.android.winvest.WinvestLoginManager;
import ttl.android.winvest.WinvestServicesValidatorManager;
import ttl.android.winvest.model.enums.Language;
import ttl.android.winvest.notification.MessageType;
import ttl.android.winvest.pub.R;
import ttl.android.winvest.ui.account.PortfolioNewDetailsActivity;
import ttl.android.winvest.ui.account.PortfolioNewsActivity;
import ttl.android.winvest.ui.adapter.NewsSectionListItem;
import ttl.android.winvest.ui.adapter.PortfolioNewsSectionListItem;
import ttl.android.winvest.ui.order.OrdersJobTest;
import winvest.stub.QuoteState;
import winvest.stub.StubServers;
import winvest.stub.TradingState;

/**
 * The news jobs: the news list and one story's content; the news of the stocks held in the
 * portfolio, from the quote stand-in's news feed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class NewsJobTest {

	@Before
	public void setUp() {
		// The stubs are started and the trading state reset, so orders and holdings from an
		// earlier test cannot change the lists shown here.
		StubServers.start();
		TradingState.reset();
		// Clearing the cookie drops any session left by another test; the portfolio tests log in
		// themselves.
		WinvestLoginManager.getInstance().setCookie(null, MessageType.UNNOTIFYSUBSCRIBER);
	}

	/** The list's first news row, once the list has rows. */
	private static View firstRow(Activity screen, int listId, final Class<?> itemType) throws Exception {
		// getRefreshableView unwraps the pull-to-refresh wrapper into the inner ListView, whose
		// adapter the screen binds.
		final ListView list = ((ttlSectionRefreshListView) screen.findViewById(listId)).getRefreshableView();
		// A one-element array lets the anonymous Callable hand the found row back out, because a
		// captured local cannot be reassigned.
		final View[] row = new View[1];
		MarketJobTest.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				ListAdapter adapter = list.getAdapter();
				// The adapter may still be null before the first load finishes; returning false
				// makes waitFor call this again later. Section headers and other rows are skipped
				// by the tag check.
				for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
					// Passing a null convertView inflates a fresh row, bound by the screen's own
					// adapter just as the list would bind it.
					View v = adapter.getView(i, null, list);
					if (itemType.isInstance(v.getTag())) {
						row[0] = v;
						return true;
					}
				}
				return false;
			}
		});
		// The click makes the screen start its detail activity, so the caller can then read that
		// intent from the shadow.
		list.performItemClick(row[0], 1, 0);
		return row[0];
	}

	private static String openedContent(Activity opened, final int labelId) throws Exception {
		final TextView content = (TextView) opened.findViewById(labelId);
		MarketJobTest.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// Empty text means the detail screen's content has not arrived yet.
				return content.getText().length() > 0;
			}
		});
		return content.getText().toString();
	}

	@Test
	public void newsListsAndOneOpensWithItsContent() throws Exception {
		NewsActivity screen = Robolectric.buildActivity(NewsActivity.class).setup().get();
		// A non-null button drawable shows that the tab art was applied to the chosen tab.
		assertNotNull(((CompoundButton) screen.findViewById(R.id.btnNews)).getButtonDrawable()); // the tabs' art shows the chosen one
		View row = firstRow(screen, R.id.NewsTable, NewsSectionListItem.class);
		String title = ((TextView) row.findViewById(R.id.label_news_details)).getText().toString();

		// This is the intent recorded from the click inside firstRow; building the details screen
		// from it gives that screen the same extras the app would pass.
		Intent opened = shadowOf(screen).getNextStartedActivity();
		assertEquals(NewDetailsActivity.class.getName(), opened.getComponent().getClassName());
		NewDetailsActivity details = Robolectric.buildActivity(NewDetailsActivity.class, opened).setup().get();
		String content = openedContent(details, R.id.newContentLabel);
		// Content counts as loaded only when it is longer than half the title. For example, a
		// 30-character title needs at least 16 characters of content.
		assertTrue(content.length() > title.length() / 2);
		ChartJobTest.save(screen, "news_list.png");
		ChartJobTest.save(details, "news_details.png");

		// the tabs and the loading caption in the language chosen
		LanguageManager.getInstance().changeLanguage("zh_TW");
		try {
			NewsActivity chinese = Robolectric.buildActivity(NewsActivity.class).setup().get();
			StringBuilder captions = new StringBuilder();
			// These are the three tab buttons plus the pull-to-refresh label. Each caption is
			// followed by a space, which is why the expected string ends with one.
			for (int id : new int[] { R.id.btnNews, R.id.btnPortfolios, R.id.btnFavorite, R.id.pull_to_refresh_refreshing_label }) {
				captions.append(((TextView) chinese.findViewById(id)).getText()).append(' ');
			}
			assertEquals("全部新聞 投資組合 自選股 載入中... ", captions.toString());
		} finally {
			LanguageManager.getInstance().changeLanguage("en_US");
		}
	}

	/** The news rows that the list shows. */
	private static int newsRows(ttlSectionRefreshListView list) {
		ListView view = list.getRefreshableView();
		int rows = 0;
		// Only rows tagged NewsSectionListItem are counted, so headers are left out; the count is
		// 0 while there is no adapter.
		for (int i = 0; view.getAdapter() != null && i < view.getAdapter().getCount(); i++) {
			if (view.getAdapter().getView(i, null, view).getTag() instanceof NewsSectionListItem) {
				rows++;
			}
		}
		return rows;
	}

	@Test
	public void aRefreshOfAllNewsLeavesTheTabChosenMeanwhile() throws Exception {
		// A login is needed because the portfolio tab's news comes from the stocks that C001
		// holds.
		assertTrue(WinvestServicesValidatorManager.isSuccessStatus(
			WinvestLoginManager.getInstance().login(Language.en_US, "C001", "pass1234", "pass1234")));
		NewsActivity screen = OrdersJobTest.open("000022", Boolean.FALSE, NewsActivity.class);
		final ttlSectionRefreshListView list = (ttlSectionRefreshListView) screen.findViewById(R.id.NewsTable);
		// Switching to the portfolio tab reloads the list; the wait below expects 2 holdings times
		// 2 stories.
		screen.findViewById(R.id.btnPortfolios).performClick();
		// C001 holds 00005 and 00700, two stories each
		MarketJobTest.waitFor(() -> newsRows(list) == 4);
		// Back on the all-news tab, the list must show more than the 4 portfolio rows.
		screen.findViewById(R.id.btnNews).performClick();
		assertTrue(newsRows(list) > 4);
		// The pull starts a refresh of all news. The portfolio tab is chosen while that refresh is
		// still running, and once it ends the list must still hold the 4 portfolio rows rather
		// than the all-news result.
		MarketJobTest.pull(screen, list);
		assertTrue(list.isRefreshing());
		screen.findViewById(R.id.btnPortfolios).performClick();
		MarketJobTest.waitFor(() -> !list.isRefreshing());
		assertEquals(4, newsRows(list));
	}

	@Test
	public void portfolioNewsTellsOfTheHeldStocks() throws Exception {
		assertTrue(WinvestServicesValidatorManager.isSuccessStatus(
			WinvestLoginManager.getInstance().login(Language.en_US, "C001", "pass1234", "pass1234")));
		PortfolioNewsActivity screen = Robolectric.buildActivity(PortfolioNewsActivity.class).setup().get();
		// A non-null background shows that the tab art was applied.
		assertNotNull(screen.findViewById(R.id.btnDate).getBackground()); // the tabs' art under their dark captions
		View row = firstRow(screen, R.id.portfoliosNewsTable, PortfolioNewsSectionListItem.class);
		ListView list = ((ttlSectionRefreshListView) screen.findViewById(R.id.portfoliosNewsTable)).getRefreshableView();
		Set<String> codes = new HashSet<String>();
		// Every portfolio news row's instrument code is collected into a set, so the two stories
		// for each stock collapse into one code each.
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			Object item = list.getAdapter().getView(i, null, list).getTag();
			if (item instanceof PortfolioNewsSectionListItem) {
				codes.add(((PortfolioNewsSectionListItem) item).getInstrumentCode());
			}
		}
		// C001 holds 00005 and 00700
		assertEquals(new HashSet<String>(Arrays.asList("00005", "00700")), codes);

		Intent opened = shadowOf(screen).getNextStartedActivity();
		assertEquals(PortfolioNewDetailsActivity.class.getName(), opened.getComponent().getClassName());
		PortfolioNewDetailsActivity details = Robolectric.buildActivity(PortfolioNewDetailsActivity.class, opened).setup().get();
		// The clicked row's code looks up the stock in QuoteState, and the opened content must
		// contain that stock's name.
		String code = ((PortfolioNewsSectionListItem) row.getTag()).getInstrumentCode();
		assertTrue(openedContent(details, R.id.newContentLabel).contains(QuoteState.get().stock(code).name));
		ChartJobTest.save(screen, "portfolio_news.png");
	}
}
