/*
 * Fetches cash-flow statements for one instrument and turns them into per-year entries for the UI.
 * The constructor fixes the endpoint, the root tag and the login flag, and fills the request from
 * the caller's instrument ID and language. execute posts the request through doPostXml and hands
 * the reply to buildResponse. buildResponse sets the error fields, then the ID, the localized name
 * and the last update. After that it builds one CashFlowLoopResp per row, stored both in an
 * ordered list of year ends and in a map keyed by year end.
 */
package ttl.android.winvest.servlet.market;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ttl.android.utility.Utils;
import ttl.android.winvest.model.enums.Language;
import ttl.android.winvest.model.request.aastock.CashFlowReqCType;
import ttl.android.winvest.model.response.aastock.CashFlowRespCType;
import ttl.android.winvest.model.response.details.CashFlowLoopRow;
import ttl.android.winvest.model.ui.market.CashFlowLoopResp;
import ttl.android.winvest.model.ui.market.CashFlowResp;
import ttl.android.winvest.model.ui.request.FundamentalReq;
import ttl.android.winvest.servlet.ServletConnector;

public class HksMobileCashFlowServlet extends ServletConnector<CashFlowRespCType,CashFlowReqCType>{

	private CashFlowReqCType cashFlowReq;
	
	public HksMobileCashFlowServlet(FundamentalReq fundamentalReq){
		super(fundamentalReq);
		// Clearing requireLogin sets this lookup up to run without a logged-in session.
		requireLogin = false;
		urlPath = "AACashFlow?_type=xml";
		xmlRootTag = "AACashFlowResp_CType";
		
		cashFlowReq = new CashFlowReqCType();
		// Language and instrument ID are the only request fields; the reply's display name is
		// chosen later from languageManager, not from this language.
		cashFlowReq.setLanguage(fundamentalReq.getLanguage().getValue());
		cashFlowReq.setInstrumentID(fundamentalReq.getInstrumentID());
	}
	
	@Override
	public CashFlowResp execute(){
		CashFlowRespCType cashFlowResp = super.doPostXml(new CashFlowRespCType(), cashFlowReq);
		// translate cashFlowRespC into CashFlowResp
		return buildResponse(cashFlowResp);
	}
	
	private CashFlowResp buildResponse(CashFlowRespCType cashFlowResp){
		CashFlowResp resp = new CashFlowResp();
		// Called before the try block, so the error fields survive any exception thrown by the
		// mapping below.
		fillErrorFields(cashFlowResp, resp);
		
		try {
			resp.setInstrumentID(cashFlowResp.getInstrumentID());
			
			String instrumentShortName = "";
			// A case-insensitive match on en_US picks the English short name; any other current
			// language falls to the Chinese short name.
			if (languageManager.getCurrentLanguageID().equalsIgnoreCase(Language.en_US.getValue())) {
				instrumentShortName = cashFlowResp.getInstrumentShortName();
			} else {
				instrumentShortName = cashFlowResp.getInstrumentChineseShortName();
			}
			resp.setInstrumentName(instrumentShortName);

			resp.setLastUpdate(cashFlowResp.getLastUpdate());
			
			// Rows are read from getProfitLossLoopList on the cash-flow reply. If that list is
			// null or empty, closingDateList and cashFlowInfoMap are left unset on resp.
			if (!Utils.isNullOrEmpty(cashFlowResp.getProfitLossLoopList())){
				List<String> closingDateList = new ArrayList<String>();
				// HashMap iteration order is arbitrary, so callers rely on closingDateList for the
				// server's row order and use the map only to fetch a row by year end.
				Map<String, CashFlowLoopResp> cashFlowInfoMap = new HashMap<String, CashFlowLoopResp>();				
				List<CashFlowLoopRow> cashFlowLoopList = cashFlowResp.getProfitLossLoopList();
				
				for(CashFlowLoopRow cashFlowLoopRow : cashFlowLoopList){
					String yearEnd = cashFlowLoopRow.getYearEnd();
					CashFlowLoopResp cashFlowLoop = new CashFlowLoopResp();
					
					cashFlowLoop.setYearEnd(yearEnd);
					cashFlowLoop.setOperAct(cashFlowLoopRow.getOperAct());
					cashFlowLoop.setIntRec(cashFlowLoopRow.getIntRec());
					cashFlowLoop.setIntPaid(cashFlowLoopRow.getIntPaid());
					cashFlowLoop.setDivRec(cashFlowLoopRow.getDivRec());
					cashFlowLoop.setDivPaid(cashFlowLoopRow.getDivPaid());
					cashFlowLoop.setRoiOthers(cashFlowLoopRow.getRoiOthers());
					cashFlowLoop.setTax(cashFlowLoopRow.getTax());
					cashFlowLoop.setInv(cashFlowLoopRow.getInv());
					cashFlowLoop.setPurFa(cashFlowLoopRow.getPurFa());
					cashFlowLoop.setDisFa(cashFlowLoopRow.getDisFa());
					cashFlowLoop.setPurInv(cashFlowLoopRow.getPurInv());
					cashFlowLoop.setDisInv(cashFlowLoopRow.getDisInv());
					cashFlowLoop.setInvRco(cashFlowLoopRow.getInvRco());
					cashFlowLoop.setInvOthers(cashFlowLoopRow.getInvOthers());
					cashFlowLoop.setBeforeFin(cashFlowLoopRow.getBeforeFin());
					cashFlowLoop.setIncBorrow(cashFlowLoopRow.getIncBorrow());
					cashFlowLoop.setDecBorrow(cashFlowLoopRow.getDecBorrow());
					cashFlowLoop.setDebtEquity(cashFlowLoopRow.getDebtEquity());
					cashFlowLoop.setRepDebtEquity(cashFlowLoopRow.getRepDebtEquity());
					cashFlowLoop.setShares(cashFlowLoopRow.getShares());
					cashFlowLoop.setFinRco(cashFlowLoopRow.getFinRco());
					cashFlowLoop.setFinOthers(cashFlowLoopRow.getFinOthers());
					cashFlowLoop.setChangeCsh(cashFlowLoopRow.getChangeCsh());
					cashFlowLoop.setBeg(cashFlowLoopRow.getBeg());
					cashFlowLoop.setExch(cashFlowLoopRow.getExch());
					cashFlowLoop.setEnd(cashFlowLoopRow.getEnd());
					cashFlowLoop.setCurrency(cashFlowLoopRow.getCurrency());
					cashFlowLoop.setUnit(cashFlowLoopRow.getUnit());
					cashFlowLoop.setAuditor(cashFlowLoopRow.getAuditor());
					
					closingDateList.add(yearEnd);
					// If two rows share a year end, both appear in the list but the map keeps only
					// the later one. For example, X, Y, X gives a three-entry list and a map where
					// X maps to the third row.
					cashFlowInfoMap.put(yearEnd, cashFlowLoop);
				}
				
				resp.setClosingDateList(closingDateList);
				resp.setCashFlowInfoMap(cashFlowInfoMap);
			}

		} catch (Exception e) {
			// The exception is printed and then ignored. A throw mid-loop skips both setters below
			// the loop, so no row data is attached, while header fields already set remain.
			e.printStackTrace();
		}
		
		return resp;
	}
}
