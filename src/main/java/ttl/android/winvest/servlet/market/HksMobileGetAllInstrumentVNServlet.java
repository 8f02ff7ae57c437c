/*
 * Downloads the instrument list of one market from a separate market service and turns each entry
 * into a stock search item. The constructor builds a GET path from the market code. Nothing is set
 * on the request object, so the path alone selects the data. execute fetches and parses the reply,
 * copies the error fields, then maps every instrument definition in the reply's order.
 */
package ttl.android.winvest.servlet.market;

import java.util.ArrayList;
import java.util.List;

import ttl.android.winvest.model.request.vnmarket.VNAllInstrumentReqCType;
import ttl.android.winvest.model.response.vnmarket.VNInstrumentCType;
import ttl.android.winvest.model.response.vnmarket.VNInstrumentRespCType;
import ttl.android.winvest.model.ui.market.StockSearchInfoResp;
import ttl.android.winvest.model.ui.market.StockSearchResp;
import ttl.android.winvest.model.ui.request.GetInstrumentInfoReq;
import ttl.android.winvest.servlet.ServletConnector;

/**
 * The GET_ALL_INSTRUMENT servlet to retrieve all available instrument
 * information of a market.
 */
public class HksMobileGetAllInstrumentVNServlet
		extends
		ServletConnector<VNInstrumentRespCType, VNAllInstrumentReqCType> {

	private VNAllInstrumentReqCType allInstrumentRequest = new VNAllInstrumentReqCType();

	public HksMobileGetAllInstrumentVNServlet(GetInstrumentInfoReq req) {
		super(req);
		isOtherMarket = true;
		xmlRootTag = "hksMobileGetInstrumentInfo";
		servletName = "instrument";
		// The path has the form instrument/<marketCode>/MAIN; for example, market code ABC gives
		// instrument/ABC/MAIN.
		urlPath = servletName + "/" + req.getMarketCode() + "/MAIN";
	}

	@Override
	public StockSearchResp execute() {
		VNInstrumentRespCType response = super
				.doGet4Xml(new VNInstrumentRespCType(),
						allInstrumentRequest);
		StockSearchResp apiResponse = new StockSearchResp();
		fillErrorFields(response, apiResponse);
		// A null response, a null list or an empty list all leave the stock list unset, so only
		// the error fields reach the caller.
		if (response != null && response.getInstrumentDefs() != null
				&& !response.getInstrumentDefs().isEmpty()) {
			List<StockSearchInfoResp> stockList = new ArrayList<StockSearchInfoResp>();
			for (VNInstrumentCType stock : response.getInstrumentDefs()) {
				StockSearchInfoResp stockSearchInfoResponse = new StockSearchInfoResp();
				stockSearchInfoResponse.setVNName(stock
						.getVNName());
				stockSearchInfoResponse.setDefaultName(stock.getShortName());
				stockSearchInfoResponse.setLotSize(stock.getLotSize());
				// Each instrument must carry a market ID, since its code is read here without a
				// null check.
				stockSearchInfoResponse.setMarketID(stock.getMarketID()
						.getCode());
				// The stock type is fixed to "S" for every entry rather than read from the
				// instrument.
				stockSearchInfoResponse.setStockType("S");
				stockSearchInfoResponse.setSymbol(stock.getInstrumentCode());
				stockList.add(stockSearchInfoResponse);
			}
			apiResponse.setStockList(stockList);
		}
		return apiResponse;
	}
}
