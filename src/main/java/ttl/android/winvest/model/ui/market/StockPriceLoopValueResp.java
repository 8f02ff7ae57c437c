/*
 * Holds one price row for an instrument as seventeen string fields. Most accessors use all-capital
 * names such as getHIGH and setSTOCKID, while nominal and prevClose use camel case. Any code that
 * fills or reads this object by name must match these exact spellings.
 */
package ttl.android.winvest.model.ui.market;

import java.io.Serializable;

public class StockPriceLoopValueResp implements Serializable {
	private static final long serialVersionUID = -5846265704649834679L;
	/**
	 * Every figure is text, so callers parse it before any calculation.
	 */
	private String nominal;
	private String volume;
	private String turnover;
	private String prevClose;
	private String high;
	private String low;
	private String name;
	private String cName;
	private String currencyId;
	private String effTime;
	private String flag;
	private String shortName;
	private String cShortName;
	private String stockId;
	private String productId;
	private String type;
	private String lotSize;

	/**
	 * getCName and setCName keep a capital C and then camel case, unlike the all-capital names of
	 * the other accessors.
	 */
	public String getCName() {
		return cName;
	}

	public void setCName(String cname) {
		cName = cname;
	}

	/**
	 * Returns the cShortName field, which is separate from shortName; getSHORTNAME returns that
	 * one.
	 */
	public String getCSHORTNAME() {
		return cShortName;
	}

	public void setCSHORTNAME(String shortName) {
		this.cShortName = shortName;
	}

	public String getCURRENCYID() {
		return currencyId;
	}

	public void setCURRENCYID(String currencyid) {
		this.currencyId = currencyid;
	}

	public String getEFFTIME() {
		return effTime;
	}

	public void setEFFTIME(String efftime) {
		this.effTime = efftime;
	}

	public String getFLAG() {
		return flag;
	}

	public void setFLAG(String flag) {
		this.flag = flag;
	}

	public String getHIGH() {
		return high;
	}

	public void setHIGH(String high) {
		this.high = high;
	}

	public String getLOTSIZE() {
		return lotSize;
	}

	public void setLOTSIZE(String lotsize) {
		this.lotSize = lotsize;
	}

	public String getLOW() {
		return low;
	}

	public void setLOW(String low) {
		this.low = low;
	}

	public String getNAME() {
		return name;
	}

	public void setNAME(String name) {
		this.name = name;
	}

	/**
	 * One of the two camel-case pairs in this class, alongside getPrevClose.
	 */
	public String getNominal() {
		return nominal;
	}

	public void setNominal(String nominal) {
		this.nominal = nominal;
	}

	public String getPrevClose() {
		return prevClose;
	}

	public void setPrevClose(String prevClose) {
		this.prevClose = prevClose;
	}

	public String getPRODUCTID() {
		return productId;
	}

	public void setPRODUCTID(String productid) {
		this.productId = productid;
	}

	public String getSHORTNAME() {
		return shortName;
	}

	public void setSHORTNAME(String shortname) {
		this.shortName = shortname;
	}

	public String getSTOCKID() {
		return stockId;
	}

	public void setSTOCKID(String stockid) {
		this.stockId = stockid;
	}

	public String getTURNOVER() {
		return turnover;
	}

	public void setTURNOVER(String turnover) {
		this.turnover = turnover;
	}

	public String getTYPE() {
		return type;
	}

	/**
	 * Stored as given; no set of allowed values is enforced here.
	 */
	public void setTYPE(String type) {
		this.type = type;
	}

	public String getVOLUME() {
		return volume;
	}

	public void setVOLUME(String volume) {
		this.volume = volume;
	}
}
