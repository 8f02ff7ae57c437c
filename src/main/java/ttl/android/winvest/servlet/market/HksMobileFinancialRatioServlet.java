/*
 * Fetches a table of financial ratios for one instrument and reshapes it for the UI. The
 * constructor fills a request with the caller's language and instrument ID. execute posts that
 * request as XML to an endpoint that needs no login, then passes the parsed reply to
 * buildFinancialRatioResp. That method copies the header fields and converts each yearly row into
 * a UI row.
 */
package ttl.android.winvest.servlet.market;

import java.util.ArrayList;
import java.util.List;

import ttl.android.utility.Utils;
import ttl.android.winvest.model.enums.Language;
import ttl.android.winvest.model.request.aastock.FinancialRatioReqCType;
import ttl.android.winvest.model.response.aastock.FinancialRatioRespCType;
import ttl.android.winvest.model.response.details.FinancialRatioLoopRow;
import ttl.android.winvest.model.ui.market.FinancialRatioLoopResp;
import ttl.android.winvest.model.ui.market.FinancialRatioResp;
import ttl.android.winvest.model.ui.request.FundamentalReq;
import ttl.android.winvest.servlet.ServletConnector;

/**
 * The FINANCIAL RATIO servlet to get financial ratio information.
 */
public class HksMobileFinancialRatioServlet extends
		ServletConnector<FinancialRatioRespCType, FinancialRatioReqCType> {

	/**
	 * Built once in the constructor and reused by every execute call, so repeated calls send the
	 * same language and instrument.
	 */
	private FinancialRatioReqCType financialRatioRequest;

	public HksMobileFinancialRatioServlet(FundamentalReq req) {
		super(req);
		requireLogin = false;
		urlPath = "AAFinancialRatio?_type=xml";
		xmlRootTag = "AAFinancialRatioResp_CType";

		// init request object
		financialRatioRequest = new FinancialRatioReqCType();
		// The caller's request must carry a language, otherwise construction throws a
		// NullPointerException here.
		financialRatioRequest.setLanguage(req.getLanguage().getValue());
		financialRatioRequest.setInstrumentID(req.getInstrumentID());
	}

	@Override
	public FinancialRatioResp execute() {
		FinancialRatioRespCType response = super
				.doPostXml(new FinancialRatioRespCType(), financialRatioRequest);
		return buildFinancialRatioResp(response);
	}

	private FinancialRatioResp buildFinancialRatioResp(
			FinancialRatioRespCType response) {
		FinancialRatioResp apiResponse = new FinancialRatioResp();
		// Runs before the try block, so the error status is copied even if a later mapping step
		// throws.
		fillErrorFields(response, apiResponse);
		try {
			apiResponse.setInstrumentID(response.getInstrumentID());
			// instrument name in the current language
			String currentLanguage = languageManager.getCurrentLanguageID();
			// The name follows the language reported by languageManager, not the language sent in
			// the request. An ID equal to en_US, ignoring case, picks the English short name; any
			// other ID picks the Chinese short name.
			apiResponse
					.setInstrumentName(currentLanguage
							.equalsIgnoreCase(Language.en_US
									.getValue()) ? response
							.getInstrumentShortName() : response
							.getInstrumentChineseShortName());
			apiResponse.setLastUpdate(response.getLastUpdate());
			// A null or empty loop list leaves the financial ratio list unset on the result.
			if (!Utils.isNullOrEmpty(response.getFinancialRatioLoopList())) {
				List<FinancialRatioLoopResp> loopResponses = new ArrayList<FinancialRatioLoopResp>();
				for (FinancialRatioLoopRow row : response
						.getFinancialRatioLoopList()) {
					FinancialRatioLoopResp loopResponse = new FinancialRatioLoopResp();
					loopResponse.setYearEnd(row.getYearEnd());
					loopResponse.setCurrentRatio(row.getCurrentRatio());
					loopResponse.setQuickRatio(row.getQuickRatio());
					// Percentage fields are parsed as fractions, scaled by 100 and turned back
					// into strings. For example, a raw "0.125" parses to 0.125 and becomes "12.5".
					// Fields copied without a multiplier, such as the current and quick ratios,
					// inventory turnover, loans/equity, deposits/equity and the year high/low
					// figures, pass through unchanged.
					loopResponse.setLtdEquity(String.valueOf(Utils
							.parseDouble(row.getLtdEquity()) * 100));
					loopResponse.setCapitalAdequacy(String.valueOf(Utils
							.parseDouble(row.getCapitalAdequacy()) * 100));
					loopResponse.setCostIncome(String.valueOf(Utils
							.parseDouble(row.getCostIncome()) * 100));
					loopResponse.setLfDeposits(String.valueOf(Utils
							.parseDouble(row.getLfDeposits()) * 100));
					loopResponse.setTdEquity(String.valueOf(Utils
							.parseDouble(row.getTdEquity()) * 100));
					loopResponse.setTdCapex(String.valueOf(Utils
							.parseDouble(row.getTdCapex()) * 100));
					loopResponse.setRoLoans(String.valueOf(Utils
							.parseDouble(row.getRoLoans()) * 100));
					loopResponse.setRoDeposits(String.valueOf(Utils
							.parseDouble(row.getRoDeposits()) * 100));
					loopResponse.setRoEquity(String.valueOf(Utils
							.parseDouble(row.getRoEquity()) * 100));
					loopResponse.setRoCapex(String.valueOf(Utils
							.parseDouble(row.getRoCapex()) * 100));
					loopResponse.setRoTa(String.valueOf(Utils.parseDouble(row
							.getRoTa()) * 100));
					loopResponse.setOpm(String.valueOf(Utils.parseDouble(row
							.getOpm()) * 100));
					loopResponse.setPtmp(String.valueOf(Utils.parseDouble(row
							.getPtmp()) * 100));
					loopResponse.setNpm(String.valueOf(Utils.parseDouble(row
							.getNpm()) * 100));
					loopResponse.setInventoryTurnover(row.getInventoryTurnover());
					loopResponse.setLoansDeposits(String.valueOf(Utils
							.parseDouble(row.getLoansDeposits()) * 100));
					loopResponse.setLoansEquity(row.getLoansEquity());
					loopResponse.setLoansTa(String.valueOf(Utils
							.parseDouble(row.getLoansTa()) * 100));
					loopResponse.setDepositsEquity(row.getDepositsEquity());
					loopResponse.setDepositsTa(String.valueOf(Utils
							.parseDouble(row.getDepositsTa()) * 100));
					loopResponse.setDividendPayout(String.valueOf(Utils
							.parseDouble(row.getDividendPayout()) * 100));
					loopResponse.setFyHigh(row.getFyHigh());
					loopResponse.setFyLow(row.getFyLow());
					loopResponse.setFyHighPe(row.getFyHighPe());
					loopResponse.setFyLowPe(row.getFyLowPe());
					loopResponse.setFyHighYield(row.getFyHighYield());
					loopResponse.setFyLowYield(row.getFyLowYield());
					
					loopResponses.add(loopResponse);
				}
				// The list is attached only after every row converts, so a failure inside the loop
				// leaves the list unset.
				apiResponse.setFinancialRatioList(loopResponses);
			}
		} catch (Exception e) {
			// An exception stops mapping at that point. Fields already set are kept, and the
			// partly filled object is still returned.
			e.printStackTrace();
		}
		return apiResponse;
	}
}
