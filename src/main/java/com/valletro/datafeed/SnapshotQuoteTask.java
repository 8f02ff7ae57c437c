/*
 * Fetches a single quote in the background. It splits the response on "|" into meta data and quote
 * text, and reads a meter count and a real-time flag from the meta part. The result code becomes
 * success or error, and message 1 notifies the listener.
 */
package com.valletro.datafeed;

import android.content.Context;

import com.valletro.parser.ReaderFactory;
import com.valletro.parser.ValueReader;
import com.valletro.quote.AppUtil;
import com.valletro.quote.AsyncJob;

public class SnapshotQuoteTask
		extends AsyncJob<String, Integer, Integer> {
	
	final AASnapshotQuoteRequest request;
	
	public SnapshotQuoteTask(AASnapshotQuoteRequest request) {
		this.request = request;
	}
	
	@Override
	protected Integer doInBackground(String... params) {
		try {
			// Cleared first, so a failed fetch leaves no old quote text behind.
			request.quoteText = "";
			String responseText
					= AppUtil.fetchPage((Context)request.contextRef.get(), params[0]);
			ValueReader vr = ReaderFactory.create(responseText, "|");
			String meta = vr.next();
			// quoteText is stored before the meta part is parsed, so bad meta data still leaves
			// the text set while the result reports an error.
			request.quoteText = vr.next();
			ValueReader metaReader = ReaderFactory.create(meta, "#");
			
			metaReader.next();
			// The first meta field is skipped. The second must be an integer, and the third sets
			// quoteRealTime when it is "R"; for example, "x#12#D" gives a meter of 12 and false.
			request.quoteMeter = Integer.parseInt(metaReader.next());
			request.quoteRealTime = metaReader.next().equals("R");
		} catch (Exception e) {
			// Gives 9999 when the network is still connected and 9000 when it is not.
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
