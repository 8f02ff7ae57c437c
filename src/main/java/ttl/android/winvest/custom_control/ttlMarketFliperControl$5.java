package ttl.android.winvest.custom_control;

/**
 * Stops the control's quote request on a separate thread.
 */
final class ttlMarketFliperControl$5 extends Thread {
    final /* synthetic */ ttlMarketFliperControl this$0;

    ttlMarketFliperControl$5(ttlMarketFliperControl control) {
        this.this$0 = control;
    }

    public final void run() {
        this.this$0.quoteRequest.stop();
    }
}
