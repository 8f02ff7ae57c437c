/*
 * Fetches profit-and-loss figures for one instrument and turns the XML reply into a UI model. The
 * constructor fixes the language and instrument in the request. execute posts it and passes the
 * reply to toProfitLossResp, which copies error fields first, then the instrument header, then one
 * entry per reporting year. Years are exposed twice: as an ordered list of year-end labels and as
 * a map from each label to that year's figures, so callers walk the list and look entries up in
 * the map.
 */
package ttl.android.winvest.servlet.market;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ttl.android.utility.Logr;
import ttl.android.utility.Utils;
import ttl.android.winvest.model.enums.Language;
import ttl.android.winvest.model.request.aastock.ProfitLossReqCType;
import ttl.android.winvest.model.response.aastock.ProfitLossRespCType;
import ttl.android.winvest.model.response.details.ProfitLossLoopRow;
import ttl.android.winvest.model.ui.market.ProfitLossLoopResp;
import ttl.android.winvest.model.ui.market.ProfitLossResp;
import ttl.android.winvest.model.ui.request.FundamentalReq;
import ttl.android.winvest.servlet.ServletConnector;

public class HksMobileProfitLossServlet extends ServletConnector<ProfitLossRespCType, ProfitLossReqCType>
{
	private ProfitLossReqCType request;

	public HksMobileProfitLossServlet(FundamentalReq req)
	{
		super(req);
		requireLogin = false;
		urlPath = "AAProfitLoss?_type=xml";
		xmlRootTag = "AAProfitLossResp_CType";

		request = new ProfitLossReqCType();
		// Language is sent as its enum value, the same form compared against when the display name
		// is chosen in toProfitLossResp.
		request.setLanguage(req.getLanguage().getValue());
		request.setInstrumentID(req.getInstrumentID());
	}

	@Override
	public ProfitLossResp execute()
	{
		Logr.e("*************************************doPostXml*******************");
		ProfitLossRespCType response = super.doPostXml(new ProfitLossRespCType(), request);
		return toProfitLossResp(response);
	}

	private ProfitLossResp toProfitLossResp(ProfitLossRespCType response)
	{
		ProfitLossResp resp = new ProfitLossResp();

		// Error fields are copied before the try block, so they survive even if mapping the body
		// below throws.
		fillErrorFields(response, resp);

		try
		{
			resp.setInstrumentID(response.getInstrumentID());
			// A current language ID equal to en_US's value, ignoring case, picks the English short
			// name; any other language gets the Chinese short name.
			resp.setInstrumentName((languageManager.getCurrentLanguageID().equalsIgnoreCase(Language.en_US.getValue())) ? response.getInstrumentShortName() : response.getInstrumentChineseShortName());
			resp.setLastUpdate(response.getLastUpdate());

			if (!Utils.isNullOrEmpty(response.getProfitLossLoopList()))
			{
				List<String> closingDateListAry = new ArrayList<String>();
				Map<String, ProfitLossLoopResp> plLoopMap = new HashMap<String, ProfitLossLoopResp>();

				ProfitLossLoopResp plLoopResp = null;
				String yearEnd = null;

				for (ProfitLossLoopRow plLoop : response.getProfitLossLoopList())
				{
					yearEnd = plLoop.getYearEnd();

					plLoopResp = new ProfitLossLoopResp();

					plLoopResp.setYearEnd(yearEnd);
					plLoopResp.setNetIntIncome(plLoop.getNetIntIncome());
					plLoopResp.setOthOperInc(plLoop.getOthOperInc());
					plLoopResp.setOperExpense(plLoop.getOperExpense());
					plLoopResp.setBadDebt(plLoop.getBadDebt());
					plLoopResp.setAssDisposal(plLoop.getAssDisposal());
					plLoopResp.setTaxationRate(plLoop.getTaxationRate());
					plLoopResp.setTurnover(plLoop.getTurnover());
					plLoopResp.setDeprec(plLoop.getDeprec());
					plLoopResp.setIntPaid(plLoop.getIntPaid());
					plLoopResp.setIntCap(plLoop.getIntCap());
					plLoopResp.setTurnoverGrowth(plLoop.getTurnoverGrowth());
					plLoopResp.setNpGrowth(plLoop.getNpGrowth());
					plLoopResp.setOperProfit(plLoop.getOperProfit());
					plLoopResp.setAssociaties(plLoop.getAssociaties());
					plLoopResp.setPbt(plLoop.getPbt());
					plLoopResp.setTaxation(plLoop.getTaxation());
					plLoopResp.setMinorities(plLoop.getMinorities());
					plLoopResp.setNetProf(plLoop.getNetProf());
					plLoopResp.setCurrency(plLoop.getCurrency());
					plLoopResp.setUnit(plLoop.getUnit());
					plLoopResp.setAuditor(plLoop.getAuditor());

					// The list keeps the reply's row order, while the HashMap keeps none. A
					// repeated year-end adds a second list entry, but its map value is overwritten
					// by the later row, so both list entries resolve to the last one.
					closingDateListAry.add(yearEnd);

					plLoopMap.put(yearEnd, plLoopResp);
				}

				resp.setClosingDateList(closingDateListAry);
				resp.setProfitLossInfoMap(plLoopMap);
			}
		}
		catch (Exception ex)
		{
			// A mapping failure is only printed. The caller still gets resp with whatever fields
			// were set before the exception, and the closing-date list and map stay unset if the
			// failure happened inside the loop.
			ex.printStackTrace();
		}

		return resp;
	}
}
