/*
 * Looks up one instrument's data (names, currency, lot size, spread table code) by market and
 * instrument ID and returns it as an InstrumentInfoResp. The constructor builds the query, execute
 * runs doGet4Xml, and toInstrumentInfoResp copies the fields.
 */
package ttl.android.winvest.servlet.oldWS;

import ttl.android.winvest.model.oldWS.OldWSMobileGetInstrumentHKResp;
import ttl.android.winvest.model.oldWS.OldWSReqCType;
import ttl.android.winvest.model.ui.market.InstrumentInfoResp;
import ttl.android.winvest.model.ui.request.GetInstrumentInfoReq;
import ttl.android.winvest.servlet.ServletConnector;

public class OldHksMobileGetInstrumentHKServlet extends ServletConnector<OldWSMobileGetInstrumentHKResp, OldWSReqCType> {

    public OldHksMobileGetInstrumentHKServlet(GetInstrumentInfoReq instrumentReq) {
        super(instrumentReq);

        this.servletName = "hksMobileGetInstrumentInfo";
        this.xmlRootTag = "ItradeWS";

        StringBuilder urlPathSB = new StringBuilder();
        // The parameter order is action, marketID, lang, instrumentID. getLanguage() must be
        // non-null, and no tradingAccSeq is sent.
        urlPathSB.append("action=").append(servletName);
        urlPathSB.append("&marketID=").append(instrumentReq.getMarketCode());
        urlPathSB.append("&lang=").append(instrumentReq.getLanguage().getValue());
        urlPathSB.append("&instrumentID=").append(instrumentReq.getInstrumentID());

        this.urlPath = urlPathSB.toString();
    }

    @Override
    public InstrumentInfoResp execute() {
        return toInstrumentInfoResp(super.doGet4Xml(new OldWSMobileGetInstrumentHKResp(), new OldWSReqCType()));
    }

    private static InstrumentInfoResp toInstrumentInfoResp(OldWSMobileGetInstrumentHKResp wsResp) {
        InstrumentInfoResp uiResp = new InstrumentInfoResp();
        try {
            // Here fillErrorFields sits inside the try, so an exception from it is also caught,
            // and uiResp is returned with nothing copied.
            fillErrorFields(wsResp, uiResp);
            uiResp.setChineseShortName(wsResp.getChineseShortName());
            uiResp.setCurrencyID(wsResp.getCurrencyID());
            uiResp.setLotSize(wsResp.getLotSize());
            uiResp.setShortName(wsResp.getShortName());
            uiResp.setSpreadTableCode(wsResp.getSpreadTableCode());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return uiResp;
    }
}
