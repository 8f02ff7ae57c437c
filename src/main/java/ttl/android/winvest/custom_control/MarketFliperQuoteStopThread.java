/*
 * Stops the control's quote request on a thread of its own, undoing MarketFliperQuoteStartThread.
 */
package ttl.android.winvest.custom_control;

final class MarketFliperQuoteStopThread extends Thread {
    final ttlMarketFliperControl control;

    MarketFliperQuoteStopThread(ttlMarketFliperControl control) {
        this.control = control;
    }

    public final void run() {
        this.control.quoteRequest.stop();
    }
}
