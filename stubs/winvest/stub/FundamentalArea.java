package winvest.stub;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Part of the trading server stand-in (see TradingServer): the AA fundamental requests (POST
 * AA{CompanyProfile,CorporateInfo,MarketData,EarnSumm,FinancialRatio,DividendHist,ProfitLoss,
 * CashFlow,BalanceSheet,SecBuyback}?_type=xml with the instrumentID element). It keeps a small
 * table per instrument (issued shares, latest turnover, net margin, yearly growth, payout ratio,
 * bank or not); the names and prices come from the quote stand-in's QuoteState, and every figure
 * of the four financial years is computed from the table. An instrument without a table entry gets
 * a success reply with an empty instrumentID (the app's "no related information" case).
 * A non-bank's net interest income and deposits go out as a plain "0", by which the app tells it
 * from a bank.
 */
public final class FundamentalArea {

	/** One instrument's table row; money in millions of HKD. */
	static final class Company {
		final double shares;
		final double turnover;
		final double margin;
		final double growth;
		final double payout;
		final boolean bank;
		final String chairman;
		final String profile;

		Company(double shares, double turnover, double margin, double growth, double payout, boolean bank,
				String chairman, String profile) {
			this.shares = shares;
			this.turnover = turnover;
			this.margin = margin;
			this.growth = growth;
			this.payout = payout;
			this.bank = bank;
			this.chairman = chairman;
			this.profile = profile;
		}

		double turnover(int yearsBack) {
			return turnover / Math.pow(1 + growth, yearsBack);
		}

		double netProfit(int yearsBack) {
			return turnover(yearsBack) * margin;
		}

		double eps(int yearsBack) {
			return netProfit(yearsBack) / shares;
		}

		double equity(int yearsBack) {
			return netProfit(yearsBack) * (bank ? 9 : 5);
		}
	}

	static final int YEARS = 4;
	static final int LAST_YEAR = 2024;
	private static final Map<String, Company> companies = new LinkedHashMap<String, Company>();

	static {
		companies.put("00005", new Company(20000, 120000, 0.35, 0.05, 0.55, true, "Mr. Harold Chan",
				"Pearl Bank provides retail and commercial banking, wealth management and trade finance in Hong Kong."));
		companies.put("00700", new Company(9500, 600000, 0.25, 0.08, 0.20, false, "Mr. Lee Ka Ming",
				"Lantau Tech runs social, payment and cloud services for consumers and businesses."));
		companies.put("00001", new Company(3800, 260000, 0.08, 0.03, 0.50, false, "Ms. Wong Mei Ling",
				"Harbour Holdings invests in ports, retail, infrastructure and telecommunications."));
	}

	private FundamentalArea() {
	}

	public static void register() {
		String[] actions = {"CompanyProfile", "CorporateInfo", "MarketData", "EarnSumm", "FinancialRatio",
				"DividendHist", "ProfitLoss", "CashFlow", "BalanceSheet", "SecBuyback"};
		for (final String action : actions) {
			TradingServer.register("AA" + action, call -> answer(call, action));
		}
	}

	private static String r2(double v) {
		return String.format(Locale.US, "%.2f", v);
	}

	private static String r3(double v) {
		return String.format(Locale.US, "%.3f", v);
	}

	/** A ratio the app's servlets scale by 100 (a fraction). */
	private static String r4(double v) {
		return String.format(Locale.US, "%.4f", v);
	}

	private static String yearEnd(int yearsBack) {
		return (LAST_YEAR - yearsBack) + "/12";
	}

	private static String date(int year, int month, int day) {
		return String.format(Locale.US, "%04d-%02d-%02d", year, month, day);
	}

	static void answer(TradingCall call, String action) throws IOException {
		String root = "AA" + action + "Resp_CType";
		String code = QuoteState.key(call.param("instrumentID"));
		Company c = companies.get(code);
		QuoteState.Stock s = QuoteState.get().stock(code);
		Xml xml = Xml.success(root);
		if (c == null || s == null) {
			call.reply(xml.el("instrumentID", "").el("instrumentShortName", "").el("instrumentChineseShortName", "")
					.el("lastUpdate", ""));
			return;
		}
		xml.el("instrumentID", code).el("instrumentShortName", s.name).el("instrumentChineseShortName", s.chiName)
				.el("lastUpdate", new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.US).format(new Date()));
		double last = s.last();
		switch (action) {
		case "CompanyProfile":
			xml.el("shareIssued", r2(c.shares * 1000000)).el("parCurrency", "HKD").el("par", "0.50")
					.el("profile", c.profile).el("chairman", c.chairman);
			break;
		case "CorporateInfo":
			xml.el("shareholder", "Harbour Trust Ltd. (12.5%)").el("director", c.chairman + ", Mr. Ho Siu Fai")
					.el("compsect", "Ms. Lam Pui Yee").el("banker", c.bank ? s.name : "Pearl Bank")
					.el("solicitor", "Lam and Partners").el("auditor", "Victoria Audit LLP")
					.el("regOffice", "1 Harbour Road, Hong Kong").el("shareReg", "Central Registry Ltd.")
					.el("shareRegTelNo", "(852)5550-0201").el("inetAddr", "www." + code + ".example")
					.el("email", "ir@" + code + ".example").el("telNo", "(852)5550-0" + code.substring(2))
					.el("faxNo", "(852)5550-1" + code.substring(2));
			break;
		case "MarketData": {
			double eps = c.eps(0);
			double dps = eps * c.payout;
			double nav = c.equity(0) / c.shares;
			xml.el("epsStart", date(LAST_YEAR, 1, 1)).el("epsEnd", date(LAST_YEAR, 12, 31))
					.el("listingDate", date(1990, 7, 16)).el("name", "HSI").el("tradeCurrency", "HKD")
					.el("reportCurrency", "HKD").el("parCurrency", "HKD").el("par", "0.50")
					.el("authCap", r2(c.shares * 1500000)).el("issueCap", r2(c.shares * 1000000)).el("otherIssueCap", "0")
					.el("boardLot", s.lotSize).el("nav", r3(nav)).el("eps", r3(eps)).el("pe", r2(last / eps))
					.el("dps", r3(dps)).el("yield", r4(dps / last)).el("mPnav", r2(last / nav))
					.el("mPctchg1m", r2((last / s.prevClose - 1) * 100 * 3)).el("mPctchg3m", r2((last / s.prevClose - 1) * 100 * 5))
					.el("mPctchg1y", r2(c.growth * 100)).el("mPctchg1mRelative", r2((last / s.prevClose - 1) * 100))
					.el("mPctchg3mRelative", r2((last / s.prevClose - 1) * 200)).el("mPctchg1yRelative", r2(c.growth * 50))
					.el("mAvgVol1m", r2(s.volume() * 0.9)).el("mAvgVol3m", r2(s.volume() * 0.8))
					.el("closePrice", r3(s.prevClose)).el("hlPrice1y", r3(last * 1.2)).el("lPrice1y", r3(last * 0.75))
					.el("marketCapital", r2(last * c.shares * 1000000)).el("moveAvg10d", r3(last * 0.99))
					.el("moveAvg50d", r3(last * 0.97)).el("moveAvg90d", r3(last * 0.95)).el("moveAvg250d", r3(last * 0.92))
					.el("RSI14d", r2(50 + (last / s.prevClose - 1) * 1000));
			break;
		}
		case "EarnSumm":
			for (int y = 0; y < YEARS; y++) {
				double eps = c.eps(y);
				xml.open("earnSummLoopList").el("yearEnd", yearEnd(y)).el("reportType", "F").el("reportCurrency", "HKD")
						.el("currency", "HKD").el("unit", "M").el("currencyConversion", "1")
						.el("netProf", r2(c.netProfit(y))).el("npGrowth", r2(c.growth * 100)).el("eps", r3(eps))
						.el("epsGrowth", r2(c.growth * 100)).el("dps", r3(eps * c.payout)).el("pe", r2(last / eps))
						.el("yield", r4(eps * c.payout / last)).el("dividendPayout", r4(c.payout))
						.el("nav", r3(c.equity(y) / c.shares)).close();
			}
			break;
		case "FinancialRatio":
			for (int y = 0; y < 2; y++) {
				double eps = c.eps(y);
				xml.open("financialRatioLoopList").el("yearEnd", yearEnd(y)).el("reportType", "F")
						.el("costIncome", r4(c.bank ? 0.45 : 0)).el("tradeCurrency", "HKD")
						.el("currentRatio", r2(c.bank ? 0 : 1.4)).el("quickRatio", r2(c.bank ? 0 : 1.1))
						.el("ltdEquity", r4(c.bank ? 0 : 0.35)).el("capitalAdequacy", r4(c.bank ? 0.185 : 0))
						.el("tdEquity", r4(c.bank ? 0 : 0.48)).el("tdCapex", r4(c.bank ? 0 : 1.2))
						.el("roEquity", r4(c.netProfit(y) / c.equity(y))).el("roCapex", r4(c.margin * 0.6))
						.el("roTa", r4(c.margin * (c.bank ? 0.04 : 0.2))).el("opm", r4(c.margin * 1.3))
						.el("ptmp", r4(c.margin * 1.15)).el("npm", r4(c.margin))
						.el("inventoryTurnover", r2(c.bank ? 0 : 8.2)).el("dividendPayout", r4(c.payout))
						.el("fyHigh", r3(last * 1.2)).el("fyLow", r3(last * 0.75)).el("fyHighPe", r2(last * 1.2 / eps))
						.el("fyLowPe", r2(last * 0.75 / eps)).el("fyHighYield", r2(eps * c.payout / (last * 0.75) * 100))
						.el("fyLowYield", r2(eps * c.payout / (last * 1.2) * 100)).el("lfDeposits", r4(c.bank ? 0.42 : 0))
						.el("loansDeposits", r4(c.bank ? 0.68 : 0)).el("loansEquity", r2(c.bank ? 560 : 0))
						.el("loansTa", r4(c.bank ? 0.52 : 0)).el("depositsEquity", r2(c.bank ? 820 : 0))
						.el("depositsTa", r4(c.bank ? 0.76 : 0)).el("roLoans", r4(c.bank ? 0.019 : 0))
						.el("roDeposits", r4(c.bank ? 0.013 : 0)).el("oatCl", "0").el("oatTl", "0").close();
			}
			break;
		case "DividendHist":
			for (int y = 0; y < YEARS; y++) {
				int year = LAST_YEAR - y;
				xml.open("dividendHistLoopList").el("eventId", code + "-D" + year).el("announceDate", date(year + 1, 3, 20))
						.el("yearEnd", yearEnd(y)).el("event", "Final Dividend").el("particular", "HKD " + r3(c.eps(y) * c.payout))
						.el("currency", "HKD").el("ordinaryDividend", r3(c.eps(y) * c.payout)).el("specialDividend", "0")
						.el("option", "Cash").el("exDate", date(year + 1, 5, 10)).el("bookCloseStart", date(year + 1, 5, 12))
						.el("bookCloseEnd", date(year + 1, 5, 16)).el("payDate", date(year + 1, 6, 6)).close();
			}
			break;
		case "ProfitLoss":
			for (int y = 0; y < YEARS; y++) {
				double np = c.netProfit(y);
				double pbt = np / 0.84;
				xml.open("profitLossLoopList").el("yearEnd", yearEnd(y)).el("reportType", "F").el("currency", "HKD")
						.el("unit", "M").el("intIncome", r2(c.bank ? c.turnover(y) * 0.8 : 0))
						.el("netIntIncome", c.bank ? r2(c.turnover(y) * 0.6) : "0").el("othOperInc", r2(c.bank ? c.turnover(y) * 0.4 : 0))
						.el("operExpense", r2(c.turnover(y) * (c.bank ? 0.45 : 0.7))).el("badDebt", r2(c.bank ? c.turnover(y) * 0.05 : 0))
						.el("turnover", r2(c.turnover(y))).el("operProfit", r2(pbt * 0.95)).el("assDisposal", "0")
						.el("assetsRevaluation", "0").el("exceptItem", "0").el("associaties", r2(pbt * 0.05))
						.el("pbt", r2(pbt)).el("taxation", r2(pbt - np)).el("minorities", "0").el("netProf", r2(np))
						.el("deprec", r2(c.turnover(y) * 0.03)).el("intPaid", r2(c.turnover(y) * 0.01)).el("intCap", "0")
						.el("taxationRate", "16.00").el("eps", r3(c.eps(y))).el("dps", r3(c.eps(y) * c.payout))
						.el("auditor", "Unqualified").el("turnoverGrowth", r2(c.growth * 100))
						.el("npGrowth", r2(c.growth * 100)).close();
			}
			break;
		case "CashFlow":
			for (int y = 0; y < YEARS; y++) {
				double np = c.netProfit(y);
				double oper = np * 1.3;
				double inv = -np * 0.6;
				double fin = -np * c.payout;
				double begin = np * 2;
				xml.open("cashFlowLoopList").el("yearEnd", yearEnd(y)).el("reportType", "F")
						.el("announceDate", date(LAST_YEAR - y + 1, 3, 20)).el("currency", "HKD").el("unit", "M")
						.el("operAct", r2(oper)).el("intRec", r2(np * 0.05)).el("intPaid", r2(-np * 0.02))
						.el("divRec", r2(np * 0.01)).el("divPaid", r2(fin)).el("roiOthers", "0").el("roi", r2(np * 0.04))
						.el("tax", r2(-np * 0.19)).el("purFa", r2(inv * 0.7)).el("purInv", r2(inv * 0.4))
						.el("disFa", r2(-inv * 0.05)).el("disInv", r2(-inv * 0.05)).el("invRco", "0").el("invOthers", "0")
						.el("inv", r2(inv)).el("beforeFin", r2(oper + inv)).el("incBorrow", r2(np * 0.2))
						.el("decBorrow", r2(-np * 0.2)).el("debtEquity", "0").el("shares", "0").el("finRco", "0")
						.el("repDebtEquity", "0").el("finOthers", "0").el("finAct", r2(fin))
						.el("changeCsh", r2(oper + inv + fin)).el("beg", r2(begin)).el("exch", "0")
						.el("end", r2(begin + oper + inv + fin)).el("auditor", "Unqualified").close();
			}
			break;
		case "BalanceSheet":
			for (int y = 0; y < YEARS; y++) {
				double eq = c.equity(y);
				double debt = c.bank ? 0 : eq * 0.48;
				xml.open("balanceSheetLoopList").el("yearEnd", yearEnd(y)).el("reportType", "F")
						.el("announceDate", date(LAST_YEAR - y + 1, 3, 20)).el("currency", "HKD").el("unit", "M")
						.el("fixAssets", r2(eq * 0.6)).el("invest", r2(eq * 0.3)).el("currAssets", r2(eq * 0.7))
						.el("inventory", r2(c.bank ? 0 : eq * 0.1)).el("cash", r2(eq * 0.2))
						.el("totalAss", r2(c.bank ? eq * 11 : eq * 1.8)).el("ltDebt", r2(debt * 0.7))
						.el("currLiab", r2(eq * 0.5)).el("stDebt", r2(debt * 0.3)).el("totalDebt", r2(debt))
						.el("shareCap", r2(c.shares * 0.5)).el("reserves", r2(eq - c.shares * 0.5)).el("equity", r2(eq))
						.el("loansGrowth", r2(c.bank ? c.growth * 100 : 0)).el("depositsGrowth", r2(c.bank ? c.growth * 90 : 0))
						.el("otherLiab", r2(c.bank ? eq * 0.8 : 0)).el("billRec", "0").el("liquidFund", r2(c.bank ? eq * 2 : 0))
						.el("loans", r2(c.bank ? eq * 5.6 : 0)).el("deposits", c.bank ? r2(eq * 8.2) : "0")
						.el("auditor", "Unqualified").el("otherAssets", r2(c.bank ? eq * 0.4 : 0)).el("othLongTermLib", "0")
						.close();
			}
			break;
		case "SecBuyback":
			for (int i = 0; i < 3; i++) {
				xml.open("secBuybackLoopList").el("eventId", code + "-B" + i).el("announceDate", date(LAST_YEAR, 11 - i * 2, 8))
						.el("buybackDate", date(LAST_YEAR, 11 - i * 2, 7)).el("highPrice", r3(last * (1.01 - i * 0.02)))
						.el("lowPrice", r3(last * (0.99 - i * 0.02))).el("currency", "HKD")
						.el("quantity", String.valueOf((long) (c.shares * 20 * (i + 1)))).close();
			}
			break;
		default:
			break;
		}
		call.reply(xml);
	}
}
