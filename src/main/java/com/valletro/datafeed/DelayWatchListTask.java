/*
 * Fetches quotes for several symbols in the background. It splits the response on "|" into meta
 * data and items, stores a request count and a paused flag from the meta part, and adds each
 * #-separated item to watchList as a raw string. onPostExecute maps the result code to success or
 * error and notifies through messageHandler.
 */
package com.valletro.datafeed;

import android.content.Context;

import com.valletro.parser.ReaderFactory;
import com.valletro.parser.ValueReader;
import com.valletro.quote.AppUtil;
import com.valletro.quote.AsyncJob;

public class DelayWatchListTask
		extends AsyncJob<String, Integer, Integer> {

	final AADelayWatchListRequest request;

	public DelayWatchListTask(AADelayWatchListRequest request) {
		this.request = request;
	}

	@Override
	protected Integer doInBackground(String... params) {
		try {
			// Cleared before the fetch, so any failure leaves watchList empty or partly filled.
			request.watchList.clear();
			String responseText = AppUtil.fetchPage((Context)request.contextRef.get(), params[0]);
			ValueReader responseReader = ReaderFactory.create(responseText, "|");
			String metaInfo = responseReader.next();
			String items = responseReader.next();
			ValueReader metaReader = ReaderFactory.create(metaInfo, "#");
			// The first meta field is skipped. The second must be an integer or the whole call
			// fails. The third sets paused when it equals "R": for example, "x#5#R" gives
			// requestCount 5 and paused true.
			metaReader.next();
			request.requestCount = Integer.parseInt(metaReader.next());
			request.paused = metaReader.next().equals("R");
			ValueReader itemReader = ReaderFactory.create(items, "#");
			// An empty item part adds nothing and still counts as success.
			if (itemReader.hasNext()) {
				while (itemReader.hasNext())
				{
					String item = itemReader.next();

					request.watchList.add(item);
				}
			}
		}
		catch (Exception e)
		{
			// A parse error also ends up here, returning 9999 while connected and 9000 when the
			// network is down.
			if (AppUtil.isNetworkConnected((Context)request.contextRef.get())) {
				return Integer.valueOf(9999);
			}
			return Integer.valueOf(9000);
		}
		return Integer.valueOf(0);
	}

	@Override
	protected void onPostExecute(Integer result) {
		if (result.intValue() == 0) {
			request.success = true;
			request.error = null;
		} else {
			request.success = false;
			request.error = new AAError(result.intValue());
		}
		if (request.listener != null) {
			request.messageHandler.obtainMessage(1).sendToTarget();
		}
	}
}
