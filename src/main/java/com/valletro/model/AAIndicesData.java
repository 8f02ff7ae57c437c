/*
 * Turns one ';'-separated index record into display strings for last price, change, percent change
 * and turnover. The three-argument constructor picks between two layouts. In the parsed layout,
 * change and percent change are computed from last and previous close; in the raw layout, they are
 * read as given. Any exception while parsing resets the object to zero-valued HSI defaults instead
 * of failing.
 */
package com.valletro.model;

import com.valletro.parser.ReaderFactory;
import com.valletro.parser.ValueReader;
import com.valletro.quote.AppUtil;

import java.io.Serializable;

public class AAIndicesData implements Serializable {
  private String change;
  private String last;
  private String pctChange;
  private String unitPctChange;
  private String prevClose;
  private String symbol;
  private String turnover;
  private float lastValue;
  private float changeValue;
  private String sign;
  private String type;
  private String name;
  private String highValue;
  private String lowValue;
  private boolean parsed;
  
  /**
   * INDICES_CODE_HSI is the default and fallback symbol. INDICES_CODE_HSIF selects the parsed
   * layout with high, low and previous close, and formats last and change without decimals.
   */
  public static final String INDICES_CODE_HSI = "110000";
  public static final String INDICES_CODE_CEI = "110010";
  public static final String INDICES_CODE_HSIF = "221000";
  
  /**
   * Placeholder with zero strings; prevClose, sign and the high and low values stay null.
   */
  public AAIndicesData() {
    this.symbol = INDICES_CODE_HSI;
    this.type = "I";
    this.name = "";
    this.last = "0";
    this.change = "0";
    this.pctChange = "0";
    this.unitPctChange = "0";
    this.turnover = "0";
    this.lastValue = 0;
    this.changeValue = 0;
    this.parsed = false;
  }
  
  /**
   * Reads the raw layout, where the record carries its own symbol.
   */
  public AAIndicesData(String record) {
    this(record, false, null);
  }
  
  public AAIndicesData(String record, boolean isParsedFormat, String symbol) {
    this.parsed = isParsedFormat;
    if (this.parsed) {
      try {
        ValueReader br = ReaderFactory.create(record, ";");
        // With no symbol given, the record starts with symbol, one ignored field and name. With a
        // symbol given, those fields are absent and name stays null.
        if(symbol == null){
          this.symbol = br.next();
          br.next();
          this.name = br.next();
        }else{
          this.symbol=symbol;
        }
        
        this.last = AppUtil.formatParsed(br.next(), "0.00");
        try {
          this.lastValue = Float.parseFloat(this.last);
        } catch (Exception e) {
          this.lastValue = 0.0f;
        }
        // lastValue was taken from the two-decimal text above, so change is still computed with
        // decimals after last is reformatted.
        if(this.symbol.equals(INDICES_CODE_HSIF)){
          try{
            this.last = AppUtil.formatParsed(last, "0");
          }catch(Exception e){
          
          }
          this.highValue = br.next();
          this.lowValue = br.next();
          br.next();
          this.prevClose = br.next();
        }else{
          this.turnover = br.next();
          this.prevClose = br.next();
          br.next();
        }
        
        try {
          // For last 100 and previous close 98, changeValue is 2, sign is "+", and percent change
          // is 2 / 98 * 100, about 2.04, with "%" appended. A zero last forces zero change.
          if (this.lastValue == 0)
            this.changeValue = 0;
          else
            this.changeValue = this.lastValue - Float.parseFloat(this.prevClose);
        } catch (Exception e) {
          this.changeValue = 0.0f;
        }
        
        if (this.changeValue < 0)
          this.sign = "";
        else if (this.changeValue > 0)
          this.sign = "+";
        else
          this.sign = "";
        
        if(this.symbol.equals(INDICES_CODE_HSIF)){
          this.change = AppUtil.formatDouble(changeValue, "0");
        }else{
          this.change = AppUtil.formatDouble(changeValue, "0.00");
        }
        
        // A missing or unparseable previous close throws here and sends the whole record to the
        // fallback below.
        this.pctChange = (String.valueOf(AppUtil.formatDouble(this.changeValue / Float.parseFloat(this.prevClose) * 100, "0.00")) + "%");
      } catch (Exception e) {
        // The fallback overwrites even a symbol passed in. lastValue, prevClose and the high and
        // low values keep whatever was read before the failure.
        e.printStackTrace();
        
        // use hsi data as default
        this.symbol = INDICES_CODE_HSI;
        this.type = "I";
        this.name = "";
        this.last = "0";
        this.change = "0";
        this.pctChange = "0";
        this.unitPctChange = "0";
        this.turnover = "0";
        this.changeValue = 0;
      }
    } else {
      try {
        ValueReader br = ReaderFactory.create(record, ";");
        this.symbol = br.next();
        // Drops everything from the last '.' on; a symbol without '.' makes substring throw and
        // triggers the fallback.
        this.symbol = this.symbol.substring(0, this.symbol.lastIndexOf("."));
        this.type = br.next();
        this.name = br.next();
        // Commas are removed before formatting and parsing.
        this.last = AppUtil.formatParsed(br.next().replace(",", ""), "0.00");
        try {
          this.lastValue = Float.parseFloat(this.last);
        } catch (Exception e) {
          this.lastValue = 0.0f;
        }
        
        this.change = AppUtil.formatParsed(br.next().replace(",", ""), "0.00");
        // Only types ending in "I" read a percent change. Other types keep this field as unit
        // percent change and leave pctChange null.
        if (this.type.endsWith("I")) // Use pctChange only indices
        {
          this.pctChange = (AppUtil.formatParsed(br.next().replace("%", "").replace(",", ""), "0.00") + "%");
        } else {
          // unit percentage change
          this.unitPctChange = br.next();
          
        }
        
        this.turnover = br.next().replace(",", "");
        try {
          // changeValue here is parsed from the formatted change text; prevClose is never set in
          // this layout.
          this.changeValue = Float.parseFloat(this.change);
        } catch (Exception e) {
          this.changeValue = 0.0f; 
        }
        
        if (this.changeValue < 0)
          this.sign = ""; 
        else if (this.changeValue > 0)
          this.sign = "+"; 
        else
          this.sign = ""; 
      } catch (Exception e) {
        e.printStackTrace();
        
        // use hsi data as default
        this.symbol = INDICES_CODE_HSI;
        this.type = "I";
        this.name = "";
        this.last = "0";
        this.change = "0";
        this.pctChange = "0";
        this.unitPctChange = "0";
        this.turnover = "0";
        this.changeValue = 0;
      } 
    } 
  }
  
  public String getChange() {
    return this.change;
  }
  
  public String getLast() {
    return this.last;
  }
  
  public String getPctChange() {
    return this.pctChange;
  }
  
  public String getPrevClose() {
    return this.prevClose;
  }
  
  public String getSymbol() {
    return this.symbol;
  }
  
  public String getTurnover() {
    return this.turnover;
  }
  
  public void setChange(String change) {
    this.change = change;
  }
  
  public void setLast(String last) {
    this.last = last;
  }
  
  public void setPctChange(String pctChange) {
    this.pctChange = pctChange;
  }
  
  public void setSymbol(String symbol) {
    this.symbol = symbol;
  }
  
  public void setTurnover(String turnover) {
    this.turnover = turnover;
  }

  @Override
  public String toString() {
    return "AAIndicesData [symbol=" + symbol + ", last=" + last + ", change="
        + change + ", pctChange=" + pctChange + ", turnover=" + turnover
        + ", prevClose=" + prevClose + "]";
  }
  
}
