/*
 * Asks the server for the client's price alerts and turns the reply into a UI bean. The
 * constructor fixes the endpoint name, URL path and expected XML root tag, and builds the request
 * object once. execute() posts that request as XML and passes the parsed reply to
 * buildEnquiryResp, which copies each alert element into a PriceAlertInfoResp.
 */
package ttl.android.winvest.servlet.order;

import java.util.ArrayList;
import java.util.List;

import ttl.android.winvest.model.request.PriceAlertEnquiryReqCType;
import ttl.android.winvest.model.response.PriceAlertEnquiryRespCType;
import ttl.android.winvest.model.response.details.PriceAlertElementCType;
import ttl.android.winvest.model.ui.order.PriceAlertEnquiryResp;
import ttl.android.winvest.model.ui.order.PriceAlertInfoResp;
import ttl.android.winvest.model.ui.request.PriceAlertAmendReq;
import ttl.android.winvest.servlet.ServletConnector;

/**
 * The HKS mobile price alert enquiry servlet.</br> To retrieve HKS system's
 * price alert information
 */
public class HksMobilePriceAlertEnquiryServlet extends
		ServletConnector<PriceAlertEnquiryRespCType, PriceAlertEnquiryReqCType> {

	/**
	 * Built in the constructor and sent unchanged by each execute() call.
	 */
	private PriceAlertEnquiryReqCType enquiryRequest = null;

	/**
	 * Instantiates a new HKS mobile price alert enquiry servlet.
	 * 
	 * @param request
	 *            the UI request itself
	 */
	public HksMobilePriceAlertEnquiryServlet(PriceAlertAmendReq request) {
		// Runs first, so the inherited accountId and winvestSessionId read below hold whatever the
		// base constructor put in them.
		super(request);

		servletName = "priceAlertEnquiry";
		urlPath = servletName;
		xmlRootTag = "PriceAlertEnquiryResp_CType";

		// Only client ID, language value and session ID are sent; no alert ID or instrument
		// narrows the enquiry.
		enquiryRequest = new PriceAlertEnquiryReqCType();
		enquiryRequest.setClientID(accountId);
		enquiryRequest.setLanguage(request.getLanguage().getValue());
		enquiryRequest.setSessionID(winvestSessionId);

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * ttl.android.winvest.servlet.ServletConnector#execute()
	 */
	@Override
	public PriceAlertEnquiryResp execute() {
		PriceAlertEnquiryRespCType respCType = super.doPostXml(
				new PriceAlertEnquiryRespCType(), enquiryRequest);
		return buildEnquiryResp(respCType);
	}

	/**
	 * Builds the enquiry response.
	 * 
	 * @param respCType
	 *            the response CType
	 * @return the UI response
	 */
	private static PriceAlertEnquiryResp buildEnquiryResp(
			PriceAlertEnquiryRespCType respCType) {
		PriceAlertEnquiryResp resp = new PriceAlertEnquiryResp();

		// Error fields are copied before the alert list, so the bean carries the status even when
		// mapping the elements fails below.
		fillErrorFields(respCType, resp);
		try {
			// A null element list leaves the bean's alert list unset rather than empty.
			if (null != respCType.getPriceAlertElements()) {
				List<PriceAlertInfoResp> infoList = new ArrayList<PriceAlertInfoResp>();
				for (PriceAlertElementCType priceAlertElementCType : respCType
						.getPriceAlertElements()) {

					PriceAlertInfoResp info = new PriceAlertInfoResp();

					info.setAlertID(priceAlertElementCType.getAlertID());
					info.setAlertPrice(priceAlertElementCType.getAlertPrice());
					info.setCreattionTime(priceAlertElementCType
							.getCreattionTime());
					info.setInstrumentID(priceAlertElementCType
							.getInstrumentID());
					info.setInstrumentSCName(priceAlertElementCType
							.getInstrumentSCName());
					info.setInstrumentSName(priceAlertElementCType
							.getInstrumentSName());
					info.setMessage(priceAlertElementCType.getMessage());
					info.setNotificationTime(priceAlertElementCType
							.getNotificationTime());
					info.setNotified(priceAlertElementCType.getNotified());
					info.setSign(priceAlertElementCType.getSign());

					infoList.add(info);
				}
				// The list is attached only after the loop finishes, so an exception from any
				// element leaves the bean with no list; the exception is printed and the bean is
				// still returned.
				resp.setPriceAlertElements(infoList);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return resp;
	}

}
