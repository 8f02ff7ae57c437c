/*
 * Fetches a chart description in the background, splits it into a meta part and a content part,
 * and stores the content as the request's chartUrl together with a real-time flag. onPostExecute
 * turns the result code into success or error and notifies through the request's messageHandler.
 */
package com.valletro.datafeed;

import android.content.Context;

import com.valletro.parser.ReaderFactory;
import com.valletro.parser.ValueReader;
import com.valletro.quote.AppUtil;
import com.valletro.quote.AsyncJob;

public class ChartRequestTask
		extends AsyncJob<String, Integer, Integer> {
	final AAChartRequest request;

	public ChartRequestTask(AAChartRequest request) {
		this.request = request;
	}

	@Override
	protected Integer doInBackground(String... params) {
		try {
			// Cleared first, so a failed fetch leaves an empty chartUrl rather than the previous
			// one.
			request.chartUrl = "";
			String responseText
					= AppUtil.fetchPage((Context)request.contextRef.get(), params[0]);
			// The response is read as ^-separated fields: field one holds the meta data and field
			// two the content that becomes chartUrl.
			ValueReader vr = ReaderFactory.create(responseText, "^");
			String metaInfo = vr.next();
			String content = vr.next();
			ValueReader metaReader = ReaderFactory.create(metaInfo, "#");
			// The first #-separated meta field is skipped; the second is the type. For example, a
			// meta part of "x#R" sets chartRealTime to true.
			metaReader.next();
			String type = metaReader.next();
			if (type.equals("D")) {
				request.chartRealTime = false;
			} else if (type.equals("R")) {
				request.chartRealTime = true;
			} else {
				// Any type other than "R", including "D", is treated as not real-time.
				request.chartRealTime = false;
			}
			request.chartUrl = content;
		} catch (Exception e) {
			// Any exception, whether from the fetch or the parsing, ends up here: the code is 9999
			// while the network is still connected and 9000 when it is not.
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
			request.messageHandler.obtainMessage(1)
					.sendToTarget();
		}
	}
}
