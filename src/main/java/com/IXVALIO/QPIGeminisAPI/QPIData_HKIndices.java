/*
 * Requests index quotes with one combined command, turns each fixed-size block of the reply into a
 * JSON object labelled from a fixed name list, wraps them with error fields, reschedules the
 * refresh and passes the result to the API listener.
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

public class QPIData_HKIndices extends QPIBase {

    /**
     * Names in reply order; block count indexes this array, so more than nine blocks in a reply
     * would run past it.
     */
    private final String[] indexNames;
    private final String mixCommand;

    public QPIData_HKIndices(Context context, HttpClient httpClient,
            QPIDataSwitcher.QPIAPIListener parentListener, QPIDataSwitcher dataSwitcher) {
        super(context, httpClient, parentListener, dataSwitcher);
        mixCommand = "&CMD=MIX1_3";
        indexNames = new String[] {"HSI", "PROP", "FIN", "UTL",
                "C&I", "HSCEI", "HSCCI", "GEM", "ML100"};
    }

    protected final void loadIndices(String serial) {
        requestCmd = serial;
        // Not ranking and start false, so the timer keeps repeating at its interval.
        requestData(mixCommand, false, false);
    }

    @Override
    public void onStartRefresh() {}

    @Override
    public void onFinishRefresh(Object data) throws JSONException {
        // Runs the error checks first so resultCode is current when it is read below.
        super.onFinishRefresh(data);
        String[] inputs = (String[]) data;
        JSONObject finalJSON = new JSONObject();
        int errCode = QPIGlobals.resultCode;
        finalJSON.put("err", String.valueOf(errCode));
        finalJSON.put("err_msg", errCode == 0
                ? ""
                : Res.getServerErrMsg(context, errCode));

        if (errCode == QPIDataSwitcher.SUCCESS) {
            JSONArray jsonArray = new JSONArray();
            // Blocks of 11 fields start at index 5; offsets 0, 1, 3, 6 and 7 give last, change,
            // percent change, high and low, e.g. the second block starts at 16.
            for (int i = 5, count = 0; i < inputs.length; i += 11, count++) {
                JSONObject json = new JSONObject();
                json.put("name", indexNames[count]);
                json.put("last", inputs[i]);
                json.put("chg", inputs[i + 1].replace("+", ""));
                json.put("percent_chg", inputs[i + 3].replace("+", ""));
                json.put("high", inputs[i + 6]);
                json.put("low", inputs[i + 7]);
                jsonArray.put(json);
            }
            // "QP_INDICES" loses its first three characters and is lowercased to the key
            // "indices".
            finalJSON.put(requestCmd.substring(3).toLowerCase(Locale.ENGLISH), jsonArray);
        }

        scheduleRefresh();
        if (apiListener != null) {
            apiListener.onDataCallback(finalJSON);
        }
    }
}
