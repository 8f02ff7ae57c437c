/*
 * Keeps the process-wide datafeed session: the credentials for logon, and the member, session,
 * page group, access level and time-stamp fields that LogonTask and SessionKeepAliveThread write
 * and the request classes read. Callers set the company code, user id and password before calling
 * logon, whose LogonTask broadcasts the result. logout resets every session field and stops the
 * keep-alive thread. destroy also cancels the logon and drops the singleton.
 */
package com.valletro.datafeed;

import android.content.Context;
import android.content.Intent;

import com.valletro.quote.AppUtil;
import com.valletro.quote.QuoteUrls;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Vector;

public class ValleTroDatafeedManager {
	private static ValleTroDatafeedManager instance = null;
	private LogonTask logonTask;
	SessionKeepAliveThread sessionThread;
	private String version = "1.3.2";
	private String companyCode;
	private String userId;
	private String password;
	/**
	 * These fields are package-visible so that LogonTask and SessionKeepAliveThread can write them
	 * directly; the request classes read accessLevel and treat only 3 as allowed.
	 */
	String memberId = "";
	String sessionId = "";
	String timeStamp = "";
	String pageGroup = "";
	/**
	 * In seconds; each pass of the keep-alive thread sleeps for this many seconds, and logout
	 * resets it to 1.
	 */
	int loginCheckInterval = 1;
	private int languageId;
	/**
	 * In milliseconds; requests copy it on start and use it as the delay between polls.
	 */
	private int refreshInterval = 1000;
	private List channelList = new Vector();
	int accessLevel = 0;
	WeakReference contextRef;
	
	public ValleTroDatafeedManager(Context context) {
		contextRef = new WeakReference(context);
		languageId = AppUtil.getLocaleType();
	}
	
	/**
	 * Only the first call's context is used; later calls return the same instance whatever context
	 * they pass, until destroy clears it.
	 */
	public static ValleTroDatafeedManager getInstance(Context context) {
		if (instance == null) {
			instance = new ValleTroDatafeedManager(context);
		}
		
		return instance;
	}
	
	public void notifyDuplicateLogon() {
		Intent intent = new Intent();
		// Error code 7000 goes in the broadcast. The session is then dropped, so requests checking
		// the access level see 0 and stop.
		intent.putExtra("AAError", new AAError(7000));
		intent.setAction("com.valletro.datafeed.action.USER_DUPLICATE_LOGON");
		((Context)contextRef.get()).sendBroadcast(intent);
		logout();
	}
	
	public void setChannelList(List list) {
		channelList = list;
	}
	
	public String getMemberId() {
		return memberId;
	}
	
	public String getTimeStamp() {
		return timeStamp;
	}
	
	public int getRefreshInterval() {
		return refreshInterval;
	}
	
	public void destroy() {
		logout();
		
		// logout runs first, so the session fields are already cleared before the logon task is
		// cancelled.
		if (logonTask != null) {
			logonTask.cancel(true);
			logonTask = null;
		}
		
		contextRef.clear();
		// Nulling the singleton makes the next getInstance build a new manager with the context it
		// is given.
		instance = null;
	}
	
	public int getAccessLevel() {
		return accessLevel;
	}
	
	public List getChannelList() {
		return channelList;
	}
	
	public String getCompanyCode() {
		return companyCode;
	}
	
	public int getLanguageID() {
		return languageId;
	}
	
	public String getVersion() {
		return version;
	}
	
	public void logon() {
		// A logon already in progress is cancelled, so only the newest attempt broadcasts a
		// result.
		if (logonTask != null) {
			logonTask.cancel(true);
		}
		
		logonTask = new LogonTask(this);
		logonTask.execute(new String[]{QuoteUrls.buildLogonUrl(companyCode, userId, password)});
	}
	
	public void logout() {
		memberId = "";
		sessionId = "";
		timeStamp = "";
		pageGroup = "";
		loginCheckInterval = 1;
		accessLevel = 0;
		
		if (sessionThread != null) {
			// The stop flag is set before the interrupt, so the thread leaves its loop when its
			// sleep ends early.
			sessionThread.setStopped(true);
			sessionThread.interrupt();
			sessionThread = null;
		}
		
		// A new list replaces the old one rather than clearing it, so a list handed to
		// setChannelList is left unchanged.
		channelList = new Vector();
	}
	
	public void setCompanyCode(String code) {
		companyCode = code;
	}
	
	public void setLanguageID(int id) {
		languageId = id;
	}
	
	public void setPassword(String pw) {
		password = pw;
	}
	
	public void setUserID(String id) {
		userId = id;
	}

}
