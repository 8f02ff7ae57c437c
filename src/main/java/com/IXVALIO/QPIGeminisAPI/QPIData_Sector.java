/*
 * Serves two sector requests through one parser: requestSectorList asks for the sector table, and
 * requestSectorData asks for the member quotes of one sector. Each request records in
 * pendingRequest which layout onFinishRefresh should read. The list becomes code/name objects and
 * is handed to the switcher to save. The sector data takes its names from the saved settings and
 * becomes a list of quote objects. Only the sector data path schedules another refresh, so the
 * list is not re-scheduled.
 */
package com.IXVALIO.QPIGeminisAPI;

import android.content.Context;

import com.IXVALIO.QPIGeminisAPI.Resources.Res;
import com.IXVALIO.QPIGeminisAPI.util.QPIGlobals;
import com.IXVALIO.QPIGeminisAPI.util.QPISystemSettings;

import java.util.Locale;

import org.apache.http.client.HttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QPIData_Sector extends QPIBase {

	private String sectorCode;
	/**
	 * Selects the parser for the next response, and a later request overwrites it. onFinishRefresh
	 * needs one of the two request methods to have set it first.
	 */
	private String pendingRequest;
	
	public QPIData_Sector(Context context, HttpClient httpClient, QPIDataSwitcher.QPIAPIListener listener,
			QPIDataSwitcher switcher) {
		
		super(context, httpClient, listener, switcher);
	}

	protected final void requestSectorList(String cmdString) {
	
		requestCmd = cmdString;
		pendingRequest = "getSectorList";

		requestData("&CMD=SHK_SECTOR", false, true);

	}

	protected final void requestSectorData(String cmdString, String sectorCode) {

		requestCmd = cmdString;
		// Kept so the response handler can echo the code and look up its saved names.
		this.sectorCode = sectorCode;
		pendingRequest = "getSectorData";

		requestData("&CMD=SNAPQW2&GETDELAY=N&SECTOR=Y&CODE=" + sectorCode, false, false);

	}

	@Override
	public void onStartRefresh() { ; }
	
	@Override
	public void onFinishRefresh(Object ret) throws JSONException {
		
		super.onFinishRefresh(ret);

		String[] data = (String[]) ret;

		// parser begin
		JSONObject callback = new JSONObject();

		int err = QPIGlobals.resultCode;
		callback.put("err", String.valueOf(err));

		String errMsg = (err == 0) ? "" : Res.getServerErrMsg(context, err);
		callback.put("err_msg", errMsg);
		// parser end

		if (err == 0) {	
			
			JSONArray listJArray = new JSONArray();
			
			if (pendingRequest.equals("getSectorList")) {
			
				// Each sector row has four fields, so the data is read in strides of four.
				int numOfField = 4; // code, name, tcname, scname
				for (int i = 0; i < data.length; i += numOfField) {
					
					JSONObject listJObj = new JSONObject();
					listJObj.put("code", data[i + 0]);
					listJObj.put("name", data[i + 1]);
					listJObj.put("tcname", data[i + 2]);
					listJObj.put("scname", data[i + 3]);				
					
					listJArray.put(listJObj);
				}
				
				callback.put(requestCmd.substring(3).toLowerCase(Locale.ENGLISH), listJArray);
				
				// The raw array is passed on unparsed for the switcher to save.
				dataSwitcher.saveSectorList(data); // gen. code-name table
				
			} else if (pendingRequest.equals("getSectorData")) {
												
				// The saved entry is read as name, tcname and scname at indexes 0 to 2.
				String[] sectorName = QPISystemSettings.getSavedSectorName(context, sectorCode);
				callback.put("sector_code", sectorCode);
				callback.put("name", sectorName[0]);
				callback.put("tcname", sectorName[1]);
				callback.put("scname", sectorName[2]);
											
				int numOfField = 14; // code, name, tcname, scname, last, chg, pchg, bid, ask, volume, turnover
				for (int i = 0; i < data.length; i += numOfField) {
					
					JSONObject listJObj = new JSONObject();
					// A blank code marks the end of real rows, so parsing stops there; this also
					// keeps parseInt off empty text.
					if (data[0 + i].trim().isEmpty()) break;

					listJObj.put("code", String.format("%05d", Integer.parseInt(data[0 + i])));
					listJObj.put("name", data[6 + i]);
					listJObj.put("tcname", data[7 + i]);
					listJObj.put("scname", data[8 + i]);		

					listJObj.put("last", data[1 + i]);
					listJObj.put("chg", data[2 + i]);
					listJObj.put("pchg", data[3 + i]);
					listJObj.put("bid", data[4 + i]);
					listJObj.put("ask", data[5 + i]);			
					listJObj.put("volume", data[10 + i]);
					listJObj.put("turnover", data[11 + i]);
								
					listJArray.put(listJObj);
				}
				
				callback.put("list", listJArray);
																				
				// The sector data is polled again only on success.
				scheduleRefresh();
								
			}

		}

		// The listener gets the err fields even when err is nonzero.
		if (apiListener != null)
			apiListener.onDataCallback(callback);
	}
}
