/*
 * Fetches balance-sheet figures for one instrument and reshapes them for the UI. The constructor
 * fixes the endpoint and root tag and builds the request from the instrument ID and language.
 * execute posts that request through doPostXml and passes the parsed reply to buildResponse.
 * buildResponse copies the error fields first, then the header data, then one BalanceSheetLoopResp
 * per year row. Each row is indexed both by an ordered list of year-end strings and by a map keyed
 * on the same string.
 */
package ttl.android.winvest.servlet.market;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ttl.android.utility.Utils;
import ttl.android.winvest.model.enums.Language;
import ttl.android.winvest.model.request.aastock.BalanceSheetReqCType;
import ttl.android.winvest.model.response.aastock.BalanceSheetRespCType;
import ttl.android.winvest.model.response.details.BalanceSheetLoopRow;
import ttl.android.winvest.model.ui.market.BalanceSheetLoopResp;
import ttl.android.winvest.model.ui.market.BalanceSheetResp;
import ttl.android.winvest.model.ui.request.FundamentalReq;
import ttl.android.winvest.servlet.ServletConnector;

public class HksMobileBalanceSheetServlet extends ServletConnector<BalanceSheetRespCType,BalanceSheetReqCType>{

	private BalanceSheetReqCType balanceSheetReq;
	
	public HksMobileBalanceSheetServlet(FundamentalReq fundamentalReq){
		super(fundamentalReq);
		// Clears the inherited requireLogin flag, so this call is set up to run without a
		// logged-in session.
		requireLogin = false;
		urlPath = "AABalanceSheet?_type=xml";
		xmlRootTag = "AABalanceSheetResp_CType";
		
		balanceSheetReq = new BalanceSheetReqCType();
		// The request language comes from the caller's FundamentalReq, but buildResponse picks the
		// displayed name from languageManager, so the two can differ.
		balanceSheetReq.setLanguage(fundamentalReq.getLanguage().getValue());
		balanceSheetReq.setInstrumentID(fundamentalReq.getInstrumentID());
	}
	
	@Override
	public BalanceSheetResp execute(){
		BalanceSheetRespCType balanceSheetResp = super.doPostXml(new BalanceSheetRespCType(), balanceSheetReq);
		// translate balanceSheetRespC into BalanceSheetResp
		return buildResponse(balanceSheetResp);
	}
	
	private BalanceSheetResp buildResponse(BalanceSheetRespCType balanceSheetResp){
		BalanceSheetResp resp = new BalanceSheetResp();
		// The error fields are copied before and outside the try block, so a failure in the
		// mapping below does not undo them.
		fillErrorFields(balanceSheetResp, resp);
		
		try {
			resp.setInstrumentID(balanceSheetResp.getInstrumentID());
			
			String instrumentShortName = "";
			// Only a case-insensitive match on en_US selects the English short name; every other
			// current language gets the Chinese short name.
			if (languageManager.getCurrentLanguageID().equalsIgnoreCase(Language.en_US.getValue())) {
				instrumentShortName = balanceSheetResp.getInstrumentShortName();
			} else {
				instrumentShortName = balanceSheetResp.getInstrumentChineseShortName();
			}
			resp.setInstrumentName(instrumentShortName);

			resp.setLastUpdate(balanceSheetResp.getLastUpdate());
			
			// When the row list is null or empty, closingDateList and balanceSheetInfoMap are
			// never set on resp and keep whatever BalanceSheetResp starts with.
			if (!Utils.isNullOrEmpty(balanceSheetResp.getBalanceSheetLoopList())){
				List<String> closingDateList = new ArrayList<String>();
				// A HashMap keeps no order, so closingDateList is what carries the server's row
				// order; the map is only for lookup by year end.
				Map<String, BalanceSheetLoopResp> balanceSheetInfoMap = new HashMap<String, BalanceSheetLoopResp>();				
				List<BalanceSheetLoopRow> balanceSheetLoopList = balanceSheetResp.getBalanceSheetLoopList();
				
				for(BalanceSheetLoopRow balanceSheetLoopRow : balanceSheetLoopList){
					String yearEnd = balanceSheetLoopRow.getYearEnd();
					BalanceSheetLoopResp balanceSheetLoop = new BalanceSheetLoopResp();
					
					balanceSheetLoop.setYearEnd(yearEnd);
					balanceSheetLoop.setFixAssets(balanceSheetLoopRow.getFixAssets());
					balanceSheetLoop.setInvest(balanceSheetLoopRow.getInvest());
					balanceSheetLoop.setCurrAssets(balanceSheetLoopRow.getCurrAssets());
					balanceSheetLoop.setOtherAssets(balanceSheetLoopRow.getOtherAssets());
					balanceSheetLoop.setTotalAss(balanceSheetLoopRow.getTotalAss());
					balanceSheetLoop.setTotalDebt(balanceSheetLoopRow.getTotalDebt());
					balanceSheetLoop.setOtherLiab(balanceSheetLoopRow.getOtherLiab());
					balanceSheetLoop.setLtDebt(balanceSheetLoopRow.getLtDebt());
					balanceSheetLoop.setCurrLiab(balanceSheetLoopRow.getCurrLiab());
					balanceSheetLoop.setShareCap(balanceSheetLoopRow.getShareCap());
					balanceSheetLoop.setReserves(balanceSheetLoopRow.getReserves());
					balanceSheetLoop.setEquity(balanceSheetLoopRow.getEquity());
					balanceSheetLoop.setCurrency(balanceSheetLoopRow.getCurrency());
					balanceSheetLoop.setUnit(balanceSheetLoopRow.getUnit());
					balanceSheetLoop.setInventory(balanceSheetLoopRow.getInventory());
					balanceSheetLoop.setCash(balanceSheetLoopRow.getCash());
					balanceSheetLoop.setStDebt(balanceSheetLoopRow.getStDebt());
					balanceSheetLoop.setAuditor(balanceSheetLoopRow.getAuditor());
					balanceSheetLoop.setBillRec(balanceSheetLoopRow.getBillRec());
					balanceSheetLoop.setLiquidFund(balanceSheetLoopRow.getLiquidFund());
					balanceSheetLoop.setLoans(balanceSheetLoopRow.getLoans());
					balanceSheetLoop.setDeposits(balanceSheetLoopRow.getDeposits());
					balanceSheetLoop.setLoansGrowth(balanceSheetLoopRow.getLoansGrowth());
					balanceSheetLoop.setDepositsGrowth(balanceSheetLoopRow.getDepositsGrowth());
					
					closingDateList.add(yearEnd);
					// A repeated year end adds a second list entry but overwrites the map entry.
					// For example, rows A, B, A give the list [A, B, A] and a two-entry map whose
					// A points at the third row.
					balanceSheetInfoMap.put(yearEnd, balanceSheetLoop);
				}
				
				resp.setClosingDateList(closingDateList);
				resp.setBalanceSheetInfoMap(balanceSheetInfoMap);
			}

		} catch (Exception e) {
			// Any exception is printed and swallowed, and resp is still returned with whatever was
			// set before the failure. If it is thrown inside the loop, neither the list nor the
			// map is attached.
			e.printStackTrace();
		}
		
		return resp;
	}
}
