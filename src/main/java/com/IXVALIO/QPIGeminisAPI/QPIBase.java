/*
 * Base class for the periodic data feeds. The constructor registers the object as the switcher's
 * auto-refresh listener and creates a RefreshTimerTask that is posted onto this Handler.
 * requestData stores the request parameters on the timer and posts it; the timer's getData
 * callback then starts a QPITask_GetData, and that task's reply comes back through
 * onFinishRefresh. onFinishRefresh sorts out error replies and records their codes in
 * QPIGlobals.resultCode. Subclasses parse the reply and call scheduleRefresh, which reposts the
 * timer only while that shared code is SUCCESS.
 */
package com.IXVALIO.QPIGeminisAPI;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.IXVALIO.QPIGeminisAPI.Resources.Res;
import com.IXVALIO.QPIGeminisAPI.util.QPIAsyncTask;
import com.IXVALIO.QPIGeminisAPI.util.QPIGlobals;
import com.IXVALIO.QPIGeminisAPI.util.QPITask_GetData;
import com.IXVALIO.QPIGeminisAPI.util.RefreshTimerTask;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.client.HttpClient;
import org.json.JSONException;

/**
 * Extending Handler lets the timer Runnable be posted, delayed and removed on the thread whose
 * Looper this object was created with.
 */
public abstract class QPIBase extends Handler implements
        QPIAsyncTask.OnRefreshListener, QPIDataSwitcher.OnAutoRefreshListener,
        RefreshTimerTask.OnGetDataListener {

    /**
     * The single fetch in flight; getData replaces it and stopAsyncTask cancels it.
     */
    protected QPITask_GetData dataTask;
    /**
     * Set to null by onStopRefresh; requestData builds a new one when it finds it null.
     */
    protected RefreshTimerTask refreshTimer;

    protected final Context context;
    protected final HttpClient httpClient;
    protected QPIDataSwitcher.QPIAPIListener apiListener;
    protected QPIDataSwitcher dataSwitcher;
    /**
     * Set by subclasses before requesting; QPIData_HKIndices uses it to name the JSON key.
     */
    protected String requestCmd;

    public QPIBase(Context context, HttpClient httpClient,
            QPIDataSwitcher.QPIAPIListener parentListener, QPIDataSwitcher dataSwitcher) {
        this.context = context;
        this.httpClient = httpClient;
        this.apiListener = parentListener;
        this.dataSwitcher = dataSwitcher;
        initTimer();
    }

    private void initTimer() {
        // The switcher keeps one listener, so the most recently constructed data object receives
        // lifecycle calls.
        dataSwitcher.autoRefreshListener = this;
        refreshTimer = new RefreshTimerTask(context);
        refreshTimer.setOnGetDataListener(this);
        // Milliseconds between refreshes, read back by scheduleRefresh for postDelayed.
        refreshTimer.setInterval(1000);
        refreshTimer.start();
    }

    public void stopAsyncTask() {
        if (dataTask != null) {
            dataTask.cancel(true);
            dataTask = null;
        }
        // Pending posts of the timer are dropped too, so no refresh starts until something posts
        // it again.
        removeCallbacks(refreshTimer);    
    }

    protected final void requestData(String params, boolean isRankingUri,
            boolean start) {
        // Cancelling first keeps a reply from the previous request from arriving after the new one
        // starts.
        stopAsyncTask();
        if (refreshTimer == null) {
            initTimer();
        }
        if (start) {
            // scheduleRefresh will not repost the timer while isTerminate() reports true.
            refreshTimer.terminate();
        }
        refreshTimer.setRankingDataType(isRankingUri);
        refreshTimer.setParams(params);
        post(refreshTimer);
    }

    @Override
    public void onPauseRefresh() {
        Log.d("debug", "onPauseRefresh");
        if (refreshTimer != null) {
            refreshTimer.terminate();
            stopAsyncTask();
        }
    }

    @Override
    public void onStopRefresh() {
        Log.d("debug", "onStopRefresh");
        stopAsyncTask();
        refreshTimer = null;
    }

    @Override
    public void onResumeRefresh() {
        Log.d("debug", "onResumeRefresh");
        // Params are non-null only after requestData ran, so a paused but never-started feed is
        // not resumed.
        if (refreshTimer != null && refreshTimer.getParams() != null) {
            refreshTimer.start();
            post(refreshTimer);
        }
    }

    @Override
    public void getData(String url, String params, boolean rankingData) {
        // For ranking data only pending timer posts are removed and the running fetch is left
        // alone, though dataTask is then overwritten.
        if (!rankingData) {
            stopAsyncTask();
        } else {
            removeCallbacks(refreshTimer);   
        }

        dataTask = new QPITask_GetData(context, this, httpClient);
        dataTask.execute(new String[] { url, params });
    }

    @Override
    public void onFinishRefresh(Object data) throws JSONException {
        String[] inputs = (String[]) data;
        // When a data callback is flagged globally, no error checks run and resultCode keeps its
        // value for the subclass.
        if (QPIGlobals.isDataCallback) {
            return;
        }

        if (inputs[0].startsWith("TOP_")) {
            // Drops the first element, e.g. {"TOP_x","a","b"} becomes {"a","b"}.
            inputs = removeHeader(inputs);
        }

        boolean isInvalidSession =
                (inputs.length >= 2 && inputs[0].equals("\177") && inputs[1].equals("1"));
        boolean isSpecialTopData =
                (inputs.length == 2 && inputs[0].isEmpty());
        boolean hasWrongDataFound = (inputs.length < 2);

        // Checking length below 2 here makes inputs[1] safe in the timeout test below.
        if (isInvalidSession
                || isSpecialTopData
                || hasWrongDataFound) {
            showErrorToast(QPIDataSwitcher.INVALID_STOCK_CODE);
            return;
        }

        boolean isLoginTimeout =
            (inputs[0].trim().equals("\377") && inputs[1].trim()
                    .equals("Session not found"));
        if (isLoginTimeout) {
            // QPIDataSwitcher reads this flag after the next login to resume refreshing.
            QPIGlobals.isTimeout = true;
            showErrorToast(QPIDataSwitcher.INVALID_SESSION);
            return;
        }

        // handle server error codes
        boolean hasServerErrorMsg = (inputs.length == 2 && inputs[0].matches("\\d"));
        // matches("\\d") needs exactly one digit, so {"3","msg"} shows code 3 but {"12","msg"}
        // shows nothing.
        if (hasServerErrorMsg) {
            showErrorToast(Integer.parseInt(inputs[0]));
        }
    }

    /**
     * A non-SUCCESS code blocks scheduleRefresh until setDataType resets resultCode.
     */
    private void showErrorToast(int code) {
        stopAsyncTask();
        QPIGlobals.resultCode = code;
        Toast.makeText(context, code + " " + Res.getServerErrMsg(context, code), Toast.LENGTH_LONG).show();
    }

    protected static String[] removeHeader(String[] data) {
        List<String> newInputList = new ArrayList<String>();
        for (int i = 1; i < data.length; i++) {
            newInputList.add(data[i]);
        }
        return newInputList.toArray(new String[0]);
    }

    /**
     * All four conditions must hold; any error code, missing timer, zero interval or terminated
     * timer ends the refresh loop.
     */
    protected final void scheduleRefresh() {
        if (QPIGlobals.resultCode == QPIDataSwitcher.SUCCESS
                && refreshTimer != null
                && refreshTimer.getInterval() != 0
                && !refreshTimer.isTerminate()) {
            postDelayed(refreshTimer, refreshTimer.getInterval());
        }
    }
}
