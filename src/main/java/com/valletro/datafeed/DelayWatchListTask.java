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
			// Cleared before fetching, so any failure leaves the list empty.
			request.watchList.clear();
			String responseText = AppUtil.fetchPage((Context)request.contextRef.get(), params[0]);
			// Response is "meta|items"; for example "x#5#R|a#b" gives requestCount 5, paused true
			// and watchList [a, b].
			ValueReader vr0 = ReaderFactory.create(responseText, "|");
			String metaInfo = vr0.next();
			String flags = vr0.next();
			ValueReader vr1 = ReaderFactory.create(metaInfo, "#");
			vr1.next();
			// A non-numeric count throws and is reported as 9999 or 9000.
			request.requestCount = Integer.parseInt(vr1.next());
			request.paused = vr1.next().equals("R");
			ValueReader vr2 = ReaderFactory.create(flags, "#");
			if (vr2.hasNext()) {
				while (vr2.hasNext())
				{
					String item = vr2.next();

					request.watchList.add(item);
				}
			}
		}
		catch (Exception e)
		{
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
