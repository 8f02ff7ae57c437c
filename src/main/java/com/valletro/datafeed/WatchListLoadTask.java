/*
 * Fetches a watch-list page, parses it into request.watchList, and reports a status code through
 * the request. The response is split on '#': the first field is skipped, the second holds
 * '+'-separated records, and an optional third is stored as the last-update text on the first
 * entry. The first load (request.active false) caches each symbol's description and then sets
 * active; later loads fill descriptions from that cache. handleResult turns the code into
 * request.success and request.error, and posts message 1 to request.handler when a listener is
 * set.
 */
package com.valletro.datafeed;

import com.valletro.model.AAWatchListData;
import com.valletro.parser.ReaderFactory;
import com.valletro.parser.ValueReader;
import com.valletro.quote.AppUtil;
import com.valletro.quote.AsyncJob;

public class WatchListLoadTask extends AsyncJob<String, Integer, Integer> {
	final AAWatchListRequest request;

	public WatchListLoadTask(AAWatchListRequest request) {
		this.request = request;
	}

	protected Integer parseWatchList(String... urls) {
		final int ERROR_OK = 0;
		final int ERROR_HTTP_ERROR = 9000;
		final int ERROR_NETWORK_ERROR = 9999;
		final String MASTER_DELIMITER = "#";
		final String RECORD_DELIMITER = "+";

		try {
			String responseText =
					AppUtil.fetchPage(request.contextRef.get(), urls[0]);

			// The list is cleared only after the fetch succeeds. A failed fetch keeps the previous
			// entries, while a parse error part-way leaves a partial list.
			if (!request.active) {
				// First load: remember each symbol's description
				request.watchList.clear();

				ValueReader br = ReaderFactory.create(responseText, MASTER_DELIMITER);
				br.next();
				if (br.hasNext()) {
					ValueReader records = ReaderFactory.create(br.next(),
							RECORD_DELIMITER);

					while (records.hasNext()) {
						AAWatchListData data = new AAWatchListData(
								records.next(), request.active);

						// Records with symbol "-1" are neither listed nor cached.
						if (!data.getSymbol().equals("-1")) {
							request.watchList.add(data);
							request.cache.put(data.getSymbol(),
									data.getDesp());
						}
					}

					if (br.hasNext() && request.watchList.size() > 0) {
						request.watchList.get(0).setLastUpdate(br.next());
					}
				}

				request.active = true;
			} else {
				// Later loads: reuse the remembered descriptions
				request.watchList.clear();

				ValueReader br = ReaderFactory.create(responseText, MASTER_DELIMITER);
				br.next();
				if (br.hasNext()) {
					ValueReader records = ReaderFactory.create(br.next(),
							RECORD_DELIMITER);

					while (records.hasNext()) {
						AAWatchListData data = new AAWatchListData(
								records.next(), request.active);

						if (!data.getSymbol().equals("-1")) {
							data.setDesp(request.cache.get(data.getSymbol()));
							request.watchList.add(data);
						}
					}

					if (br.hasNext() && request.watchList.size() > 0) {
						request.watchList.get(0).setLastUpdate(br.next());
					}
				}
			}
		} catch (Exception e) {
			// Any fetch or parse failure becomes 9999 when a network connection is reported and
			// 9000 otherwise.
			if (AppUtil.isNetworkConnected(request.contextRef.get())) {
				return ERROR_NETWORK_ERROR;
			} else {
				return ERROR_HTTP_ERROR;
			}
		}

		return ERROR_OK;
	}

	@Override
	public Integer doInBackground(String... params) {
		return parseWatchList(params);
	}

	protected void handleResult(Integer result) {
		if (result == 0) {
			request.success = true;
			request.error = null;
		} else {
			request.success = false;
			request.error = new AAError(result);
		}

		if (request.listener != null) {
			request.handler.obtainMessage(1).sendToTarget();
		}
	}

	@Override
	public void onPostExecute(Integer result) {
		handleResult(result);
	}
}
