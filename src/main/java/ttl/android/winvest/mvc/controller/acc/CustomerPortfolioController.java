package ttl.android.winvest.mvc.controller.acc;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ttl.android.utility.Logr;
import ttl.android.winvest.Winvest;
import ttl.android.winvest.WinvestPreferenceManager;
import ttl.android.winvest.WinvestServicesValidatorManager;
import ttl.android.winvest.cache.NewsCacheManager;
import ttl.android.winvest.cache.RuntimeData;
import ttl.android.winvest.model.enums.MarketID;
import ttl.android.winvest.model.ui.admin.AccountBalanceAndPortfolioResp;
import ttl.android.winvest.model.ui.admin.AccountBalanceEnquiryResp;
import ttl.android.winvest.model.ui.admin.PortfolioEnquiryResp;
import ttl.android.winvest.model.ui.admin.PortfolioInstrumentInfoResp;
import ttl.android.winvest.model.ui.admin.TaskStatusResp;
import ttl.android.winvest.model.ui.market.StockNewLoopResp;
import ttl.android.winvest.model.ui.market.StockNewsResp;
import ttl.android.winvest.model.ui.market.StockQuoteInfoResp;
import ttl.android.winvest.model.ui.request.TaskStatusReq;
import ttl.android.winvest.model.ui.sys.DialogMessage;
import ttl.android.winvest.mvc.controller.market.MarketQuoteController;
import ttl.android.winvest.mvc.view.acc.CustomerPortfolioView;
import ttl.android.winvest.service.admin.AdminService;
import ttl.android.winvest.service.market.MarketService;

/**
 * Controller to handle user's customer portfolio like account information.
 * 
 */
public class CustomerPortfolioController {
	private WinvestPreferenceManager preferenceManager;
	/**
	 * One AdminService is kept per controller, while news lookups build a new MarketService on
	 * each call.
	 */
	private AdminService adminService;
	private CustomerPortfolioView view;
	private MarketQuoteController marketQuoteController;
	/**
	 * Filled by getAllNews. getStockNews filters it for every data source except the one named in
	 * that method.
	 */
	private List<StockNewLoopResp> allNews;

	/**
	 * Default constructor to set the CustomerPortfolioView for this
	 * controller.
	 * 
	 * @param customerPortfolioView	the user portfolio view which is responsible on the 
	 * GUI display 
	 * @see CustomerPortfolioView
	 */
	public CustomerPortfolioController(CustomerPortfolioView customerPortfolioView) {
		super();
		preferenceManager = WinvestPreferenceManager.getInstance();
		adminService = new AdminService();
		marketQuoteController = new MarketQuoteController();
		view = customerPortfolioView;
	}
	
	/**
	 * Placeholder for the account portfolio breakdown of the pie chart.
	 *
	 * @return always null
	 */
	public HashMap<String, BigDecimal> getPieChartData(){
		return null;
	}
	
	/**
	 * Get Account Balance information. This method will delegate to
	 * {@link AdminService#getAccountBalance(String)} and update
	 * {@link CustomerPortfolioView} with the result.
	 */
	public void getAccountBalance() {
		// Any exception is only printed, so the view gets neither a balance nor a dialog.
		try {
			final AccountBalanceEnquiryResp accountBalanceEnquiryResp = adminService
					.getAccountBalance(preferenceManager.getLanguage());
			if (WinvestServicesValidatorManager
					.isSuccessStatus(accountBalanceEnquiryResp)) {
				view.setAccountBalance(accountBalanceEnquiryResp);
			} else {
				DialogMessage message = WinvestServicesValidatorManager
						.getDialogMessage(accountBalanceEnquiryResp);
				view.setReturnMessage(message);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Get Account Balance and Portfolio information. This method will delegate to
	 * {@link AdminService#getAccountBalance(String)} and
	 * {@link AdminService#getPortfolio(String)}. After retrieving the information,
	 * the result will be updated to {@link CustomerPortfolioView} on the UI thread.
	 * 
	 * @return Account balance and Portfolio response
	 */
	public AccountBalanceAndPortfolioResp getAccountAndPortfolio() {
		// Returned even on failure. If the balance call throws, the portfolio is never fetched and
		// only the parts set so far are filled.
		AccountBalanceAndPortfolioResp accountAndPortfolioResponse = new AccountBalanceAndPortfolioResp();
		try {
			final AccountBalanceEnquiryResp accountBalanceEnquiryResp = this.adminService
					.getAccountBalance(preferenceManager.getLanguage());
			accountAndPortfolioResponse.setBalanceResp(accountBalanceEnquiryResp);
			final PortfolioEnquiryResp portfolioEnquiryResp = this.adminService
					.getPortfolio(preferenceManager.getLanguage());
			accountAndPortfolioResponse.setPortfolioResp(portfolioEnquiryResp);
			// Both service calls finish on the calling thread before the view update is posted to
			// the UI thread.
			this.view.runUI(new Runnable() {
				@Override
				public void run() {
					// A non-null balance is shown on success; otherwise its message is shown, unless
					// the portfolio failed too and shows its own below.
					if(accountBalanceEnquiryResp != null) {
						if (WinvestServicesValidatorManager
								.isSuccessStatus(accountBalanceEnquiryResp)) {
							view.setAccountBalance(accountBalanceEnquiryResp);
						} else if (WinvestServicesValidatorManager
								.isSuccessStatus(portfolioEnquiryResp)) {
							DialogMessage balanceMessage = WinvestServicesValidatorManager
									.getDialogMessage(accountBalanceEnquiryResp);
							view.setReturnMessage(balanceMessage);
						}
					}
					if (WinvestServicesValidatorManager
							.isSuccessStatus(portfolioEnquiryResp)) {
						view.setPortfolioInstrumentList(portfolioEnquiryResp
								.getInstrumentInfoList());
						// Keeps the news cache's instrument set in step with the portfolio that
						// was just shown.
						NewsCacheManager.getInstance().adjustInstruments(portfolioEnquiryResp
								.getInstrumentInfoList());
					} else {
						DialogMessage message = WinvestServicesValidatorManager
								.getDialogMessage(portfolioEnquiryResp);
						view.setReturnMessage(message);
					}
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
			Logr.d("*******************getAccountAndPortfolio exception :" + e.toString());
		}
		return accountAndPortfolioResponse;
	}
	
	/**
	 * Get Portfolio information. This will delegate to {@link AdminService#getPortfolio(String)}
	 * and pass the result to {@link CustomerPortfolioView}.
	 * 
	 * @return Portfolio Inquiry response
	 */
	public PortfolioEnquiryResp getPortfolioInstrumentList(){
		// Stays null if the service call throws.
		PortfolioEnquiryResp portfolioEnquiryResp = null;
		try {
			portfolioEnquiryResp = adminService
					.getPortfolio(preferenceManager.getLanguage());
			if (WinvestServicesValidatorManager
					.isSuccessStatus(portfolioEnquiryResp)) {
				view.setPortfolioInstrumentList(portfolioEnquiryResp
						.getInstrumentInfoList());
			} else {
				DialogMessage message = WinvestServicesValidatorManager
						.getDialogMessage(portfolioEnquiryResp);
				view.setReturnMessage(message);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return portfolioEnquiryResp;
	}

	/**
	 *  This method will get all the news that is available for the user's account.
	 *   
	 * @return All the news the available for the user's account.
	 */
	public List<StockNewLoopResp> getAllNews(){
		// Reset before each fetch, so a failed fetch leaves an empty list rather than stale news.
		allNews = new ArrayList<StockNewLoopResp>();
		try {
			// Asks for up to 100 items with an empty instrument string.
			StockNewsResp stockNewsResp = new MarketService().getNewsByStock(100, "", preferenceManager.getLanguage());
			if( stockNewsResp != null){
				if (WinvestServicesValidatorManager.isSuccessStatus(stockNewsResp)) {
					allNews.addAll(stockNewsResp.getStockNewList());
				}
				else {
					DialogMessage message = WinvestServicesValidatorManager
							.getDialogMessage(stockNewsResp);
					view.setReturnMessage(message);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return allNews;
	}
	
	/**
	 * Get portfolios news flash from the server. 
	 * It will first try to get the portfolios news list from the cache value before
	 * try to retrieve the data from the server if any.
	 * 
	 * @return Stock news news flash for the portfolios
	 * @see #getPortfoliosNews()
	 */
	public List<StockNewLoopResp> getRawPortfoliosNews(){
		List<StockNewLoopResp> filteredPortfolioNews = NewsCacheManager.getInstance().getInstrumentNews();
		// A null or empty cache falls through to a server fetch.
		if (filteredPortfolioNews != null && !filteredPortfolioNews.isEmpty()) {
			return filteredPortfolioNews;
		} 
		return getPortfoliosNews();
	}
	
	/**
	 * Get portfolios news flash from the server. This method first call the
	 * method {@link AdminService#getPortfolio(String)} to retrieve the
	 * Portfolio inquiry response, then get latest news for each of the
	 * <i>portfolios</i> instrument. This will delegate to
	 * {@link #getStockNews(int, String)} as the method to retrieve news for each of
	 * the portfolios.
	 * 
	 * @return Stock news news flash for the portfolios.
	 */
	public List<StockNewLoopResp> getPortfoliosNews(){
		List<StockNewLoopResp> retList = new ArrayList<StockNewLoopResp>();
		try {
			PortfolioEnquiryResp portfolioEnquiryResp = adminService
					.getPortfolio(preferenceManager.getLanguage());
			List<StockNewLoopResp> tempList = null;
			if (WinvestServicesValidatorManager
					.isSuccessStatus(portfolioEnquiryResp)) {
				List<PortfolioInstrumentInfoResp> tempPortfolios = portfolioEnquiryResp.getInstrumentInfoList();
				// Runs before the empty check, so an empty portfolio still updates the cache's
				// instrument set.
				NewsCacheManager.getInstance().adjustInstruments(tempPortfolios);
				if (tempPortfolios != null && !tempPortfolios.isEmpty()) {
					for (PortfolioInstrumentInfoResp portfoliosItem : tempPortfolios) {
						// The key is "ID|name", for example ID 5 named Abc gives "5|Abc". Each
						// instrument gets at most 20 items.
						tempList = getStockNews(20, portfoliosItem.getInstrumentID() 
								+ "|" +  portfoliosItem.getInstrumentNameBy(preferenceManager.getLanguage()));
						if (tempList!= null && !tempList.isEmpty()) {
							retList.addAll(tempList);
						}
					}
					// Only reached when the portfolio has instruments, so an empty portfolio
					// leaves the cached portfolio news as it was.
					NewsCacheManager.getInstance().adjustPortfolioNews(retList);
				}
			} else {
				DialogMessage message = WinvestServicesValidatorManager
						.getDialogMessage(portfolioEnquiryResp);
				view.setReturnMessage(message);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return retList;
	}
	
	/**
	 * Get latest news for the user's favorite stocks. The cached news is
	 * returned if available, otherwise this will delegate to
	 * {@link #getFavoritesNews()}.
	 * 
	 * @return The news for the user's watch list
	 */
	
	public List<StockNewLoopResp> getRawFavoritesNews(){
		List<StockNewLoopResp> rawFavoriteNews = NewsCacheManager.getInstance().getFavoriteInstrumentNews();
		if(rawFavoriteNews != null && !rawFavoriteNews.isEmpty()) {
			return rawFavoriteNews;
		}
		return getFavoritesNews();
	}
	
	/**
	 *  Get latest news for the user's favorite stocks. This will delegate
	 * to {@link #getStockNews(int, String)} as the method to retrieve news for
	 * each of the user's favorite stocks.
	 * 
	 * @return the news for the user's watch list
	 */
	public List<StockNewLoopResp> getFavoritesNews(){
		List<StockNewLoopResp> retList = new ArrayList<StockNewLoopResp>();
		try {
			// Only MarketID.HKEX favorites are used for news.
			List<String> instrumentList = RuntimeData.getInstance().getFavoriteInstrumentCodes(MarketID.HKEX);
			List<StockNewLoopResp> tempList = null;
			if (instrumentList != null && !instrumentList.isEmpty()) {
				List<StockQuoteInfoResp> stockQuoteList = marketQuoteController.getFavoritesStockQuoteList(MarketID.HKEX,instrumentList);
				if(stockQuoteList != null && !stockQuoteList.isEmpty()){
					for (StockQuoteInfoResp stockItem :  stockQuoteList) {
						tempList = getStockNews(20, stockItem.getSymbol() + "|" + stockItem.getDesp());
						if (tempList!= null && !tempList.isEmpty()){
							retList.addAll(tempList);
						}
					}
				} else {
					// Without quotes the name is unknown, so the key ends in an empty name, for
					// example "5|".
					for (String instrumentId :  instrumentList) {
						tempList = getStockNews(20, instrumentId + "|");
						if (tempList!= null && !tempList.isEmpty()){
							retList.addAll(tempList);
						}
					}
				}
				// Runs even when no news was found, so the cache can be set to an empty list.
				NewsCacheManager.getInstance().adjustFavoriteInstrumentNews(retList);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return retList;
	}
	
	
	/**
	 * Get a list of stock news for the given <i>instrument</i>. This method
	 * will delegate to {@link MarketService#getNewsByStock(int, String, String)}
	 * to retrieve the stock news from the server.
	 * 
	 * @param maxRetreive
	 *            The maximum number of news to retrieve
	 * @param instrument
	 *            The instrument's News need to retrieve, as "code|name"
	 * @return the stock news response for the instrument
	 * @see #getPortfoliosNews()
	 * @see #getFavoritesNews()
	 */
	public List<StockNewLoopResp> getStockNews(int maxRetreive, String instrument){
		List<StockNewLoopResp> retList = new ArrayList<StockNewLoopResp> ();
		MarketService marketService = new MarketService();
		try {
			// The server is queried only when the data-source name matches this literal, ignoring
			// case. Any other source filters allNews locally.
			if(Winvest.getInstance().getMarketDataInfo().getMarketDataName().equalsIgnoreCase("AAStock")){
				StockNewsResp tempStockNews = marketService
						.getNewsByStock(maxRetreive, instrument,
								preferenceManager.getLanguage());
				if (WinvestServicesValidatorManager
						.isSuccessStatus(tempStockNews)) {
					// The null check comes after isSuccessStatus, so the status check must accept
					// a null response.
					if (tempStockNews != null
							&& !tempStockNews.getStockNewList().isEmpty()) {
						retList.addAll(tempStockNews.getStockNewList());
					}
				} else {
					DialogMessage message = WinvestServicesValidatorManager
							.getDialogMessage(tempStockNews);
					view.setReturnMessage(message);
				}
			} else {
				// The instrument must contain "|". Without it, substring throws, the exception is
				// caught, and the list comes back empty.
				String instrumentCode = instrument.substring(0,instrument.indexOf("|"));
				if(allNews == null || allNews.isEmpty()){
					// When allNews is empty this call loads it before filtering.
					getAllNews();
				}
				for(StockNewLoopResp news : allNews){
					// Logs at error level once for every news item compared.
					Logr.e(instrumentCode + ":news instrument:" + news.getInstrumentCode());
					if(instrumentCode.equals(news.getInstrumentCode())){
						retList.add(news);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return retList;
	}
	
	/**
	 * Get the task status.This will delegate to {@link AdminService#taskStatus(TaskStatusReq)};
	 * 
	 * @return Task Status response
	 */
	public TaskStatusResp getTaskStatus() {
		// Stays null if building the request or the service call throws.
		TaskStatusResp taskStatusResponse = null;
		try {
			TaskStatusReq taskStatusRequest = new TaskStatusReq();
			taskStatusRequest.setLanguage(preferenceManager.getLanguage());
			taskStatusResponse = this.adminService
					.taskStatus(taskStatusRequest);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return taskStatusResponse;
	}
}
