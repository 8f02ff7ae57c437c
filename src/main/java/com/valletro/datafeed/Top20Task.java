/*
 * Fetches a ranked list in the background and parses it into AATop20Data records in the request's
 * top20 list. The result code is set as success or error, and message 1 goes to Top20Handler,
 * which continues the poll loop.
 */
package com.valletro.datafeed;

import android.content.Context;

import com.valletro.model.AATop20Data;
import com.valletro.parser.ReaderFactory;
import com.valletro.parser.ValueReader;
import com.valletro.quote.AppUtil;
import com.valletro.quote.AsyncJob;

public class Top20Task
		extends AsyncJob<String, Integer, Integer> {

	final AATop20Request request;

	public Top20Task(AATop20Request request) {
		this.request = request;
	}

	@Override
	protected Integer doInBackground(String... params) {
		try {
			String responseText = AppUtil.fetchPage((Context)request.contextRef.get(), params[0]);

			// Cleared only after the fetch succeeds, so a network failure keeps the previous list.
			request.top20.clear();
			ValueReader fieldReader = ReaderFactory.create(responseText, "#");
			// The first two #-separated fields are skipped. The third holds the records, separated
			// by "=". For example, "a#b#r1=r2#t" yields two records, and the first record gets
			// last-update time t.
			fieldReader.next();
			fieldReader.next();
			String records = fieldReader.next();
			ValueReader recordReader = ReaderFactory.create(records, "=");
			while (recordReader.hasNext()) {
				AATop20Data t20 = new AATop20Data(recordReader.next());
				request.top20.add(t20);
			}
			// The update time is optional and is stored only on the first record, and only when at
			// least one record was read.
			if ((fieldReader.hasNext()) && (request.top20.size() > 0)) {
				String time = fieldReader.next();
				((AATop20Data)request.top20.get(0)).setLastUpdate(time);
			}
		} catch (Exception e) {
			// A parse failure also returns here, with 9999 while connected and 9000 when the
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
			request.handler.obtainMessage(1)
					.sendToTarget();
		}
	}
}
