/*
 * Holds one watch-list quote parsed from a semicolon-separated message and derives the change and
 * percent change from the previous close. The constructor reads the fields in a fixed order:
 * symbol, then a description for full records only, then previous close, last, volume, turnover,
 * ask and bid. lastUpdate is static, so setting it through any instance changes what every
 * instance returns.
 */
package com.valletro.model;

import com.valletro.parser.ReaderFactory;
import com.valletro.parser.ValueReader;

import java.io.Serializable;

/**
 * Models the watch list information
 */
public class AAWatchListData implements Serializable {
    
    
    
    
    
    private String symbol, desp;
    private float last, ask, bid, change, pctChange;
    private long volume, turnover;
    private static String lastUpdate;
    
    /**
     * When updateRec is true the message has no description field, and desp stays unset until
     * setDesp is called.
     */
    public AAWatchListData(String msg, boolean updateRec)
    {
        ValueReader rdr = ReaderFactory.create(msg, ";");
        symbol = rdr.next();
        if (!updateRec)
        {
            desp = rdr.next();
        }
        // Previous close is kept as text so that a zero value can be replaced with "N/A". A value
        // that fails to parse is left as it is here and turns into "N/A" in the second try below.
        String prevClose = rdr.next();
        try
        {
            if (Float.parseFloat(prevClose) == 0)
                prevClose = "N/A";
        }
        catch (Exception e) {}
        last = rdr.nextFloat();
        volume = rdr.nextLong();
        turnover = rdr.nextLong();
        ask = rdr.nextFloat();
        bid = rdr.nextFloat(); 
        
        try
        {
            change = last - Float.parseFloat(prevClose);
        }
        catch (Exception e)
        {
            change = 0;
            prevClose = "N/A";
        }
        
        // An "N/A" previous close gives a change and pctChange of 0 and avoids dividing by zero.
        if (prevClose.equals("N/A"))
        {
            change=0;
            pctChange=0;
            return;
        }
        // For example, a previous close of 50 and a last of 55 give a change of 5 and a pctChange
        // of 10.
        pctChange = ((change)/Float.parseFloat(prevClose))*100;
        
    }

    public void setDesp(String desp)
    {
        this.desp = desp;
    }

    public void setLastUpdate(String lastUpdate)
    {
        AAWatchListData.lastUpdate = lastUpdate;
    }

    public float getAsk()
    {
        return ask;
    }

    public float getBid()
    {
        return bid;
    }

    public float getChange()
    {
        return change;
    }

    public String getDesp()
    {
        return desp;
    }

    public float getLast()
    {
        return last;
    }

    public String getLastUpdate()
    {
        return lastUpdate;
    }

    public float getPctChange()
    {
        return pctChange;
    }

    public String getSymbol()
    {
        return symbol;
    }

    public float getTurnover()
    {
        return turnover;
    }

    public float getVolume()
    {
        return volume;
    }

    @Override
    public String toString()
    {
        return "AAWatchListData [symbol=" + symbol + ", desp=" + desp + ", pctChange=" + pctChange + ", change=" + change + ", last=" + last
                    + ", bid=" + bid + ", ask=" + ask + ", volume=" + volume + ", turnover=" + turnover + ", lastUpdate=" + lastUpdate + "]";
    }
}
