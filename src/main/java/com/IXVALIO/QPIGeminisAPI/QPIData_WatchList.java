/*
 * Requests snapshot quotes for a caller-supplied code string and turns the reply into a JSON array
 * with one object per stock. Rows are read fourteen fields at a time, and the list ends at the
 * first blank code. A refresh is scheduled after every reply, failed or not.
 */
package com.IXVALIO.QPIGeminisAPI;

import android.content.Context;

import com.IXVALIO.QPIGeminisAPI.Resources.Res;
import com.IXVALIO.QPIGeminisAPI.util.QPIGlobals;

import java.util.Locale;

import org.apache.http.client.HttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QPIData_WatchList extends QPIBase {

	private final String commandPrefix;
		
	public QPIData_WatchList(Context context, HttpClient httpClient, QPIDataSwitcher.QPIAPIListener listener,
			QPIDataSwitcher switcher) {
		
		super(context, httpClient, listener, switcher);

		this.commandPrefix = "&CMD=SNAPQW2&GETDELAY=N&CODE=";
	}

	protected final void requestWatchList(String cmdString, String codes) {

		requestCmd = cmdString;

		String cmd = null;
		// When the global hasSHART flag is set, &MIXED=Y is added after the codes.
		if (QPIGlobals.hasSHART) {
			cmd = commandPrefix.concat(codes).concat("&MIXED=Y");
		} else {
			cmd = commandPrefix.concat(codes);			
		}
		
		requestData(cmd, false, false);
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

			int numOfField = 14;
			for (int i = 0; i < data.length; i += numOfField) {
				JSONObject listJObj = new JSONObject();

				// Parsing stops at the first row with a blank code, which also keeps parseInt off
				// empty text.
				if (data[0 + i].trim().isEmpty())
					break;

				// Codes are zero-padded to five digits, so 1 becomes 00001.
				listJObj.put("code",
						String.format("%05d", Integer.parseInt(data[0 + i])));
				listJObj.put("name", data[6 + i]);
				listJObj.put("tcname", data[7 + i]);
				listJObj.put("scname", data[8 + i]);

				// The offsets are 1 to 5 for last, chg, pchg, bid and ask, then 10 and 11 for
				// volume and turnover; cell 9 and the cells after 11 are not read.
				listJObj.put("last", data[1 + i]);
				listJObj.put("chg", data[2 + i]);
				listJObj.put("pchg", data[3 + i]);
				listJObj.put("bid", data[4 + i]);
				listJObj.put("ask", data[5 + i]);
				listJObj.put("volume", data[10 + i]);
				listJObj.put("turnover", data[11 + i]);

				listJArray.put(listJObj);
			}

			// The array's key is requestCmd lower-cased without its first three characters.
			callback.put(requestCmd.substring(3).toLowerCase(Locale.ENGLISH),
					listJArray);
		}

		scheduleRefresh();

		if (apiListener != null)
			apiListener.onDataCallback(callback);
	}	
}
