package ttl.android.winvest.servlet;

import java.io.IOException;
import java.security.KeyStore;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.util.EntityUtils;

import android.util.Base64;

import ttl.android.utility.ClientCertsManager;
import ttl.android.utility.Logr;
import ttl.android.utility.Utils;
import ttl.android.view.i18n.LanguageManager;
import ttl.android.winvest.ILoginRetryCommand;
import ttl.android.winvest.MarketDataLoginManager;
import ttl.android.winvest.Winvest;
import ttl.android.winvest.WinvestAutoRetryLoginCommand;
import ttl.android.winvest.WinvestLoginManager;
import ttl.android.winvest.WinvestServicesValidatorManager;
import ttl.android.winvest.model.ITradeWSErrorResponse;
import ttl.android.winvest.model.ModelBase;
import ttl.android.winvest.model.oldWS.OldWSBaseModel;
import ttl.android.winvest.model.ui.UIModelBase;
import ttl.android.winvest.model.ui.sys.OtherMarketInfo;
import ttl.android.winvest.notification.MessageType;
import ttl.android.winvest.ui.common.model.MarketDataInfo;

/**
 * Base of every servlet: reads the server addresses and the session values when it is built,
 * sends one request through ServletManager's HttpClient with the session cookie, and keeps the
 * cookie of a login reply. Subclasses set servletName, urlPath and the flags in their constructor.
 */
public abstract class AbstractServlet<T,E> implements IServlet {

	protected String servletName = "";
	protected String urlPath = "";
	protected String xmlRootTag = "";
	/** false for the calls made before login; only these skip the session check. */
	protected boolean requireLogin = true;
	protected boolean useSsl = false;
	/** the quote server (quoteDomain) is the base instead of the trading server */
	protected boolean useMarketData = false;
	/** the other market's URL for marketCode is the base */
	protected boolean isOtherMarket = false;
	protected String marketCode = "";

	protected String serviceLocation = "";
	protected String quoteDomain = "";
	protected MarketDataInfo marketDataInfo;
	protected String stockQuoteLink = "";
	protected String stockFavoriteLink = "";
	protected String marketDataFeedId = "";
	protected String aaStockToken = "";
	protected String stockReal = "";
	protected String clientLevel = "";
	protected String winvestClientId = "";
	protected String marketDataSessionId = "";
	protected String marketDataClientId = "";
	protected String dataFeedUser = "";

	protected String accountId = "";
	protected String tradingAccSeq = "";
	protected String winvestSessionId = "";
	protected String channelId = "";
	protected String operatorId = "";
	protected boolean operatorIdEnabled = false;
	protected String versionCode = "";
	/** appended to the GET address of calls without ssl */
	protected String deviceInfo = "";

	protected LanguageManager lm = LanguageManager.getInstance();
	protected LanguageManager languageManager = lm;

	private ILoginRetryCommand loginRetryCommand = new WinvestAutoRetryLoginCommand();
	private HttpResponse lastResponse = null;

	public AbstractServlet() {
		this("");
	}

	public AbstractServlet(String marketCode) {
		this.marketCode = (marketCode != null) ? marketCode : "";
		Winvest winvest = Winvest.getInstance();
		try {
			serviceLocation = winvest.getCompanyProperty("Service_Location");
			channelId = winvest.getCompanyProperty("ChannelID");
			operatorId = winvest.getCompanyProperty("OperatorID");
			operatorIdEnabled = winvest.getOrderRequestInfoEnable("OperatorIDEnable");

			marketDataInfo = winvest.getMarketDataInfo();
			if (marketDataInfo != null) {
				quoteDomain = marketDataInfo.getQuoteDomain();
				stockQuoteLink = marketDataInfo.getStockQuoteLink();
				stockFavoriteLink = marketDataInfo.getStockFavoriteLink();
				marketDataFeedId = marketDataInfo.getDataFeedClientID();
				marketDataClientId = marketDataInfo.getDataFeedClientID();
			}
			aaStockToken = winvest.generateWebServicesAAStockToken("");
			stockReal = winvest.getStockReal();
			clientLevel = winvest.getDataFeedClientLevel();
			winvestClientId = winvest.getDataFeedClientID();
			dataFeedUser = winvest.getDataFeedClientID();
			marketDataSessionId = MarketDataLoginManager.getInstance().getSessionID();

			accountId = winvest.getCurrentAccId();
			tradingAccSeq = winvest.getCurrentTradingAccSeq();
			winvestSessionId = WinvestLoginManager.getInstance().getSessionID();
			versionCode = String.valueOf(winvest.getPackageManager().getPackageInfo(winvest.getPackageName(), 0).versionCode);
			deviceInfo = "&deviceID=" + winvest.getIdentifierID() + "&version=" + versionCode;
		} catch (Exception e) {
			Logr.e("AbstractServlet init: " + e.toString());
		}
	}

	public abstract T doGet4Xml(T response, E request);

	public abstract T doPostXml(T response, E request);

	public abstract T doGetJson(T response, E request);

	public abstract T doPostJson(T response, E request);

	/**
	 * Subclasses run their call here and return their UI model.
	 */
	@Override
	public Object execute() {
		return null;
	}

	/**
	 * The quote server, the other market's server or the trading server, followed by urlPath.
	 */
	protected String buildUrl() {
		String base;
		if (useMarketData) {
			base = quoteDomain;
		} else if (isOtherMarket) {
			OtherMarketInfo info = Winvest.getInstance().getOtherMarketQuoteInfo(marketCode);
			base = (info != null) ? info.getMarketUrl() : "";
		} else {
			base = serviceLocation;
		}
		return ((base != null) ? base : "") + urlPath;
	}

	/**
	 * Sends the request (mode 1 JSON, 2 XML) and returns the body. The session cookie goes with
	 * it; the reply is kept for saveCookieFromResponse.
	 */
	protected String sendRequest(HttpUriRequest request, int mode, T response) throws Exception {
		KeyStore keyStore = null;
		Boolean certEnable = Winvest.getInstance().getCompanyProperty("SSLSocketCertEnable");
		Boolean multipleCert = Winvest.getInstance().getCompanyProperty("SSLSocketMultipleCertEnable");
		if (!useSsl && Boolean.TRUE.equals(certEnable) && !Boolean.TRUE.equals(multipleCert)) {
			keyStore = ClientCertsManager.getInstance().getDefaultKeyStore();
		}
		HttpClient client = ServletManager.getInstance().getHttpClient(useSsl, keyStore);

		String cookie = useMarketData ? MarketDataLoginManager.getInstance().getCookie()
				: WinvestLoginManager.getInstance().getCookie();
		if (!Utils.isNullOrEmpty(cookie)) {
			request.setHeader("Cookie", cookie);
		}
		if (isOtherMarket) {
			OtherMarketInfo info = Winvest.getInstance().getOtherMarketQuoteInfo(marketCode);
			if (info != null && !Utils.isNullOrEmpty(info.getAuthUser())) {
				String auth = info.getAuthUser() + ":" + info.getAuthPassword();
				request.setHeader("Authorization", "Basic " + Base64.encodeToString(auth.getBytes("UTF-8"), Base64.NO_WRAP));
			}
		}
		ServletManager.getInstance().setLastUpdateTime(servletName);

		try {
			HttpResponse httpResponse = client.execute(request);
			lastResponse = httpResponse;
			int status = httpResponse.getStatusLine().getStatusCode();
			String body = (httpResponse.getEntity() != null) ? EntityUtils.toString(httpResponse.getEntity(), "UTF-8") : "";
			if (status >= 400) {
				throw new IOException("HTTP " + status + " from " + servletName);
			}
			if (response instanceof ITradeWSErrorResponse) {
				((ITradeWSErrorResponse) response).setResponeType(mode);
			}
			return body;
		} finally {
			client.getConnectionManager().shutdown();
		}
	}

	/**
	 * An invalid-session reply to a call that needs login: the stored account logs in again when
	 * auto-login allows it, otherwise the session ends (TOPIC_FORCE_LOGIN).
	 */
	protected void checkSession(T response) {
		if (!requireLogin || !(response instanceof ITradeWSErrorResponse)) {
			return;
		}
		if (WinvestServicesValidatorManager.isInvalidSessionStatus((ITradeWSErrorResponse) response)
				&& WinvestLoginManager.getInstance().isLogin()) {
			if (!loginRetryCommand.retryLogin()) {
				WinvestLoginManager.getInstance().logout(MessageType.TOPIC_FORCE_LOGIN);
			}
		}
	}

	/**
	 * A reply in the shape of the response class that carries the given code and message:
	 * RETURNCODE/ERRORMESSAGE for the old web service models, returnCode/errorMessage otherwise,
	 * or the JSON error object in mode 1.
	 */
	protected String buildErrorResponse(T response, int mode, String code, String message) {
		String msg = (message != null) ? message : "";
		if (mode == ITradeWSErrorResponse.JSON) {
			return "{\"error\":{\"errCode\":\"" + code + "\",\"errReason\":\"" + msg.replace("\\", "\\\\").replace("\"", "\\\"") + "\"}}";
		}
		msg = msg.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
		if (response instanceof OldWSBaseModel || response instanceof ModelBase) {
			return "<ItradeWS><RETURNCODE>" + code + "</RETURNCODE><ERRORMESSAGE>" + msg + "</ERRORMESSAGE></ItradeWS>";
		}
		return "<Response><returnCode>" + code + "</returnCode><errorMessage>" + msg + "</errorMessage></Response>";
	}

	/**
	 * Keeps the session cookie of the last reply: the trading login's, or the quote server's for
	 * market data calls.
	 */
	protected void saveCookieFromResponse() {
		if (lastResponse == null) {
			return;
		}
		StringBuilder cookie = new StringBuilder();
		for (Header header : lastResponse.getHeaders("Set-Cookie")) {
			String value = header.getValue();
			int end = value.indexOf(';');
			if (cookie.length() > 0) {
				cookie.append("; ");
			}
			cookie.append((end >= 0) ? value.substring(0, end) : value);
		}
		if (cookie.length() == 0) {
			return;
		}
		if (useMarketData) {
			MarketDataLoginManager.getInstance().setCookie(cookie.toString());
		} else {
			WinvestLoginManager.getInstance().setCookie(cookie.toString());
		}
	}

	protected void clearCookieFromCache() {
		if (useMarketData) {
			MarketDataLoginManager.getInstance().setCookie(null);
		} else {
			WinvestLoginManager.getInstance().setCookie(null, MessageType.UNNOTIFYSUBSCRIBER);
		}
	}

	/**
	 * Copies return code, error code, message and message id into the UI model.
	 */
	protected static void fillErrorFields(ITradeWSErrorResponse from, UIModelBase to) {
		if (from == null || to == null) {
			return;
		}
		to.setReturnCode(from.getReturnCode());
		to.setErrorCode(from.getErrorCode());
		to.setErrorMessage(from.getErrorMessage());
		to.setMessageID(from.getMessageID());
		to.setResponeType(from.getResponeType());
		to.setShowErrorDialog(from.getShowErrorDialog());
	}
}
