/*
 * Runs in the background while a session is active, checking at a set interval that the manager's
 * session id is still the one the server reports. A matching id refreshes the time stamp. A
 * different id, while a session is held, triggers the manager's duplicate-logon handling.
 */
package com.valletro.datafeed;

import android.content.Context;

import com.valletro.quote.AppUtil;
import com.valletro.quote.ConfigMap;
import com.valletro.quote.QuoteUrls;

public class SessionKeepAliveThread
		extends Thread {

	final ValleTroDatafeedManager manager;
	/**
	 * Set by logout through setStopped; run checks it only after each sleep and check.
	 */
	private boolean stopped = false;

	public SessionKeepAliveThread(ValleTroDatafeedManager manager) {
		this.manager = manager;
	}

	public void validateSession() throws java.io.IOException {
		String responseText = AppUtil.fetchPage((Context)manager.contextRef.get(),
				QuoteUrls.buildSessionIdUrl(manager.memberId, manager.pageGroup));

		ConfigMap cm = new ConfigMap(responseText);
		if (cm.getValue("Valid").equals("1")) {
			String sessionId = cm.getValue("SID");
			String timeStamp = cm.getValue("TS");
			String currentId = manager.sessionId;
			// An empty sessionId after logout matches no server id, and the length check below
			// then skips the duplicate notice.
			if (currentId.equals(sessionId)) {
				manager.timeStamp = timeStamp;
			} else if (currentId.length() > 0) {
				// A different session id means the user logged on elsewhere.
				manager.notifyDuplicateLogon();
			}
		}
	}

	public void setStopped(boolean flag) {
		stopped = flag;
	}

	public void run() {
		// Poll until stopped; failed checks are ignored and retried.
		while (!stopped) {
			try {
				// loginCheckInterval is in seconds, so the default of 1 sleeps 1000 ms. The
				// interval is read again on each pass, so a later logon's value takes effect.
				Thread.sleep(manager.loginCheckInterval * 1000);
				validateSession();
			} catch (InterruptedException e) {
			} catch (Exception ex) {
			}
		}
	}

}
