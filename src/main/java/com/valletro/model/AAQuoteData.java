/*
 * Holds one security's quote: a static ';'-separated record read by the constructor, plus price,
 * queue, transaction, warrant, closing-auction and volatility-control records applied later
 * through setters. The constructor supplies dividend, EPS, quote type and call price. setPriceInfo
 * uses these for yield and P/E, and setWarrantInfo uses them for the spot-versus-call figure.
 * setName, setPrice, setVolume, setNote, setClose and setRange delegate to the parsing setters,
 * and the first three ignore null input. Getters return the internal arrays themselves, so callers
 * share them with this object.
 */
package com.valletro.model;

import com.valletro.parser.ReaderFactory;
import com.valletro.parser.ValueReader;
import com.valletro.quote.AppUtil;

import java.io.Serializable;
import java.util.Arrays;

public class AAQuoteData implements Serializable
{
  
  /**
   * enabled and marked change only through their setters. transactionsLoaded becomes true once
   * setLastTransactions runs and never resets.
   */
  private boolean enabled = true;
  private boolean marked = false;
  private boolean transactionsLoaded = false;
  
  /**
   * The constructor does not read it; it stays null until setSymbol.
   */
  private String symbol;
  private String desp;
  private String quoteType;
  private float lotSize;
  private float weekHigh52W;
  private float weekLow52W;
  private float high;
  private float low;
  private float open;
  private float prevClose;
  private float last;
  private long volume;
  private long turnover;
  private float ask;
  private float bid;
  /**
   * Five price levels each. setAskInfo and setBidInfo fill them from alternating order and share
   * values, using 0 for missing levels.
   */
  private float[] askOrder = { 0, 0, 0, 0, 0 }; // asks
  private float[] askShare = { 0, 0, 0, 0, 0 }; // ask shares
  private float[] bidOrder = { 0, 0, 0, 0, 0 }; // bids
  private float[] bidShare = { 0, 0, 0, 0, 0 }; // bid shares
  /**
   * Two transaction slots. addLastTransactions puts each new entry in slot 0 and moves the old
   * slot 0 to slot 1.
   */
  private String[] lastTransactionTime = { "", "" };
  private String[] lastTransactionQuantity = { "0", "0" };
  private float[] lastTransactionPrice = { 0, 0 };
  private String[] lastTransactionType = { "", "" };
  private String currency;
  private String iep;
  private String iev;
  private float eps;
  private float shareIssue;
  private float dividend;
  private String yieldValue;
  private String impVolatility;
  private String delta;
  private String strike;
  private String lastTradeDay;
  private String underlying;
  private String premium;
  private String gearing;
  private String spotVSCall;
  private String callPrice;
  private String moneyness;
  private String effGearing;
  private float peRatio;

  /**
   * Set to "0" when reading the market-ID block fails.
   */
  private String aaMarketId;
  private String casReferencePrice = "";
  private String casLowerPrice = "";
  private String casUpperPrice = "";
  private String casOrderImbalanceDirection = "";
  private String casOrderImbalanceQuantity = "";
  /**
   * Start as two empty entries. setVCMInfo replaces them with arrays sized by the number of
   * non-blank entries, from 0 to 2.
   */
  private String[] vcmReferencePrice = { "", "" };
  private String[] vcmLowerPrice = { "", "" };
  private String[] vcmUpperPrice = { "", "" };
  private String[] vcmCoolingOffStartTime = { "", "" };
  private String[] vcmCoolingOffEndTime = { "", "" };
  private float dividendPayout;
  private String isCASEligible;
  private String isVCMEligible;
  private String remark;
  private boolean suspended = false;
  private String suspendedNote;
  
  /**
   * Fields are read in a fixed order: description, previous close, one skipped, 52-week high and
   * low, lot size, currency, dividend, EPS, share issue, strike, then two skipped. This first part
   * has no catch, so a failure there propagates out of the constructor; the two later blocks each
   * fall back to defaults instead.
   */
  public AAQuoteData(String record)
  {
    ValueReader br = ReaderFactory.create(record, ";");
    this.desp = br.next();
    this.prevClose = br.nextFloat();
    br.next();
    this.weekHigh52W = br.nextFloat();
    this.weekLow52W = br.nextFloat();
    this.lotSize = br.nextFloat();
    this.currency = br.next();
    this.dividend = br.nextFloat();
    this.eps = br.nextFloat();
    try
    {
      // Every "M" is removed, so "1234.5M" gives 1234.5; an unparseable value leaves shareIssue at
      // 0.
      this.shareIssue = Float.parseFloat(br.next().replaceAll("M", ""));
    } catch (Exception e)
    {
    }
    this.strike = br.next();
    br.next();
    br.next();
    // Payout as a percent of EPS: dividend 0.5 and EPS 2 give 25. Zero EPS gives 0 instead of an
    // infinite result.
    if (this.eps == 0)
    {
      this.dividendPayout = 0;
    } else
    {
      this.dividendPayout = this.dividend / this.eps * 100;
    }
    try
    {
      br.next();
      this.aaMarketId = br.next();
      // Market IDs 21, 22 and 23 map to "W", 24 to "C" and the rest to "S". A failure anywhere in
      // this block, even after the ID was read, resets the ID to "0" and the type to "S". Call
      // price, underlying and last trade day keep what was read.
      if (aaMarketId.equals("21") || aaMarketId.equals("22") || aaMarketId.equals("23"))
      {
        this.quoteType = "W";
      } else if(aaMarketId.equals("24")){
        this.quoteType = "C";
      } else
      {
        this.quoteType = "S";
      }
      this.callPrice = br.next();
      this.underlying = br.next();
      this.lastTradeDay = br.next().trim();
    } catch (Exception e)
    {
      aaMarketId = "0";
      this.quoteType = "S";
    }

    try
    {
      // skip 14 fields before the CAS / VCM eligibility flags
      br.next();
      br.next();
      br.next();
      br.next();
      br.next();
      br.next();
      br.next();
      br.next();
      br.next();
      br.next();
      br.next();
      br.next();
      br.next();
      br.next();
      this.isCASEligible = br.next();
      this.isVCMEligible = br.next();
    } catch (Exception e)
    {
      // Both flags become "X" when reading up to the flags fails.
      this.isCASEligible = "X";
      this.isVCMEligible = "X";
    }
  }
  
  /**
   * The loop body runs once (i starts at 1), copying slot 0 into slot 1. Slot 0 is then reset to
   * empty time and type, quantity "0" and price 0.
   */
  public void shiftLastTransactions ()
  {
    for (int i = 1; i > 0; i -= 1)
    {
      this.lastTransactionTime[1] = this.lastTransactionTime[0];
      this.lastTransactionQuantity[1] = this.lastTransactionQuantity[0];
      this.lastTransactionPrice[1] = this.lastTransactionPrice[0];
      this.lastTransactionType[1] = this.lastTransactionType[0];
    }
    this.lastTransactionTime[0] = "";
    this.lastTransactionQuantity[0] = "0";
    this.lastTransactionPrice[0] = 0.0f;
    this.lastTransactionType[0] = "";
  }

  /**
   * The first field is skipped. If any of the eight values fails, all of them are zeroed or
   * emptied together rather than kept partly.
   */
  public void setPriceInfo (String record)
  {
    ValueReader br = ReaderFactory.create(record, ";");
    br.next();
    try
    {
      this.high = br.nextFloat();
      this.low = br.nextFloat();
      this.open = br.nextFloat();
      this.last = br.nextFloat();
      this.volume = br.nextLong();
      this.turnover = br.nextLong();
      this.iep = br.next();
      this.iev = br.next();
    } catch (Exception e)
    {
      this.high = 0;
      this.low = 0;
      this.open = 0;
      this.last = 0;
      this.volume = 0;
      this.turnover = 0;
      this.iep = "";
      this.iev = "";
    }
    // Yield uses the constructor's dividend: dividend 0.5 and last 20 give 0.5 / 20 * 100 = 2.5,
    // formatted with "0.00". A zero last gives "N/A".
    if (last == 0f)
      yieldValue = "N/A";
    else
      yieldValue = AppUtil.formatDouble(dividend / last * 100.0f, "0.00");
    
    // P/E is last divided by EPS, so last 20 and EPS 2 give 10; zero EPS gives 0.
    if(eps == 0f){
      peRatio = 0;
    } else
    {
      peRatio = this.last / this.eps;
    }
  }

  public void setEnabled (boolean enabled)
  {
    this.enabled = enabled;
  }

  /**
   * Reads implied volatility, delta, effective gearing, four skipped fields, moneyness, spot,
   * premium and gearing. Any failure stops reading and leaves the fields set so far, with later
   * ones keeping their old values.
   */
  public void setWarrantInfo (String record)
  {
    float spot = 0f;
    float call = 0f;
    try
    {
      ValueReader br = ReaderFactory.create(record, ";");
      this.impVolatility = AppUtil.formatParsed(br.next(), "0.000");
      this.delta = br.next();
      this.effGearing = AppUtil.formatParsed(br.next(), "0.000");
      br.next();
      br.next();
      br.next();
      br.next();
      this.moneyness = br.next();
      spot = br.nextFloat();
      this.premium = AppUtil.formatParsed(br.next(), "0.000");
      
      this.gearing = AppUtil.formatParsed(br.next(), "0.000");
      
      // Only quote type "C", set by the constructor from market ID 24, gets a spot-versus-call
      // value. It is parsed from the constructor's call price; for spot 25 and call 20 it is
      // 20.000%.
      if ("C".equals(this.quoteType))
      {
        try
        {
          call = Float.parseFloat(this.callPrice);
          if(spot == 0){
            this.spotVSCall = "N/A";
          }else{
            // absolute distance from the call price, in percent
            this.spotVSCall = AppUtil.formatDouble((spot - call) / spot * 100, "0.000").replace("-", "") + "%";
          }
        } catch (Exception e)
        {
        }
      }
    } catch (Exception e)
    {
    }
  }

  public void setMarked (boolean marked)
  {
    this.marked = marked;
  }

  public boolean isTransactionsLoaded ()
  {
    return this.transactionsLoaded;
  }

  /**
   * Null leaves the fields unchanged and a blank record clears them; a failure part-way keeps the
   * fields read so far.
   */
  public void setCASInfo (String record)
  {
    if (record == null)
      return;
    if (record.trim().equals(""))
    {
      this.casReferencePrice = "";
      this.casLowerPrice = "";
      this.casUpperPrice = "";
      this.casOrderImbalanceDirection = "";
      this.casOrderImbalanceQuantity = "";
      return;
    }
    try
    {
      ValueReader br = ReaderFactory.create(record, ";");
      this.casReferencePrice = br.next();
      this.casLowerPrice = br.next();
      this.casUpperPrice = br.next();
      this.casOrderImbalanceDirection = br.next();
      this.casOrderImbalanceQuantity = br.next();
    } catch (Exception e)
    {
    }
  }

  /**
   * The record holds up to two '|'-separated entries, each with reference, lower and upper price
   * and cooling-off start and end. The arrays are resized to the count of non-blank entries. When
   * only the second entry is non-blank, it is moved to index 0 and the arrays have one element,
   * and two blank entries give empty arrays. A failure before resizing keeps the old arrays; one
   * after resizing leaves null elements.
   */
  public void setVCMInfo (String record)
  {
    try
    {
      ValueReader br = ReaderFactory.create(record, "|");
      String[] entries = new String[2];
      entries[0] = br.next();
      entries[1] = br.next();
      int i = 0;
      if (!entries[0].trim().equals(""))
      {
        i++;
      }
      if (!entries[1].trim().equals(""))
      {
        i++;
      }
      this.vcmReferencePrice = new String[i];
      this.vcmLowerPrice = new String[i];
      this.vcmUpperPrice = new String[i];
      this.vcmCoolingOffStartTime = new String[i];
      this.vcmCoolingOffEndTime = new String[i];
      if (entries[0].trim().equals(""))
      {
        entries[0] = entries[1];
      }
      int j = 0;
      while (j < i)
      {
        ValueReader entryReader = ReaderFactory.create(entries[j], ";");
        this.vcmReferencePrice[j] = entryReader.next();
        this.vcmLowerPrice[j] = entryReader.next();
        this.vcmUpperPrice[j] = entryReader.next();
        this.vcmCoolingOffStartTime[j] = entryReader.next();
        this.vcmCoolingOffEndTime[j] = entryReader.next();
        j++;
      }
    } catch (Exception e)
    {
    }
  }

  /**
   * The first value is the best ask. It is kept unchanged if it fails to parse and set to 0 when
   * the reader has no values. Five order/share pairs follow, with absent values set to 0. Parse
   * failures inside the loop are not caught here and reach the caller.
   */
  public void setAskInfo (String record)
  {
    ValueReader br = ReaderFactory.create(record, ";");
    if (br.hasNext())
      try
      {
        this.ask = br.nextFloat();
      } catch (Exception e)
      {
      }
    else
    {
      this.ask = 0;
    }
    for (int i = 0; i < 5; i++)
    {
      if (br.hasNext())
        this.askOrder[i] = br.nextFloat();
      else
        this.askOrder[i] = 0;
      if (br.hasNext())
        this.askShare[i] = br.nextFloat();
      else
        this.askShare[i] = 0;
    }
  }

  /**
   * Mirrors setAskInfo for the bid side.
   */
  public void setBidInfo (String record)
  {
    ValueReader br = ReaderFactory.create(record, ";");
    if (br.hasNext())
      try
      {
        this.bid = br.nextFloat();
      } catch (Exception e)
      {
      }
    else
    {
      this.bid = 0;
    }
    for (int i = 0; i < 5; i++)
    {
      if (br.hasNext())
        this.bidOrder[i] = br.nextFloat();
      else
        this.bidOrder[i] = 0;
      if (br.hasNext())
        this.bidShare[i] = br.nextFloat();
      else
        this.bidShare[i] = 0;
    }
  }

  /**
   * Fills slots 0 and 1 from the first two '|' entries and ignores the rest. A slot with no entry
   * keeps its old values, and a malformed entry is reset to empty values. transactionsLoaded is
   * set even when nothing parses.
   */
  public void setLastTransactions (String record)
  {
    this.transactionsLoaded = true;
    ValueReader br = ReaderFactory.create(record, "|");
    for (int i = 0; (br.hasNext()) && (i != 2); i++)
    {
      ValueReader entryReader = ReaderFactory.create(br.next(), ";");
      try
      {
        this.lastTransactionTime[i] = entryReader.next();
        this.lastTransactionQuantity[i] = entryReader.next();
        this.lastTransactionPrice[i] = entryReader.nextFloat();
        this.lastTransactionType[i] = entryReader.next();
      } catch (Exception e)
      {
        this.lastTransactionTime[i] = "";
        this.lastTransactionQuantity[i] = "0";
        this.lastTransactionPrice[i] = 0;
        this.lastTransactionType[i] = "";
      }
    }
  }

  public String getAaMarketId()
  {
    return this.aaMarketId;
  }

  public float getAsk()
  {
    return this.ask;
  }

  /**
   * Returns the internal array, so changes made by the caller alter this quote; the same holds for
   * every array getter below.
   */
  public float[] getAskOrder()
  {
    return this.askOrder;
  }

  public float[] getAskShare()
  {
    return this.askShare;
  }

  public float getBid()
  {
    return this.bid;
  }

  public float[] getBidOrder()
  {
    return this.bidOrder;
  }

  public float[] getBidShare()
  {
    return this.bidShare;
  }

  public String getCASLowerPrice()
  {
    return this.casLowerPrice;
  }

  public String getCASOrderImbalanceDirection()
  {
    return this.casOrderImbalanceDirection;
  }

  public String getCASOrderImbalanceQuantity()
  {
    return this.casOrderImbalanceQuantity;
  }

  public String getCASReferencePrice()
  {
    return this.casReferencePrice;
  }

  public String getCASUpperPrice()
  {
    return this.casUpperPrice;
  }

  public String getCallPrice()
  {
    return this.callPrice;
  }

  public String getCurrency()
  {
    return this.currency;
  }

  public String getDelta()
  {
    return this.delta;
  }

  public String getDesp()
  {
    return this.desp;
  }

  public float getDividend()
  {
    return this.dividend;
  }

  public float getDividendPayout()
  {
    return this.dividendPayout;
  }

  public float getEPS()
  {
    return this.eps;
  }

  public String getEffGearing()
  {
    return this.effGearing;
  }

  public String getGearing()
  {
    return this.gearing;
  }

  public float getHigh()
  {
    return this.high;
  }

  public String getIep()
  {
    return this.iep;
  }

  public String getIev()
  {
    return this.iev;
  }

  public String getImpVolatility()
  {
    return this.impVolatility;
  }

  public String getIsCASEligible()
  {
    return this.isCASEligible;
  }

  public String getIsVCMEligible()
  {
    return this.isVCMEligible;
  }

  public float getLast()
  {
    return this.last;
  }

  public String getLastTradeDay()
  {
    return this.lastTradeDay;
  }

  public float[] getLastTransactionPrice()
  {
    return this.lastTransactionPrice;
  }

  public String[] getLastTransactionQuantity()
  {
    return this.lastTransactionQuantity;
  }

  public String[] getLastTransactionTime()
  {
    return this.lastTransactionTime;
  }

  public String[] getLastTransactionType()
  {
    return this.lastTransactionType;
  }

  public float getLotSize()
  {
    return this.lotSize;
  }

  public float getLow()
  {
    return this.low;
  }

  public String getMoneyness()
  {
    return this.moneyness;
  }

  public float getOpen()
  {
    return this.open;
  }

  public float getPERatio()
  {
    return this.peRatio;
  }

  public String getPremium()
  {
    return this.premium;
  }

  public float getPrevClose()
  {
    return this.prevClose;
  }

  public String getQuoteType()
  {
    return this.quoteType;
  }

  public float getShareIssue()
  {
    return this.shareIssue;
  }

  public String getSpotVSCall()
  {
    return this.spotVSCall;
  }

  public String getStrike()
  {
    return this.strike;
  }

  public String getSymbol()
  {
    return this.symbol;
  }

  public long getTurnover()
  {
    return this.turnover;
  }

  public String getUnderlying()
  {
    return this.underlying;
  }

  public String[] getVCMCoolingOffEndTime()
  {
    return this.vcmCoolingOffEndTime;
  }

  public String[] getVCMCoolingOffStartTime()
  {
    return this.vcmCoolingOffStartTime;
  }

  public String[] getVCMLowerPrice()
  {
    return this.vcmLowerPrice;
  }

  public String[] getVCMReferencePrice()
  {
    return this.vcmReferencePrice;
  }

  public String[] getVCMUpperPrice()
  {
    return this.vcmUpperPrice;
  }

  public long getVolume()
  {
    return this.volume;
  }

  public float getWeekHigh52W()
  {
    return this.weekHigh52W;
  }

  public float getWeekLow52W()
  {
    return this.weekLow52W;
  }

  public String getYield()
  {
    return this.yieldValue;
  }

  /**
   * Each entry shifts the history first, so for entries A then B, B ends in slot 0 and A in slot
   * 1. With more than two entries, only the last two remain.
   */
  public void addLastTransactions (String record)
  {
    ValueReader br = ReaderFactory.create(record, "|");
    while (br.hasNext())
    {
      shiftLastTransactions();
      ValueReader entryReader = ReaderFactory.create(br.next(), ";");
      try
      {
        this.lastTransactionTime[0] = entryReader.next();
        this.lastTransactionQuantity[0] = entryReader.next();
        this.lastTransactionPrice[0] = entryReader.nextFloat();
        this.lastTransactionType[0] = entryReader.next();
      } catch (Exception e)
      {
        this.lastTransactionTime[0] = "";
        this.lastTransactionQuantity[0] = "0";
        this.lastTransactionPrice[0] = 0;
        this.lastTransactionType[0] = "";
      }
    }
  }

  /**
   * The stock name in the feed's language; a blank name keeps the current one.
   */
  public void setName (String name)
  {
    if (name != null && !name.trim().equals(""))
      this.desp = name;
  }

  /**
   * The price record, read as by setPriceInfo; null keeps the current prices.
   */
  public void setPrice (String record)
  {
    if (record != null)
      setPriceInfo(record);
  }

  /**
   * The queue record: the ask record and the bid record separated by '|' (each read as by
   * setAskInfo and setBidInfo: best price, then orders and shares per level); null keeps the
   * current queues.
   */
  public void setVolume (String record)
  {
    if (record == null)
      return;
    // Only the first two '|' parts are used; a record with one part updates the ask side only.
    ValueReader br = ReaderFactory.create(record, "|");
    if (br.hasNext())
      setAskInfo(br.next());
    if (br.hasNext())
      setBidInfo(br.next());
  }

  /**
   * The last transactions ('|'-separated entries, read as by setLastTransactions).
   */
  public void setNote (String record)
  {
    setLastTransactions(record);
  }

  /**
   * The closing auction session record, read as by setCASInfo.
   */
  public void setClose (String record)
  {
    setCASInfo(record);
  }

  /**
   * The volatility control price ranges, read as by setVCMInfo.
   */
  public void setRange (String record)
  {
    setVCMInfo(record);
  }

  /**
   * Remark and suspension data are set only from outside; no record parsing touches them.
   */
  public void setRemark (String remark)
  {
    this.remark = remark;
  }

  public String getRemark ()
  {
    return this.remark;
  }

  public void setSuspended (boolean suspended)
  {
    this.suspended = suspended;
  }

  public boolean isSuspended ()
  {
    return this.suspended;
  }

  public void setSuspendedNote (String suspendedNote)
  {
    this.suspendedNote = suspendedNote;
  }

  public String getSuspendedNote ()
  {
    return this.suspendedNote;
  }

  public void setSymbol (String symbol)
  {
    this.symbol = symbol;
  }

  public void setDesp (String desp)
  {
    this.desp = desp;
  }

  /**
   * Lists most fields one per line; CAS prices, VCM ranges, market ID, remark and the suspension
   * fields are left out.
   */
  @Override
  public String toString() {
    return "AAQuoteData [\nsymbol=" + symbol + ",\n quoteType=" + quoteType
        + ",\n desp=" + desp + ",\n lotSize=" + lotSize + ",\n weekHigh52W=" + weekHigh52W
        + ",\n weekLow52W=" + weekLow52W + ",\n high=" + high + ",\n low=" + low
        + ",\n open=" + open + ",\n prevClose=" + prevClose + ",\n last=" + last
        + ",\n volume=" + volume + ",\n turnover=" + turnover + ",\n ask=" + ask
        + ",\n bid=" + bid + ",\n askOrder=" + Arrays.toString(askOrder)
        + ",\n askShare=" + Arrays.toString(askShare) + ",\n bidOrder="
        + Arrays.toString(bidOrder) + ",\n bidShare=" + Arrays.toString(bidShare)
        + ",\n lastTransactionTime=" + Arrays.toString(lastTransactionTime)
        + ",\n lastTransactionQuantity=" + Arrays.toString(lastTransactionQuantity)
        + ",\n lastTransactionPrice=" + Arrays.toString(lastTransactionPrice)
        + ",\n lastTransactionType=" + Arrays.toString(lastTransactionType) + ",\n currency="
        + currency + ",\n EPS=" + eps + ",\n PERatio=" + peRatio + ",\n shareIssue=" + shareIssue
        + ",\n dividend=" + dividend + ",\n dividendPayout=" + dividendPayout + ",\n yield="
        + yieldValue + ",\n strike=" + strike + ",\n lastTradeDay=" + lastTradeDay
        + ",\n underlying=" + underlying + ",\n premium=" + premium + ",\n moneyness=" + moneyness
        + ",\n effGearing=" + effGearing + ",\n impVolatility=" + impVolatility + ",\n delta="
        + delta + ",\n callPrice=" + callPrice + ",\n gearing=" + gearing + ",\n iep="
        + iep + ",\n iev=" + iev + ",\n spotVSCall=" + spotVSCall + "\n isCASEligible="
        + isCASEligible + ",\n isVCMEligible=" + isVCMEligible + "\n]";
  }
}
