package com.valletro.datafeed;

import android.content.Context;
import android.os.Handler;

import com.valletro.datafeed.listener.AAQuoteRequestListener;
import com.valletro.model.AAQuoteData;
import com.valletro.quote.AppUtil;
import com.valletro.quote.PushListener;

import java.lang.ref.WeakReference;
import java.util.HashMap;

/**
 * Real-time quote request for a stock symbol and for market indices. To
 * retrieve the result, call setSymbol() followed by start(). You can choose to
 * opt out the quote request by calling stop().
 */
public class AAQuoteRequest implements PushListener {

	AAQuoteRequestListener listener;
	
	// Subscriptions to send once connected
	boolean quoteSubscribed = false;
	boolean indicesSubscribed = false;
	
	private AAError error = null;

	private Handler handler = new Handler();

	private String symbol = "000001";
	private int languageId = 0;
	private AAQuoteData quote;
	private boolean success = false;
	private boolean quoteStarted = false;
	private boolean indicesStarted = false;

	private HashMap quoteIndices;

	private final QuoteRequestHandler messageHandler = new QuoteRequestHandler(this);

	private com.valletro.quote.PushClient feed;

	private Runnable pollRunnable = new QuoteRequestRunnable(this);
	
	WeakReference contextRef;

	public AAQuoteRequest(Context context, String symbol) {
		this.languageId = ValleTroDatafeedManager.getInstance(context).getLanguageID();
		// Formatted the same way as in setSymbol, so the equality check there compares like with
		// like.
		this.symbol = AppUtil.formatParsed(symbol, "000000");
		
		contextRef = new WeakReference(context);
	}

	@Override
	public void onConnected() {
		if (quoteSubscribed) {
			feed.subscribe(symbol);
			quoteSubscribed = false;
		}

		if (indicesSubscribed) {
			feed.requestIndexUpdates();
			indicesSubscribed = false;
		}
	}

	@Override
	public void onIndicesUpdated(final HashMap quoteIndices) {
		this.quoteIndices = quoteIndices;

		if (this.quoteIndices == null || this.quoteIndices.size() == 0) {
			this.success = false;
			this.error = new AAError(9999);
		} else {
			this.success = true;
			this.error = null;
		}

		if (listener != null)
			messageHandler.obtainMessage(2).sendToTarget();
	}

	@Override
	public void onDisconnected() {
		try {
			// Retries the poll after 3000 ms. The catch also absorbs the NullPointerException
			// thrown once destroy() has set the handler to null.
			handler.postDelayed(pollRunnable, 3000L);
		} catch (final Exception e) {
			// ignored
		}
	}

	@Override
	public void onQuotesUpdated(final HashMap response) {
		// The quote is looked up by the formatted symbol, and a blank description is reported as
		// error 8000. Message 1 carries quote results, message 2 indices results.
		quote = (AAQuoteData) response.get(symbol);
		if (quote == null) {
			// an update of another symbol before this symbol's first record
			return;
		}
		if (quote.getDesp().trim().equals("")) {
			this.success = false;
			this.error = new AAError(8000);
		} else {
			this.success = true;
			this.error = null;
		}

		if (listener != null)
			messageHandler.obtainMessage(1).sendToTarget();
	}

	/**
	 * Disconnect from push service
	 */
	public void destroy() {
		// Indices are marked stopped first so that stop() does not reconnect them through
		// startIndices().
		indicesStarted = false;
		stop();
		
		handler.removeCallbacks(this.pollRunnable);
		this.pollRunnable = null;
		this.handler = null;
		
		contextRef.clear();
	}

	/**
	 * @return AAError
	 */
	public AAError getAAError() {
		return error;
	}

	/**
	 * @return Whether getting quote was successful or not
	 */
	public boolean isSuccess() {
		return success;
	}

	/**
	 * Return the quote for specific symbol
	 */
	public AAQuoteData quoteData() {
		return this.quote;
	}

	/**
	 * Return the map of indices
	 */
	public HashMap quoteIndicesMap() {
		return this.quoteIndices;
	}

	/**
	 * Set AAQuoteRequest Listener
	 */
	public void setAAQuoteRequestListener(final AAQuoteRequestListener listener) {
		this.listener = listener;
	}

	/**
	 * Set symbol to get quote information
	 * 
	 * @param symbol stock symbol
	 */
	public void setSymbol(String symbol) {
		// Needs access level 3; otherwise error 6000 is reported and the symbol is left unchanged.
		if( ValleTroDatafeedManager.getInstance((Context) contextRef.get()).getAccessLevel() != 3){
			this.success = false;
			this.error = new AAError(6000);
			
			if(listener != null)
				messageHandler.obtainMessage(1).sendToTarget();
			
			return;
		}
		
		final String sym = AppUtil.formatParsed(symbol, "000000");

		if (sym.equals(this.symbol))
			return;

		// With no feed yet, only the field changes and the subscription is sent later through
		// onConnected(). The new symbol is subscribed before the old one is dropped.
		if (feed != null) {
			feed.subscribe(sym);
			feed.unsubscribe(this.symbol);
		}
		this.symbol = sym;
	}

	/**
	 * Start real-time quote of the set symbol
	 */
	public void start() {
		// Without level 3, a running quote stream is torn down before error 6000 is reported.
		if( ValleTroDatafeedManager.getInstance((Context) contextRef.get()).getAccessLevel() != 3){
			if(quoteStarted){
				quoteStarted = false;
				quoteSubscribed = false;
				
				//Stop Connections
				stop();
			}
			
			this.success = false;
			this.error = new AAError(6000);
			
			if(listener != null)
				messageHandler.obtainMessage(1).sendToTarget();
			
			return;
		}
		
		if (feed == null) {
			// The feed from PushClient.getInstance carries both quotes and indices, and this
			// object becomes its listener.
			feed = com.valletro.quote.PushClient.getInstance((Context) contextRef.get());
			feed.setListener(this);
		}

		quoteStarted = true;
		quoteSubscribed = true;
		// When connect() reports Thread.State.RUNNABLE, onConnected() is called here to send the
		// pending subscriptions. Otherwise they stay pending for a later onConnected().
		if (feed.connect(languageId) == Thread.State.RUNNABLE)
			this.onConnected();
	}

	/**
	 * Start real-time indices update
	 */
	public void startIndices() {
		if( ValleTroDatafeedManager.getInstance((Context) contextRef.get()).getAccessLevel() != 3){
			if(indicesStarted){
				indicesStarted = false;
				indicesSubscribed = false;
				
				this.stopIndices();
			}
			
			this.success = false;
			this.error = new AAError(6000);
			
			if(listener != null)
				messageHandler.obtainMessage(2).sendToTarget();
			
			return;
		}
		
		if (feed == null) {
			feed = com.valletro.quote.PushClient.getInstance((Context) contextRef.get());
			feed.setListener(this);
		}

		indicesStarted = true;
		indicesSubscribed = true;
		if (feed.connect(languageId) == Thread.State.RUNNABLE)
			this.onConnected();
	}

	/**
	 * Stop real-time quote
	 */
	public void stop() {
		quoteStarted = false;
		quoteSubscribed = false;

		if (feed != null) {
			feed.setListener(null);
			feed.disconnect();
			feed = null;
		}

		// Quotes and indices share one connection, so disconnecting drops both. If indices were
		// started, startIndices() reconnects them.
		if (indicesStarted)
			this.startIndices();
	}

	/**
	 * Stop real-time quote for indices
	 */
	public void stopIndices() {
		indicesStarted = false;
		if (feed != null) {
			feed.setListener(null);
			feed.disconnect();
			feed = null;
		}

		// Mirrors stop(): the shared connection was dropped, so a started quote stream reconnects
		// through start().
		if (quoteStarted)
			this.start();
	}
}
