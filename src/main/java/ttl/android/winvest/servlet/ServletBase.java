/*
 * Abstract base that reads, once in its constructor, the connection and market settings a servlet
 * call needs from the Winvest singleton and its MarketDataInfo. These settings are the service and
 * quote addresses, token, account sequence, data-feed IDs, and the channel and operator
 * identifiers. Subclasses read the protected fields. A servlet created before those settings
 * change keeps the values read at construction.
 */
package ttl.android.winvest.servlet;

import ttl.android.view.i18n.LanguageManager;
import ttl.android.winvest.ILoginRetryCommand;
import ttl.android.winvest.Winvest;
import ttl.android.winvest.WinvestAutoRetryLoginCommand;
import ttl.android.winvest.model.ui.sys.OtherMarketInfo;
import ttl.android.winvest.ui.common.model.MarketDataInfo;

public abstract class ServletBase<T> {
    
    private ILoginRetryCommand loginRetryCommand = new WinvestAutoRetryLoginCommand();
    protected String serviceLocation="";
    protected String quoteDomain="";
    protected String tradingAccSeq = "";
    protected String aaStockToken = "";
    protected String dataFeedClientID = "";
    protected boolean loadFlag = false;
    protected String quoteDataFeedClientID = "";
    protected String dataFeedClientLevel = "";
    protected String stockReal = "";
    /**
     * These defaults are replaced unconditionally in the constructor by the ChannelID and
     * OperatorID company properties, whatever those return.
     */
    protected String channelID = "MOB";
    protected String operatorID = "ANDROID";
    protected boolean operatorIdEnable = false;
    protected String stockQuoteLink = "";
    protected String stockFavoriteLink = "";
    protected boolean retryFlag = false;
    private String otherMarketUrl = "";
    private String otherMarketAuthUser = "";
    private String otherMarketAuthPassword = "";
    private LanguageManager lm = LanguageManager.getInstance();

    public ServletBase() {
        // getMarketDataInfo() must not return null here, since its getters are called below
        // without any check.
        MarketDataInfo marketInfo = Winvest.getInstance().getMarketDataInfo();
        serviceLocation = Winvest.getInstance().getCompanyProperty(
            "Service_Location");
        quoteDomain = marketInfo.getQuoteDomain();
        // Looked up with an empty market key. When it returns null, the URL and both credentials
        // fall back to empty strings instead of null, so later string use does not need a null
        // check.
        OtherMarketInfo otherInfo = Winvest.getInstance().getOtherMarketQuoteInfo("");
        otherMarketUrl = (otherInfo != null) ? otherInfo.getMarketUrl() : "";
        otherMarketAuthUser = (otherInfo != null) ? otherInfo.getAuthUser() : "";
        otherMarketAuthPassword = (otherInfo != null) ? otherInfo.getAuthPassword() : "";
        aaStockToken = Winvest.getInstance().generateWebServicesAAStockToken("");
        tradingAccSeq = Winvest.getInstance().getCurrentTradingAccSeq();
        dataFeedClientID = Winvest.getInstance().getDataFeedClientID();
        quoteDataFeedClientID = marketInfo.getDataFeedClientID();
        stockReal = Winvest.getInstance().getStockReal();
        dataFeedClientLevel = Winvest.getInstance().getDataFeedClientLevel();
        channelID = Winvest.getInstance().getCompanyProperty(
            "ChannelID");
        operatorID = Winvest.getInstance().getCompanyProperty(
            "OperatorID");
        operatorIdEnable = Winvest.getInstance().getOrderRequestInfoEnable(
            "OperatorIDEnable");
        stockQuoteLink =  marketInfo.getStockQuoteLink();
        stockFavoriteLink =  marketInfo.getStockFavoriteLink();
        
    }

   
}
