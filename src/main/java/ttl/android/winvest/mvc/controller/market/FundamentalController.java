/*
 * Fetches an instrument's fundamental data sets from a FundamentalService and hands each to a
 * FundamentalView, and toggles the instrument in the per-market favorites held by RuntimeData.
 * Most getters queue work on WinvestBackgroundTaskManager and report back through view.runUI.
 * getSecuritesBuyback and getDividendHist instead run on the caller's thread, call the view
 * directly and return the response, or null after sending a message. Every service call takes the
 * instrument code alone, so the marketId arguments only matter for the favorites toggle. The
 * favorite messages come from languageManager, which this class gets from MarketQuoteController.
 */
package ttl.android.winvest.mvc.controller.market;

import java.util.List;

import ttl.android.utility.Logr;
import ttl.android.utility.Utils;
import ttl.android.winvest.WinvestBackgroundTaskManager;
import ttl.android.winvest.WinvestServicesValidatorManager;
import ttl.android.winvest.cache.RuntimeData;
import ttl.android.winvest.model.enums.MarketID;
import ttl.android.winvest.model.enums.ResponseStatus;
import ttl.android.winvest.model.ui.market.BalanceSheetResp;
import ttl.android.winvest.model.ui.market.CashFlowResp;
import ttl.android.winvest.model.ui.market.CompanyProfileResp;
import ttl.android.winvest.model.ui.market.CorporateInfoResp;
import ttl.android.winvest.model.ui.market.DividendHistInfoResp;
import ttl.android.winvest.model.ui.market.EarnSummResp;
import ttl.android.winvest.model.ui.market.FinancialRatioResp;
import ttl.android.winvest.model.ui.market.MarketDataResp;
import ttl.android.winvest.model.ui.market.ProfitLossResp;
import ttl.android.winvest.model.ui.market.SecBuybackInfoResp;
import ttl.android.winvest.model.ui.sys.DialogMessage;
import ttl.android.winvest.mvc.view.market.FundamentalView;
import ttl.android.winvest.service.market.FundamentalService;

/**
 * Each task-based getter fetches on a background task and hands the response to the view through
 * view.runUI, so the success check and all view calls happen inside that runnable. Apart from
 * getCompanyProfile, an exception from the service is only logged, and the view then gets neither
 * data nor a message.
 */
public class FundamentalController extends MarketQuoteController{
	/**
	 * Receives every result and message; each background getter reaches it through the runnables
	 * it passes to runUI.
	 */
	private FundamentalView view;
	/**
	 * Built per controller; each fetch below is keyed only by instrument code.
	 */
	private FundamentalService fundamentalService = new FundamentalService();

	public FundamentalController(FundamentalView view) {
		this.view = view;
	}

	/**
	 * Unlike the other task-based getters, a failure here still reaches the view, so the screen
	 * always gets either data or a message.
	 */
	public void getCompanyProfile(final MarketID marketId, final String instrumentCode) {
		WinvestBackgroundTaskManager.getInstance().runTask(new Runnable() {
			public void run() {
				try {
					// Captured in a final local so the runnable handed to view.runUI can read the
					// response fetched on the background task.
					final CompanyProfileResp companyProfile = fundamentalService.getCompanyProfile(instrumentCode);
					view.runUI(new Runnable() {
						public void run() {
							// The view gets exactly one call: the data on success, otherwise the
							// validator's dialog message for that same response.
							if (WinvestServicesValidatorManager.isSuccessStatus(companyProfile)) {
								view.setCompanyProfile(companyProfile);
							} else {
								DialogMessage dialogMessage = WinvestServicesValidatorManager.getDialogMessage(companyProfile);
								view.setReturnMessage(dialogMessage);
							}
						}
					});
				} catch (Exception e) {
					// The view is told about this failure through an error message.
					Logr.e(Thread.currentThread().getName() + "-*****************exception :" + e.toString());
					view.runUI(new Runnable() {
						public void run() {
							// The message is built from null because no response exists on this
							// path.
							view.setReturnMessage(WinvestServicesValidatorManager.getDialogMessage(null));
						}
					});
				}
			}
		});
	}

	/**
	 * Same flow as getCompanyProfile, but a thrown exception is only logged and the view receives
	 * no call.
	 */
	public void getCorporateInfo(final MarketID marketId, final String instrumentCode) {
		WinvestBackgroundTaskManager.getInstance().runTask(new Runnable() {
			public void run() {
				try {
					final CorporateInfoResp corporateInfo = fundamentalService.getCorporateInfo(instrumentCode);
					view.runUI(new Runnable() {
						public void run() {
							if (WinvestServicesValidatorManager.isSuccessStatus(corporateInfo)) {
								view.setCorporateInfo(corporateInfo);
							} else {
								DialogMessage dialogMessage = WinvestServicesValidatorManager.getDialogMessage(corporateInfo);
								view.setReturnMessage(dialogMessage);
							}
						}
					});
				} catch (Exception e) {
					Logr.e(Thread.currentThread().getName() + "-*****************exception :" + e.toString());
				}
			}
		});
	}

	/**
	 * Runs on the caller's thread with no try block, so a service exception reaches the caller,
	 * and setReturnMessage is called directly rather than through runUI. On a non-success status
	 * the view gets the message and the method returns null, so callers must check for null.
	 */
	public SecBuybackInfoResp getSecuritesBuyback(MarketID marketId, String instrumentCode) {
		SecBuybackInfoResp securitesBuyback = fundamentalService.getSecuritesBuyback(instrumentCode);

		if (WinvestServicesValidatorManager.isSuccessStatus(securitesBuyback)) {
			return securitesBuyback;
		} else {
			DialogMessage dialogMessage = WinvestServicesValidatorManager.getDialogMessage(securitesBuyback);
			view.setReturnMessage(dialogMessage);
		}
		// Reached only after the failure branch has already sent its message.
		return null;
	}

	/**
	 * Background fetch of market data; on a non-success status the view gets the dialog message
	 * instead.
	 */
	public void getMarketDataInfo(final MarketID marketId, final String instrumentCode) {
		WinvestBackgroundTaskManager.getInstance().runTask(new Runnable() {
			public void run() {
				try {
					final MarketDataResp marketData = fundamentalService.getMarketData(instrumentCode);
					view.runUI(new Runnable() {
						public void run() {
							if (WinvestServicesValidatorManager.isSuccessStatus(marketData)) {
								view.setMarketDataInfo(marketData);
							} else {
								DialogMessage dialogMessage = WinvestServicesValidatorManager.getDialogMessage(marketData);
								view.setReturnMessage(dialogMessage);
							}
						}
					});
				} catch (Exception e) {
					Logr.e(Thread.currentThread().getName() + "-*****************exception :" + e.toString());
				}
			}
		});
	}

	/**
	 * Background fetch of financial ratios, with the same success-or-message split as the other
	 * task-based getters.
	 */
	public void getFinancialRatio(final MarketID marketId, final String instrumentCode) {
		WinvestBackgroundTaskManager.getInstance().runTask(new Runnable() {
			public void run() {
				try {
					final FinancialRatioResp financialRatio = fundamentalService.getFinancialRatio(instrumentCode);
					view.runUI(new Runnable() {
						public void run() {
							if (WinvestServicesValidatorManager.isSuccessStatus(financialRatio)) {
								view.setFinancialRatio(financialRatio);
							} else {
								DialogMessage dialogMessage = WinvestServicesValidatorManager.getDialogMessage(financialRatio);
								view.setReturnMessage(dialogMessage);
							}
						}
					});
				} catch (Exception e) {
					Logr.e(Thread.currentThread().getName() + "-*****************exception :" + e.toString());
				}
			}
		});
	}

	/**
	 * Background fetch of the earnings summary; exceptions are logged only.
	 */
	public void getEarnSumm(final MarketID marketId, final String instrumentCode) {
		WinvestBackgroundTaskManager.getInstance().runTask(new Runnable() {
			public void run() {
				try {
					final EarnSummResp earnSumm = fundamentalService.getEarnSumm(instrumentCode);

					view.runUI(new Runnable() {
						public void run() {
							if (WinvestServicesValidatorManager.isSuccessStatus(earnSumm)) {
								view.setEarnSummInfo(earnSumm);
							} else {
								DialogMessage dialogMessage = WinvestServicesValidatorManager.getDialogMessage(earnSumm);
								view.setReturnMessage(dialogMessage);
							}
						}
					});
				} catch (Exception e) {
					Logr.e(Thread.currentThread().getName() + "-*****************exception :" + e.toString());
				}
			}
		});
	}

	/**
	 * Synchronous like getSecuritesBuyback: returns the response on success, else sends the
	 * message and returns null; service exceptions propagate.
	 */
	public DividendHistInfoResp getDividendHist(MarketID marketId, String instrumentCode) {
		DividendHistInfoResp dividendHist = fundamentalService.getDividendHist(instrumentCode);

		if (WinvestServicesValidatorManager.isSuccessStatus(dividendHist)) {
			return dividendHist;
		} else {
			DialogMessage dialogMessage = WinvestServicesValidatorManager.getDialogMessage(dividendHist);
			view.setReturnMessage(dialogMessage);
		}
		return null;
	}

	public void getProfitLoss(final MarketID marketId, final String instrumentCode) {
		WinvestBackgroundTaskManager.getInstance().runTask(new Runnable() {
			public void run() {
				try {

					// Error-level log lines trace the request, success and error paths, each
					// tagged with the instrument code.
					Logr.e("*************************************getProfitLoss*******************:" + instrumentCode);

					final ProfitLossResp profitLoss = fundamentalService.getProfitLoss(instrumentCode);
					view.runUI(new Runnable() {
						public void run() {
							if (WinvestServicesValidatorManager.isSuccessStatus(profitLoss)) {

								Logr.e("*************************************Success*******************:" + instrumentCode);

								view.setProfitLoss(profitLoss);
							} else {

								Logr.e("*************************************error*******************:" + instrumentCode);

								DialogMessage dialogMessage = WinvestServicesValidatorManager.getDialogMessage(profitLoss);
								view.setReturnMessage(dialogMessage);
							}
						}
					});
				} catch (Exception e) {
					Logr.e(Thread.currentThread().getName() + "-*****************exception :" + e.toString());
				}
			}
		});
	}

	/**
	 * Background fetch of cash flow data, following the same pattern as getBalanceSheet.
	 */
	public void getCashFlow(final MarketID marketId, final String instrumentCode) {
		WinvestBackgroundTaskManager.getInstance().runTask(new Runnable() {
			public void run() {
				try {
					final CashFlowResp cashFlow = fundamentalService.getCashFlow(instrumentCode);

					view.runUI(new Runnable() {
						public void run() {
							if (WinvestServicesValidatorManager.isSuccessStatus(cashFlow)) {
								view.setCashFlowInfo(cashFlow);
							} else {
								DialogMessage dialogMessage = WinvestServicesValidatorManager.getDialogMessage(cashFlow);
								view.setReturnMessage(dialogMessage);
							}
						}
					});
				} catch (Exception e) {
					Logr.e(Thread.currentThread().getName() + "-*****************exception :" + e.toString());
				}
			}
		});
	}

	/**
	 * Background fetch of the balance sheet; a failure status becomes a dialog message.
	 */
	public void getBalanceSheet(final MarketID marketId, final String instrumentCode) {
		WinvestBackgroundTaskManager.getInstance().runTask(new Runnable() {
			public void run() {
				try {
					final BalanceSheetResp balanceSheet = fundamentalService.getBalanceSheet(instrumentCode);

					view.runUI(new Runnable() {
						public void run() {
							if (WinvestServicesValidatorManager.isSuccessStatus(balanceSheet)) {
								view.setBalanceSheet(balanceSheet);
							} else {
								DialogMessage dialogMessage = WinvestServicesValidatorManager.getDialogMessage(balanceSheet);
								view.setReturnMessage(dialogMessage);
							}
						}
					});
				} catch (Exception e) {
					Logr.e(Thread.currentThread().getName() + "-*****************exception :" + e.toString());
				}
			}
		});
	}

	/**
	 * Acts as a toggle: a favorite is removed, anything else is added, and the shortcut button
	 * ends up enabled only when the instrument is now stored as a favorite. The background task
	 * does nothing but post to view.runUI, so all RuntimeData reads and writes happen inside that
	 * runnable.
	 */
	public void addCurrentStockToFavorite(final MarketID marketId, final String instrumentCode){
		
		WinvestBackgroundTaskManager.getInstance().runTask(new Runnable() {
			public void run() {
				try {
					view.runUI(new Runnable() {
						public void run() {
							// A null or empty code disables the button and leaves the favorites
							// untouched.
							if (Utils.isNullOrEmpty(instrumentCode)) {
								
								view.setIsStockShortCutButtonEnable(false);
								
								return;
							}
							// Removing shows no message; only the button state changes.
							if (RuntimeData.getInstance().containsFavorite(marketId, instrumentCode)) {
								RuntimeData.getInstance().removeFavoriteInstrument(marketId, instrumentCode);
								
								view.setIsStockShortCutButtonEnable(false);
							} else {
								
								// The contains check above has ruled out a duplicate, so the code
								// is appended and the whole list is saved back for this market.
								List<String> instrumentList = RuntimeData.getInstance().getFavoriteInstrumentCodes(marketId);
								instrumentList.add(instrumentCode);

								boolean saveSuccess = RuntimeData.getInstance().saveFavoriteInstrumentList(marketId, instrumentList);
								// A failed save disables the button and shows the MARKETDATA005
								// label as an Error dialog.
								if (!saveSuccess) {

									view.setIsStockShortCutButtonEnable(false);
									
									String messageContent = languageManager.getLabel("MARKETDATA005");
									view.setReturnMessage(new DialogMessage(ResponseStatus.Error, null, messageContent));
								}else{
									// On success the MARKETDATA004 label is shown as a Success
									// dialog and the button is enabled.
									String messageContent = languageManager.getLabel("MARKETDATA004");
									
									view.setIsStockShortCutButtonEnable(true);
									
									view.setReturnMessage(new DialogMessage(ResponseStatus.Success, null, messageContent));
								}
							} 
						}
					});
				} catch (Exception e) {
					Logr.e(Thread.currentThread().getName() + "-*****************exception :" + e.toString());
				}
			}
		});
	}
}
