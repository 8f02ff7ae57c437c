/*
 * Fetches trade history, order history and task status for the admin screens. The load methods
 * send the request on a background task and deliver results through runUI; on a failed status or
 * an exception the view gets an empty list. The get methods run on the caller's thread, return a
 * list that is empty on any failure, and report service errors through setReturnMessage. Trade
 * history spans from a configured number of days before the current HKEX trade date up to that
 * date. Order history spans from a caller-given number of days, plus one, before now up to now.
 */
package ttl.android.winvest.mvc.controller.admin;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import ttl.android.utility.Logr;
import ttl.android.winvest.Winvest;
import ttl.android.winvest.WinvestBackgroundTaskManager;
import ttl.android.winvest.WinvestPreferenceManager;
import ttl.android.winvest.WinvestServicesValidatorManager;
import ttl.android.winvest.cache.RuntimeData;
import ttl.android.winvest.model.enums.Language;
import ttl.android.winvest.model.enums.MarketID;
import ttl.android.winvest.model.ui.admin.TaskStatusResp;
import ttl.android.winvest.model.ui.admin.TransactionHistoryItemResp;
import ttl.android.winvest.model.ui.admin.TransactionHistoryResp;
import ttl.android.winvest.model.ui.order.OrderInfoResp;
import ttl.android.winvest.model.ui.request.TaskStatusReq;
import ttl.android.winvest.model.ui.sys.DialogMessage;
import ttl.android.winvest.mvc.view.admin.TransactionView;
import ttl.android.winvest.service.admin.AdminService;

public class TransactionController {
	
	private TransactionView view;
	private AdminService adminService = new AdminService();
	private final WinvestPreferenceManager preferenceManager = WinvestPreferenceManager.getInstance();
	
	public TransactionController(TransactionView view) {
		this.view = view;
	}
	
	public void loadTransactionHistory(final String stkCode){
		WinvestBackgroundTaskManager.getInstance().runTask(new Runnable() {
			
			@Override
			public void run() {
				try {
					// The trade date may be null. The calendar then starts from the device's
					// current time, but the null date is still passed as the end of the range.
					Date currentDay = RuntimeData.getInstance().getCurrentTradeDate(MarketID.HKEX);		
					Calendar cal = Calendar.getInstance();
					
					if(currentDay!=null){
						cal.setTime(currentDay);
					}
					// Subtracts the TransactionHistoryFromDate system property from the day of
					// month, and the lenient Calendar rolls negative days into earlier months. For
					// example, a trade date of 20 May with a value of 30 sets DATE to -10, which
					// normalizes to 20 April.
					cal.set(Calendar.DATE, cal.get(Calendar.DATE) - ((Integer)Winvest.getInstance().getSysProperty("TransactionHistoryFromDate")).intValue());
					Date fromDate = cal.getTime();
					Language language = preferenceManager.getLanguage();
					// The type "ALL" and the null fourth argument are fixed; only the stock code,
					// dates and language vary between calls.
					final TransactionHistoryResp response = adminService.getTransactionHistory(fromDate, currentDay, "ALL", null, stkCode, language);
					view.runUI(new Runnable() {
						
						@Override
						public void run() {
							if(WinvestServicesValidatorManager.isSuccessStatus(response)){
								view.setTransactions(response.getTransactionHistoryList());
							} else{
								// On failure the view still receives a list, an empty one, before
								// the error dialog.
								view.setTransactions(new ArrayList<TransactionHistoryItemResp>());
								DialogMessage dialogMessage = WinvestServicesValidatorManager.getDialogMessage(response);
								view.setReturnMessage(dialogMessage);
							}
						}
					});
					
				} catch (Exception e) {
					// Errors, including a failed Integer cast, are logged and the view receives
					// an empty list.
					Logr.e("*************load transaction history exception :"+e.toString());
					view.runUI(new Runnable() {
						
						@Override
						public void run() {
							view.setTransactions(new ArrayList<TransactionHistoryItemResp>());
						}
					});
				}
			}
		});
	}
	
	/**
	 * Synchronous counterpart of loadTransactionHistory with the same date range. It returns a new
	 * list that is empty when the response is null or unsuccessful, or when an exception occurs.
	 */
	public List<TransactionHistoryItemResp> getTransactionHistory(String stkCode){
		List<TransactionHistoryItemResp> listTHI = new ArrayList<TransactionHistoryItemResp>();
		try {
			Date currentDay = RuntimeData.getInstance().getCurrentTradeDate(MarketID.HKEX);		
			Calendar cal = Calendar.getInstance();
			
			if(currentDay!=null){
				cal.setTime(currentDay);
			}
			cal.set(Calendar.DATE, cal.get(Calendar.DATE) - ((Integer)Winvest.getInstance().getSysProperty("TransactionHistoryFromDate")).intValue());
			Date fromDate = cal.getTime();
			Language language = preferenceManager.getLanguage();
			TransactionHistoryResp response = adminService.getTransactionHistory(fromDate, currentDay, "ALL", null, stkCode, language);

			// A null response is skipped without any dialog.
			if(response != null){
				if(WinvestServicesValidatorManager.isSuccessStatus(response)){
					listTHI.addAll(response.getTransactionHistoryList());
					
				} else{
					DialogMessage dialogMessage = WinvestServicesValidatorManager.getDialogMessage(response);
					view.setReturnMessage(dialogMessage);
				}
			}
			
		} catch (Exception e) {
			e.printStackTrace();
			Logr.e("*************getTransactionHistory history exception :"+e.toString());
		}
		
		return listTHI;
	}
	public List<OrderInfoResp> getOrderHistory(String stkCode, int orderDayFromDate, String orderType){
		
		List<OrderInfoResp> listOHI = new ArrayList<OrderInfoResp>();
		try {
			// Both dates come from the device clock, not from the trade date used for transaction
			// history.
			Calendar calLate = Calendar.getInstance();
			Date lateDate = calLate.getTime();
			// lateDate was captured before this change, so it stays at the current time. The early
			// date goes back orderDayFromDate+1 days: 7 gives a date eight days before now, at the
			// current time of day.
			calLate.set(Calendar.DATE, calLate.get(Calendar.DATE) - (orderDayFromDate+1));
			Date earlyDate = calLate.getTime();
			
			TransactionHistoryResp response = adminService.getOrderHistory(earlyDate, lateDate, null, stkCode, orderType);
			if(response != null){
				if(WinvestServicesValidatorManager.isSuccessStatus(response)){
					listOHI.addAll(response.getOrderHistoryList());
				} else{
					DialogMessage dialogMessage = WinvestServicesValidatorManager.getDialogMessage(response);
					view.setReturnMessage(dialogMessage);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			Logr.e("*****************load order history exception :"+e.toString());
		}
		return listOHI;
	
	}
	
	/**
	 * Background version of getOrderHistory with the same date range. Results and failures reach
	 * the view through runUI.
	 */
	public void loadOrderHistory(final String stkCode, final int orderDayFromDate, final String orderType){
		WinvestBackgroundTaskManager.getInstance().runTask(new Runnable() {
			
			@Override
			public void run() {
				try {
					Calendar calLate = Calendar.getInstance();
					Date lateDate = calLate.getTime();
					calLate.set(Calendar.DATE, calLate.get(Calendar.DATE) - (orderDayFromDate+1));
					final Date earlyDate = calLate.getTime();
					final TransactionHistoryResp response = adminService.getOrderHistory(earlyDate, lateDate, null, stkCode, orderType);
					view.runUI(new Runnable() {

						@Override
						public void run() {
							if(WinvestServicesValidatorManager.isSuccessStatus(response)){
								view.setOrderHistory(response.getOrderHistoryList());
							} else{
								view.setOrderHistory(new ArrayList<OrderInfoResp>());
								DialogMessage dialogMessage = WinvestServicesValidatorManager.getDialogMessage(response);
								view.setReturnMessage(dialogMessage);
							}
						}
					});
					
				} catch (Exception e) {
					Logr.e("*************load transaction history exception :"+e.toString());
					view.runUI(new Runnable() {

						@Override
						public void run() {
							view.setOrderHistory(new ArrayList<OrderInfoResp>());
						}
					});
				}
			}
		});
		
	}
	
	/**
	 * Returns the service response as received, or null if building or sending the request throws,
	 * so callers must check for null.
	 */
	public TaskStatusResp getTaskStatus(){
		TaskStatusResp taskStatusResp = null;
		try {
			TaskStatusReq requestParam = new TaskStatusReq();
			Language requestLanguage = preferenceManager.getLanguage();
			requestParam.setLanguage(requestLanguage);
			taskStatusResp = adminService.taskStatus(requestParam);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return taskStatusResp;
	}

}
