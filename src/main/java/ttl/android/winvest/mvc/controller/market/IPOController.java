/*
 * Loads IPO details, the IPO lists with applied entitlements and subscription statuses, and
 * submits IPO applications through a MarketService, passing results to an IPOView. getIpoDetails
 * and submitIPOApplication run on WinvestBackgroundTaskManager and report through view.runUI.
 * getIpos and getSubmittedIPOStatus run on the caller's thread and call the view directly. Which
 * list an IPO lands in depends on the single-letter status on each IPOStockCType.
 */
package ttl.android.winvest.mvc.controller.market;

import java.util.ArrayList;
import java.util.List;

import ttl.android.utility.Logr;
import ttl.android.winvest.WinvestBackgroundTaskManager;
import ttl.android.winvest.WinvestPreferenceManager;
import ttl.android.winvest.WinvestServicesValidatorManager;
import ttl.android.winvest.model.enums.Language;
import ttl.android.winvest.model.ui.market.ApplyForIPOResp;
import ttl.android.winvest.model.ui.market.IPOAppStatusEnquiryResp;
import ttl.android.winvest.model.ui.market.IPODetailsEnquiryResp;
import ttl.android.winvest.model.ui.market.IPOOpenListEnquiryResp;
import ttl.android.winvest.model.ui.market.IPOStockCType;
import ttl.android.winvest.mvc.view.market.IPOView;
import ttl.android.winvest.service.market.MarketService;

public class IPOController {

	public static final String IPO_OPEN = "OPEN";
	public static final String IPO_LISTED = "LISTED";
	public static final String IPO_STATUS = "STATUS";
	
	private IPOView view;
	private MarketService marketService = new MarketService();

	public IPOController(IPOView view) {
		this.view = view;
	}

	/**
	 * The language is read from preferences on the background task at call time, then sent with
	 * the instrument code; exceptions are logged only.
	 */
	public void getIpoDetails(final String instrumentCode) {
		WinvestBackgroundTaskManager.getInstance().runTask(new Runnable() {
			public void run() {
				try {
					final Language language = WinvestPreferenceManager.getInstance().getLanguage();

					final IPODetailsEnquiryResp ipoDetails = marketService.getIPODetails(language, instrumentCode);

					view.runUI(new Runnable() {
						public void run() {
							if (WinvestServicesValidatorManager.isSuccessStatus(ipoDetails)) {

								view.setIpoDetails(ipoDetails);
							} else {

								view.setReturnMessage(WinvestServicesValidatorManager.getDialogMessage(ipoDetails));
							}
						}
					});

				} catch (Exception e) {
					Logr.e(Thread.currentThread().getName() + e.toString());
				}
			}
		});
	}

	/**
	 * Makes two service calls in order: the subscription status enquiry is made only when the IPO
	 * list enquiry succeeds. A failed second call leaves setIpoStatus uncalled and shows no
	 * message. Any exception only prints a stack trace, so the view gets nothing.
	 */
	public void getIpos() {

		try {
			final Language language = WinvestPreferenceManager.getInstance().getLanguage();

			IPOOpenListEnquiryResp resp = marketService.getIPOs(language);

			if (WinvestServicesValidatorManager.isSuccessStatus(resp)) {
				
				List<IPOStockCType> ipos = resp.getIPOs();
				
				// With the constants above, "STATUS" never equals "LISTED", and IPO_LISTED always
				// equals itself, so setIpoListeds receives the F-status subset from
				// filterFilledIpos.
				List<IPOStockCType> listedIpos;
				if (IPO_STATUS.equalsIgnoreCase(IPO_LISTED)) {
					// keep only IPOs with status "I"
					if (ipos == null) {
						listedIpos = null;
					} else {
						listedIpos = new ArrayList<IPOStockCType>();
						for (IPOStockCType ipo : ipos) {
							if (ipo.getStatus() != null && ipo.getStatus().equals("I")) {
								listedIpos.add(ipo);
							}
						}
					}
				} else {
					listedIpos = IPO_LISTED.equalsIgnoreCase(IPO_LISTED) ? filterFilledIpos(ipos) : filterOpenOrClosedIpos(ipos);
				}
				view.setIpoListeds(listedIpos);

				// Passed to the view as the response returns it, with no null check.
				List<String> appliedEntitlements = resp.getIPOAppliedEntitlementIDs();
				view.setAppliedEntitlements(appliedEntitlements);

				// The open list receives only the open or closed IPOs in the response.
				view.setIpoOpens(filterOpenOrClosedIpos(ipos));
				
				IPOAppStatusEnquiryResp ipoAppStatusEnquiryResp = marketService.getSubscribedIPOStatus(WinvestPreferenceManager.getInstance().getLanguage());
				
				List<IPOStockCType> statusEnquiryList = new ArrayList<IPOStockCType>();
				
				if (WinvestServicesValidatorManager.isSuccessStatus(ipoAppStatusEnquiryResp)) {
					
					statusEnquiryList = ipoAppStatusEnquiryResp.getStatusEnquiryList();
					
					view.setIpoStatus(statusEnquiryList);
				}
				
			} else {
				view.setReturnMessage(WinvestServicesValidatorManager.getDialogMessage(resp));
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * A null list gives null; otherwise IPOs whose status is O or C, in any case, are kept in
	 * their original order, and null statuses are skipped. Example: statuses [O, f, null, c] give
	 * [O, c].
	 */
	private static List<IPOStockCType> filterOpenOrClosedIpos(List<IPOStockCType> list_in) {
		if (list_in == null)
			return null;
		ArrayList<IPOStockCType> list_out = new ArrayList<IPOStockCType>();

		for (IPOStockCType ipo : list_in) {
			if (ipo.getStatus() != null && (ipo.getStatus().equalsIgnoreCase("O") || ipo.getStatus().equalsIgnoreCase("C"))) {

				list_out.add(ipo);
			}
		}
		return list_out;
	}

	/**
	 * Keeps statuses equal to F in any case; a null list gives null and a null status is skipped.
	 */
	private static List<IPOStockCType> filterFilledIpos(List<IPOStockCType> list_in) {
		if (list_in == null)
			return null;
		ArrayList<IPOStockCType> list_out = new ArrayList<IPOStockCType>();

		for (IPOStockCType ipo : list_in) {
			if (ipo.getStatus() != null && ipo.getStatus().equalsIgnoreCase("F")) {
				list_out.add(ipo);
			}
		}
		return list_out;
	}

	/**
	 * Has three outcomes: success calls setConfirmOrCancel(false, resp); an invalid session shows
	 * the validator's message; any other failure calls setConfirmOrCancel(true, resp). Success is
	 * tested first, so the session check only sees failed responses.
	 */
	public void submitIPOApplication(final String entitlementId, final long qty, final String consideration, final String instrumentCode, final Language language) {

		WinvestBackgroundTaskManager.getInstance().runTask(new Runnable() {
			public void run() {
				try {

					final ApplyForIPOResp resp = marketService.submitIPOApplication(entitlementId, qty, consideration, instrumentCode, language);

					view.runUI(new Runnable() {
						public void run() {
							if (WinvestServicesValidatorManager.isSuccessStatus(resp)) {

								view.setConfirmOrCancel(false, resp);
							} else if (WinvestServicesValidatorManager.isInvalidSessionStatus(resp)) {
								view.setReturnMessage(WinvestServicesValidatorManager.getDialogMessage(resp));
							} else {
								view.setConfirmOrCancel(true, resp);
							}
						}
					});

				} catch (Exception e) {
					Logr.e(Thread.currentThread().getName() + e.toString());
				}
			}
		});

	}

	/**
	 * Synchronous with no try block, so service exceptions reach the caller; it uses the current
	 * language preference.
	 */
	public void getSubmittedIPOStatus() {
		IPOAppStatusEnquiryResp resp = marketService.getSubscribedIPOStatus(WinvestPreferenceManager.getInstance().getLanguage());

		if (WinvestServicesValidatorManager.isSuccessStatus(resp)) {

			view.setSubmittedIPOStatus(resp.getStatusEnquiryList());

		} else {
			view.setReturnMessage(WinvestServicesValidatorManager.getDialogMessage(resp));
		}
	}
}
