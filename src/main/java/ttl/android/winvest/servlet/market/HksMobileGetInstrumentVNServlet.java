/*
 * Fetches one instrument from the separate market service by putting its ID in the GET path. It
 * then maps the first returned definition into the instrument info model. The currency and spread
 * table code are fixed values rather than fields from the reply.
 */
package ttl.android.winvest.servlet.market;

import ttl.android.utility.Utils;
import ttl.android.winvest.model.request.vnmarket.VNInstrumentReqCType;
import ttl.android.winvest.model.response.vnmarket.VNInstrumentCType;
import ttl.android.winvest.model.response.vnmarket.VNInstrumentRespCType;
import ttl.android.winvest.model.ui.market.InstrumentInfoResp;
import ttl.android.winvest.model.ui.request.GetInstrumentInfoReq;
import ttl.android.winvest.servlet.ServletConnector;

/**
 * The servlet to retrieve the information of a single instrument.
 */
public class HksMobileGetInstrumentVNServlet
		extends
		ServletConnector<VNInstrumentRespCType, VNInstrumentReqCType> {

	private VNInstrumentReqCType instrumentRequest = new VNInstrumentReqCType();

	public HksMobileGetInstrumentVNServlet(GetInstrumentInfoReq req) {
		super(req);
		isOtherMarket = true;
		xmlRootTag = "hksMobileGetInstrumentInfo";
		servletName = "instrument";
		// The path is instrument/<instrumentID>. The request object stays empty, so the path
		// carries the whole query.
		urlPath = servletName + "/" + req.getInstrumentID();
	}

	@Override
	public InstrumentInfoResp execute() {
		VNInstrumentRespCType response = super
				.doGet4Xml(new VNInstrumentRespCType(),
						instrumentRequest);
		InstrumentInfoResp apiResponse = new InstrumentInfoResp();
		fillErrorFields(response, apiResponse);
		// Only the first definition is used and any extra entries are ignored. With no definitions
		// at all, every field except the error fields stays unset.
		if (response != null && response.getInstrumentDefs() != null
				&& !response.getInstrumentDefs().isEmpty()) {
			VNInstrumentCType instrument = response.getInstrumentDefs()
					.get(0);
			// The currency is always VND and the spread table code is always empty for this
			// lookup.
			apiResponse.setCurrencyID("VND");
			apiResponse.setInstrumentCode(instrument.getInstrumentCode());
			// The lot size arrives as text and is converted with Utils.parseInt before being
			// stored.
			apiResponse.setLotSize(Utils.parseInt(instrument.getLotSize()));
			apiResponse.setMarketID(instrument.getMarketID().getCode());
			apiResponse.setShortName(instrument.getShortName());
			apiResponse.setSpreadTableCode("");
			apiResponse.setPriceUnit(instrument.getPriceUnit());
			apiResponse.setVNShortName(instrument.getVNName());
		}
		return apiResponse;
	}
}
