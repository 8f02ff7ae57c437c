/*
 * Restarts quote polling, indices polling or both, depending on which subscriptions the request
 * has set.
 */
package com.valletro.datafeed;

class QuoteRequestRunnable
		implements Runnable {

	final AAQuoteRequest request;

	QuoteRequestRunnable(AAQuoteRequest request) {
		this.request = request;
	}

	public void run() {
		if (request.quoteSubscribed) {
			request.start();
		}

		if (request.indicesSubscribed) {
			request.startIndices();
		}
	}
}
