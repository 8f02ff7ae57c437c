/*
 * Represents one transaction history entry, read by Simple XML from the attributes of a Vs element
 * whose attributes are named by position, v0 to v14. Every value is an optional string, including
 * amounts, quantities and dates, so callers must convert them and handle null. There are no
 * setters.
 */
package ttl.android.winvest.model.oldWS.details;

import java.io.Serializable;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * Strict by default, so a strict read fails on a Vs element that carries an attribute not mapped
 * here.
 */
@Root(name = "Vs")
public class TransactionHistoryItem implements Serializable{

	private static final long serialVersionUID = -1550388166260276030L;
	
	/**
	 * Positions map as follows: v0 to mvClientID, v1 to mvCURRENCYID, v2 to mvREFID, v3 to
	 * mvTXNTYPEID, v4 to mvTRADEDATE, v5 to mvSETTLEDATE, v6 to mvTYPE, v7 to mvDESC, v8 to mvQTY,
	 * v9 to mvAVGPRICE, v10 to mvAMT, v11 to mvMARKETID, v12 to mvSTOCKID, v13 to mvNAME and v14
	 * to mvCSHORTNAME.
	 */
	@Attribute(name = "v0",required =false )
	private String mvClientID;	
	
	@Attribute(name = "v2",required =false )
	private String mvREFID;		
	
	
	@Attribute(name = "v3",required =false )
	private String mvTXNTYPEID;	
	
	@Attribute(name = "v4",required =false )
	private String mvTRADEDATE;	
	
	@Attribute(name = "v5",required =false )
	private String mvSETTLEDATE;	
	
	@Attribute(name ="v6",required =false )
	private String mvTYPE;	
	
	@Attribute(name = "v7",required =false )
	private String mvDESC;	

	@Attribute(name = "v8",required =false )
	private String mvQTY;	
	
	@Attribute(name = "v9",required =false )
	private String mvAVGPRICE;	
	
	@Attribute(name = "v10",required =false )
	private String mvAMT;	
	
	@Attribute(name = "v11",required =false )
	private String mvMARKETID;	
	
	@Attribute(name = "v12",required =false )
	private String mvSTOCKID;	
	
	@Attribute(name = "v13",required =false )
	private String mvNAME;	
	
	@Attribute(name = "v14",required =false )
	private String mvCSHORTNAME;
	
	/**
	 * v1 is declared last, but attribute order in the XML does not matter because Simple matches
	 * attributes by name.
	 */
	@Attribute(name = "v1",required =false )
	private String mvCURRENCYID;
	
	public String getClientID() {
		return mvClientID;
	}

	public String getCurrencyID() {
		return mvCURRENCYID;
	}
	
	public String getRefID() {
		return mvREFID;
	}

	public String getTxnTypeID() {
		return mvTXNTYPEID;
	}

	public String getTradeDate() {
		return mvTRADEDATE;
	}

	/**
	 * Returns the v5 value held in mvSETTLEDATE.
	 */
	public String getSettledDate() {
		return mvSETTLEDATE;
	}

	public String getType() {
		return mvTYPE;
	}

	
	public String getDesc() {
		return mvDESC;
	}

	public String getQty() {
		return mvQTY;
	}

	public String getAvgPrice() {
		return mvAVGPRICE;
	}

	public String getAmt() {
		return mvAMT;
	}

	public String getMarketID() {
		return mvMARKETID;
	}

	public String getStockID() {
		return mvSTOCKID;
	}

	public String getName() {
		return mvNAME;
	}

	public String getCShortName() {
		return mvCSHORTNAME;
	}
}
