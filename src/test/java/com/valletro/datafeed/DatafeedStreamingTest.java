package com.valletro.datafeed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.content.Context;

import com.valletro.datafeed.listener.AAQuoteRequestListener;
import com.valletro.io.ListeningInputStream;
import com.valletro.io.ListeningOutputStream;
import com.valletro.io.StreamListener;
import com.valletro.parser.ReaderFactory;
import com.valletro.parser.ValueReader;
import com.valletro.quote.QuoteUrls;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ttl.android.winvest.ui.market.MarketJobTest;
import winvest.stub.DatafeedServer;

/**
 * The datafeed library's own error path against the stand-in (the streamed quote and the polled
 * watch list go through the screens in MarketJobTest): a symbol the feed does not know; the
 * listening streams' callbacks; a reader without a delimiter; a chart address's indicators.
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
		MarketJobTest.waitFor(() -> manager.getAccessLevel() == 3);
	}

	@After
	public void logout() {
		manager.logout();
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
		MarketJobTest.waitFor(() -> error[0] != null);
		assertFalse(request.isSuccess());
		assertEquals(8000, error[0].getErrorCode());
		request.destroy();
	}

	@Test
	public void listeningStreamsTellStartDataAndClose() throws Exception {
		final StringBuilder events = new StringBuilder();
		StreamListener listener = new StreamListener() {
			public void onStart() { events.append("start "); }
			public void onData(byte[] buf, int offset, int length) { events.append("data "); }
			public void onClose() { events.append("close "); }
		};
		InputStream in = new ListeningInputStream(new ByteArrayInputStream("ab".getBytes()), false, listener);
		while (in.read(new byte[8], 0, 8) != -1) {
		}
		OutputStream out = new ListeningOutputStream(new OutputStream() {
			public void write(int b) throws IOException {
				throw new IOException("broken pipe");
			}
		}, false, listener);
		try {
			out.write(new byte[1], 0, 1);
		} catch (IOException expected) {
		}
		assertEquals("start data close start close ", events.toString());
	}

	@Test
	public void readerWithoutDelimiterGivesWholeText() {
		ValueReader reader = ReaderFactory.create("00005#HSBC", "");
		assertEquals("00005#HSBC", reader.next());
		assertFalse(reader.hasNext());
	}

	@Test
	public void chartUrlCarriesIndicatorPipes() throws Exception {
		String url = QuoteUrls.buildChartUrl(null, "00005", "200", "300", "Daily", "3month", "Line", "SMA|RSI", 0, "1", "1", false, "");
		assertEquals("SMA|RSI", URLDecoder.decode(url.replaceFirst(".*&indicator=([^&]*).*", "$1"), "UTF-8"));
	}
}
