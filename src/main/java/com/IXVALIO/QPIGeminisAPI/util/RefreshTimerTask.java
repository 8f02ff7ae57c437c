/*
 * A Runnable that hands a fixed session URL and the current query params to a listener, which does
 * the actual fetching. In ranking mode, params is split on commas and the listener is called once
 * per item: "A,B" gives calls with "A" and then "B". Otherwise it is called once with the whole
 * string. run does not check terminated; that flag only changes through start and terminate.
 */
package com.IXVALIO.QPIGeminisAPI.util;

import android.content.Context;

import com.IXVALIO.QPIGeminisAPI.Resources.Res;

public class RefreshTimerTask implements Runnable{
	
	private int interval = 0;
	private boolean terminated = true;
	private String params = null;
	private boolean rankingData = false;
	private OnGetDataListener listener; 

	/**
	 * Built once at construction. Later changes to rt_svr, uid, dom or sid are not picked up, and
	 * a null in any of them makes concat throw NullPointerException.
	 */
	private String url = Res.server.rt_svr.concat("UID=").concat(QPIGlobals.uid).concat("&DOM=").concat(QPIGlobals.dom).concat("&SID=").concat(QPIGlobals.sid);

	public void setParams(String par){
		// Null is ignored, so the previous params remain.
		if(par == null) return;
		params = par;
	}
	
	public String getParams(){
		return params;
	}
	
	public void setInterval(int inv){
		interval = inv;
	}
	
	public int getInterval(){
		return interval;
	}
	
	public void setRankingDataType(boolean data){
		rankingData = data;
	}
	
	public boolean isRankingData(){
		return rankingData;
	}
	
	public void terminate(){
		terminated = true;
	}
	
	public void start(){
		terminated = false;
	}
	
	public boolean isTerminate(){
		return terminated;
	}
	
	public RefreshTimerTask(Context context){
	}
	
	public void setOnGetDataListener(OnGetDataListener listener){
		this.listener = listener;
	}
	
	@Override
	public void run(){
		if(rankingData){
			// Requires params to have been set to a non-null value before run is called in ranking
			// mode.
			String[] stkCodes = params.split(",");
			for(int i = 0; i < stkCodes.length; i++){
				if(listener != null){
					listener.getData(url, stkCodes[i], rankingData);
				}
			}
		} else {
			if(listener != null){
				listener.getData(url, params, rankingData);
			}
		}
	}
	
	public interface OnGetDataListener{
		public void getData(String url, String params, boolean rankingData);
	}
}
