/*
 * Controller behind the market data screen: it gets instrument details, chart links, top-rank
 * lists, market indices and favourite quotes, and passes the results or error dialogs to a
 * MarketDataView. Slow network work is handed to WinvestBackgroundTaskManager, and the view is
 * updated inside runnables given to marketDataView.runUI. Favourite lists and index order live in
 * the RuntimeData singleton, which the add, remove and reorder methods change before any
 * watch-list request goes to the server. The chart, sector, A/H and quote-meter methods run on the
 * caller's thread and return their responses directly.
 */
package ttl.android.winvest.mvc.controller.market;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import ttl.android.utility.Logr;
import ttl.android.utility.Utils;
import ttl.android.winvest.Winvest;
import ttl.android.winvest.WinvestBackgroundTaskManager;
import ttl.android.winvest.WinvestPreferenceManager;
import ttl.android.winvest.WinvestServicesValidatorManager;
import ttl.android.winvest.cache.RuntimeData;
import ttl.android.winvest.model.enums.IndexMarket;
import ttl.android.winvest.model.enums.Language;
import ttl.android.winvest.model.enums.MarketID;
import ttl.android.winvest.model.enums.ProductType;
import ttl.android.winvest.model.enums.ResponseStatus;
import ttl.android.winvest.model.enums.TopRankType;
import ttl.android.winvest.model.ui.admin.QuoteMeterResp;
import ttl.android.winvest.model.ui.market.AHQuoteResp;
import ttl.android.winvest.model.ui.market.InstrumentInfoResp;
import ttl.android.winvest.model.ui.market.MarketIndexLoopResp;
import ttl.android.winvest.model.ui.market.MarketIndexResp;
import ttl.android.winvest.model.ui.market.SectorEnquiryResp;
import ttl.android.winvest.model.ui.market.SectorTypesResp;
import ttl.android.winvest.model.ui.market.StockChartUrlResp;
import ttl.android.winvest.model.ui.market.StockQuoteInfoResp;
import ttl.android.winvest.model.ui.market.TopRankQuoteLoopResp;
import ttl.android.winvest.model.ui.market.TopRankQuoteResp;
import ttl.android.winvest.model.ui.request.AHQuoteReq;
import ttl.android.winvest.model.ui.request.QuoteMeterReq;
import ttl.android.winvest.model.ui.request.SectorEnquiryReq;
import ttl.android.winvest.model.ui.request.UIReqBaseModel;
import ttl.android.winvest.model.ui.request.WatchListReq;
import ttl.android.winvest.model.ui.sys.DialogMessage;
import ttl.android.winvest.mvc.view.market.MarketDataView;
import ttl.android.winvest.servlet.ServletFactory;

/**
 * Adds screen-level operations to MarketQuoteController; marketService, preferenceManager,
 * languageManager and getFavoritesStockQuoteList used below come from that parent.
 */
public class MarketDataController extends MarketQuoteController
{

	/**
	 * The same view object handed to the parent constructor, kept here with its MarketDataView
	 * type so its screen-specific setters can be called.
	 */
	MarketDataView marketDataView;

	public MarketDataController(MarketDataView marketDataView) {
		super(marketDataView);
		this.marketDataView = marketDataView;
	}

	public void setNewFavoriteInstrumentsOrder(MarketID marketId,
			ArrayList<String> symbolList) {
		// The hard-coded English error is shown only when RuntimeData reports the save failed; a
		// successful save shows nothing.
		if (!RuntimeData.getInstance().saveFavoriteInstrumentList(marketId, symbolList)) {
			Winvest.getInstance();
			marketDataView
					.setReturnMessage(new DialogMessage(
							ResponseStatus.Error,
							null,
							"Update sequence failed."));
		}

	}

	public void setNewIndexOrder(
			ConcurrentHashMap<IndexMarket, CopyOnWriteArrayList<String>> newIndexOrder) {
		// A null map is ignored and nothing is saved or shown.
		if (newIndexOrder == null) {
			return;
		}
		if (!RuntimeData.getInstance().setOrderedIndexCodes(newIndexOrder)) {
			Winvest.getInstance();
			marketDataView
					.setReturnMessage(new DialogMessage(
							ResponseStatus.Error,
							null,
							"Update sequence failed."));
		}

	}

	/**
	 * Only the stock text box is cleared here; the market id passed in is not read.
	 */
	public void setMarketID(MarketID marketID) {
		marketDataView.setStockTextBox(null);
	}

	/**
	 * Fetches instrument info on a background thread, then fills the view on the UI thread; with
	 * useCache the parent may answer from cached data.
	 */
	public void getInstrumentBy(final MarketID marketId,final String stockCode,final boolean useCache) {
		WinvestBackgroundTaskManager.getInstance().runTask(new Runnable() {
			@Override
			public void run() {
				try {
					final Language language = preferenceManager.getLanguage();
					final InstrumentInfoResp instrumentInfo = getInstrumentInfo(marketId, stockCode, useCache);

					marketDataView.runUI(new Runnable() {
						@Override
						public void run() {
							// Falls back to the requested market; a non-null market id in a
							// successful response replaces it, so the favourite check below uses
							// the resolved market.
							MarketID tempMarketId = marketId;
							if (WinvestServicesValidatorManager.isSuccessStatus(instrumentInfo)) {
								tempMarketId = instrumentInfo.getMarketID() != null
										? instrumentInfo.getMarketID() : tempMarketId;
								// The view's market is changed only when the requested market is a
								// VN market, even though the resolved id may differ.
								if (Winvest.getInstance().isVnMarket(marketId)) {
									marketDataView.setMarketID(tempMarketId);
								}
								marketDataView.setStockTextBox(stockCode);
								marketDataView.setCurrencyCode(instrumentInfo.getCurrencyID());
								marketDataView.setSpreadTableCode(instrumentInfo.getSpreadTableCode());
								/*
								 * Set the Lot Size
								 */
								marketDataView.setLotSize(instrumentInfo.getLotSize());
								// zh_CN and zh_TW show the Chinese short name, every other
								// language the default one; e.g. code "700" and name " ABC " give
								// the header "700 ABC" after trimming.
								String shortName = language == Language.zh_CN || language == Language.zh_TW ?
										instrumentInfo.getChineseShortName() : instrumentInfo.getShortName();

								marketDataView.setInstrumentShortName(Utils.trim(shortName));
								marketDataView.setHeaderText(stockCode+" "+Utils.trim(shortName));
							}else{
								DialogMessage dialogMessage = WinvestServicesValidatorManager
										.getDialogMessage(instrumentInfo);
								marketDataView.setReturnMessage(dialogMessage);
							}
							// Runs after both the success and the failure branch, so the shortcut
							// button always reflects whether the code is already a favourite.
							if(RuntimeData.getInstance().containsFavorite(tempMarketId, stockCode)){
								marketDataView.setIsStockShortCutButtonEnable(true);
							}else{
								marketDataView.setIsStockShortCutButtonEnable(false);
							}
						}
					});

				} catch (Exception e) {
					// Errors are only logged under the worker thread's name; the view gets no
					// message, so it stays as it was.
					Logr.e(Thread.currentThread().getName(), e.toString());
				}
			}
		});

	}


	/**
	 * Synchronous: the service is called on the caller's thread and null is returned if anything
	 * throws.
	 */
	public StockChartUrlResp getStockChart(String stockCode,int minute,int day){
		try {
			StockChartUrlResp response = null;
			// The code gets the ".HK" suffix before the request, e.g. "700" becomes "700.HK".
			stockCode = stockCode + ".HK";
			Language language = WinvestPreferenceManager.getInstance()
					.getLanguage();



			// day and minute are sent as strings after the fixed arguments; the other arguments
			// are the same as in getSmallStockChart.
			response = marketService.getStockChart(language,
					stockCode, "5min", "1day", "Line", "D", "",
					String.valueOf(day),
					String.valueOf(minute), "3", "3");

			return response;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}

	}


	/**
	 * Same request as getStockChart, but the chart URL goes to the small image, or the service's
	 * error dialog is shown; exceptions are only printed.
	 */
	public void getSmallStockChart(String stockCode,int minute,int day) {
		try {

			stockCode = stockCode + ".HK";

			StockChartUrlResp response = null;
			Language language = WinvestPreferenceManager.getInstance()
					.getLanguage();


			response = marketService.getStockChart(language,
					stockCode, "5min", "1day", "Line", "D", "",
					String.valueOf(day),
					String.valueOf(minute), "3", "3");

			if (WinvestServicesValidatorManager.isSuccessStatus(response)) {
				marketDataView.setStockSmallImage(response.getChartUrl());
			}else{
				marketDataView.setReturnMessage(WinvestServicesValidatorManager.getDialogMessage(response));
			}

		} catch (Exception e) {
			e.printStackTrace();
		}


	}


	public void getStockLargeChart(String stockCode,int minute,int day){
		try {

			stockCode = stockCode + ".HK";

			StockChartUrlResp response = null;
			Language language = WinvestPreferenceManager.getInstance()
					.getLanguage();


			// Differs from the small chart only in the "SMA_10_20_100" argument and "2" in place
			// of the first "3".
			response = marketService.getStockChart(language,
					stockCode, "5min", "1day", "Line", "D",
					"SMA_10_20_100",
					String.valueOf(day),
					String.valueOf(minute), "2", "3");
			if (WinvestServicesValidatorManager.isSuccessStatus(response)) {
				marketDataView.setStockLargeImage(response.getChartUrl());
			}else{
				marketDataView.setReturnMessage(WinvestServicesValidatorManager.getDialogMessage(response));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * All rank types are fetched one after another in a single background task, and each result is
	 * posted to the UI on its own, so lists can appear while later ones are still loading.
	 */
	public void getTop20Data_asyn(final ProductType productType,
			final MarketID marketId) {
		// Each rank type's progress bar is switched on from the calling thread before the fetches
		// start. Each bar is switched off when its own response arrives.
		final List<TopRankType> topRankTypes = Winvest.getInstance().getMarketDataInfo().getTopRankType();

		for (TopRankType topRankType_temp : topRankTypes) {
			marketDataView.enableTop20ProgressBar(topRankType_temp, true);
		}

		WinvestBackgroundTaskManager.getInstance().runTask(new Runnable() {
			@Override
			public void run() {
				Language language = WinvestPreferenceManager.getInstance()
						.getLanguage();
				for (final TopRankType topRankType : topRankTypes) {
					TopRankQuoteResp response = marketService.getTopRank(
							topRankType, language, productType, "20");

					// A failed type turns off its bar and shows its error, then the loop goes on
					// to the next type instead of stopping.
					if(!WinvestServicesValidatorManager.isSuccessStatus(response)){
						final TopRankQuoteResp failedResponse = response;
						marketDataView.runUI(new Runnable() {
							@Override
							public void run() {
								marketDataView.enableTop20ProgressBar(
										topRankType, false);
								marketDataView.setReturnMessage(WinvestServicesValidatorManager
										.getDialogMessage(failedResponse));
							}
						});
						continue;
					}
					{
						final TopRankQuoteResp topRank = response;
						marketDataView.runUI(new Runnable() {
							@Override
							public void run() {

								marketDataView.enableTop20ProgressBar(
										topRankType, false);

								List<TopRankQuoteLoopResp> toprankQuotes;

								// A successful response with no quote list still turns the bar off
								// but leaves that list unchanged.
								if((toprankQuotes = topRank.getQuotes()) != null){
									marketDataView.setTop20DataBy(marketId,
											topRankType, productType,
											toprankQuotes);
								}

							}
						});

					}
				}
			}
		});

	}

	/**
	 * Runs on the caller's thread and returns an insertion-ordered map, so index groups keep the
	 * order they are added in; any exception leaves the map as filled so far.
	 */
	public Map<IndexMarket,List<MarketIndexLoopResp>> getIndicesDatas(){
		Map<IndexMarket,List<MarketIndexLoopResp>> indexMap = new LinkedHashMap<IndexMarket, List<MarketIndexLoopResp>>();

		try {
			// For this one market-data name, a single request with the HKI codes returns every
			// index, which is then split into groups here.
			if(Winvest.getInstance().getMarketDataInfo().getMarketDataName().equalsIgnoreCase("Luso")){
				List<String> hkiIndexCodes = Winvest
						.getInstance()
						.getIndicesByName(IndexMarket.HKI);
				MarketIndexResp allIndexResp = marketService.getHKIndex(hkiIndexCodes,
						WinvestPreferenceManager.getInstance().getLanguage());
				List<MarketIndexLoopResp> hkMarketIndexeList = new ArrayList<MarketIndexLoopResp>();
				List<MarketIndexLoopResp> chinMarketIndexeList = new ArrayList<MarketIndexLoopResp>();
				List<MarketIndexLoopResp> otherMarketIndexeList = new ArrayList<MarketIndexLoopResp>();

				for(MarketIndexLoopResp index : allIndexResp.getIndexes())
				{
					// Grouped by the first character of the stock id: e.g. "HSI" starts with H and
					// goes to HKI, "SH000001" starts with S and goes to CNI, anything else goes to
					// I18N.
					if(index.getStockID().matches("[H].*")){
						hkMarketIndexeList.add(index);
					}else if(index.getStockID().matches("[S].*")){
						chinMarketIndexeList.add(index);
					}else{
						otherMarketIndexeList.add(index);
					}
				}

				// Empty groups are left out, so the map holds only markets that returned at least
				// one index.
				if(!hkMarketIndexeList.isEmpty()){
					indexMap.put(IndexMarket.HKI, hkMarketIndexeList);
				}

				if(!chinMarketIndexeList.isEmpty()){
					indexMap.put(IndexMarket.CNI, chinMarketIndexeList);
				}

				if(!otherMarketIndexeList.isEmpty()){
					indexMap.put(IndexMarket.I18N, otherMarketIndexeList);
				}

			}else {
				// Otherwise each group is requested on its own with its configured codes.
				List<String> hkiIndexCodes = Winvest
						.getInstance()
						.getIndicesByName(IndexMarket.HKI);
				List<String> cniIndexCodes = Winvest
						.getInstance()
						.getIndicesByName(IndexMarket.CNI);
				List<String> i18nIndexCodes = Winvest
						.getInstance()
						.getIndicesByName(IndexMarket.I18N);

				MarketIndexResp hkiIndexResp = marketService.getHKIndex(hkiIndexCodes,
						WinvestPreferenceManager.getInstance().getLanguage());
				MarketIndexResp cniIndexResp = marketService.getHKIndex(cniIndexCodes,
						WinvestPreferenceManager.getInstance().getLanguage());
				MarketIndexResp i18nIndexResp = marketService.getHKIndex(i18nIndexCodes,
						WinvestPreferenceManager.getInstance().getLanguage());
				// For a VN market the VNI entry is added first and without the null or empty check
				// used for the other groups.
				if(Winvest.getInstance().isVnMarket(preferenceManager.getMarketID()))
				{
					List<String> vniIndexCodes = Winvest
							.getInstance()
							.getIndicesByName(IndexMarket.VNI);
					MarketIndexResp vniIndexResp = marketService.getAllVNIndexs(vniIndexCodes);
					indexMap.put(IndexMarket.VNI, vniIndexResp.getIndexes());
				}

				if(hkiIndexResp!=null && !Utils.isNullOrEmpty(hkiIndexResp.getIndexes())){
					indexMap.put(IndexMarket.HKI, hkiIndexResp.getIndexes());
				}

				if(cniIndexResp!=null && !Utils.isNullOrEmpty(cniIndexResp.getIndexes())){
					indexMap.put(IndexMarket.CNI, cniIndexResp.getIndexes());
				}

				if(i18nIndexResp!=null && !Utils.isNullOrEmpty(i18nIndexResp.getIndexes())){
					indexMap.put(IndexMarket.I18N, i18nIndexResp.getIndexes());
				}

				// An error is shown only when all three requests fail, and the message comes from
				// the HKI response.
				if (!WinvestServicesValidatorManager
						.isSuccessStatus(hkiIndexResp) && !WinvestServicesValidatorManager
						.isSuccessStatus(cniIndexResp) && !WinvestServicesValidatorManager
						.isSuccessStatus(i18nIndexResp)) {
					marketDataView.setReturnMessage(WinvestServicesValidatorManager
							.getDialogMessage(hkiIndexResp));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return indexMap;
	}

	/**
	 * Background version that hands the three index groups to the view in a plain HashMap, with no
	 * order kept.
	 */
	public void getIndexesData(){
		WinvestBackgroundTaskManager.getInstance().runTask(new Runnable()
		{
			@Override
			public void run()
			{

				try {
					List<String> hkiIndexCodes = Winvest
							.getInstance()
							.getIndicesByName(IndexMarket.HKI);
					List<String> cniIndexCodes = Winvest
							.getInstance()
							.getIndicesByName(IndexMarket.CNI);
					List<String> i18nIndexCodes = Winvest
							.getInstance()
							.getIndicesByName(IndexMarket.I18N);

					final MarketIndexResp hkiIndexResp = marketService.getHKIndex(hkiIndexCodes,
							WinvestPreferenceManager.getInstance().getLanguage());
					MarketIndexResp cniIndexResp = marketService.getHKIndex(cniIndexCodes,
							WinvestPreferenceManager.getInstance().getLanguage());
					MarketIndexResp i18nIndexResp = marketService.getHKIndex(i18nIndexCodes,
							WinvestPreferenceManager.getInstance().getLanguage());

					final HashMap<IndexMarket, List<MarketIndexLoopResp>> indexMap = new HashMap<IndexMarket, List<MarketIndexLoopResp>>();

					// A null response throws here and goes to the catch block, which only calls
					// showProgressDialog(null) on the UI thread.
					indexMap.put(IndexMarket.HKI, hkiIndexResp.getIndexes());
					indexMap.put(IndexMarket.CNI, cniIndexResp.getIndexes());
					indexMap.put(IndexMarket.I18N, i18nIndexResp.getIndexes());

					marketDataView.runUI(new Runnable() {
						@Override
						public void run() {
							marketDataView.showProgressDialog(null);
							// Only the HKI status decides between showing the whole map and
							// showing its error, even if the other groups failed.
							if (WinvestServicesValidatorManager
																 .isSuccessStatus(hkiIndexResp)) {
								marketDataView.setIndex(indexMap);
							} else {
								marketDataView.setReturnMessage(WinvestServicesValidatorManager
										 .getDialogMessage(hkiIndexResp));
							}
						}
					});

				} catch (Exception e) {
					Logr.e("MarketDataController", e.toString());
					e.printStackTrace();
					marketDataView.runUI(new Runnable()
					{
						@Override
						public void run()
						{
							marketDataView.showProgressDialog(null);
						}
					});
				}
			}});
	}




	/**
	 * Returns null if an exception is thrown before a list is built, so callers must allow for
	 * null.
	 */
	public List<StockQuoteInfoResp> getFavoriteInstruments(){

		List<StockQuoteInfoResp> listFavoriteStock = null;

		try {
			// The company property is unboxed to a boolean; if it is missing, the null throws and
			// the method returns null.
			boolean multipleMarketEnable = (Boolean) Winvest.getInstance().getCompanyProperty("MarketFavoriteMutipleMarket");

			MarketID favoriteMarketID = preferenceManager.getMarketID();

			if(!multipleMarketEnable){

				Logr.e("***************getFavoriteInstruments :"+favoriteMarketID.getCode());

				List<String> favoriteStockCodeList = RuntimeData.getInstance().getFavoriteInstrumentCodes(favoriteMarketID);

				listFavoriteStock = getFavoritesStockQuoteList(favoriteMarketID, favoriteStockCodeList);

				// When the saved code list is empty but quotes still came back for the market,
				// their symbols are stored as the new favourite list, so later calls find them.
				if(Utils.isNullOrEmpty(favoriteStockCodeList) && !Utils.isNullOrEmpty(listFavoriteStock)){

					Logr.e("***************getFavoriteInstruments renew file size:"+listFavoriteStock.size());

					List<String> codeList = new CopyOnWriteArrayList<String>();
					for(StockQuoteInfoResp q : listFavoriteStock){
						codeList.add(q.getSymbol());
					}

					RuntimeData.getInstance().saveFavoriteInstrumentList(favoriteMarketID, codeList);

				}
			}else{

				listFavoriteStock = new ArrayList<StockQuoteInfoResp>();


				// Multi-market mode walks every MarketID in declaration order and joins their
				// quote lists, skipping markets with no saved codes or no quotes.
				for(MarketID marketID :MarketID.values()){

					Logr.e("***************getFavoriteInstruments mutil marketid:"+marketID.getCode());
					List<String> favoriteStockCodeList = RuntimeData.getInstance().getFavoriteInstrumentCodes(marketID);

					if(favoriteStockCodeList == null || favoriteStockCodeList.isEmpty()){
						continue;
					}

					List<StockQuoteInfoResp> listFavoriteStock_temp = getFavoritesStockQuoteList(marketID, favoriteStockCodeList);

					if(listFavoriteStock_temp == null || listFavoriteStock_temp.isEmpty()){
						continue;
					}

					listFavoriteStock.addAll(listFavoriteStock_temp);
				}

			}


		} catch (Exception e) {
			e.printStackTrace();
			Logr.e("***************getFavoriteInstruments exception:"+e.toString());
		}

		return listFavoriteStock;
	}

	/**
	 * Single-market lookup; exceptions are printed and null is returned.
	 */
	public List<StockQuoteInfoResp> getFavoriteInstrumentsByMarket(MarketID marketID){

		List<StockQuoteInfoResp> listFavoriteStock = null;

		try {

			List<String> favoriteStockCodeList = RuntimeData.getInstance().getFavoriteInstrumentCodes(marketID);
			listFavoriteStock = getFavoritesStockQuoteList(marketID, favoriteStockCodeList);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return listFavoriteStock;
	}


	/**
	 * Background load of one market's favourite quotes; on success or failure the UI thread ends
	 * with showProgressDialog(null).
	 */
	public void getFavoriteInstrumentsData(final MarketID marketId){
		WinvestBackgroundTaskManager.getInstance().runTask(new Runnable() {
			@Override
			public void run() {
				try {
					List<String> favoriteStockCodeList = RuntimeData.getInstance()
							.getFavoriteInstrumentCodes(marketId);
					
					final List<StockQuoteInfoResp> favoriteQuotes = getFavoritesStockQuoteList(marketId, favoriteStockCodeList);  

					marketDataView.runUI(new Runnable() {
						@Override
						public void run() {
							marketDataView.setFavoriteList(favoriteQuotes);
							marketDataView.showProgressDialog(null);
						}
					});

				} catch (Exception e) {
					Logr.e(Thread.currentThread().getName(), e.toString());
					marketDataView.runUI(new Runnable() {
						@Override
						public void run() {
							marketDataView.showProgressDialog(null);
						}
					});
				}
			}
		});

	}
	/**
	 * The local favourite is removed first, so it is gone even if the server call below fails.
	 */
	public void removeFavorites(final String position,final MarketID marketId, final String stockCode) {

		RuntimeData.getInstance().removeFavoriteInstrument(marketId, stockCode);


		// For this market-data name, nothing is sent to the server.
		if(Winvest.getInstance().getMarketDataInfo().getMarketDataName().equalsIgnoreCase("AAStock")){
			return;
		}

		WinvestBackgroundTaskManager.getInstance().runTask(new Runnable() {

			@Override
			public void run() {
				try {
					WatchListReq watchListReq = new WatchListReq();
					watchListReq.setStockCode(stockCode);
					watchListReq.setMarketCode(marketId.getCode());
					watchListReq.setPostion(position);

					// Tag 1 is the same value addCurrentStockToFavorite uses for sync after a
					// removal.
					int tag = 1;

					marketService.adjustWatchList(tag, watchListReq);

				} catch (Exception e) {
					Logr.e(Thread.currentThread().getName(), e.toString());
				}
			}
		});
	}

	/**
	 * Toggles the stock in the favourites: an existing favourite is removed, otherwise it is
	 * appended; all the work is posted to the UI thread.
	 */
	public void addCurrentStockToFavorite(final MarketID marketId, final String stockCode){

		WinvestBackgroundTaskManager.getInstance().runTask(new Runnable() {

			@Override
			public void run() {
				try {
					marketDataView.runUI(new Runnable() {
						@Override
						public void run() {

							// sync records the result: 0 for no change or a failed save, 1 for a
							// removal, 2 for a successful add; it is passed to the watch-list
							// task.
							int sync = 0;

							// An empty code only disables the shortcut button and stops, with no
							// change and no watch-list task.
							if (Utils.isNullOrEmpty(stockCode)) {
								marketDataView.setIsStockShortCutButtonEnable(false);
								return ;
							}
							if (RuntimeData.getInstance().containsFavorite(marketId, stockCode)) {
								RuntimeData.getInstance().removeFavoriteInstrument(marketId, stockCode);
								marketDataView.setIsStockShortCutButtonEnable(false);

								sync = 1;
							}else{


								List<String> favoriteStockCodeList = RuntimeData.getInstance()
										.getFavoriteInstrumentCodes(marketId);


								// The list returned by RuntimeData is changed in place before it
								// is saved, so the new code goes at the end of the order.
								favoriteStockCodeList.add(stockCode);

								boolean isSuccess = RuntimeData.getInstance().saveFavoriteInstrumentList(marketId, favoriteStockCodeList);
								if(isSuccess){
									String name = languageManager.getLabel("MARKETDATA004");
									marketDataView.setIsStockShortCutButtonEnable(true);
									marketDataView.setReturnMessage(new DialogMessage(ResponseStatus.Success, null,
											name));	
									sync = 2;
								}else{
									marketDataView.setIsStockShortCutButtonEnable(false);
									String message = languageManager.getLabel("MARKETDATA005");
									marketDataView.setReturnMessage(new DialogMessage(ResponseStatus.Error, null,
											message));	
								}

							}

							String marketDateName = Winvest.getInstance().getMarketDataInfo().getMarketDataName();

							// Only for this market-data name is the change sent to the server
							// watch list, and it is sent even when sync is 0.
							if(marketDateName.equalsIgnoreCase("Luso")
									){
								new LusoWatchlistAdjustTask(marketId,stockCode,sync).execute();
							}


						}

					});

				} catch (Exception e) {
					Logr.e(Thread.currentThread().getName(), e.toString());
				}
			}
		});
	}

	/**
	 * Synchronous quote-meter request through the servlet factory; unlike the sector and A/H
	 * methods, the status is not checked and no dialog is shown.
	 */
	public QuoteMeterResp getQuoteMeter() {
		QuoteMeterReq req = new QuoteMeterReq();
		QuoteMeterResp response = (QuoteMeterResp) ServletFactory.getInstance()
				.newInstance("HKSMobileQuoteMeter", req).execute();
		return response;
	}


	/**
	 * Synchronous sector lookup in the user's language; a failed status shows the error dialog but
	 * the response is still returned.
	 */
	public SectorEnquiryResp getConstituentBySector(String industrySymbol){
		SectorEnquiryReq req=new SectorEnquiryReq();
		req.setLanguage(preferenceManager.getLanguage());
		req.setIndustrySymbol(industrySymbol);
		SectorEnquiryResp response = (SectorEnquiryResp) ServletFactory.getInstance()
				.newInstance("HksMobileSectorEnquiry", req).execute();
		if (!WinvestServicesValidatorManager.isSuccessStatus(response)) {
			marketDataView.setReturnMessage(WinvestServicesValidatorManager
					.getDialogMessage(response));
		}
		return response;
	}

	public SectorTypesResp getSectorTypes()	{
		// A SectorEnquiryReq is used with only the language set and no industry symbol.
		UIReqBaseModel req=new SectorEnquiryReq();
		req.setLanguage(preferenceManager.getLanguage());

		SectorTypesResp response = (SectorTypesResp) ServletFactory.getInstance().newInstance("HksMobileSectorTypeEnquiry", req).execute();
		if (!WinvestServicesValidatorManager.isSuccessStatus(response)) {
			marketDataView.setReturnMessage(WinvestServicesValidatorManager.getDialogMessage(response));
		}
		return response;
	}
	
	/**
	 * Synchronous A/H quote request; failures show the service's dialog and the response is still
	 * returned to the caller.
	 */
	public AHQuoteResp getAHQuote(){
		UIReqBaseModel req = new AHQuoteReq();
		req.setLanguage(preferenceManager.getLanguage());
		AHQuoteResp response = (AHQuoteResp) ServletFactory.getInstance().newInstance("HksMobileAHEnquiry",req).execute();
		if (!WinvestServicesValidatorManager.isSuccessStatus(response)) {
			marketDataView.setReturnMessage(WinvestServicesValidatorManager.getDialogMessage(response));
		}
		return response;
	}




}
