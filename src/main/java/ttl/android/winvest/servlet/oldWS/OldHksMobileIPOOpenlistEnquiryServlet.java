/*
 * Fetches the open IPO list for the current trading account from the hksMobileIPOOpenlistEnquiry
 * action and maps it into the UI model. The constructor builds the query string from the request
 * language and the inherited tradingAccSeq. execute hands doGet4Xml an empty reply object and an
 * empty request object, then passes the parsed reply to convertIPOOpenListResp. That converter
 * copies the error fields, the applied entitlement IDs and one IPOStockCType per IPO row.
 */
package ttl.android.winvest.servlet.oldWS;

import java.util.ArrayList;
import java.util.List;

import ttl.android.winvest.model.oldWS.OldWSIPOOpenListEnquiryResp;
import ttl.android.winvest.model.oldWS.OldWSReqCType;
import ttl.android.winvest.model.oldWS.details.IPOOpenListEnquiryLoop;
import ttl.android.winvest.model.ui.market.IPOOpenListEnquiryResp;
import ttl.android.winvest.model.ui.market.IPOStockCType;
import ttl.android.winvest.model.ui.request.IpoInfoReq;
import ttl.android.winvest.servlet.ServletConnector;

public class OldHksMobileIPOOpenlistEnquiryServlet extends ServletConnector<OldWSIPOOpenListEnquiryResp, OldWSReqCType> {
	public OldHksMobileIPOOpenlistEnquiryServlet(IpoInfoReq req) {
		super(req);

		servletName = "hksMobileIPOOpenlistEnquiry";
		xmlRootTag = "ItradeWS";
		// tradingAccSeq is the inherited field, read only after super(req) has run. Its value is
		// fixed into urlPath here, so later changes to the field do not reach this request.
		urlPath = "action=" + servletName + "&lang=" + req.getLanguage().getValue() + "&tradingAccSeq=" + tradingAccSeq;
	}

	@Override
	public IPOOpenListEnquiryResp execute() {

		OldWSIPOOpenListEnquiryResp response = super.doGet4Xml(new OldWSIPOOpenListEnquiryResp(), new OldWSReqCType());
		IPOOpenListEnquiryResp returnResp = convertIPOOpenListResp(response);

		return returnResp;
	}

	private static IPOOpenListEnquiryResp convertIPOOpenListResp(OldWSIPOOpenListEnquiryResp oldResp) {
		IPOOpenListEnquiryResp newIPOOpenListResp = new IPOOpenListEnquiryResp();
		// This runs before the try, so whatever it sets on the new response survives a failure in
		// the mapping below.
		fillErrorFields(oldResp, newIPOOpenListResp);

		try {
			newIPOOpenListResp.setIPOAppliedEntitlementIDs(oldResp.getIPOAppliedEntitlementIDs());

			List<IPOStockCType> newIPOStockList = new ArrayList<IPOStockCType>();

			// When the reply's IPO list is null or empty, setIPOs is never called and the list
			// keeps the new response's default. A reply with two rows yields two IPOStockCType
			// entries, in reply order.
			if (null != oldResp.getIPOs() && oldResp.getIPOs().size() > 0) {
				for (IPOOpenListEnquiryLoop old : oldResp.getIPOs()) {
					IPOStockCType newIPOStock = new IPOStockCType();
					newIPOStock.setInstrumentID(old.getInstrumentID());
					newIPOStock.setEntitlementID(old.getEntitlementID());
					newIPOStock.setStatus(old.getStatus());
					newIPOStock.setListingDate(old.getListingDate());
					newIPOStock.setMinOfferPrice(old.getMinOfferPrice());
					newIPOStock.setMaxOfferPrice(old.getMaxOfferPrice());
					newIPOStock.setConfirmedPrice(old.getConfirmedPrice());
					newIPOStock.setMarketID(old.getMarketID());
					newIPOStock.setCurrencyID(old.getCurrencyID());
					newIPOStock.setInstrumentName(old.getInstrumentName());
					newIPOStock.setInstrumentCName(old.getInstrumentCName());

					newIPOStockList.add(newIPOStock);
				}

				newIPOOpenListResp.setIPOs(newIPOStockList);
			}
		} catch (Exception ex) {
			// The exception is printed and swallowed, so execute still returns the response,
			// holding only the fields set before the failure.
			ex.printStackTrace();
		}

		return newIPOOpenListResp;
	}
}
