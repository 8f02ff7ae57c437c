/*
 * Entry point of the API. The constructor builds one HTTP client shared by all requests and
 * synchronously reads a redirect page to find the real-time server address. loginQPI and logout
 * send their commands over that address. setDataType routes a type name to a data object that it
 * creates on first use, and that object runs its own refresh timer. Tasks are created with this
 * object as their listener, and onFinishRefresh branches on lastAction to tell a login reply from
 * a sector-list reply. Lifecycle calls are forwarded to autoRefreshListener.
 */
package com.IXVALIO.QPIGeminisAPI;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.IXVALIO.QPIGeminisAPI.Resources.Res;
import com.IXVALIO.QPIGeminisAPI.util.QPIAsyncTask;
import com.IXVALIO.QPIGeminisAPI.util.QPIGlobals;
import com.IXVALIO.QPIGeminisAPI.util.QPISystemSettings;
import com.IXVALIO.QPIGeminisAPI.util.QPITask_GetData;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.client.HttpClient;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.json.JSONObject;

public class QPIDataSwitcher implements QPIAsyncTask.OnRefreshListener {

    /**
     * SUCCESS is zero and the local errors are negative; positive codes parsed from server replies
     * can also reach resultCode.
     */
    public static final int SUCCESS = 0;
    public static final int INVALID_SESSION = -1; /* Login Timeout */
    public static final int INTERNAL_ERROR = -2;
    public static final int INVALID_PARAM = -3;
    public static final int NETWORK_ERROR = -4; /* No network connection */
    public static final int INVALID_STOCK_CODE = -5;
    public static final int UNEXPECTED_ERROR = -99;

    private final Context context;

    public enum StateType {
        SUSPEND, RESUME
    }

    public enum QPDataType {
        QP_QUOTE,
        QP_INDICES,
        QP_RANK_HKSTOCKS,
        QP_RANK_BLUE_CHIPS,
        QP_RANK_RED_CHIPS,
        QP_RANK_HSHARES,
        QP_RANK_PUT_WARRANTS,
        QP_RANK_CALL_WARRANTS,
        QP_RANK_BULL_CBBCS,
        QP_RANK_BEAR_CBBCS,
        QP_WATCH_LIST,
        QP_SECTOR_LIST,
        QP_SECTOR
    }

    public interface OnAutoRefreshListener {
        void onResumeRefresh();
        void onPauseRefresh();
        void onStopRefresh();
    }

    public interface QPIAPIListener {
        void onDataCallback(JSONObject data);
    }

    /**
     * Set just before each request ("login", "logout" or "getSectorList") so onFinishRefresh knows
     * which reply it holds.
     */
    private String lastAction;
    /**
     * Midnight of the current day, compared against the last saved date to decide whether the
     * sector list is refetched.
     */
    private Date today = startOfDay(Calendar.getInstance());
    private HttpClient httpClient;
    private QPITask_GetData dataTask;

    private QPIAPIListener apiListener;
    /**
     * Package-private so QPIBase.initTimer can assign itself here.
     */
    OnAutoRefreshListener autoRefreshListener;

    /**
     * Each data object is created on first use and reused, capturing httpClient and apiListener at
     * that moment, so a listener set later does not reach objects already built.
     */
    private QPIData_Stockquote stockQuoteData = null;
    private QPIData_HKIndices hkIndicesData = null;
    private QPIData_Ranking rankingData = null;
    private QPIData_WatchList watchListData = null;
    private QPIData_Sector sectorData = null;

    public QPIDataSwitcher(Context context) {
        this.context = context;
        init();
    }

    public void setQPIAPIListener(QPIAPIListener l) {
        apiListener = l;
    }

    /**
     * An AsyncTask can run only once, so every request gets a fresh task.
     */
    private void resetDataTask() {
        if (dataTask != null) {
            dataTask.cancel(true);
            dataTask = null;
        }
        dataTask = new QPITask_GetData(context, this, httpClient);
    }

    private void init() {
        Log.d("debug", "QPI API build date : 2016-08-04");
        Log.d("debug", "QPI API version : 1.0.0");
        Log.d("debug", "QPI API initializing...");
        int initCode = SUCCESS;
        // The first client only supplies default params and the scheme registry; the client
        // rebuilt below uses a thread-safe connection manager so concurrent tasks can share it.
        httpClient = new DefaultHttpClient();
        ClientConnectionManager mgr = httpClient.getConnectionManager();
        HttpParams params = httpClient.getParams();
        // Connection timeout 30000 ms, socket read timeout 15000 ms.
        HttpConnectionParams.setConnectionTimeout(params, 30000);
        HttpConnectionParams.setSoTimeout(params, 15000);
        httpClient = new DefaultHttpClient(new ThreadSafeClientConnManager(
                params, mgr.getSchemeRegistry()), params);

        // load default qpiServers
        dataTask = new QPITask_GetData(context, this, httpClient);
        String url = "http://" + Res.server.host + "/pjserver/redirect.qpmobile.revamp.html";
        try {
            // get() blocks the constructing thread until the redirect reply arrives.
            String[] in = (String[]) dataTask.execute(new String[] {
                    url, "" }).get();
            // Takes the first line starting with "pjserver"; its second space-separated token is
            // the server URL, stored with "?" appended so query parameters can follow.
            String[] list = in[0].split("\n");
            for (String s : list) {
                if (s.startsWith("pjserver")) {
                    // the login goes to this server: follow it only on the configured host
                    if (!new URL(s.split(" ")[1]).getHost().equalsIgnoreCase(new URL(url).getHost())) {
                        // Caught below, so a mismatched host ends as a NETWORK_ERROR toast and
                        // rt_svr keeps its earlier value.
                        throw new IOException("QPI server not on " + Res.server.host + ": " + s);
                    }
                    Res.server.rt_svr = s.split(" ")[1].concat("?");
                    break;
                }
            }
            // With no "pjserver" line, rt_svr stays unchanged and no error is reported.
            today = startOfDay(Calendar.getInstance());

            Log.d("debug", "QPI API init finished.");
        } catch (Exception e) {
            Log.d("debug", "QPI API init exception : " + e.toString());
            initCode = NETWORK_ERROR;
        }

        if (initCode != SUCCESS) {
            showErrorToast(initCode,
                    Res.getServerErrMsg(context, initCode));
        }
    }

    public void setDataState(StateType s) {
        if (s.equals(StateType.RESUME)) {
            if (autoRefreshListener != null) {
                autoRefreshListener.onResumeRefresh();
            }

        } else if (s.equals(StateType.SUSPEND)) {
            if (autoRefreshListener != null) {
                autoRefreshListener.onPauseRefresh();
            }
        }
    }

    /**
     * The previous feed is stopped and the global flags reset before a new request, so the new
     * feed's scheduleRefresh starts from SUCCESS.
     */
    public int setDataType(String type, String code) {
        if (autoRefreshListener != null) {
            autoRefreshListener.onStopRefresh();
        }

        int errCode = SUCCESS;
        QPIGlobals.resultCode = SUCCESS;
        QPIGlobals.isDataCallback = false;
        try {
            if (type.equals(String.valueOf(QPDataType.QP_QUOTE))) {
                if (stockQuoteData == null) {
                    stockQuoteData = new QPIData_Stockquote(context,
                            httpClient, apiListener, this);
                }
                stockQuoteData.requestStockQuote(type, code);

            } else if (type.equals(String.valueOf(QPDataType.QP_INDICES))) {
                if (hkIndicesData == null) {
                    hkIndicesData = new QPIData_HKIndices(context,
                            httpClient, apiListener, this);
                }
                hkIndicesData.loadIndices(type);

            } else if (type.startsWith("QP_RANK_")) {
                if (rankingData == null) {
                    rankingData = new QPIData_Ranking(context,
                            httpClient, apiListener, this);
                }
                rankingData.requestRanking(type);

            } else if (type.equals(String.valueOf(QPDataType.QP_WATCH_LIST))) {
                if (watchListData == null) {
                    watchListData = new QPIData_WatchList(context,
                            httpClient, apiListener, this);
                }
                watchListData.requestWatchList(type, code);
                
            } else if (type.startsWith(String.valueOf(QPDataType.QP_SECTOR))) {
                if (sectorData == null) {
                    sectorData = new QPIData_Sector(context,
                            httpClient, apiListener, this);
                }

                if (type.equals(String.valueOf(QPDataType.QP_SECTOR_LIST))) {
                    sectorData.requestSectorList(type);
                } else if (type.equals(String.valueOf(QPDataType.QP_SECTOR))) {
                    sectorData.requestSectorData(type, code);
                }
            } else {
                errCode = INVALID_PARAM;
            }
        } catch (Exception e) {
            Log.d("debug", "Set Data Type Error:　" + e.toString());
            e.printStackTrace();
            // Any failure, including a null type throwing at equals, is reported as
            // INVALID_SESSION.
            errCode = INVALID_SESSION;
        }

        if (errCode != SUCCESS) {
            showErrorToast(errCode, "Set data type Error.");
        }
        return errCode;
    }

    public int loginQPI(String params) {
        int loginResult = SUCCESS;
        // Cleared first so a failed login leaves no session id behind.
        QPIGlobals.sid = "";
        try {
            String[] list = params.split("&");
            for (int i = 0; i < list.length; i++) {
                String[] info = list[i].split("=");
                // Pairs without exactly one "=" are skipped; e.g. "UID=a&DOM=b&X=1" sets uid to a
                // and dom to b.
                if (info.length == 2) {
                    if (info[0].equals("UID")) {
                        QPIGlobals.uid = info[1];
                    } else if (info[0].equals("DOM")) {
                        QPIGlobals.dom = info[1];
                    }
                }
            }

            resetDataTask();
            lastAction = "login";
            String url = "CMD=LOGIN&V=1.0.0&LANG=EN&APP=QPM-HK&appName=QPM-HK&"
                    .concat(params);
            String[] in = (String[]) dataTask.execute(new String[] {
                    Res.server.rt_svr, url }).get();
            // Two elements with the marker mean rejection; two other elements carry a numeric
            // code, where a non-number falls to the catch as NETWORK_ERROR; any other length puts
            // the session id first.
            if (in.length == 2 && in[0].trim().equals("\377")) {
                loginResult = INVALID_SESSION;
                showErrorToast(INVALID_SESSION, "Login Failed");
            } else if (in.length == 2) {
                loginResult = Integer.parseInt(in[0].trim());
            } else {
                QPIGlobals.sid = in[0];
            }

        } catch (Exception e) {
            Log.d("debug", "Error:　" + e.toString());
            loginResult = NETWORK_ERROR;
        }
        return loginResult;
    }

    public int logout() {
        if (autoRefreshListener != null) {
            autoRefreshListener.onStopRefresh();
        }

        resetDataTask();
        lastAction = "logout";
        String url = "CMD=logout";
        try {
            String[] in = (String[]) dataTask.execute(
                    new String[] { Res.server.rt_svr, url }).get();
            // The first reply element is the logout result code; a non-numeric one or any failure
            // gives NETWORK_ERROR.
            return Integer.parseInt(in[0].trim());

        } catch (Exception e) {
            Log.d("debug", "Logout Error:　" + e.toString());
            return NETWORK_ERROR;
        }
    }

    /**
     * Mutates the calendar passed in, zeroing the time fields to local midnight.
     */
    private static Date startOfDay(Calendar c) {
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTime();
    }

    @Override
    public void onStartRefresh() {
    }

    @Override
    public void onFinishRefresh(Object data) {
        // a two-element response carries a server error code
        String[] inputs = (String[]) data;
        if (inputs.length == 2) {
            int errCode;
            try {
                // A non-numeric code is shown as INVALID_SESSION.
                errCode = Integer.parseInt(inputs[0].trim());
            } catch (NumberFormatException e) {
                errCode = INVALID_SESSION;
            }
            showErrorToast(errCode, Res.getServerErrMsg(context, errCode));
            return;
        }

        if ("login".equals(lastAction)) {
            QPIGlobals.resultCode = SUCCESS;
            // Entitlements come from element 3 by substring search for "NAME,1" entries.
            QPIGlobals.hasBA = inputs[3].contains("SEHKBAQ,1");
            QPIGlobals.hasAlert = inputs[3].contains("SMSCQ,1");
            QPIGlobals.hasSHAH = inputs[3].contains("SHAH,1");
            QPIGlobals.hasSZAH = inputs[3].contains("SZAH,1");
            QPIGlobals.hasNews = inputs[3].contains("DJSMS,1");

            QPIGlobals.hasStock = (inputs[3].contains("SEHK,1") || inputs[3].contains("SNAP_HK1,1"));
            QPIGlobals.hasHKI = (inputs[3].contains("HSI,1") || inputs[3].contains("SNAP_HSI,1"));
            QPIGlobals.hasHFI = (inputs[3].contains("HKFEOT,1") || inputs[3].contains("SNAP_HKFEOT,1"));
            QPIGlobals.hasMarketDepth = (inputs[3].contains("HKFEMDMP,1") || inputs[3].contains("HKFEMD,1"));
            QPIGlobals.hasTickerHShares = (inputs[3].contains("HKFEMP,1"));
            QPIGlobals.hasSHART = (inputs[3].contains("SHA_RT,1"));
            QPIGlobals.hasSHIRT = (inputs[3].contains("SHI_RT,1"));

            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(QPISystemSettings.getLastSavedDate(context));
            // e.g. a list saved yesterday afternoon becomes yesterday's midnight, which is before
            // today, so the list is fetched again.
            Date lastSavedDate = startOfDay(c);
            if (lastSavedDate.before(today)) {
                resetDataTask();
                lastAction = "getSectorList";
                String host = Res.server.rt_svr
                        .concat("UID=").concat(QPIGlobals.uid)
                        .concat("&DOM=").concat(QPIGlobals.dom)
                        .concat("&SID=").concat(QPIGlobals.sid);
                String params = "&CMD=SHK_SECTOR";
                // Runs asynchronously; the reply returns here under "getSectorList" and is stored
                // by saveSectorList.
                dataTask.execute(new String[] { host, params });
            }

            // QPIBase sets this flag on a session timeout; after re-login the last feed resumes.
            if (QPIGlobals.isTimeout) {
                if (autoRefreshListener != null) {
                    autoRefreshListener.onResumeRefresh();
                }
            }

        } else if ("getSectorList".equals(lastAction)) {
            saveSectorList(inputs);
        }
    }

    // inputs length must be a multiples of four
    protected final void saveSectorList(String[] inputs) {
        ArrayList<HashMap<String, String>> list =
                new ArrayList<HashMap<String, String>>();
        // Each group of four becomes one map (code, name, tcname, scname); e.g. eight elements
        // give two entries, and a trailing partial group throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < inputs.length; i += 4) {
            HashMap<String, String> itemMap = new HashMap<String, String>();
            itemMap.put("code", inputs[i]);
            itemMap.put("name", inputs[i + 1]);
            itemMap.put("tcname", inputs[i + 2]);
            itemMap.put("scname", inputs[i + 3]);
            list.add(itemMap);
        }
        QPISystemSettings.setSectorList(context, list);
        // Stores today's midnight, so logins later the same day skip the refetch.
        QPISystemSettings.setLastSavedDate(context, today.getTime());
    }

    /**
     * Only shows a message; unlike QPIBase it does not change resultCode or stop any feed.
     */
    private void showErrorToast(int errCode, String message) {
        Toast.makeText(context, errCode + " " + message, Toast.LENGTH_LONG).show();
    }
}
