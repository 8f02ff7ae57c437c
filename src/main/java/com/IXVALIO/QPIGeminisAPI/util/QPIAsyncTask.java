/*
 * Base for background fetch tasks that share one HttpClient and report to a listener on the UI
 * thread. onPreExecute checks connectivity before doInBackground runs and sets offline, so
 * subclasses can skip the request; onStartRefresh is called only when online. onPostExecute passes
 * the result to onFinishRefresh. Any exception from that call is logged and recorded as
 * QPIGlobals.resultCode instead of propagating.
 */
package com.IXVALIO.QPIGeminisAPI.util;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.IXVALIO.QPIGeminisAPI.QPIDataSwitcher;

import org.apache.http.client.HttpClient;
import org.json.JSONException;

public abstract class QPIAsyncTask extends AsyncTask<String, Object, Object>{
	
	protected final OnRefreshListener refreshListener;
	protected final HttpClient httpClient;
	protected final Context appContext;
	protected boolean offline;
	
	public QPIAsyncTask(Context context, OnRefreshListener listener, HttpClient httpClient){
		appContext = context;
		refreshListener = listener;
		this.httpClient = httpClient;
		offline = false;
	}

	@Override
	protected void onPreExecute(){
		if(!QPISystemSettings.hasConnection(appContext)){
			offline = true;
			return;
		}
		refreshListener.onStartRefresh();
	}
	
	@Override
	protected void onPostExecute(Object result){
		try {
			refreshListener.onFinishRefresh(result);
		} catch (Exception e) {
			QPIGlobals.resultCode = QPIDataSwitcher.UNEXPECTED_ERROR;
			Log.e("debug", "Finish Refresh Error: "+e.toString());
			e.printStackTrace();
		}
	}
	
	public interface OnRefreshListener{
		public void onStartRefresh();
		public void onFinishRefresh(Object data) throws JSONException;
	}
}
