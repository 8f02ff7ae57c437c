/*
 * Fetches fundamental market data for one instrument without login and copies it into the UI
 * model. The constructor fills the request with the caller's language and instrument ID. execute
 * posts the request as XML and passes the reply to buildMarketDataResp. Error fields are copied
 * first, outside the try, so they are kept even if a later field mapping throws. An exception
 * stops mapping, and the partly filled result is still returned.
 */
package ttl.android.winvest.servlet.market;

import ttl.android.utility.Utils;
import ttl.android.winvest.model.enums.Language;
import ttl.android.winvest.model.request.aastock.MarketDataReqCType;
import ttl.android.winvest.model.response.aastock.MarketDataRespCType;
import ttl.android.winvest.model.ui.market.MarketDataResp;
import ttl.android.winvest.model.ui.request.FundamentalReq;
import ttl.android.winvest.servlet.ServletConnector;

public class HksMobileMarketDataServlet extends
		ServletConnector<MarketDataRespCType, MarketDataReqCType> {

	/**
	 * Filled once in the constructor and reused by each execute call.
	 */
	private MarketDataReqCType marketDataRequest;

	public HksMobileMarketDataServlet(FundamentalReq req) {
		super(req);
		requireLogin = false;
		urlPath = "AAMarketData?_type=xml";
		xmlRootTag = "AAMarketDataResp_CType";

		// init request object
		marketDataRequest = new MarketDataReqCType();
		// The caller's request must carry a language, otherwise construction throws a
		// NullPointerException here.
		marketDataRequest.setLanguage(req.getLanguage().getValue());
		marketDataRequest.setInstrumentID(req.getInstrumentID());
	}

	@Override
	public MarketDataResp execute() {
		MarketDataRespCType response = super
				.doPostXml(new MarketDataRespCType(), marketDataRequest);
		return buildMarketDataResp(response);
	}

	private MarketDataResp buildMarketDataResp(MarketDataRespCType response) {
		MarketDataResp apiResponse = new MarketDataResp();
		fillErrorFields(response, apiResponse);
		try {
			apiResponse.setInstrumentID(response.getInstrumentID());
			// instrument name in the current language
			String currentLanguage = languageManager.getCurrentLanguageID();
			// The name follows languageManager's current language. en_US, compared ignoring case,
			// picks the English short name; any other language picks the Chinese short name.
			apiResponse
					.setInstrumentName(currentLanguage
							.equalsIgnoreCase(Language.en_US
									.getValue()) ? response
							.getInstrumentShortName() : response
							.getInstrumentChineseShortName());
			apiResponse.setLastUpdate(response.getLastUpdate());
			// Most fields below are copied as given, with no conversion.
			apiResponse.setEpsStart(response.getEpsStart());
			apiResponse.setEpsEnd(response.getEpsEnd());
			apiResponse.setListing(response.getListingDate());
			apiResponse.setTradeCurrency(response.getTradeCurrency());
			apiResponse.setReportCurrency(response.getReportCurrency());
			apiResponse.setParCurrency(response.getParCurrency());
			apiResponse.setPar(response.getPar());
			apiResponse.setAuthCap(response.getAuthCap());
			apiResponse.setIssueCap(response.getIssueCap());
			apiResponse.setOtherIssueCap(response.getOtherIssueCap());
			apiResponse.setBoardLot(response.getBoardLot());
			apiResponse.setNAV(response.getNAV());
			apiResponse.setEPS(response.getEPS());
			apiResponse.setPE(response.getPE());
			apiResponse.setDPS(response.getDPS());
			// Yield is the only field scaled in this builder. It is parsed as a fraction and
			// multiplied by 100, so "0.25" becomes "25.0".
			apiResponse.setYield(String.valueOf(Utils.parseDouble(response.getYield())
					* 100));
			apiResponse.setMPnav(response.getMPnav());
			// The index constituent is filled from the reply's name field.
			apiResponse.setIndexCostituent(response.getName());
			apiResponse.setMPctchg1m(response.getMPctchg1m());
			apiResponse.setMPctchg3m(response.getMPctchg3m());
			apiResponse.setMPctchg1y(response.getMPctchg1y());
			apiResponse.setMPctchg1mRelative(response.getMPctchg1mRelative());
			apiResponse.setMPctchg3mRelative(response.getMPctchg3mRelative());
			apiResponse.setMPctchg1yRelative(response.getMPctchg1yRelative());
			apiResponse.setMarketCapital(response.getMarketCapital());
			apiResponse.setHlPrice1y(response.getHlPrice1y());
			apiResponse.setLPrice1y(response.getLPrice1y());
			apiResponse.setMAvgVol1m(response.getMAvgVol1m());
			apiResponse.setMAvgVol3m(response.getMAvgVol3m());
			apiResponse.setClosePrice(response.getClosePrice());
			apiResponse.setMoveAvg10d(response.getMoveAvg10d());
			apiResponse.setMoveAvg50d(response.getMoveAvg50d());
			apiResponse.setMoveAvg90d(response.getMoveAvg90d());
			apiResponse.setMoveAvg250d(response.getMoveAvg250d());
			apiResponse.setRSI14d(response.getRSI14d());
		} catch (Exception e) {
			// A failure here leaves every later field unset. The fields already copied are
			// returned as they are.
			e.printStackTrace();
		}
		return apiResponse;
	}

}
