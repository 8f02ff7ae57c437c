/*
 * Sets the control's stock code as its quote request's symbol and starts that request, on a thread
 * of its own.
 */
package ttl.android.winvest.custom_control;

import ttl.android.utility.Utils;

final class MarketFliperQuoteStartThread extends Thread {
    final ttlMarketFliperControl control;

    MarketFliperQuoteStartThread(ttlMarketFliperControl control) {
        this.control = control;
    }

    public final void run() {
        // A null or empty code leaves the request unstarted.
        if (!Utils.isNullOrEmpty(this.control.stockCode)) {
            this.control.quoteRequest.setSymbol(this.control.stockCode);
            this.control.quoteRequest.start();
        }
    }
}
