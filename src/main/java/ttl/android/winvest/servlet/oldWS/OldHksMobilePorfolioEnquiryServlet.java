/*
 * Fetches every holding of the current trading account from the hksMobilePortfolioEnquiry action
 * and maps it into the UI portfolio model. The constructor builds the query from the request
 * language and the inherited tradingAccSeq. execute fetches the XML reply through doGet4Xml and
 * passes it to convertPortfolioResp. That converter copies the client ID and turns each
 * PortfolioInstrument into a PortfolioInstrumentInfoResp. The by-instrument enquiry fills the same
 * UI model with the same fields, so a field added to one converter has to be added to the other as
 * well.
 */
package ttl.android.winvest.servlet.oldWS;

import java.util.ArrayList;
import java.util.List;

import ttl.android.utility.Utils;
import ttl.android.winvest.model.oldWS.OldWSPorfolioEnquiryResp;
import ttl.android.winvest.model.oldWS.OldWSReqCType;
import ttl.android.winvest.model.oldWS.details.PortfolioInstrument;
import ttl.android.winvest.model.ui.admin.PortfolioEnquiryResp;
import ttl.android.winvest.model.ui.admin.PortfolioInstrumentInfoResp;
import ttl.android.winvest.model.ui.request.PorfolioEnquiryReq;
import ttl.android.winvest.servlet.ServletConnector;

public class OldHksMobilePorfolioEnquiryServlet extends ServletConnector<OldWSPorfolioEnquiryResp, OldWSReqCType> {
	public OldHksMobilePorfolioEnquiryServlet(PorfolioEnquiryReq req) {
		super(req);

		servletName = "hksMobilePortfolioEnquiry";
		xmlRootTag = "ItradeWS";
		// Unlike the by-instrument enquiry, this query names no market and no instrument, only the
		// language and the trading account.
		urlPath = "action=" + servletName + "&lang=" + req.getLanguage().getValue() + "&tradingAccSeq=" + tradingAccSeq;
	}

	@Override
	public PortfolioEnquiryResp execute() {

		OldWSPorfolioEnquiryResp response = super.doGet4Xml(new OldWSPorfolioEnquiryResp(), new OldWSReqCType());
		PortfolioEnquiryResp returnResp = convertPortfolioResp(response);

		return returnResp;
	}

	private static PortfolioEnquiryResp convertPortfolioResp(OldWSPorfolioEnquiryResp oldPortfolioResp) {
		PortfolioEnquiryResp newPortfolioResp = new PortfolioEnquiryResp();
		// This is set before the try, so the error details survive a failure in the mapping below.
		fillErrorFields(oldPortfolioResp, newPortfolioResp);

		try {
			newPortfolioResp.setClientID(oldPortfolioResp.getClientID());

			// The list is created before the null check, so a reply with a null instrument list
			// still yields an empty list rather than none.
			List<PortfolioInstrumentInfoResp> instrumentInfoList = new ArrayList<PortfolioInstrumentInfoResp>();
			if (oldPortfolioResp.getPortfolioInstruments() != null) {
				for (PortfolioInstrument oldInfo : oldPortfolioResp.getPortfolioInstruments()) {
					PortfolioInstrumentInfoResp newInfo = new PortfolioInstrumentInfoResp();
					newInfo.setClosingPrice(oldInfo.getClosingPrice());
					newInfo.setCostPerShare(oldInfo.getCostPerShare());
					newInfo.setCostQty(oldInfo.getCostQty());
					newInfo.setCurrencyID(oldInfo.getCurrencyID());
					newInfo.setInstrumentChineseShortName(oldInfo.getInstrumentChineseShortName());
					newInfo.setInstrumentID(oldInfo.getInstrumentID());
					newInfo.setInstrumentName(oldInfo.getInstrumentName());
					newInfo.setInstrumentShortName(oldInfo.getInstrumentShortName());
					newInfo.setLedgerQty(oldInfo.getLedgerQty());
					newInfo.setMarginPercentage(oldInfo.getMarginPercentage());
					newInfo.setMarginValue(oldInfo.getMarginValue());
					newInfo.setMarketID(oldInfo.getMarketID());
					newInfo.setMarketValue(oldInfo.getMarketValue());
					newInfo.setMarketValueN(oldInfo.getMarketValueN());
					newInfo.setMarketValueQtyF(oldInfo.getMarketValueQtyF());
					newInfo.setNominalPrice(oldInfo.getNominalPrice());
					newInfo.setProductID(oldInfo.getProductID());
					newInfo.setTCostAmount(oldInfo.getTTodayCostAmount());
					newInfo.setTDueBuy(oldInfo.getTDueBuy());
					newInfo.setTDueSell(oldInfo.getTDueSell());
					newInfo.setTInactiveBuy(oldInfo.getTInactiveBuy());
					newInfo.setTInactiveSell(oldInfo.getInactiveSell());
					newInfo.setTManualHold(oldInfo.getTManualHold());
					newInfo.setTotalAverageCost(oldInfo.getTotalAverageCost());
					newInfo.setTotalCostAmount(oldInfo.getTotalCostAmount());
					newInfo.setTradableQty(oldInfo.getTradableQty());
					newInfo.setTSettled(oldInfo.getTSettled());
					newInfo.setTTodayBuy(oldInfo.getTTodayBuy());
					newInfo.setTTodayConfirmBuy(oldInfo.getTTodayConfirmBuy());
					newInfo.setTTodayConfirmSell(oldInfo.getTTodayConfirmSell());
					newInfo.setTTodaySell(oldInfo.getTTodaySell());
					// This is the only value converted on the way, through Utils.parseBigDecimal.
					// All the others are copied as returned.
					newInfo.setTUnSettleBuy(Utils.parseBigDecimal(oldInfo.getTUnSettleBuy()));

					instrumentInfoList.add(newInfo);
				}
			}

			// This runs only after every row has mapped without throwing, so a failure on any row
			// leaves the response with no instrument list.
			newPortfolioResp.setInstrumentInfoList(instrumentInfoList);
		} catch (Exception ex) {
			// The exception is printed and swallowed. The caller gets the response with whatever
			// fields were set before the failure.
			ex.printStackTrace();
		}

		return newPortfolioResp;
	}
}
