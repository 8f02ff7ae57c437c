/*
 * Fetches a ranked list in the background and stores each #-separated record as a raw string in
 * the request's top20 list. The result code sets success or error, and message 1 notifies the
 * listener.
 */
package com.valletro.datafeed;

import android.content.Context;

import com.valletro.parser.ReaderFactory;
import com.valletro.parser.ValueReader;
import com.valletro.quote.AppUtil;
import com.valletro.quote.AsyncJob;

public class DelayTop20Task
		extends AsyncJob<String, Integer, Integer> {

	final AADelayTop20Request request;

	public DelayTop20Task(AADelayTop20Request request) {
		this.request = request;
	}

	@Override
	protected Integer doInBackground(String... params) {
		try {
			String responseText = AppUtil.fetchPage((Context)request.contextRef.get(), params[0]);

			// The list is cleared only after fetchPage returns, so a failed fetch keeps the
			// previous records. For example, the response "a#b#c" yields the three entries a, b
			// and c.
			request.top20.clear();
			ValueReader recordReader = ReaderFactory.create(responseText, "#");
			while (recordReader.hasNext())
			{
				String record = recordReader.next();
				request.top20.add(record);
			}
		}
		catch (Exception e)
		{
			// 9999 when the network is still connected, and 9000 when it is not.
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
