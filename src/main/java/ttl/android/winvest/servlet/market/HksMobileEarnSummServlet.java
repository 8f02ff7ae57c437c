/*
 * Fetches the per-year earnings summary of one instrument and prepares it for display. The
 * constructor fixes the endpoint and root tag and fills the request from the instrument ID and
 * language. execute posts it through doPostXml, and buildResponse sets the error fields and the
 * localized header. It then builds one EarnSummLoopResp per row, rescaling the yield and the
 * dividend payout by 100 and indexing each entry by year end in an ordered list and in a map.
 */
package ttl.android.winvest.servlet.market;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ttl.android.utility.Utils;
import ttl.android.winvest.model.enums.Language;
import ttl.android.winvest.model.request.aastock.EarnSummReqCType;
import ttl.android.winvest.model.response.aastock.EarnSummRespCType;
import ttl.android.winvest.model.response.details.EarnSummLoopRow;
import ttl.android.winvest.model.ui.market.EarnSummLoopResp;
import ttl.android.winvest.model.ui.market.EarnSummResp;
import ttl.android.winvest.model.ui.request.FundamentalReq;
import ttl.android.winvest.servlet.ServletConnector;

public class HksMobileEarnSummServlet extends ServletConnector<EarnSummRespCType,EarnSummReqCType>{

	private EarnSummReqCType earnSummReq;
	
	public HksMobileEarnSummServlet(FundamentalReq fundamentalReq){
		super(fundamentalReq);
		// Clearing requireLogin sets this request up to run without a logged-in session.
		requireLogin = false;
		urlPath = "AAEarnSumm?_type=xml";
		xmlRootTag = "AAEarnSummResp_CType";
		
		earnSummReq = new EarnSummReqCType();
		earnSummReq.setLanguage(fundamentalReq.getLanguage().getValue());
		earnSummReq.setInstrumentID(fundamentalReq.getInstrumentID());
	}
	
	@Override
	public EarnSummResp execute(){
		EarnSummRespCType earnSummResp = super.doPostXml(new EarnSummRespCType(), earnSummReq);
		// translate earnSummRespC into EarnSummResp
		return buildResponse(earnSummResp);
	}
	
	private EarnSummResp buildResponse(EarnSummRespCType earnSummResp){
		EarnSummResp resp = new EarnSummResp();
		// Before the try block, so the error fields remain even if the conversion below throws.
		fillErrorFields(earnSummResp, resp);
		
		try {
			resp.setInstrumentID(earnSummResp.getInstrumentID());
			
			String instrumentShortName = "";
			// A case-insensitive en_US match picks the English short name; every other language
			// picks the Chinese short name.
			if (languageManager.getCurrentLanguageID().equalsIgnoreCase(Language.en_US.getValue())) {
				instrumentShortName = earnSummResp.getInstrumentShortName();
			} else {
				instrumentShortName = earnSummResp.getInstrumentChineseShortName();
			}
			resp.setInstrumentName(instrumentShortName);

			resp.setLastUpdate(earnSummResp.getLastUpdate());
			
			// Rows come from getSecBuybackLoopList on the earnings reply. If it is null or empty,
			// the closing dates and the map are never set.
			if (!Utils.isNullOrEmpty(earnSummResp.getSecBuybackLoopList())){
				List<String> closingDateList = new ArrayList<String>();
				Map<String, EarnSummLoopResp> earnSummInfoMap = new HashMap<String, EarnSummLoopResp>();				
				List<EarnSummLoopRow> earnSummLoopList = earnSummResp.getSecBuybackLoopList();
				
				for(EarnSummLoopRow earnSummLoopRow : earnSummLoopList){
					String yearEnd = earnSummLoopRow.getYearEnd();
					EarnSummLoopResp earnSummLoop = new EarnSummLoopResp();
					
					earnSummLoop.setYearEnd(earnSummLoopRow.getYearEnd());
					earnSummLoop.setNetProf(earnSummLoopRow.getNetProf());
					earnSummLoop.setNpGrowth(earnSummLoopRow.getNpGrowth());
					earnSummLoop.setEPS(earnSummLoopRow.getEPS());
					earnSummLoop.setEpsGrowth(earnSummLoopRow.getEpsGrowth());
					earnSummLoop.setDPS(earnSummLoopRow.getDPS());
					earnSummLoop.setPE(earnSummLoopRow.getPE());
					// Yield and payout are multiplied by 100 after Utils.parseDouble, and
					// String.valueOf prints the double in Java's default form. For example, a
					// value Utils.parseDouble reads as 0.5 becomes "50.0".
					earnSummLoop.setYield(String.valueOf(100 * Utils.parseDouble(earnSummLoopRow.getYield())));
					earnSummLoop.setDividendPayout(String.valueOf(100 * Utils.parseDouble(earnSummLoopRow.getDividendPayout())));
					earnSummLoop.setNAV(earnSummLoopRow.getNAV());
					earnSummLoop.setCurrency(earnSummLoopRow.getCurrency());
					earnSummLoop.setCurrencyConversion(earnSummLoopRow.getCurrencyConversion());
					
					closingDateList.add(yearEnd);
					// A repeated year end adds another list entry but replaces the map entry. For
					// example, A, A gives a list of two and a map whose A is the second row.
					earnSummInfoMap.put(yearEnd, earnSummLoop);
				}
				
				resp.setClosingDateList(closingDateList);
				resp.setEarnSummInfoMap(earnSummInfoMap);
			}

		} catch (Exception e) {
			// The exception is printed and swallowed. A throw inside the loop, for example from
			// the yield conversion, leaves both the list and the map unattached.
			e.printStackTrace();
		}
		
		return resp;
	}
}
