/*
 * Looks up one instrument's details by instrument ID and market ID and copies them into the UI
 * instrument model. The constructor fills the request and takes the login requirement from the
 * caller. execute posts the request as XML and passes the parsed reply to a static builder.
 */
package ttl.android.winvest.servlet.market;

import ttl.android.winvest.model.request.InstrumentInfoHKReqCType;
import ttl.android.winvest.model.response.InstrumentInfoHKRespCType;
import ttl.android.winvest.model.ui.market.InstrumentInfoResp;
import ttl.android.winvest.model.ui.request.GetInstrumentInfoReq;
import ttl.android.winvest.servlet.ServletConnector;

/**
 * The INSTRUMENTINFOHK servlet to retrieve instrument information.
 */
public class HksMobileGetInstrumentHKServlet extends
		ServletConnector<InstrumentInfoHKRespCType, InstrumentInfoHKReqCType> {

	private InstrumentInfoHKReqCType instrumentInfoRequest;

	public HksMobileGetInstrumentHKServlet(GetInstrumentInfoReq req) {
		super(req);
		servletName = "queryInstrumentInfo";
		xmlRootTag = "QueryInstrumentInfoResp_CType";
		urlPath = servletName;
		// The login requirement comes from each request rather than being fixed, so the same
		// lookup can run with or without a session check.
		requireLogin = req.isCheckSession();

		// init request object
		instrumentInfoRequest = new InstrumentInfoHKReqCType();
		instrumentInfoRequest.setInstrumentID(req.getInstrumentID());
		instrumentInfoRequest.setMarketID(req.getMarketCode());
	}

	@Override
	public InstrumentInfoResp execute() {
		InstrumentInfoHKRespCType response = super
				.doPostXml(new InstrumentInfoHKRespCType(),
						instrumentInfoRequest);
		return buildInstrumentInfoResp(response);
	}

	/**
	 * Static because it uses only its argument and the inherited fillErrorFields. Any exception is
	 * printed, and the partly filled result is returned.
	 */
	private static InstrumentInfoResp buildInstrumentInfoResp(
			InstrumentInfoHKRespCType response) {
		InstrumentInfoResp apiResponse = new InstrumentInfoResp();
		try {
			// Unlike the other builders in this package, error copying sits inside the try, so a
			// failure here also skips every field below.
			fillErrorFields(response, apiResponse);
			apiResponse.setChineseShortName(response.getChineseShortName());
			apiResponse.setCurrencyID(response.getCurrencyID());
			// The reply's instrument ID is stored as the instrument code.
			apiResponse.setInstrumentCode(response.getInstrumentID());
			apiResponse.setLotSize(response.getLotsize());
			apiResponse.setMarketID(response.getMarketID());
			apiResponse.setShortName(response.getShortName());
			apiResponse.setSpreadTableCode(response.getSpreadTableCode());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return apiResponse;
	}
}
