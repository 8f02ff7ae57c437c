/*
 * Fetches the dividend history of one instrument and converts it into a list for the UI. The
 * constructor fixes the endpoint and root tag and fills the request from the instrument ID and
 * language. execute posts it through doPostXml and hands the reply to buildResponse. buildResponse
 * sets the error fields, the ID, the localized name and the last update, then maps each history
 * row in the server's order.
 */
package ttl.android.winvest.servlet.market;

import java.util.ArrayList;
import java.util.List;

import ttl.android.utility.Utils;
import ttl.android.winvest.model.enums.Language;
import ttl.android.winvest.model.request.aastock.DividendHistReqCType;
import ttl.android.winvest.model.response.aastock.DividendHistRespCType;
import ttl.android.winvest.model.response.details.DividendHistLoopRow;
import ttl.android.winvest.model.ui.market.DividendHistInfoResp;
import ttl.android.winvest.model.ui.market.DividendHistLoopResp;
import ttl.android.winvest.model.ui.request.FundamentalReq;
import ttl.android.winvest.servlet.ServletConnector;

public class HksMobileDividendHistServlet extends ServletConnector<DividendHistRespCType,DividendHistReqCType>{

	private DividendHistReqCType dividendHistReq;
	
	public HksMobileDividendHistServlet(FundamentalReq fundamentalReq){
		super(fundamentalReq);
		// Clearing requireLogin sets this request up to run without a logged-in session.
		requireLogin = false;
		urlPath = "AADividendHist?_type=xml";
		xmlRootTag = "AADividendHistResp_CType";
		
		dividendHistReq = new DividendHistReqCType();
		// The reply's display name is chosen from languageManager, not from this request language.
		dividendHistReq.setLanguage(fundamentalReq.getLanguage().getValue());
		dividendHistReq.setInstrumentID(fundamentalReq.getInstrumentID());
	}
	
	@Override
	public DividendHistInfoResp execute(){
		DividendHistRespCType dividendHistResp = super.doPostXml(new DividendHistRespCType(), dividendHistReq);
		// translate dividendHistRespC into DividendHistInfoResp
		return buildResponse(dividendHistResp);
	}

	private DividendHistInfoResp buildResponse(DividendHistRespCType dividendHistResp){
		DividendHistInfoResp resp = new DividendHistInfoResp();
		// Kept outside the try block, so the error fields are set even if the mapping throws.
		fillErrorFields(dividendHistResp, resp);

		try {
			resp.setInstrumentID(dividendHistResp.getInstrumentID());
			
			String instrumentShortName = "";
			// Only en_US, ignoring case, selects the English short name; any other language
			// selects the Chinese one.
			if (languageManager.getCurrentLanguageID().equalsIgnoreCase(Language.en_US.getValue())) {
				instrumentShortName = dividendHistResp.getInstrumentShortName();
			} else {
				instrumentShortName = dividendHistResp.getInstrumentChineseShortName();
			}
			resp.setInstrumentName(instrumentShortName);

			resp.setLastUpdate(dividendHistResp.getLastUpdate());
			
			// With a null or empty row list, setDividendHistInfoList is never called and the
			// result keeps its initial list.
			if (!Utils.isNullOrEmpty(dividendHistResp.getDividendHistLoopList())){
				// Unlike the year-keyed statements, rows go into a plain list with no map, so rows
				// sharing a year end are all kept. For example, two rows with the same YearEnd
				// both appear.
				List<DividendHistLoopResp> dividendHistLoopList = new ArrayList<DividendHistLoopResp>();
				List<DividendHistLoopRow> rawList = dividendHistResp.getDividendHistLoopList();
				
				for(DividendHistLoopRow dividendHistLoopRow : rawList){
					DividendHistLoopResp dividendHistLoop = new DividendHistLoopResp();
					
					dividendHistLoop.setEventId(dividendHistLoopRow.getEventId());
					dividendHistLoop.setAnnounceDate(dividendHistLoopRow.getAnnounceDate());
					dividendHistLoop.setYearEnd(dividendHistLoopRow.getYearEnd());
					dividendHistLoop.setEvent(dividendHistLoopRow.getEvent());
					dividendHistLoop.setParticular(dividendHistLoopRow.getParticular());
					dividendHistLoop.setOption(dividendHistLoopRow.getOption());
					dividendHistLoop.setExDate(dividendHistLoopRow.getExDate());
					dividendHistLoop.setBookCloseStart(dividendHistLoopRow.getBookCloseStart());
					dividendHistLoop.setBookCloseEnd(dividendHistLoopRow.getBookCloseEnd());
					dividendHistLoop.setPayDate(dividendHistLoopRow.getPayDate());
					
					dividendHistLoopList.add(dividendHistLoop);
				}
				
				// The list is attached only after every row has converted, so a failure on any row
				// leaves none attached.
				resp.setDividendHistInfoList(dividendHistLoopList);
			}

		} catch (Exception e) {
			// The exception is printed and dropped, and the partly filled resp is returned.
			e.printStackTrace();
		}
		
		return resp;
	}
}
