/*
 * Requests one stock's full quote with a STOCKGC command and flattens the positional reply into
 * one JSON object keyed by field names. Fixed indexes into the reply supply the price, range,
 * warrant and ratio fields. The parallel fieldNames and fieldOffsets arrays expand into ten
 * numbered entries per depth field. A refresh is scheduled after every reply, failed or not,
 * before the listener is called.
 */
package com.IXVALIO.QPIGeminisAPI;

import android.content.Context;

import com.IXVALIO.QPIGeminisAPI.Resources.Res;
import com.IXVALIO.QPIGeminisAPI.util.QPIGlobals;

import java.util.Locale;

import org.apache.http.client.HttpClient;
import org.json.JSONException;
import org.json.JSONObject;

public class QPIData_Stockquote extends QPIBase {

	private final String commandPrefix;

	/**
	 * Paired by index with fieldOffsets: each name is read from ten consecutive cells starting at
	 * its offset.
	 */
	private final String[] fieldNames;
	private final int[] fieldOffsets;
	
	public QPIData_Stockquote(Context context, HttpClient httpClient, QPIDataSwitcher.QPIAPIListener listener,
			QPIDataSwitcher switcher) {
		
		super(context, httpClient, listener, switcher);

		this.commandPrefix = "&CMD=STOCKGC&LVL=3&NUMTICK=6&NUMTRANS=6&BASPREAD=10&CAS=Y&CODE=";

		fieldNames = new String[] {"b_p", "b_s", "b_o", "a_p", "a_s", "a_o"};
		fieldOffsets = new int[] { 260, 37, 27, 270, 57, 47 };
	}

	protected final void requestStockQuote(String cmdString, String code) {

		requestCmd = cmdString;

		// The code is appended unchanged after CODE=.
		requestData(commandPrefix + code, false, false);
		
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

			JSONObject listJObj = new JSONObject();

			listJObj.put("updtime", data[108]);
			listJObj.put("suspended", data[77]);

			// Only all-digit codes are padded, so 700 becomes 00700. Empty or non-numeric codes
			// pass through as they are, since parseInt would throw on them.
			String stockCode = (data[14].isEmpty() || !data[14].matches("\\d+")) ? data[14]
					: String.format("%05d", Integer.parseInt(data[14]));

			listJObj.put("code", stockCode);
			listJObj.put("name", data[67]);
			listJObj.put("tcname", data[15]);
			listJObj.put("scname", data[76]);

			listJObj.put("last", data[16]);
			listJObj.put("chg", data[17]);
			listJObj.put("pchg", data[68]);
			listJObj.put("open", data[104]);
			listJObj.put("high", data[22]);
			listJObj.put("low", data[23]);
			listJObj.put("close", data[131]);
			listJObj.put("prev", data[24]);
			listJObj.put("volume", data[18]);
			listJObj.put("turnover", data[19]);
			listJObj.put("bid", data[21]);
			listJObj.put("ask", data[20]);
			listJObj.put("52wh", data[25]);
			listJObj.put("52wl", data[26]);
			listJObj.put("lot", data[129]);

			String warrantFlag = "";
			String cbbcType = "";
			String putCallType = "";

			// Cell 252 selects the type. WRNT or CBBC sets warrant to Y, with put_call P when cell
			// 126 is T and C otherwise. Any other type gets N and a blank put_call.
			if (data[252].equals("WRNT") || data[252].equals("CBBC")) {

				warrantFlag = "Y";

				putCallType = (data[126].equals("T")) ? "P" : "C";

				if (data[252].equals("CBBC")) {
					// cbbc is filled only for CBBC rows whose cell 100 is CR or CN; otherwise it
					// stays empty.
					if (data[100].equals("CR") || data[100].equals("CN"))
						cbbcType = data[100];
				}
			} else {
				warrantFlag = "N";
			}

			listJObj.put("warrant", warrantFlag);
			listJObj.put("cbbc", cbbcType);
			listJObj.put("put_call", putCallType);
			listJObj.put("mkt_cap", data[133]);
			listJObj.put("eps", data[124]);
			listJObj.put("yield", data[73]);
			listJObj.put("pe", data[72]);
			listJObj.put("bid_spread", data[113]);
			listJObj.put("ask_spread", data[114]);

			// depth
			for (int i = 0; i < 6; i += 1) {
				for (int j = 0; j < 10; j += 1) {
					// Keys are numbered 1 to 10; for example, b_s3 reads data[37 + 2], which is
					// data[39].
					listJObj.put(fieldNames[i] + (j + 1), data[fieldOffsets[i]
							+ j]);
				}
			}

			// marketsc is added only when the raw code is longer than five characters; shorter
			// codes leave the key absent.
			if (data[14].length() > 5) {
				listJObj.put("marketsc", "SC");
			}

			// The object's key is requestCmd lower-cased without its first three characters.
			callback.put(requestCmd.substring(3).toLowerCase(Locale.ENGLISH),
					listJObj);
		}

		scheduleRefresh();

		if (apiListener != null)
			apiListener.onDataCallback(callback);
	}
}
