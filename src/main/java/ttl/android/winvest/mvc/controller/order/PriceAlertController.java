/*
 * Extends MarketQuoteController with price-alert work for a PriceAlertView: instrument lookup,
 * quotes, a chart, listing alerts, and subscribing to or deleting alerts. The methods ending in 1
 * call the order service on the caller's thread and report to the view directly. Their unsuffixed
 * counterparts run the same call through WinvestBackgroundTaskManager and report inside runUI. A
 * failed enquiry or action sets a DialogMessage on the view, and subscribe and delete also set a
 * boolean result. The same view object goes to the superclass and is kept here as its specific
 * type.
 */
package ttl.android.winvest.mvc.controller.order;

import java.util.ArrayList;
import java.util.List;

import ttl.android.utility.Logr;
import ttl.android.winvest.WinvestBackgroundTaskManager;
import ttl.android.winvest.WinvestServicesValidatorManager;
import ttl.android.winvest.model.enums.Language;
import ttl.android.winvest.model.enums.MarketID;
import ttl.android.winvest.model.enums.ResponseStatus;
import ttl.android.winvest.model.order.PriceWarningConditionOperater;
import ttl.android.winvest.model.ui.market.InstrumentInfoResp;
import ttl.android.winvest.model.ui.market.StockChartUrlResp;
import ttl.android.winvest.model.ui.market.StockQuoteResp;
import ttl.android.winvest.model.ui.order.PriceAlertDeleteResp;
import ttl.android.winvest.model.ui.order.PriceAlertEnquiryResp;
import ttl.android.winvest.model.ui.order.PriceAlertInfoResp;
import ttl.android.winvest.model.ui.order.PriceAlertSubscriptionResp;
import ttl.android.winvest.model.ui.request.StockQuoteReq;
import ttl.android.winvest.model.ui.sys.DialogMessage;
import ttl.android.winvest.mvc.controller.market.MarketQuoteController;
import ttl.android.winvest.mvc.view.order.PriceAlertView;

public class PriceAlertController extends MarketQuoteController {

	/**
	 * Same object as the one passed to super, typed so that PriceAlertView setters can be called.
	 */
	private PriceAlertView priceAlertView;

	public PriceAlertController(PriceAlertView priceAlertView) {
		super(priceAlertView);
		this.priceAlertView = priceAlertView;
	}

	public void getInstrumentBy(final MarketID marketId, final String instrumentId) {
		WinvestBackgroundTaskManager.getInstance().runTask(new Runnable() {
			
			@Override
			public void run() {
				try {
					// Fetched on the worker thread. The view is touched only in the runUI callback
					// below.
					final InstrumentInfoResp instrumentInfo = getInstrumentInfo(marketId, instrumentId, true);
					priceAlertView.runUI(new Runnable() {
						
						@Override
						public void run() {
							if(WinvestServicesValidatorManager.isSuccessStatus(instrumentInfo)) {
								if(instrumentInfo.getMarketID() != null)
									instrumentInfo.getMarketID();
								// On success, the text box gets the instrumentId argument as
								// passed, and the currency and spread table code come from the
								// response.
								priceAlertView.setStockTextBox(instrumentId);
								priceAlertView.setCurrencyCode(instrumentInfo.getCurrencyID());
								priceAlertView.setSpreadTableCode(instrumentInfo.getSpreadTableCode());
							}
							else {
								// On failure, the dialog is built by the validator from the
								// response rather than from a fixed label.
								DialogMessage dialogMessage = WinvestServicesValidatorManager.getDialogMessage(instrumentInfo);
								priceAlertView.setReturnMessage(dialogMessage);
								}
						}
					});
				} catch (Exception e) {
					// Exceptions are only logged, with no dialog and no result.
					Logr.e(Thread.currentThread().getName(), e.toString());
				}
			}
		});
		
	}

	/**
	 * Builds a quote request from the instrument ID and the market's code. Any exception,
	 * including one from a null marketId, is printed and null is returned.
	 */
	public StockQuoteResp getStockQuoteResponse(MarketID marketId, String instrument) {
		StockQuoteResp stockQuoteResp = null;
		try {
			
			StockQuoteReq stockQuoteReq = new StockQuoteReq();
			stockQuoteReq.setInstrumentID(instrument);
			stockQuoteReq.setMarketCode(marketId.getCode());
			stockQuoteResp = getMarketStockQuote(stockQuoteReq);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return stockQuoteResp;
	}

	/**
	 * Synchronous. On a failed status it sets a dialog and returns null. Otherwise it returns the
	 * response's list as it stands, which may itself be null.
	 */
	public List<PriceAlertInfoResp> getPriceAlerts() {
		List<PriceAlertInfoResp> alerts = null;
		Language language = preferenceManager.getLanguage();
		PriceAlertEnquiryResp response = orderService.priceAlertEnquiry(language);
		if(WinvestServicesValidatorManager.isSuccessStatus(response)) {
			alerts = response.getPriceAlertElements();
		}
		else {
			DialogMessage message = WinvestServicesValidatorManager.getDialogMessage(response);
			priceAlertView.setReturnMessage(message);
		}
		return alerts;
	}
	
	/**
	 * Unlike getPriceAlerts, this builds a new list, so it returns an empty list rather than null
	 * on failure or when the response has no elements.
	 */
	public List<PriceAlertInfoResp> getPriceAlertsByInstrument(String instrumentId) {
		List<PriceAlertInfoResp> alerts = new ArrayList<PriceAlertInfoResp> ();
		Language language = preferenceManager.getLanguage();
		PriceAlertEnquiryResp response = orderService.priceAlertEnquiry(language);
		if(WinvestServicesValidatorManager.isSuccessStatus(response)) {
			List<PriceAlertInfoResp> _alerts = response.getPriceAlertElements();
			if(_alerts != null) {
				for(PriceAlertInfoResp item : _alerts) {
					// The match ignores case, so an alert for "abc" is kept when "ABC" is asked
					// for.
					if(item.getInstrumentID().equalsIgnoreCase(instrumentId))
					alerts.add(item);
				}
			}
			
		}
		else {
			DialogMessage message = WinvestServicesValidatorManager.getDialogMessage(response);
			priceAlertView.setReturnMessage(message);
		}
		return alerts;
	}
	
	/**
	 * Synchronous subscription. On failure it sets a false result and a PRICEALERTSUBSCRIPTION002
	 * dialog whose status comes from the return code, and it returns the response either way.
	 */
	public PriceAlertSubscriptionResp priceAlertSubscription1(String instrumentId, String alertPrice,
			PriceWarningConditionOperater priceWarningConditionOperater, String note) {

		Language language = preferenceManager.getLanguage();
		PriceAlertSubscriptionResp re = orderService.priceAlertSubscription(instrumentId, alertPrice,
				priceWarningConditionOperater, note, language);
		if(re.isSuccess()) {
			priceAlertView.setResult(true);
		}
		else {
			priceAlertView.setResult(false);
			String title = languageManager.getLabel("PRICEALERTSUBSCRIPTION002");
			DialogMessage message = new DialogMessage(ResponseStatus.getResponseStatusBy(re.getReturnCode()), title, re.getErrorMessage());
			priceAlertView.setReturnMessage(message);
			priceAlertView.setResult(false);
		}

		return re;
	}
	
	/**
	 * Posts the result and any PRICEALERTSUBSCRIPTION002 dialog through runUI. Exceptions are
	 * logged and reported as a false result.
	 */
	public void priceAlertSubscription(final String instrumentId, final String alertPrice,
			final PriceWarningConditionOperater priceWarningConditionOperater, final String note){
		
		WinvestBackgroundTaskManager.getInstance().runTask(new Runnable() {
			
			@Override
			public void run() {
				try {
					Language language = preferenceManager.getLanguage();
					final PriceAlertSubscriptionResp re = orderService.priceAlertSubscription(instrumentId, alertPrice,
							priceWarningConditionOperater, note, language);
					priceAlertView.runUI(new Runnable() {
						
						@Override
						public void run() {
							if(re.isSuccess()) {
								priceAlertView.setResult(true);
							}
							else {
								priceAlertView.setResult(false);
								String title = languageManager.getLabel("PRICEALERTSUBSCRIPTION002");
								DialogMessage message = new DialogMessage(ResponseStatus.getResponseStatusBy(re.getReturnCode()), title, re.getErrorMessage());
								priceAlertView.setReturnMessage(message);
								priceAlertView.setResult(false);
							}
							
						}
					});					
				} catch (Exception e) {
					// The false result on exception is also posted through runUI, so the view
					// hears about the failure.
					Logr.e(Thread.currentThread().getName(), e.toString());
					priceAlertView.runUI(new Runnable() {
						
						@Override
						public void run() {
							priceAlertView.setResult(false);
						}
					});
				}
			}
		});
		
	}

	/**
	 * Synchronous deletion. It reports the same way as priceAlertDelete, with a
	 * PRICEALERTDELETE002 dialog on failure, and returns the response.
	 */
	public PriceAlertDeleteResp priceAlertDelete1(String priceAlertId) {
		Language language = preferenceManager.getLanguage();
		PriceAlertDeleteResp re = orderService.priceAlertDelete(priceAlertId, language);
		if(re.isSuccess()) {
			priceAlertView.setResult(true);
		}
		else {
			String title = languageManager.getLabel("PRICEALERTDELETE002");
			DialogMessage message = new DialogMessage(ResponseStatus.getResponseStatusBy(re.getReturnCode()), title, re.getErrorMessage());
			priceAlertView.setReturnMessage(message);
			priceAlertView.setResult(false);
		}
		return re;
	}
	
	public void priceAlertDelete(final String priceAlertId){
		WinvestBackgroundTaskManager.getInstance().runTask(new Runnable() {
			
			@Override
			public void run() {
				try {
					final Language language = preferenceManager.getLanguage();
					final PriceAlertDeleteResp re = orderService.priceAlertDelete(priceAlertId, language);
					priceAlertView.runUI(new Runnable() {
						
						@Override
						public void run() {
							if(re.isSuccess()) {
								priceAlertView.setResult(true);
							}
							else {
								String title = languageManager.getLabel("PRICEALERTDELETE002");
								DialogMessage message = new DialogMessage(ResponseStatus.getResponseStatusBy(re.getReturnCode()), title, re.getErrorMessage());
								priceAlertView.setReturnMessage(message);
								priceAlertView.setResult(false);
							}
							
						}
					});
				} catch (Exception e) {
					// Exceptions are only logged, and the view gets no result.
					Logr.e(Thread.currentThread().getName(), e.toString());
				}
			}
		});
		
	}

	/**
	 * ".HK" is appended to the code, so "0700" becomes "0700.HK". The other chart parameters are
	 * fixed, and height is passed before width, both as strings. Returns null if an exception is
	 * printed.
	 */
	public StockChartUrlResp getStockChart(String stockCode,int width,int height) {
		StockChartUrlResp stockChart = null;
		try {
			String stockCodeHK = stockCode + ".HK";
			Language language = preferenceManager.getLanguage();
			stockChart = marketService.getStockChart(language,stockCodeHK, "5min", "1day", "Line", "D", "", String.valueOf(height), String.valueOf(width), "3", "3");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return stockChart;
		
	}

}
