/*
 * Logs the manager on in the background and broadcasts the outcome. doInBackground fetches the
 * logon URL, reads a key/value response and writes the member id, session id, page group, access
 * level, check interval and time stamp into the manager. onPostExecute broadcasts either a success
 * or a failure action, and on success starts the session keep-alive thread if none is running.
 */
package com.valletro.datafeed;

import android.content.Context;
import android.content.Intent;

import com.valletro.quote.AppUtil;
import com.valletro.quote.AsyncJob;
import com.valletro.quote.ConfigMap;

public class LogonTask
		extends AsyncJob<String, Integer, Integer> {
	
	final ValleTroDatafeedManager manager;
	
	public LogonTask(ValleTroDatafeedManager manager) {
		this.manager = manager;
	}
	
	@Override
	protected Integer doInBackground(String... params) {
		try {
			String responseText = AppUtil.fetchPage((Context)manager.contextRef.get(), params[0]);
			
			ConfigMap cm = new ConfigMap(responseText);
			// The identity fields are reset before Valid is checked, so a rejected logon leaves
			// the manager with no session and access level 0.
			manager.memberId = "";
			manager.sessionId = "";
			manager.accessLevel = 0;
			if (cm.getValue("Valid").equals("1")) {
				manager.memberId = cm.getValue("MID");
				manager.sessionId = cm.getValue("SID");
				manager.pageGroup = cm.getValue("PG");
				// A non-numeric AL or LoginChkInt throws, and the catch turns this into 9999 or
				// 9000 rather than 6000.
				manager.accessLevel = Integer.parseInt(cm.getValue("AL"));
				manager.loginCheckInterval = Integer.parseInt(cm.getValue("LoginChkInt"));
				manager.timeStamp = cm.getValue("TS");
			}
			// Level 3 or above succeeds. For example, a valid response with AL "2" reaches the
			// final return and gives 6000, as does any response whose Valid is not "1".
			if (manager.accessLevel >= 3)
				return Integer.valueOf(0);
		} catch (Exception e) {
			if (AppUtil.isNetworkConnected((Context)manager.contextRef.get())) {
				return Integer.valueOf(9999);
			}
			return Integer.valueOf(9000);
		}
		// Logged on, but the access level is too low for the datafeed.
		return Integer.valueOf(6000);
	}
	
	@Override
	protected void onPostExecute(Integer result) {
		Intent intent = new Intent();
		if (result.intValue() == 0) {
			intent.setAction("com.valletro.datafeed.action.USER_LOGON_SUCCESS");
			
			// The keep-alive thread is started only once; logout clears sessionThread, so the next
			// successful logon starts a new one.
			if (manager.sessionThread == null) {
				manager.sessionThread = new SessionKeepAliveThread(manager);
				manager.sessionThread.start();
			}
		} else {
			// The error is sent as an extra so that receivers of the failure action can read the
			// code.
			intent.putExtra("AAError", new AAError(
					result.intValue()));
			intent.setAction("com.valletro.datafeed.action.USER_LOGON_FAIL");
		}
		((Context)manager.contextRef.get()).sendBroadcast(intent);
	}
}
