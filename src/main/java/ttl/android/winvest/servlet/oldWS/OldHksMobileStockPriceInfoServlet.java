/*
 * Fetches price details for one instrument in a market from the hksMobileStockPriceInfo action and
 * maps them into the UI model. The constructor builds the query from the market code, language,
 * instrument ID and the inherited tradingAccSeq. execute fetches the XML reply through doGet4Xml.
 * convertStockPriceInfoResp then walks the nested result set row by row, copying each row's value
 * into a StockPriceLoopValueResp.
 */
package ttl.android.winvest.servlet.oldWS;

import java.util.ArrayList;
import java.util.List;

import ttl.android.utility.Utils;
import ttl.android.winvest.model.oldWS.OldWSReqCType;
import ttl.android.winvest.model.oldWS.OldWSStockPriceInfoResp;
import ttl.android.winvest.model.oldWS.details.StockPirceResultSet;
import ttl.android.winvest.model.oldWS.details.StockPriceLoopRow;
import ttl.android.winvest.model.oldWS.details.StockPriceLoopRowValue;
import ttl.android.winvest.model.ui.market.StockPriceInfoResp;
import ttl.android.winvest.model.ui.market.StockPriceLoopValueResp;
import ttl.android.winvest.model.ui.request.StockPriceInfoReq;
import ttl.android.winvest.servlet.ServletConnector;

public class OldHksMobileStockPriceInfoServlet extends ServletConnector<OldWSStockPriceInfoResp, OldWSReqCType> {
	public OldHksMobileStockPriceInfoServlet(StockPriceInfoReq req) {
		super(req);

		servletName = "hksMobileStockPriceInfo";
		xmlRootTag = "ItradeWS";
		urlPath = "action=" + servletName + "&MarketID=" + req.getMarketCode() + "&lang=" + req.getLanguage().getValue() + "&InstrumentID="
		        + req.getInstrumentID() + "&tradingAccSeq=" + tradingAccSeq;
	}

	@Override
	public StockPriceInfoResp execute() {
		OldWSStockPriceInfoResp response = super.doGet4Xml(new OldWSStockPriceInfoResp(), new OldWSReqCType());

		StockPriceInfoResp returnResp = convertStockPriceInfoResp(response);
		return returnResp;
	}

	private static StockPriceInfoResp convertStockPriceInfoResp(OldWSStockPriceInfoResp oldResp) {
		StockPriceInfoResp newResp = new StockPriceInfoResp();
		fillErrorFields(oldResp, newResp);

		try {
			List<StockPriceLoopValueResp> newResultList = new ArrayList<StockPriceLoopValueResp>();

			StockPirceResultSet oldResultSet = oldResp.getStockPirceResultset();
			// The data sits two levels down, in a result set and then a row list. If either level
			// fails the Utils.isNullOrEmpty check, setStockPriceLoopList is not called.
			if (!Utils.isNullOrEmpty(oldResultSet)) {
				List<StockPriceLoopRow> oldRowList = oldResultSet.getStockPriceLoopRowList();
				if (!Utils.isNullOrEmpty(oldRowList) && oldRowList.size() > 0) {
					
					for (StockPriceLoopRow oldRow : oldRowList) {
						StockPriceLoopRowValue oldValue = oldRow.getStockPriceLoopRowValue();
						// Rows without a value are skipped, so the output can be shorter than the
						// row list. Three rows with one null value give two entries.
						if (null != oldValue) {
							StockPriceLoopValueResp newValue = new StockPriceLoopValueResp();
							newValue.setCName(oldValue.getCName());
							newValue.setCSHORTNAME(oldValue.getCSHORTNAME());
							newValue.setCURRENCYID(oldValue.getCURRENCYID());
							newValue.setEFFTIME(oldValue.getEFFTIME());
							newValue.setFLAG(oldValue.getFLAG());
							newValue.setHIGH(oldValue.getHIGH());
							// LOTSIZE is the only field passed through Utils.trim. The others are
							// copied exactly as returned.
							newValue.setLOTSIZE(Utils.trim(oldValue.getLOTSIZE()));
							newValue.setNominal(oldValue.getNOMINAL());
							newValue.setPrevClose(oldValue.getPREVCLOSE());
							newResultList.add(newValue);
						}
					}
					// This is set once all rows are walked, even when every row was skipped and
					// the list is empty.
					newResp.setStockPriceLoopList(newResultList);
				}
			}

		} catch (Exception ex) {
			// A failure is printed and swallowed, and the response is returned with its error
			// fields and without a price list if the failure came before it was set.
			ex.printStackTrace();
		}

		return newResp;
	}
}
