/*
 * Parses a quote response in the LUSO JSON layout into a tree of detail objects and exposes that
 * tree through flat getters. parseObjectByJson fills the header, the error message and snap, and
 * under snap it fills the equity domain, quote info, instrument id, stock name, trade and quote
 * count; each node is created only when its JSON object is present and not empty. The getters read
 * that tree level by level, checking each level for null, and return an empty string, an HKEX
 * default or an empty list where a level is missing. Until parseObjectByJson or setQuoteSnap has
 * run, snap is null and every getter gives its fallback. getAskQueue and getBidQueue turn the ten
 * numbered depth fields of the trade into SpreadTableItemCType rows.
 */
package ttl.android.winvest.model.response.luso;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.math.BigDecimal;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

import ttl.android.utility.JsonUtils;
import ttl.android.utility.Utils;
import ttl.android.winvest.model.enums.Language;
import ttl.android.winvest.model.enums.MarketID;
import ttl.android.winvest.model.response.aastock.SpreadTableItemCType;
import ttl.android.winvest.model.response.luso.details.CommonDateDT;
import ttl.android.winvest.model.response.luso.details.CommonErrorMessage;
import ttl.android.winvest.model.response.luso.details.QuoteCountInfo;
import ttl.android.winvest.model.response.luso.details.QuoteEquityDomain;
import ttl.android.winvest.model.response.luso.details.QuoteInfo;
import ttl.android.winvest.model.response.luso.details.QuoteInstrumentID;
import ttl.android.winvest.model.response.luso.details.QuoteSnap;
import ttl.android.winvest.model.response.luso.details.QuoteTrade;
import ttl.android.winvest.model.response.luso.details.StockName;

/**
 * LUSO format JSON model for a stock quote
 */
public class StockQuoteRespCType extends LusoJsonBaseRespCType {

	/**
	 * Unique id for serialization object
	 */
	private static final long serialVersionUID = -4917660088929255587L;
	
	// quote snap - the details of quote
	@JsonProperty("snap")
	private QuoteSnap snap;

	/**
	 * Walks the JSON top-down: the header, error and snap sections are read independently from the
	 * root, then equityDomain and quotecount from snap, commonClass from equityDomain, and instID
	 * and trade from commonClass. Fields are only assigned, never cleared, so a second call on the
	 * same instance keeps an older header, error or snap when the new JSON lacks that section.
	 */
	@Override
	public void parseObjectByJson(String json) {
		
		// A single try covers the whole parse, so any exception stops it at that point. Objects
		// assigned before the failure stay in place, so a caller can see a partly built result.
		try {
			// Every nested section is fetched with JsonUtils.getStr and then re-parsed into its
			// own JSONObject; the same string-then-object step repeats for each level below.
			JSONObject jo = JsonUtils.string2JsonObject(json);
			
			//header
			JSONObject jo_header = JsonUtils.string2JsonObject(JsonUtils.getStr(jo, "header"));
			// The header is built only when Utils.isNullOrEmpty reports the parsed object as
			// non-empty; otherwise the header field keeps whatever it held before.
			if (!Utils.isNullOrEmpty(jo_header)) {
				header = new CommonDateDT();
				header.setDateDT(JsonUtils.getStr(jo_header, "dateDT"));
			}
			
			//error
			JSONObject jo_error = JsonUtils.string2JsonObject(JsonUtils.getStr(jo, "error"));
			// The error section is parsed on its own, independent of snap, so one response can
			// carry both an error and quote data.
			if (!Utils.isNullOrEmpty(jo_error)) {
				errorMessage = new CommonErrorMessage();
				errorMessage.setErrCode(JsonUtils.getStr(jo_error, "errCode"));
				errorMessage.setErrReason(JsonUtils.getStr(jo_error, "errReason"));
			}
			
			//snap
			JSONObject jo_snap = JsonUtils.string2JsonObject(JsonUtils.getStr(jo, "snap"));
			// Without a snap object nothing below is built, and every quote getter then returns
			// its fallback.
			if (!Utils.isNullOrEmpty(jo_snap)) {
				// snap is assigned before its children are parsed, so a failure further down
				// leaves a snap with class and type but no equity domain or quote count.
				snap = new QuoteSnap();
				// The wire key is "class"; the getReal method compares this value with "realtime".
				snap.setClassValue(JsonUtils.getStr(jo_snap, "class"));
				snap.setType(JsonUtils.getStr(jo_snap, "type"));
				
				//equity domain
				JSONObject jo_equity_domain = JsonUtils.string2JsonObject(JsonUtils.getStr(jo_snap, "equityDomain"));
				// The QuoteEquityDomain is filled locally and attached to snap only after its
				// quote info is complete, so a failure inside it leaves snap without an equity
				// domain.
				if (!Utils.isNullOrEmpty(jo_equity_domain)) {
					QuoteEquityDomain equityDomain = new QuoteEquityDomain();
					//equity common class
					JSONObject jo_common_class = JsonUtils.string2JsonObject(JsonUtils.getStr(jo_equity_domain, "commonClass"));
					// If commonClass is absent, the equity domain is still attached but has no
					// quote info; the getters treat that the same as a missing domain.
					if (!Utils.isNullOrEmpty(jo_common_class)) {
						QuoteInfo quoteInfo = new QuoteInfo();
						// JSON keys are case-sensitive and the feed mixes casing (dateDT,
						// gearingratio, peRatio), so each key string here must match the wire
						// exactly.
						quoteInfo.setDateDT(JsonUtils.getStr(jo_common_class, "dateDT"));
						quoteInfo.setBid(JsonUtils.getStr(jo_common_class, "bid"));
						quoteInfo.setAsk(JsonUtils.getStr(jo_common_class, "ask"));
						quoteInfo.setBidSpread(JsonUtils.getStr(jo_common_class, "bidSpread"));
						quoteInfo.setAskSpread(JsonUtils.getStr(jo_common_class, "askSpread"));
						quoteInfo.setCcy(JsonUtils.getStr(jo_common_class, "ccy"));
						quoteInfo.setPremium(JsonUtils.getStr(jo_common_class, "premium"));
						// The key is all lower case, "gearingratio", unlike the camel-case keys
						// around it.
						quoteInfo.setGearingRatio(JsonUtils.getStr(jo_common_class, "gearingratio"));
						quoteInfo.setPeRatio(JsonUtils.getStr(jo_common_class, "peRatio"));
						quoteInfo.setYield(JsonUtils.getStr(jo_common_class, "yield"));
						quoteInfo.setCapitalization(JsonUtils.getStr(jo_common_class, "capitalization"));
						quoteInfo.setChart1(JsonUtils.getStr(jo_common_class, "chart1"));
						quoteInfo.setChart2(JsonUtils.getStr(jo_common_class, "chart2"));
						quoteInfo.setEPS(JsonUtils.getStr(jo_common_class, "eps"));
						quoteInfo.setDPS(JsonUtils.getStr(jo_common_class, "dps"));
						//instrument id
						JSONObject jo_inst_id = JsonUtils.string2JsonObject(JsonUtils.getStr(jo_common_class, "instID"));
						// The instrument id supplies the code, market code and multilingual name;
						// getMarketCode, getCode and getStockName fall back to defaults when it is
						// missing.
						if (!Utils.isNullOrEmpty(jo_inst_id)) {
							QuoteInstrumentID instId = new QuoteInstrumentID();
							instId.setCode(JsonUtils.getStr(jo_inst_id, "code"));
							instId.setType(JsonUtils.getStr(jo_inst_id, "type"));
							instId.setSpreadType(JsonUtils.getStr(jo_inst_id, "spreadType"));
							// The wire key is "marketcode" in lower case; getMarketCode returns
							// this value whenever an instrument id exists, even if the key was
							// absent.
							instId.setMarketCode(JsonUtils.getStr(jo_inst_id, "marketcode"));
							instId.setIsSuspend(JsonUtils.getStr(jo_inst_id, "isSuspend"));
							//stock name
							JSONObject jo_stock_name = JsonUtils.string2JsonObject(JsonUtils.getStr(jo_inst_id, "name"));
							// The name object is keyed by locale tags ("en", "zh-TW", "zh-CN"),
							// which getStockName maps from the Language values en_US, zh_TW and
							// zh_CN.
							if (!Utils.isNullOrEmpty(jo_stock_name)) {
								StockName stockName = new StockName();
								stockName.setEnName(JsonUtils.getStr(jo_stock_name, "en"));
								stockName.setTwName(JsonUtils.getStr(jo_stock_name, "zh-TW"));
								stockName.setCnName(JsonUtils.getStr(jo_stock_name, "zh-CN"));
								instId.setName(stockName);
							}
							// The instrument id is attached even when its name object was missing,
							// so a code without a name can still be read.
							quoteInfo.setInstID(instId);
						}
						
						//trade
						JSONObject jo_trade = JsonUtils.string2JsonObject(JsonUtils.getStr(jo_common_class, "trade"));
						// The trade section holds prices, volumes, ten levels of ask and bid
						// depth, the broker queues and five recent transactions.
						if (!Utils.isNullOrEmpty(jo_trade)) {
							QuoteTrade quoteTrade = new QuoteTrade();

							quoteTrade.setChange(JsonUtils.getStr(jo_trade, "change"));
							// Lower-case keys such as "changepct", "turnover", "askorder1" and
							// "askshare1" must be kept exactly as written, or the values silently
							// stay unset.
							quoteTrade.setChangePct(JsonUtils.getStr(jo_trade, "changepct"));
							quoteTrade.setPrevClose(JsonUtils.getStr(jo_trade, "prevClose"));
							quoteTrade.setNominal(JsonUtils.getStr(jo_trade, "nominal"));
							quoteTrade.setLast(JsonUtils.getStr(jo_trade, "last"));
							quoteTrade.setAvgPrice(JsonUtils.getStr(jo_trade, "avgPrice"));
							quoteTrade.setOpen(JsonUtils.getStr(jo_trade, "open"));
							quoteTrade.setHigh(JsonUtils.getStr(jo_trade, "high"));
							quoteTrade.setHigh52w(JsonUtils.getStr(jo_trade, "high52w"));
							quoteTrade.setLow(JsonUtils.getStr(jo_trade, "low"));
							quoteTrade.setLow52w(JsonUtils.getStr(jo_trade, "low52w"));
							quoteTrade.setVolume(JsonUtils.getStr(jo_trade, "volume"));
							quoteTrade.setTurnOver(JsonUtils.getStr(jo_trade, "turnover"));
							quoteTrade.setLotSize(JsonUtils.getStr(jo_trade, "lotSize"));
							// The ten ask-order values pair with the ten ask-share values below;
							// getAskQueue combines level n of each into one spread-table row.
							quoteTrade.setAskOrder1(JsonUtils.getStr(jo_trade, "askorder1"));
							quoteTrade.setAskOrder2(JsonUtils.getStr(jo_trade, "askorder2"));
							quoteTrade.setAskOrder3(JsonUtils.getStr(jo_trade, "askorder3"));
							quoteTrade.setAskOrder4(JsonUtils.getStr(jo_trade, "askorder4"));
							quoteTrade.setAskOrder5(JsonUtils.getStr(jo_trade, "askorder5"));
							quoteTrade.setAskOrder6(JsonUtils.getStr(jo_trade, "askorder6"));
							quoteTrade.setAskOrder7(JsonUtils.getStr(jo_trade, "askorder7"));
							quoteTrade.setAskOrder8(JsonUtils.getStr(jo_trade, "askorder8"));
							quoteTrade.setAskOrder9(JsonUtils.getStr(jo_trade, "askorder9"));
							quoteTrade.setAskOrder10(JsonUtils.getStr(jo_trade, "askorder10"));
							
							// The bid-order values pair by index with the bid-share values, which
							// getBidQueue uses in the same way.
							quoteTrade.setBidOrder1(JsonUtils.getStr(jo_trade, "bidorder1"));
							quoteTrade.setBidOrder2(JsonUtils.getStr(jo_trade, "bidorder2"));
							quoteTrade.setBidOrder3(JsonUtils.getStr(jo_trade, "bidorder3"));
							quoteTrade.setBidOrder4(JsonUtils.getStr(jo_trade, "bidorder4"));
							quoteTrade.setBidOrder5(JsonUtils.getStr(jo_trade, "bidorder5"));
							quoteTrade.setBidOrder6(JsonUtils.getStr(jo_trade, "bidorder6"));
							quoteTrade.setBidOrder7(JsonUtils.getStr(jo_trade, "bidorder7"));
							quoteTrade.setBidOrder8(JsonUtils.getStr(jo_trade, "bidorder8"));
							quoteTrade.setBidOrder9(JsonUtils.getStr(jo_trade, "bidorder9"));
							quoteTrade.setBidOrder10(JsonUtils.getStr(jo_trade, "bidorder10"));

							quoteTrade.setAskShare1(JsonUtils.getStr(jo_trade, "askshare1"));
							quoteTrade.setAskShare2(JsonUtils.getStr(jo_trade, "askshare2"));
							quoteTrade.setAskShare3(JsonUtils.getStr(jo_trade, "askshare3"));
							quoteTrade.setAskShare4(JsonUtils.getStr(jo_trade, "askshare4"));
							quoteTrade.setAskShare5(JsonUtils.getStr(jo_trade, "askshare5"));
							quoteTrade.setAskShare6(JsonUtils.getStr(jo_trade, "askshare6"));
							quoteTrade.setAskShare7(JsonUtils.getStr(jo_trade, "askshare7"));
							quoteTrade.setAskShare8(JsonUtils.getStr(jo_trade, "askshare8"));
							quoteTrade.setAskShare9(JsonUtils.getStr(jo_trade, "askshare9"));
							quoteTrade.setAskShare10(JsonUtils.getStr(jo_trade, "askshare10"));
							
							quoteTrade.setBidShare1(JsonUtils.getStr(jo_trade, "bidshare1"));
							quoteTrade.setBidShare2(JsonUtils.getStr(jo_trade, "bidshare2"));
							quoteTrade.setBidShare3(JsonUtils.getStr(jo_trade, "bidshare3"));
							quoteTrade.setBidShare4(JsonUtils.getStr(jo_trade, "bidshare4"));
							quoteTrade.setBidShare5(JsonUtils.getStr(jo_trade, "bidshare5"));
							quoteTrade.setBidShare6(JsonUtils.getStr(jo_trade, "bidshare6"));
							quoteTrade.setBidShare7(JsonUtils.getStr(jo_trade, "bidshare7"));
							quoteTrade.setBidShare8(JsonUtils.getStr(jo_trade, "bidshare8"));
							quoteTrade.setBidShare9(JsonUtils.getStr(jo_trade, "bidshare9"));
							quoteTrade.setBidShare10(JsonUtils.getStr(jo_trade, "bidshare10"));
							
							// The broker-queue strings act as switches for the depth tables:
							// getAskQueue and getBidQueue return an empty list unless the matching
							// one is non-empty.
							quoteTrade.setAskBrokerQ(JsonUtils.getStr(jo_trade, "askbrokerq"));
							quoteTrade.setBidBrokerQ(JsonUtils.getStr(jo_trade, "bidbrokerq"));
							
							// Five recent transactions are stored as triples of time, price and
							// volume, numbered 1 to 5.
							quoteTrade.setTransactionTime1(JsonUtils.getStr(jo_trade, "transactionTime1"));
							quoteTrade.setTransactionPrice1(JsonUtils.getStr(jo_trade, "transactionPrice1"));
							quoteTrade.setTransactionVol1(JsonUtils.getStr(jo_trade, "transactionVol1"));
							quoteTrade.setTransactionTime2(JsonUtils.getStr(jo_trade, "transactionTime2"));
							quoteTrade.setTransactionPrice2(JsonUtils.getStr(jo_trade, "transactionPrice2"));
							quoteTrade.setTransactionVol2(JsonUtils.getStr(jo_trade, "transactionVol2"));
							quoteTrade.setTransactionTime3(JsonUtils.getStr(jo_trade, "transactionTime3"));
							quoteTrade.setTransactionPrice3(JsonUtils.getStr(jo_trade, "transactionPrice3"));
							quoteTrade.setTransactionVol3(JsonUtils.getStr(jo_trade, "transactionVol3"));
							quoteTrade.setTransactionTime4(JsonUtils.getStr(jo_trade, "transactionTime4"));
							quoteTrade.setTransactionPrice4(JsonUtils.getStr(jo_trade, "transactionPrice4"));
							quoteTrade.setTransactionVol4(JsonUtils.getStr(jo_trade, "transactionVol4"));
							quoteTrade.setTransactionTime5(JsonUtils.getStr(jo_trade, "transactionTime5"));
							quoteTrade.setTransactionPrice5(JsonUtils.getStr(jo_trade, "transactionPrice5"));
							quoteTrade.setTransactionVol5(JsonUtils.getStr(jo_trade, "transactionVol5"));
							
							// The trade is attached to quoteInfo only after all its fields are
							// set, and quoteInfo is attached to the equity domain after the trade.
							quoteInfo.setTrade(quoteTrade);
						}
						
						//end trade 
						
						equityDomain.setQuoteInfo(quoteInfo);
						//end get quote info
					}
					//end equity common class
					
					snap.setEquityDomain(equityDomain);
				}
				//end equity domain
				
				//quote count
				JSONObject jo_quote_count = JsonUtils.string2JsonObject(JsonUtils.getStr(jo_snap, "quotecount"));
				// The quote count is parsed from snap directly, independent of the equity domain,
				// so it is present even when the quote data is not.
				if (!Utils.isNullOrEmpty(jo_quote_count)) {
					QuoteCountInfo quoteCount = new QuoteCountInfo();
					quoteCount.setEntitlement(JsonUtils.getStr(jo_quote_count, "entitlement"));
					quoteCount.setRemaining(JsonUtils.getStr(jo_quote_count, "remaining"));
					
					// getTotal returns the entitlement value and getRemaining the remaining value
					// stored here.
					snap.setQuoteCount(quoteCount);
				}
				//end quote count
			}
			//end snap
			
		} catch (Exception e) {
			// The exception is only printed, so parseObjectByJson never reports failure to its
			// caller; callers see the failure only as missing data.
			e.printStackTrace();
		}
		
	}
	
	// 1 when the snap class is "realtime", otherwise 0
	public int getReal() {
		String value = snap != null ? snap.getClassValue() : null;
		// equalsIgnoreCase accepts any casing, so "RealTime" gives 1, and a null class (no snap,
		// or no "class" key) gives 0.
		if ("realtime".equalsIgnoreCase(value))
			return 1;
		else
			return 0;
	}
	
	/**
	 * Each accessor below recomputes the snap-to-equity-domain expression at each use and returns
	 * "" when snap, the equity domain or the quote info is null. When quote info exists, the
	 * stored value is returned as is, even if its key was absent.
	 */
	public String getAskPrice() {
		if(null == (snap != null ? snap.getEquityDomain() : null)
			|| null == (snap != null ? snap.getEquityDomain() : null).getQuoteInfo())
			return "";
		else
			return (snap != null ? snap.getEquityDomain() : null).getQuoteInfo().getAsk(); 
	}
	
	public String getAskSpread() {
		if(null == (snap != null ? snap.getEquityDomain() : null)
			|| null == (snap != null ? snap.getEquityDomain() : null).getQuoteInfo())
			return "";
		else
			return (snap != null ? snap.getEquityDomain() : null).getQuoteInfo().getAskSpread();
	}
	
	public String getBidPrice() {
		if(null == (snap != null ? snap.getEquityDomain() : null)
			|| null == (snap != null ? snap.getEquityDomain() : null).getQuoteInfo())
			return "";
		else
			return (snap != null ? snap.getEquityDomain() : null).getQuoteInfo().getBid(); 
	}
	
	public String getBidSpread() {
		if(null == (snap != null ? snap.getEquityDomain() : null)
			|| null == (snap != null ? snap.getEquityDomain() : null).getQuoteInfo())
			return "";
		else
			return (snap != null ? snap.getEquityDomain() : null).getQuoteInfo().getBidSpread(); 
	}
	
	/**
	 * Unlike its neighbours, this getter falls back to the HKEX currency code rather than "" when
	 * quote info is missing. When quote info exists, the stored ccy is returned without any
	 * fallback.
	 */
	public String getCurrency() {
		if(null == (snap != null ? snap.getEquityDomain() : null)
			|| null == (snap != null ? snap.getEquityDomain() : null).getQuoteInfo())
			return MarketID.HKEX.getCurrencyCode();
		else
			return (snap != null ? snap.getEquityDomain() : null).getQuoteInfo().getCcy(); 
	}
	
	/**
	 * The quote timestamp comes from the dateDT inside commonClass, not from the header's dateDT.
	 */
	public String getLastUpdate() {
		if(null == (snap != null ? snap.getEquityDomain() : null)
			|| null == (snap != null ? snap.getEquityDomain() : null).getQuoteInfo())
			return "";
		else
			return (snap != null ? snap.getEquityDomain() : null).getQuoteInfo().getDateDT();
	}
	
	public String getPERatio() {
		if(null == (snap != null ? snap.getEquityDomain() : null)
			|| null == (snap != null ? snap.getEquityDomain() : null).getQuoteInfo())
			return "";
		else
			return (snap != null ? snap.getEquityDomain() : null).getQuoteInfo().getPeRatio();
	}
	
	public String getYield() {
		if(null == (snap != null ? snap.getEquityDomain() : null)
			|| null == (snap != null ? snap.getEquityDomain() : null).getQuoteInfo())
			return "";
		else
			return (snap != null ? snap.getEquityDomain() : null).getQuoteInfo().getYield();
	}
	
	public String getEPS() {
		if(null == (snap != null ? snap.getEquityDomain() : null)
			|| null == (snap != null ? snap.getEquityDomain() : null).getQuoteInfo())
			return "";
		else
			return (snap != null ? snap.getEquityDomain() : null).getQuoteInfo().getEPS();
	}
	
	public String getDPS() {
		if(null == (snap != null ? snap.getEquityDomain() : null)
			|| null == (snap != null ? snap.getEquityDomain() : null).getQuoteInfo())
			return "";
		else
			return (snap != null ? snap.getEquityDomain() : null).getQuoteInfo().getDPS();
	}
	
	public String getMarketCap() {
		if(null == (snap != null ? snap.getEquityDomain() : null)
			|| null == (snap != null ? snap.getEquityDomain() : null).getQuoteInfo())
			return "";
		else
			return (snap != null ? snap.getEquityDomain() : null).getQuoteInfo().getCapitalization();
	}
	
	/**
	 * The guard also covers the instrument id, which sits one level deeper than quote info; a
	 * missing level gives the HKEX market code, not "".
	 */
	public String getMarketCode() {
		if(null == (snap != null ? snap.getEquityDomain() : null)
			|| null == (snap != null ? snap.getEquityDomain() : null).getQuoteInfo()
			|| null == (snap != null ? snap.getEquityDomain() : null).getQuoteInfo().getInstID())
			return MarketID.HKEX.getCode();
		else
			return (snap != null ? snap.getEquityDomain() : null).getQuoteInfo().getInstID().getMarketCode();
	}
	
	/**
	 * Returns "" when any of equity domain, quote info or instrument id is missing.
	 */
	public String getCode() {
		if(null == (snap != null ? snap.getEquityDomain() : null)
			|| null == (snap != null ? snap.getEquityDomain() : null).getQuoteInfo()
			|| null == (snap != null ? snap.getEquityDomain() : null).getQuoteInfo().getInstID())
			return "";
		else
			return (snap != null ? snap.getEquityDomain() : null).getQuoteInfo().getInstID().getCode();
	}
	
	public String getChart1() {
		if(null == (snap != null ? snap.getEquityDomain() : null)
			|| null == (snap != null ? snap.getEquityDomain() : null).getQuoteInfo())
			return "";
		else
			return (snap != null ? snap.getEquityDomain() : null).getQuoteInfo().getChart1();
	}
	
	public String getChart2() {
		if(null == (snap != null ? snap.getEquityDomain() : null)
			|| null == (snap != null ? snap.getEquityDomain() : null).getQuoteInfo())
			return "";
		else
			return (snap != null ? snap.getEquityDomain() : null).getQuoteInfo().getChart2();
	}
	
	/**
	 * Picks the name for the given language and trims it with Utils.trim. For zh_TW and a name
	 * object whose "zh-TW" entry has surrounding spaces, the spaces are removed.
	 */
	public String getStockName(Language lang) {
		// Starts as "" so that a missing name, or a language outside the three handled cases,
		// returns an empty string.
		String stockName = "";
		// The guard stops at the instrument id; a null name object is handled by the check that
		// follows.
		StockName name =
			(null == (snap != null ? snap.getEquityDomain() : null)
				|| null == (snap != null ? snap.getEquityDomain() : null).getQuoteInfo()
				|| null == (snap != null ? snap.getEquityDomain() : null).getQuoteInfo().getInstID()) ? null
					: (snap != null ? snap.getEquityDomain() : null).getQuoteInfo().getInstID().getName();

		if (name != null) {
			// Maps en_US to "en", zh_TW to "zh-TW" and zh_CN to "zh-CN", matching the keys read
			// during parsing.
			switch(lang) {
			case en_US :
				stockName = Utils.trim(name.getEnName());
				break;
			case zh_TW :
				stockName = Utils.trim(name.getTwName());
				break;
			case zh_CN :
				stockName = Utils.trim(name.getCnName());
				break;
			// Any other Language value leaves stockName as "".
			default :
				break;
			}
		}
		return stockName;
	}
	
	/**
	 * The trade getters below guard three levels (equity domain, quote info, trade) and return ""
	 * if any is null.
	 */
	public String getHighPrice() {
		if(null == (snap != null ? snap.getEquityDomain() : null)
			|| null == (snap != null ? snap.getEquityDomain() : null).getQuoteInfo()
			|| null == (snap != null ? snap.getEquityDomain() : null).getQuoteInfo().getTrade())
			return "";
		else
			return (snap != null ? snap.getEquityDomain() : null).getQuoteInfo().getTrade().getHigh();
	}
	
	public String getLastPrice() {
		if(null == (snap != null ? snap.getEquityDomain() : null)
			|| null == (snap != null ? snap.getEquityDomain() : null).getQuoteInfo()
			|| null == (snap != null ? snap.getEquityDomain() : null).getQuoteInfo().getTrade())
			return "";
		else
			return (snap != null ? snap.getEquityDomain() : null).getQuoteInfo().getTrade().getLast();
	}
	
	public String getLotSize() {
		if(null == (snap != null ? snap.getEquityDomain() : null)
			|| null == (snap != null ? snap.getEquityDomain() : null).getQuoteInfo()
			|| null == (snap != null ? snap.getEquityDomain() : null).getQuoteInfo().getTrade())
			return "";
		else
			return (snap != null ? snap.getEquityDomain() : null).getQuoteInfo().getTrade().getLotSize();
	}
	
	public String getLowPrice() {
		if(null == (snap != null ? snap.getEquityDomain() : null)
			|| null == (snap != null ? snap.getEquityDomain() : null).getQuoteInfo()
			|| null == (snap != null ? snap.getEquityDomain() : null).getQuoteInfo().getTrade())
			return "";
		else
			return (snap != null ? snap.getEquityDomain() : null).getQuoteInfo().getTrade().getLow();
	}
	
	public String getOpenPrice() {
		if(null == (snap != null ? snap.getEquityDomain() : null)
			|| null == (snap != null ? snap.getEquityDomain() : null).getQuoteInfo()
			|| null == (snap != null ? snap.getEquityDomain() : null).getQuoteInfo().getTrade())
			return "";
		else
			return (snap != null ? snap.getEquityDomain() : null).getQuoteInfo().getTrade().getOpen();
	}
	
	public String getPrevClosePrice() {
		if(null == (snap != null ? snap.getEquityDomain() : null)
			|| null == (snap != null ? snap.getEquityDomain() : null).getQuoteInfo()
			|| null == (snap != null ? snap.getEquityDomain() : null).getQuoteInfo().getTrade())
			return "";
		else
			return (snap != null ? snap.getEquityDomain() : null).getQuoteInfo().getTrade().getPrevClose();
	}
	
	public String getTurnOver() {
		if(null == (snap != null ? snap.getEquityDomain() : null)
			|| null == (snap != null ? snap.getEquityDomain() : null).getQuoteInfo()
			|| null == (snap != null ? snap.getEquityDomain() : null).getQuoteInfo().getTrade())
			return "";
		else
			return (snap != null ? snap.getEquityDomain() : null).getQuoteInfo().getTrade().getTurnOver();
	}
	
	public String getVolume() {
		if(null == (snap != null ? snap.getEquityDomain() : null)
			|| null == (snap != null ? snap.getEquityDomain() : null).getQuoteInfo()
			|| null == (snap != null ? snap.getEquityDomain() : null).getQuoteInfo().getTrade())
			return "";
		else
			return (snap != null ? snap.getEquityDomain() : null).getQuoteInfo().getTrade().getVolume();
	}
	
	public String getWeekHigh52w() {
		if(null == (snap != null ? snap.getEquityDomain() : null)
			|| null == (snap != null ? snap.getEquityDomain() : null).getQuoteInfo()
			|| null == (snap != null ? snap.getEquityDomain() : null).getQuoteInfo().getTrade())
			return "";
		else
			return (snap != null ? snap.getEquityDomain() : null).getQuoteInfo().getTrade().getHigh52w();
	}
	
	public String getWeekLow52w() {
		if(null == (snap != null ? snap.getEquityDomain() : null)
			|| null == (snap != null ? snap.getEquityDomain() : null).getQuoteInfo()
			|| null == (snap != null ? snap.getEquityDomain() : null).getQuoteInfo().getTrade())
			return "";
		else
			return (snap != null ? snap.getEquityDomain() : null).getQuoteInfo().getTrade().getLow52w();
	}
	
	/**
	 * Builds a fresh list on each call, so changes to the returned list do not affect this
	 * response.
	 */
	public CopyOnWriteArrayList<SpreadTableItemCType> getAskQueue() {
		CopyOnWriteArrayList<SpreadTableItemCType> queue = new CopyOnWriteArrayList<SpreadTableItemCType>();
		
		// The guard covers only the equity domain and quote info; a null trade is caught by the
		// check on the next line.
		QuoteTrade trade = (null == (snap != null ? snap.getEquityDomain() : null)
				|| null == (snap != null ? snap.getEquityDomain() : null).getQuoteInfo()) ? null :
					(snap != null ? snap.getEquityDomain() : null).getQuoteInfo().getTrade();
		// The rows are built only when the ask broker queue string is non-empty; the share and
		// order values themselves are not checked. When the rows are built, all ten are added even
		// if some levels are blank, and Utils.parseBigDecimal decides what a blank becomes.
		if (trade != null && !Utils.isNullOrEmpty(trade.getAskBrokerQ())) {
			// Each row passes the share value first, the order value second and BigDecimal.ZERO
			// third. For askshare1 "10000" and askorder1 "3", row 1 receives the parsed 10000 and
			// 3.
			queue.add(new SpreadTableItemCType(Utils.parseBigDecimal(trade.getAskShare1()), Utils.parseBigDecimal(trade.getAskOrder1()), BigDecimal.ZERO));
			queue.add(new SpreadTableItemCType(Utils.parseBigDecimal(trade.getAskShare2()), Utils.parseBigDecimal(trade.getAskOrder2()), BigDecimal.ZERO));
			queue.add(new SpreadTableItemCType(Utils.parseBigDecimal(trade.getAskShare3()), Utils.parseBigDecimal(trade.getAskOrder3()), BigDecimal.ZERO));
			queue.add(new SpreadTableItemCType(Utils.parseBigDecimal(trade.getAskShare4()), Utils.parseBigDecimal(trade.getAskOrder4()), BigDecimal.ZERO));
			queue.add(new SpreadTableItemCType(Utils.parseBigDecimal(trade.getAskShare5()), Utils.parseBigDecimal(trade.getAskOrder5()), BigDecimal.ZERO));
			queue.add(new SpreadTableItemCType(Utils.parseBigDecimal(trade.getAskShare6()), Utils.parseBigDecimal(trade.getAskOrder6()), BigDecimal.ZERO));
			queue.add(new SpreadTableItemCType(Utils.parseBigDecimal(trade.getAskShare7()), Utils.parseBigDecimal(trade.getAskOrder7()), BigDecimal.ZERO));
			queue.add(new SpreadTableItemCType(Utils.parseBigDecimal(trade.getAskShare8()), Utils.parseBigDecimal(trade.getAskOrder8()), BigDecimal.ZERO));
			queue.add(new SpreadTableItemCType(Utils.parseBigDecimal(trade.getAskShare9()), Utils.parseBigDecimal(trade.getAskOrder9()), BigDecimal.ZERO));
			queue.add(new SpreadTableItemCType(Utils.parseBigDecimal(trade.getAskShare10()), Utils.parseBigDecimal(trade.getAskOrder10()), BigDecimal.ZERO));
		}
	
		// The list is empty when there is no trade or the ask broker queue is empty; otherwise it
		// holds exactly ten rows, level 1 first.
		return queue;
	}
	
	/**
	 * Mirrors getAskQueue for the bid side, building a new list on every call.
	 */
	public CopyOnWriteArrayList<SpreadTableItemCType> getBidQueue() {
		CopyOnWriteArrayList<SpreadTableItemCType> queue = new CopyOnWriteArrayList<SpreadTableItemCType>();
		
		QuoteTrade trade = (null == (snap != null ? snap.getEquityDomain() : null)
				|| null == (snap != null ? snap.getEquityDomain() : null).getQuoteInfo()) ? null :
					(snap != null ? snap.getEquityDomain() : null).getQuoteInfo().getTrade();
		// The bid broker queue gates the bid rows, just as the ask broker queue gates the ask
		// side.
		if (trade != null && !Utils.isNullOrEmpty(trade.getBidBrokerQ())) {
			// Row n pairs bidshare n with bidorder n, with BigDecimal.ZERO as the third value.
			queue.add(new SpreadTableItemCType(Utils.parseBigDecimal(trade.getBidShare1()), Utils.parseBigDecimal(trade.getBidOrder1()), BigDecimal.ZERO));
			queue.add(new SpreadTableItemCType(Utils.parseBigDecimal(trade.getBidShare2()), Utils.parseBigDecimal(trade.getBidOrder2()), BigDecimal.ZERO));
			queue.add(new SpreadTableItemCType(Utils.parseBigDecimal(trade.getBidShare3()), Utils.parseBigDecimal(trade.getBidOrder3()), BigDecimal.ZERO));
			queue.add(new SpreadTableItemCType(Utils.parseBigDecimal(trade.getBidShare4()), Utils.parseBigDecimal(trade.getBidOrder4()), BigDecimal.ZERO));
			queue.add(new SpreadTableItemCType(Utils.parseBigDecimal(trade.getBidShare5()), Utils.parseBigDecimal(trade.getBidOrder5()), BigDecimal.ZERO));
			queue.add(new SpreadTableItemCType(Utils.parseBigDecimal(trade.getBidShare6()), Utils.parseBigDecimal(trade.getBidOrder6()), BigDecimal.ZERO));
			queue.add(new SpreadTableItemCType(Utils.parseBigDecimal(trade.getBidShare7()), Utils.parseBigDecimal(trade.getBidOrder7()), BigDecimal.ZERO));
			queue.add(new SpreadTableItemCType(Utils.parseBigDecimal(trade.getBidShare8()), Utils.parseBigDecimal(trade.getBidOrder8()), BigDecimal.ZERO));
			queue.add(new SpreadTableItemCType(Utils.parseBigDecimal(trade.getBidShare9()), Utils.parseBigDecimal(trade.getBidOrder9()), BigDecimal.ZERO));
			queue.add(new SpreadTableItemCType(Utils.parseBigDecimal(trade.getBidShare10()), Utils.parseBigDecimal(trade.getBidOrder10()), BigDecimal.ZERO));
		}
	
		return queue;
	}
	
	/**
	 * Returns the entitlement field of the quote count, or "" when there is no snap or quote
	 * count.
	 */
	public String getTotal() {
		if(null == (snap != null ? snap.getQuoteCount() : null))
			return "";
		else
			return (snap != null ? snap.getQuoteCount() : null).getEntitlement();
	}
	
	/**
	 * Returns the remaining count, or "" when snap or its quote count is missing.
	 */
	public String getRemaining() {
		if(null == (snap != null ? snap.getQuoteCount() : null))
			return "";
		else
			return (snap != null ? snap.getQuoteCount() : null).getRemaining();
	}
	
	@JsonIgnore
	public void setQuoteSnap(QuoteSnap snap) {
		// Replaces only snap; the header and error message are left as they were.
		this.snap = snap;
	}
}
