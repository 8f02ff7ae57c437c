/*
 * Fetches the stocks of one industry sector from the delayed market-data feed and turns the reply
 * into a SectorEnquiryResp. The constructor builds the query URL from the request's industry
 * symbol and the inherited market-data client, user and session fields. execute posts through the
 * inherited doPostJson and hands the parsed reply to convertSectorEnquiry, which copies the header
 * fields and builds one row per stock, naming each in the language captured at construction.
 */
package ttl.android.winvest.servlet.quote.luso;

import java.util.ArrayList;
import java.util.List;

import ttl.android.utility.Utils;
import ttl.android.winvest.model.enums.Language;
import ttl.android.winvest.model.request.luso.SectorEnquiryReqCType;
import ttl.android.winvest.model.response.luso.SectorEnquiryRespCType;
import ttl.android.winvest.model.response.luso.details.StockSector;
import ttl.android.winvest.model.ui.market.SectorEnquiryLoopResp;
import ttl.android.winvest.model.ui.market.SectorEnquiryResp;
import ttl.android.winvest.model.ui.request.SectorEnquiryReq;
import ttl.android.winvest.servlet.ServletConnector;

public class HksMobileSectorEnquiryServlet extends
		ServletConnector<SectorEnquiryRespCType, SectorEnquiryReqCType> {

	private SectorEnquiryReqCType requestBody;
	private Language language;

	
	public HksMobileSectorEnquiryServlet(SectorEnquiryReq request) {
		super(request);

		this.language = request.getLanguage();

		this.useSsl = true;
		this.requireLogin = false;
		this.useMarketData = true;

		this.xmlRootTag = "ItradeWS";
		this.servletName = "hksMobileQPISectorEnquiry";
		// The URL is concatenated once, after super(request) has run, so it holds the inherited
		// client, user and session values as they were at that moment.
		this.urlPath = "luso/json/sector_json.jsp?class=delayed&domain="
				+ marketDataClientId + "&uid=" + dataFeedUser + "&sector="
				+ request.getIndustrySymbol() + "&session=" + marketDataSessionId;

	}


	@Override
	public SectorEnquiryResp execute() {
		return convertSectorEnquiry(super.doPostJson(
				new SectorEnquiryRespCType(), requestBody));
	}

	private SectorEnquiryResp convertSectorEnquiry(SectorEnquiryRespCType resp) {
		SectorEnquiryResp rslt = new SectorEnquiryResp();
		// Error fields are copied before the try block, so they reach the result even when the
		// mapping below throws.
		this.fillErrorFields(resp, rslt);

		try {
			rslt.setTimeStamp(resp.getDateDT());
			rslt.setReal(resp.getReal());
			rslt.setSectorType(resp.getSectorType());
			rslt.setCategoryType(resp.getSectorType());

			List<SectorEnquiryLoopResp> sectorEnquiries = new ArrayList<SectorEnquiryLoopResp>();
			// A null or empty stock list leaves sectorEnquirys unset on the result rather than set
			// to an empty list.
			if (null != resp.getSectorEnquirys() && !resp.getSectorEnquirys().isEmpty()){
				for (StockSector stockSector : resp.getSectorEnquirys()) {
					
					SectorEnquiryLoopResp details = new SectorEnquiryLoopResp();

					details.setCode(Utils.formatStockCode(stockSector.getCode(), 5));
					details.setName(stockSector.getStockName(language));
					details.setChange(stockSector.getChange());
					details.setChangepct(stockSector.getChangePct());
					details.setNominal(stockSector.getNominal());
					
					details.setVolume(stockSector.getVolume());
					details.setTurnover(stockSector.getTurnOver());

					sectorEnquiries.add(details);

				}
				rslt.setSectorEnquirys(sectorEnquiries);
			}
			

		} catch (Exception ex){
			// Any exception is printed and swallowed; fields set before it stay, and the partly
			// filled result is still returned.
			ex.printStackTrace();
		}

		return rslt;
	}


}
