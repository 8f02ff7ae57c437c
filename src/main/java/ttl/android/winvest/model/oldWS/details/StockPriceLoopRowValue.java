/*
 * Holds the quote data for one stock price row, read by Simple XML from the attributes of a
 * LOOPROWVALUE element rather than from child elements. Every attribute is optional and kept as a
 * string, numeric ones included. Callers therefore parse prices, volume, turnover and lot size
 * themselves, and must expect null for absent attributes. There are no setters, so values come
 * only from parsing.
 */
package ttl.android.winvest.model.oldWS.details;

import java.io.Serializable;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * strict=false lets unknown attributes and children pass without failing the read.
 */
@Root(name = "LOOPROWVALUE",strict=false)
public class StockPriceLoopRowValue implements Serializable {

	private static final long serialVersionUID = 6577021935239000803L;

	
	@Attribute(name = "CNAME",required =false )
	private String mvCName;
	
	@Attribute(name = "CSHORTNAME",required =false )
	private String mvCSHORTNAME;

	@Attribute(name = "CURRENCYID",required =false )
	private String mvCURRENCYID;

	@Attribute(name = "EFFTIME",required =false )
	private String mvEFFTIME;

	@Attribute(name = "FLAG",required =false )
	private String mvFLAG;

	/**
	 * HIGH, LOW, NOMINAL and PREVCLOSE are kept as text, so an empty or non-numeric value reaches
	 * callers unchanged instead of failing the parse.
	 */
	@Attribute(name = "HIGH",required =false )
	private String mvHIGH;

	@Attribute(name = "LOTSIZE",required =false )
	private String mvLOTSIZE;

	@Attribute(name = "LOW",required =false )
	private String mvLOW;

	
	@Attribute(name = "NAME",required =false )
	private String mvNAME;

	@Attribute(name = "NOMINAL",required =false )
	private String mvNOMINAL;

	@Attribute(name = "PREVCLOSE",required =false )
	private String mvPREVCLOSE;
	
	@Attribute(name = "PRODUCTID",required =false )
	private String mvPRODUCTID;

	@Attribute(name = "SHORTNAME",required =false )
	private String mvSHORTNAME;

	@Attribute(name = "STOCKID",required =false )
	private String mvSTOCKID;

	@Attribute(name = "TURNOVER",required =false )
	private String mvTURNOVER;

	@Attribute(name = "TYPE",required =false )
	private String mvTYPE;

	@Attribute(name = "VOLUME",required =false )
	private String mvVOLUME;

	
	
	/**
	 * Getter names repeat the attribute spellings, whether mixed or upper case: getCName reads
	 * CNAME and getCSHORTNAME reads CSHORTNAME.
	 */
	public String getCName() {
		return mvCName;
	}

	public String getCSHORTNAME() {
		return mvCSHORTNAME;
	}

	public String getCURRENCYID() {
		return mvCURRENCYID;
	}

	public String getEFFTIME() {
		return mvEFFTIME;
	}

	public String getFLAG() {
		return mvFLAG;
	}

	public String getHIGH() {
		return mvHIGH;
	}

	public String getLOTSIZE() {
		return mvLOTSIZE;
	}

	public String getLOW() {
		return mvLOW;
	}

	public String getNAME() {
		return mvNAME;
	}

	public String getNOMINAL() {
		return mvNOMINAL;
	}

	public String getPREVCLOSE() {
		return mvPREVCLOSE;
	}

	public String getPRODUCTID() {
		return mvPRODUCTID;
	}

	public String getSHORTNAME() {
		return mvSHORTNAME;
	}

	public String getSTOCKID() {
		return mvSTOCKID;
	}

	public String getTURNOVER() {
		return mvTURNOVER;
	}

	public String getTYPE() {
		return mvTYPE;
	}

	public String getVOLUME() {
		return mvVOLUME;
	}

	
	
	
}
