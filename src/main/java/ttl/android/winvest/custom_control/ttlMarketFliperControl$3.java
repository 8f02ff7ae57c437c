package ttl.android.winvest.custom_control;

import ttl.android.utility.Utils;

/**
 * Starts the control's quote request for its current stock code on a worker thread. It does
 * nothing when the code is null or empty.
 */
final class ttlMarketFliperControl$3 extends Thread {
    final /* synthetic */ ttlMarketFliperControl this$0;

    ttlMarketFliperControl$3(ttlMarketFliperControl control) {
        this.this$0 = control;
    }

    public final void run() {
        if (!Utils.isNullOrEmpty(this.this$0.stockCode)) {
            this.this$0.quoteRequest.setSymbol(this.this$0.stockCode);
            this.this$0.quoteRequest.start();
        }
    }
}
