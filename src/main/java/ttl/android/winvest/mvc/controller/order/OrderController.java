/*
 * Runs order entry, cancellation and modification through OrderService on a background task, then
 * reports the outcome to the OrderView inside a runUI callback. Each asynchronous method reads the
 * language preference, calls the service, and then either calls setResult(true) or builds a
 * DialogMessage. The dialog's status, title and button IDs depend on the response's return code
 * and error text, and it is passed to setReturnMessage before setResult. Price lookups come in two
 * forms: a synchronous one that returns the first price entry, and an asynchronous one that pushes
 * a nominal price to the view. The view is fixed at construction and shared by every call.
 */
package ttl.android.winvest.mvc.controller.order;

import java.math.BigDecimal;
import java.util.List;

import ttl.android.utility.Logr;
import ttl.android.utility.Utils;
import ttl.android.view.i18n.LanguageManager;
import ttl.android.winvest.WinvestBackgroundTaskManager;
import ttl.android.winvest.WinvestPreferenceManager;
import ttl.android.winvest.WinvestServicesValidatorManager;
import ttl.android.winvest.model.enums.Language;
import ttl.android.winvest.model.enums.MarketID;
import ttl.android.winvest.model.enums.ResponseStatus;
import ttl.android.winvest.model.enums.Side;
import ttl.android.winvest.model.enums.TriggerSide;
import ttl.android.winvest.model.ui.ReasonInfoResp;
import ttl.android.winvest.model.ui.market.StockPriceInfoResp;
import ttl.android.winvest.model.ui.market.StockPriceLoopValueResp;
import ttl.android.winvest.model.ui.order.CancelOrderResp;
import ttl.android.winvest.model.ui.order.EnterOrderResp;
import ttl.android.winvest.model.ui.order.ModifyOrderResp;
import ttl.android.winvest.model.ui.sys.DialogMessage;
import ttl.android.winvest.mvc.view.order.OrderView;
import ttl.android.winvest.service.order.OrderService;

public class OrderController {
	
	/**
	 * Each controller creates its own OrderService, while the language and preference managers
	 * come from getInstance.
	 */
	private OrderService orderService = new OrderService();
	private LanguageManager languageManager = LanguageManager.getInstance();
	private WinvestPreferenceManager preferenceManager = WinvestPreferenceManager.getInstance();
	
	private OrderView orderView;
	
	public OrderController(OrderView orderView) {
		this.orderView = orderView;
	}
	
	/**
	 * Returns at once and delivers the outcome later through the view. The service call always
	 * gets TriggerSide.N, null and false for the parameters between clientOrderID and language.
	 */
	public void enterOrder(final String accountId, final MarketID marketId, final Side side, final String instrumentId, final BigDecimal price,
			final long quantity, final String clientOrderID, final String remark){

		WinvestBackgroundTaskManager.getInstance().runTask(new Runnable() {
			
			@Override
			public void run() {
				try {
					// The language is read inside the task, so the preference in force when the
					// task runs is used, not the one in force when enterOrder was called.
					Language language = preferenceManager.getLanguage();
					 final EnterOrderResp resp = orderService.enterOrder(accountId, marketId, side, instrumentId, price, quantity, clientOrderID, TriggerSide.N,
						 		null, remark, false, language);
					orderView.runUI(new Runnable() {
						
						@Override
						public void run() {
							// Success needs both the validator check and the response's own
							// isSuccess flag. If either fails, the dialog path is taken.
							if(WinvestServicesValidatorManager.isSuccessStatus(resp) && resp.getIsSuccess()){
								 orderView.setResult(true);
							}
							else{
								// Dialog defaults are the INPUTORDER002 title, a single
								// label_cancel button and the server's error text. The two
								// branches below can override them.
								ResponseStatus status = ResponseStatus.getResponseStatusBy(resp.getReturnCode());
								String title = languageManager.getLabel("INPUTORDER002");
								String messages = resp.getErrorMessage();
								String positiveButtonId = "label_cancel";
								String negativeButtonId = "";
								// A Warning return code switches to the INPUTORDER015 title with a
								// single confirm button and keeps the server's message.
								if (ResponseStatus.Warning==status) {
									/* 设置确定、取消按钮 */
									positiveButtonId = "label_Confirm";
									negativeButtonId ="";
									title = languageManager.getLabel("INPUTORDER015");
								}else if (!resp.getIsSuccess()&& Utils.isNullOrEmpty(messages)) {
									/* 设置默认的提示信息。 */
									status = ResponseStatus.Warning;
									// Reached only for a non-Warning failure with no error text.
									// The status is forced to Warning, the dialog gets confirm and
									// cancel buttons, and the first reason's content replaces the
									// empty message if any reasons exist. For example, with
									// reasons [r0, r1], the message becomes r0's content.
									title = languageManager.getLabel("INPUTORDER016");
									positiveButtonId = "label_Confirm";
									negativeButtonId ="label_cancel";
									if (!Utils.isNullOrEmpty(resp.getReasons())) {
										ReasonInfoResp reasonInfo = resp.getReasons().get(0);
										messages = reasonInfo.getReasonMessageContent();
									}
								}
								DialogMessage dialogMessage = new DialogMessage(status, title, messages);
								dialogMessage.setOnlyDialog(true);
								dialogMessage.setNegativeID(negativeButtonId);
								dialogMessage.setPositiveID(positiveButtonId);
								
								orderView.setReturnMessage(dialogMessage);
								// The result is the response's own flag, so a failed validator
								// check with isSuccess true still reports true after the dialog is
								// set.
								orderView.setResult(resp.getIsSuccess());
							}
						}
					});
				} catch (Exception e) {
					// Any exception from the language lookup or the service ends with a false
					// result and a log line tagged with the worker thread's name. No dialog is
					// shown.
					orderView.setResult(false);
					Logr.e(Thread.currentThread().getName(), e.toString());
				}
			}
		});
	}

	/**
	 * Success needs a non-null response with isSccuess set. Otherwise the view gets a false result,
	 * plus an INPUTORDER008 dialog with a single cancel button when a response came back.
	 */
	public void cancelOrder(final String accountId, final String orderId){
		 WinvestBackgroundTaskManager.getInstance().runTask(new Runnable() {
			
			@Override
			public void run() {
				try {
					Language language = preferenceManager.getLanguage();
					final CancelOrderResp cancelOrderResp = orderService.cancelOrder(accountId, orderId, language);
					orderView.runUI(new Runnable() {
						
						@Override
						public void run() {
							if(cancelOrderResp != null && cancelOrderResp.isSccuess()) {
								orderView.setResult(true);
							}
							else if (cancelOrderResp == null) {
								orderView.setResult(false);
							}
							else {
								String title = languageManager.getLabel("INPUTORDER008");
								
								// The dialog status comes from the cancel response's return code,
								// and there is no special handling for Warning or for empty
								// messages.
								DialogMessage dialogMessage = new DialogMessage(ResponseStatus.getResponseStatusBy(cancelOrderResp.getReturnCode()), title
										, cancelOrderResp.getErrorMessage());
								dialogMessage.setOnlyDialog(true);
								dialogMessage.setPositiveID("label_cancel");
								orderView.setReturnMessage(dialogMessage);
								orderView.setResult(false);
							}
							
						}
					});
				} catch (Exception e) {
					orderView.setResult(false);
					Logr.e(Thread.currentThread().getName(), e.toString());
				}
			}
		});		
	}
	
	/**
	 * Uses the same dialog rules as enterOrder, except that the default title is INPUTORDER010.
	 */
	public void modifyOrder(final String accountId, final String orderId, final long qunatity, final BigDecimal price){
		 WinvestBackgroundTaskManager.getInstance().runTask(new Runnable() {
			
			@Override
			public void run() {
				try {
					Language language = preferenceManager.getLanguage();
					final ModifyOrderResp modifyOrderResp = orderService.modifyOrder(accountId, orderId, qunatity, price, language);
					orderView.runUI(new Runnable() {
						
						@Override
						public void run() {
							if(WinvestServicesValidatorManager.isSuccessStatus(modifyOrderResp) && modifyOrderResp.getIsSuccess()){
								 orderView.setResult(true);
							}
							else{
								ResponseStatus status = ResponseStatus.getResponseStatusBy(modifyOrderResp.getReturnCode());
								String title = languageManager.getLabel("INPUTORDER010");
								String messages = modifyOrderResp.getErrorMessage();
								String positiveButtonId = "label_cancel";
								String negativeButtonId = "";
								if (ResponseStatus.Warning==status) {
									/* 设置确定、取消按钮 */
									positiveButtonId = "label_Confirm";
									negativeButtonId ="";
									/* 设置默认的提示信息。 */
									title = languageManager.getLabel("INPUTORDER015");
								}else if (!modifyOrderResp.getIsSuccess()&& Utils.isNullOrEmpty(messages)) {
								/*	err_code英文为null时弹出的对话框的提示信息 INPUTORDER016*/
									status = ResponseStatus.Warning;
									title = languageManager.getLabel("INPUTORDER016");
									positiveButtonId = "label_Confirm";
									negativeButtonId ="label_cancel";
									if (!Utils.isNullOrEmpty(modifyOrderResp.getReasons())) {
										ReasonInfoResp reasonInfo = modifyOrderResp.getReasons().get(0);
										messages = reasonInfo.getReasonMessageContent();
									}
								}
								DialogMessage dialogMessage = new DialogMessage(status, title, messages);
								dialogMessage.setOnlyDialog(true);
								dialogMessage.setNegativeID(negativeButtonId);
								dialogMessage.setPositiveID(positiveButtonId);
								orderView.setReturnMessage(dialogMessage);
								orderView.setResult(modifyOrderResp.getIsSuccess());
							}
						}
					});
				} catch (Exception e) {
					orderView.setResult(false);
					Logr.e(Thread.currentThread().getName(), e.toString());
				}
			}
		});		
	}
	
	/**
	 * Runs the service call on the caller's thread. Returns null on a failed status, on a null or
	 * empty list, or on any exception, which is only printed.
	 */
	public StockPriceLoopValueResp getStockPriceInfoBy (final String marketCode, final String stockCode){
		StockPriceLoopValueResp response = null;
		try {
			final Language language = preferenceManager.getLanguage();

			StockPriceInfoResp stockPriceInfoResp = orderService.getStockPriceInfoBy(marketCode, stockCode, language);
			if(WinvestServicesValidatorManager.isSuccessStatus(stockPriceInfoResp))
			{
				List<StockPriceLoopValueResp>  list = stockPriceInfoResp.getStockPriceLoopList();
				if(list != null && !list.isEmpty())
					response = list.get(0);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return response;
	}
	
	/**
	 * The view's setStockPriceInfo is called only when the status check passes and the list is
	 * non-empty. Otherwise the view gets no callback.
	 */
	public void getStockNormalPriceBy (final String marketCode, final String stockCode){
		 WinvestBackgroundTaskManager.getInstance().runTask(new Runnable() {
				
				@Override
				public void run() {
					try {
						final Language language = preferenceManager.getLanguage();
						final  StockPriceInfoResp stockPriceInfo = orderService.getStockPriceInfoBy(marketCode, stockCode, language);
						orderView.runUI(new Runnable() {
							
							@Override
							public void run() {
								if(WinvestServicesValidatorManager.isSuccessStatus(stockPriceInfo)){
									List<StockPriceLoopValueResp>  list = stockPriceInfo.getStockPriceLoopList();
									if(list != null && !list.isEmpty()){
										// The value stays zero if the first entry is null.
										// Otherwise the nominal price is parsed, or the previous
										// close when nominal is empty. For example, nominal "" and
										// prevClose "12.30" give 12.30.
										BigDecimal nominal = BigDecimal.ZERO;
										StockPriceLoopValueResp object = list.get(0);
										if(object != null){
											nominal = !Utils.isNullOrEmpty(object.getNominal()) 
													? Utils.parseBigDecimal(object.getNominal()): Utils.parseBigDecimal(object.getPrevClose());
										}
										orderView.setStockPriceInfo(nominal);
									}
								}
							}
						});
					} catch (Exception e) {
						// Failures are only logged, and the view receives nothing.
						Logr.e(Thread.currentThread().getName(), e.toString());
					}
				}
		 });
	}
}
