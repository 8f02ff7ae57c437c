package com.valletro.datafeed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.valletro.datafeed.listener.AAQuoteRequestListener;
import com.valletro.datafeed.listener.AAWatchListRequestListener;
import com.valletro.model.AAWatchListData;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import winvest.stub.DatafeedServer;
import winvest.stub.QuoteState;

/**
 * The datafeed library against the stand-in: logon, the streamed quote with its queue and its
 * updates, a symbol the feed does not know, and the polled watch list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DatafeedStreamingTest {

	private Context context;
	private ValleTroDatafeedManager manager;

	@Before
	public void logon() throws Exception {
		DatafeedServer.start();
		context = RuntimeEnvironment.getApplication();
		manager = ValleTroDatafeedManager.getInstance(context);
		manager.setCompanyCode("BRK");
		manager.setUserID("C001");
		manager.setPassword("");
		manager.logon();
		waitFor(() -> manager.getAccessLevel() == 3);
	}

	@After
	public void logout() {
		manager.logout();
	}

	private static void waitFor(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 15000;
		while (!condition.call()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out");
			}
			// delayed posts (the watch list's next poll) need the looper's clock to move
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			Thread.sleep(20);
		}
	}

	private static AAQuoteRequestListener ignoring() {
		return new AAQuoteRequestListener() {
			public void quoteRequestDidResponse(AAQuoteRequest request) {
			}

			public void indicesRequestDidResponse(AAQuoteRequest request) {
			}
		};
	}

	@Test
	public void streamedQuoteCarriesTheQueueAndFollowsThePrice() throws Exception {
		final AAQuoteRequest request = new AAQuoteRequest(context, "");
		request.setAAQuoteRequestListener(ignoring());
		request.setSymbol("5");
		request.start();
		waitFor(() -> request.isSuccess() && request.quoteData() != null);
		QuoteState.Stock stock = QuoteState.get().stock("5");
		assertEquals("Pearl Bank", request.quoteData().getDesp());
		assertEquals((float) stock.prevClose, request.quoteData().getPrevClose(), 0.0001f);
		assertEquals((float) stock.bid(0), request.quoteData().getBid(), 0.0001f);
		assertEquals((float) stock.ask(0), request.quoteData().getAsk(), 0.0001f);
		assertEquals(stock.queue(4), request.quoteData().getBidShare()[4], 0.5f);
		assertEquals(stock.orders(4), request.quoteData().getAskOrder()[4], 0.5f);

		final float first = request.quoteData().getLast();
		waitFor(() -> request.quoteData().getLast() != first);
		waitFor(() -> Math.abs(request.quoteData().getLast() - (float) stock.last()) < 0.0001f);
		assertEquals((float) stock.bid(0), request.quoteData().getBid(), 0.0001f);
		request.destroy();
	}

	@Test
	public void unknownSymbolGivesBlankQuoteError() throws Exception {
		final AAQuoteRequest request = new AAQuoteRequest(context, "");
		final AAError[] error = {null};
		request.setAAQuoteRequestListener(new AAQuoteRequestListener() {
			public void quoteRequestDidResponse(AAQuoteRequest r) {
				error[0] = r.getAAError();
			}

			public void indicesRequestDidResponse(AAQuoteRequest r) {
			}
		});
		request.setSymbol("99999");
		request.start();
		waitFor(() -> error[0] != null);
		assertFalse(request.isSuccess());
		assertEquals(8000, error[0].getErrorCode());
		request.destroy();
	}

	@Test
	public void watchListIsPolledWithNamesThenPrices() throws Exception {
		final AAWatchListRequest request = new AAWatchListRequest(context, Arrays.asList("00005", "00700", "12345"));
		final int[] responses = {0};
		request.setAAWatchListRequestListener(new AAWatchListRequestListener() {
			public void quoteRequestDidResponse(AAWatchListRequest r) {
				responses[0]++;
			}
		});
		request.start();
		waitFor(() -> responses[0] >= 2);
		assertTrue(request.isSuccess());
		@SuppressWarnings("unchecked")
		List<AAWatchListData> list = request.getWatchList();
		assertEquals(2, list.size());
		assertEquals("00700", list.get(1).getSymbol());
		// the second load has no names; they come from the first one
		assertEquals("Lantau Tech", list.get(1).getDesp());
		assertNotEquals(0f, list.get(1).getLast());
		request.destroy();
	}
}
