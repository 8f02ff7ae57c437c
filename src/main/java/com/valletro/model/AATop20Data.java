/*
 * Parses one ';'-separated top-20 record into symbol, description, last, change, percent change,
 * volume and turnover, read in that order; volume and turnover stay as text.
 */
package com.valletro.model;

import com.valletro.parser.ReaderFactory;
import com.valletro.parser.ValueReader;

import java.io.Serializable;

public class AATop20Data implements Serializable{
  private String symbol;
  private String desp;
  private float last,
         change,
         pctChange;
  private String volume,
         turnover;
  
  /**
   * Static, so setLastUpdate on any instance changes the value getLastUpdate returns for all
   * instances; it is null until first set.
   */
  private static String lastUpdate;
  
  public AATop20Data(String record) {
    // Fields are read without any catch, so a parse failure propagates out of the constructor.
    ValueReader br = ReaderFactory.create(record, ";");
    this.symbol = br.next();
    this.desp = br.next();
    this.last = br.nextFloat();
    this.change = br.nextFloat();
    this.pctChange = br.nextFloat();
    this.volume = br.next();
    this.turnover = br.next();
  }
  
  public void setLastUpdate(String str){
    lastUpdate = str;
  }
  
  public float getChange() {
    return change;
  }

  public String getDesp() {
    return desp;
  }

  public float getLast() {
    return last;
  }
  
  public String getLastUpdate(){
    return lastUpdate;
  }

  public float getPctChange() {
    return pctChange;
  }

  public String getSymbol() {
    return symbol;
  }

  public String getTurnover() {
    return turnover;
  }

  public String getVolume() {
    return volume;
  }

  @Override
  public String toString() {
    return "AATop20Data [symbol=" + symbol + ", desp=" + desp + ", last="
        + last + ", change=" + change + ", pctChange=" + pctChange
        + ", volume=" + volume + ", turnover=" + turnover + "]";
  }
  
}
