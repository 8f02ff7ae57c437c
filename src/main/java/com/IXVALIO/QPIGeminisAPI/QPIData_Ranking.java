/*
 * Fetches four rankings (gain, loss, turnover, volume) for one market segment and merges them into
 * one JSON callback shaped as in the format comment below. requestRanking sends a comma-joined
 * batch of four TOP_ commands, one per RankingMetric, each with MAX=20. Each call to
 * onFinishRefresh carries one response, and it files the stripped rows in resultsByMetric under
 * the metric named by the command's last letter. Only when all four are held does it build the
 * nested arrays, schedule the next refresh and notify the listener. The map is cleared after every
 * complete or failed round, so the next cycle starts empty.
 */
package com.IXVALIO.QPIGeminisAPI;

import android.content.Context;

import com.IXVALIO.QPIGeminisAPI.Resources.Res;
import com.IXVALIO.QPIGeminisAPI.util.QPIGlobals;

import java.util.HashMap;
import java.util.Locale;

import org.apache.http.client.HttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// return Ranking JSON format:
/*

{
...
    <ranking type> : [
    { title: gain,
    	ranking : [
	    	  {code, name, tcname, scname, nom, chg, pchg}
	     	, {code, name, tcname, scname, nom, chg, pchg}
			...
		]
	},
	{ title: loss,
      ranking : [
	    	  {code, name, tcname, scname, nom, chg, pchg}
	     	, {code, name, tcname, scname, nom, chg, pchg}
			...
		]
	},
	{ title: turnover,
      ranking : [
	    	  {code, name, tcname, scname, nom, turnover}
	     	, {code, name, tcname, scname, nom, turnover}
			...
		]
	},
	{ title: volume,
      ranking : [
	    	  {code, name, tcname, scname, nom, volume}
	     	, {code, name, tcname, scname, nom, volume}
			...
		]
	}
  ]
...
}

 */

public class QPIData_Ranking extends QPIBase {

	private final String commandPrefix;
	/**
	 * Raw rows per metric, kept across onFinishRefresh calls until all four metrics have arrived.
	 * A repeated letter overwrites its earlier entry rather than adding one.
	 */
	private HashMap<RankingMetric, String[]> resultsByMetric;

	public QPIData_Ranking(Context context, HttpClient httpClient,
			QPIDataSwitcher.QPIAPIListener listener, QPIDataSwitcher switcher) {
		super(context, httpClient, listener, switcher);

		this.commandPrefix = "&MAX=20&GETDELAY=N&CMD=";
		this.resultsByMetric = new HashMap<RankingMetric, String[]>();
	}

	
	protected final void requestRanking(String cmdString) {
		
		requestCmd = cmdString;
		
		// Segment prefix: for example, QP_RANK_BLUE_CHIPS gives TOP_BC_. A cmdString that matches
		// none of the eight types leaves plain TOP_.
		StringBuffer cmdBuffer = new StringBuffer("TOP_");
		if (cmdString.equals(String.valueOf(QPIDataSwitcher.QPDataType.QP_RANK_HKSTOCKS))) {
			cmdBuffer.append("HKS_");
		} else if (cmdString.equals(String.valueOf(QPIDataSwitcher.QPDataType.QP_RANK_BLUE_CHIPS))) {
			cmdBuffer.append("BC_");
		} else if (cmdString.equals(String.valueOf(QPIDataSwitcher.QPDataType.QP_RANK_RED_CHIPS))) {
			cmdBuffer.append("RC_");
		} else if (cmdString.equals(String.valueOf(QPIDataSwitcher.QPDataType.QP_RANK_HSHARES))) {
			cmdBuffer.append("HS_");
		} else if (cmdString.equals(String.valueOf(QPIDataSwitcher.QPDataType.QP_RANK_PUT_WARRANTS))) {
			cmdBuffer.append("PW_");
		} else if (cmdString.equals(String.valueOf(QPIDataSwitcher.QPDataType.QP_RANK_CALL_WARRANTS))) {
			cmdBuffer.append("CW_");
		} else if (cmdString.equals(String.valueOf(QPIDataSwitcher.QPDataType.QP_RANK_BULL_CBBCS))) {
			cmdBuffer.append("BULL_");
		} else if (cmdString.equals(String.valueOf(QPIDataSwitcher.QPDataType.QP_RANK_BEAR_CBBCS))) {
			cmdBuffer.append("BEAR_");
		}

		RankingMetric[] metrics = RankingMetric.values();
		
		String rankingStr = "";
		// Builds one command per metric in enum order, joined by commas. For blue chips the result
		// is &MAX=20&GETDELAY=N&CMD=TOP_BC_G,&MAX=20&GETDELAY=N&CMD=TOP_BC_L, and then the same
		// for T and V.
		for ( int i = 0; i < metrics.length; i++ ) {

			if (!rankingStr.isEmpty())
				rankingStr += ",";
			
			rankingStr += "&MAX=20&GETDELAY=N&CMD=";			

			RankingMetric metric = metrics[i];
			StringBuffer buf = new StringBuffer();
			buf.append(cmdBuffer.toString());

			// {"Gain", "Loss", "Turnover", "Volume"}
			
			if (metric.equals(RankingMetric.Gain)) {
				buf.append("G");
			} else if (metric.equals(RankingMetric.Loss)) {
				buf.append("L");
			} else if (metric.equals(RankingMetric.Turnover)) {
				buf.append("T");
			} else if (metric.equals(RankingMetric.Volume)) {
				buf.append("V");
			}				

			rankingStr += buf.toString();
		}
		
		requestData(rankingStr, true, false);
	}

	@Override
	public void onStartRefresh() {
		;
	}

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

		String command = data[0];

		// The first element names the command that produced this response, so it is read before
		// removeHeader is applied.
		data = removeHeader(data);

		if (err == 0) {

			// The global flag is lowered while rows are merged and raised again just before the
			// listener runs.
			QPIGlobals.isDataCallback = false;

			// The letter after the last underscore picks the metric: TOP_BC_T yields T and files
			// the rows under Turnover. An unknown letter stores nothing.
			String key = command.substring(command.lastIndexOf("_") + 1);
			if (key.equals("G")) {
				resultsByMetric.put(RankingMetric.Gain, data);
			} else if (key.equals("L")) {
				resultsByMetric.put(RankingMetric.Loss, data);
			} else if (key.equals("T")) {
				resultsByMetric.put(RankingMetric.Turnover, data);
			} else if (key.equals("V")) {
				resultsByMetric.put(RankingMetric.Volume, data);
			}

			// Until all four metrics are in, this returns without clearing the map, scheduling a
			// refresh or calling the listener.
			if (resultsByMetric.size() < 4)
				return;

			JSONArray rankListJArray = new JSONArray();

			// Titles come out in enum order, not map order, because the metric is taken from
			// RankingMetric.values() by index.
			for (int i = 0; i < resultsByMetric.size(); i += 1) {
				RankingMetric rankingMetric = RankingMetric.values()[i];
				String[] rawData = resultsByMetric.get(rankingMetric);

				JSONObject rankListJObj = new JSONObject();
				rankListJObj.put("title", rankingMetric.toString()
						.substring(0).toLowerCase(Locale.ENGLISH));

				JSONArray rankingJArray = new JSONArray();

				// parser
				int numOfField = 13;
				// Rows are 13 fields wide. The offsets used are 0 code, 1 nom, 2 chg, 3 pchg, 4
				// volume, 5 turnover, and 6 to 8 for the three names.
				for (int j = 0; j < rawData.length - 1; j += numOfField) {

					JSONObject rankingJObj = new JSONObject();
					// Numeric codes are zero-padded to five digits, so 5 becomes 00005. An empty
					// code is passed through as it is, since parseInt would throw on it.
					rankingJObj.put("code",
							(rawData[0 + j].isEmpty()) ? rawData[0 + j]
									: String.format("%05d", Integer
											.parseInt(rawData[0 + j])));
					rankingJObj.put("name", rawData[6 + j]);
					rankingJObj.put("tcname", rawData[7 + j]);
					rankingJObj.put("scname", rawData[8 + j]);
					rankingJObj.put("nom", rawData[1 + j]);

					if (rankingMetric.equals(RankingMetric.Gain)
							|| rankingMetric.equals(RankingMetric.Loss)) {
						rankingJObj.put("chg", rawData[2 + j]);
						rankingJObj.put("pchg", rawData[3 + j]);
					} else if (rankingMetric.equals(RankingMetric.Turnover)) {
						rankingJObj.put("turnover", rawData[5 + j]);
					} else if (rankingMetric.equals(RankingMetric.Volume)) {
						rankingJObj.put("volume", rawData[4 + j]);
					}

					rankingJArray.put(rankingJObj);
				}

				rankListJObj.put("ranking", rankingJArray);

				rankListJArray.put(rankListJObj);
				// The ranking key is requestCmd lower-cased with its first eight characters
				// dropped. The same growing array is stored under it on each pass.
				callback.put(requestCmd.substring(8).toLowerCase(
						Locale.ENGLISH), rankListJArray);
			}
		}

		// Cleared on both success and error, so rows from a failed round cannot mix with the next
		// round's rows.
		resultsByMetric.clear();

		scheduleRefresh();

		if (apiListener != null) {
			QPIGlobals.isDataCallback = true;
			apiListener.onDataCallback(callback);
		}
	}

	/**
	 * Declaration order fixes both the request order and the order of titles in the callback. Each
	 * constant maps to one letter: G, L, T or V.
	 */
	enum RankingMetric {
		Gain,
		Loss,
		Turnover,
		Volume
	}
}
