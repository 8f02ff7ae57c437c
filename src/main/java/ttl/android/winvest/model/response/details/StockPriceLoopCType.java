/*
 * Maps one stockPriceList element to a stock row. The row holds stock and product IDs, shortName,
 * name, cShortName and cName, type, currency, lot size, nominal, previous close, low, high,
 * volume, turnover, a flag and an effective time. Simple builds it with the no-argument
 * constructor and fills the private fields directly from matching child elements, all optional,
 * leaving absent ones null. Only lot size is parsed into a number, and every other value stays a
 * string exactly as received. The accessors follow alphabetical rather than field order and do no
 * conversion.
 */
package ttl.android.winvest.model.response.details;

import java.io.Serializable;
import java.math.BigDecimal;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Root;

@NamespaceList({
    @Namespace(reference = "http://ws.itrade.com/"),
    @Namespace(prefix= "ns2", reference = "http://ws.itrade.com/")
 })
@Root(name="stockPriceList", strict=false)
public class StockPriceLoopCType implements  Serializable { 
	private static final long serialVersionUID = -9032656637114550761L;

	@Element(required=false, name="stockID")
    @Namespace(reference = "http://ws.itrade.com/")
	private String mvStockID;
    
    @Element(required=false, name="shortName")
    @Namespace(reference = "http://ws.itrade.com/")
	private String mvShortName;
    
    @Element(required=false, name="name")
    @Namespace(reference = "http://ws.itrade.com/")
	private String mvName;
    
    @Element(required=false, name="type")
    @Namespace(reference = "http://ws.itrade.com/")
	private String mvType;
    
    // This element name is CurrencyID with a capital C while the others start lowercase. XML names
    // are case-sensitive, so the annotation has to match the server's casing exactly.
    @Element(required=false, name="CurrencyID")
    @Namespace(reference = "http://ws.itrade.com/")
	private String mvCurrencyID;
    
    @Element(required=false, name="productID")
    @Namespace(reference = "http://ws.itrade.com/")
	private String mvProductID;
    
    @Element(required=false, name="cShortName")
    @Namespace(reference = "http://ws.itrade.com/")
	private String mvCShortName;
    
    @Element(required=false, name="cName")
    @Namespace(reference = "http://ws.itrade.com/")
	private String mvCName;
    
    // lotSize is the one BigDecimal field, so a non-numeric value here makes the parse fail. The
    // prices and volume below are stored as text and never checked.
    @Element(required=false, name="lotSize")
    @Namespace(reference = "http://ws.itrade.com/")
	private BigDecimal mvLotSize;
    
    @Element(required=false, name="nominal")
    @Namespace(reference = "http://ws.itrade.com/")
	private String mvNominal;
    
    // prevClose, low and high are strings, so comparing them as text misorders values: "9.5" sorts
    // after "10.2". Parse them before comparing.
    @Element(required=false, name="prevClose")
    @Namespace(reference = "http://ws.itrade.com/")
	private String mvPrevClose;
    
    @Element(required=false, name="low")
    @Namespace(reference = "http://ws.itrade.com/")
	private String mvLow;
    
    @Element(required=false, name="high")
    @Namespace(reference = "http://ws.itrade.com/")
	private String mvHigh;
    
    @Element(required=false, name="volume")
    @Namespace(reference = "http://ws.itrade.com/")
	private String mvVolume;
    
    @Element(required=false, name="turnover")
    @Namespace(reference = "http://ws.itrade.com/")
	private String mvTurnover;
    
    // flag and effTime are carried through untouched, and nothing here interprets their values.
    @Element(required=false, name="flag")
    @Namespace(reference = "http://ws.itrade.com/")
	private String mvFlag;
    
    @Element(required=false, name="effTime")
    @Namespace(reference = "http://ws.itrade.com/")
	private String mvEffTime;
    
    public StockPriceLoopCType() {
    }

	public String getCName() {
		return mvCName;
	}

	public void setCName(String mvCName) {
		this.mvCName = mvCName;
	}

	public String getCShortName() {
		return mvCShortName;
	}

	public void setCShortName(String mvCShortName) {
		this.mvCShortName = mvCShortName;
	}

	public String getCurrencyID() {
		return mvCurrencyID;
	}

	public void setCurrencyID(String mvCurrencyID) {
		this.mvCurrencyID = mvCurrencyID;
	}

	public String getEffTime() {
		return mvEffTime;
	}

	public void setEffTime(String mvEffTime) {
		this.mvEffTime = mvEffTime;
	}

	public String getFlag() {
		return mvFlag;
	}

	public void setFlag(String mvFlag) {
		this.mvFlag = mvFlag;
	}

	public String getHigh() {
		return mvHigh;
	}

	public void setHigh(String mvHigh) {
		this.mvHigh = mvHigh;
	}

	// Returns the parsed lot size or null, so callers multiplying it by a quantity must handle the
	// null case first.
	public BigDecimal getLotSize() {
		return mvLotSize;
	}

	public void setLotSize(BigDecimal mvLotSize) {
		this.mvLotSize = mvLotSize;
	}

	public String getLow() {
		return mvLow;
	}

	public void setLow(String mvLow) {
		this.mvLow = mvLow;
	}

	public String getName() {
		return mvName;
	}

	public void setName(String mvName) {
		this.mvName = mvName;
	}

	public String getNominal() {
		return mvNominal;
	}

	public void setNominal(String mvNominal) {
		this.mvNominal = mvNominal;
	}

	public String getPrevClose() {
		return mvPrevClose;
	}

	public void setPrevClose(String mvPrevClose) {
		this.mvPrevClose = mvPrevClose;
	}

	public String getProductID() {
		return mvProductID;
	}

	public void setProductID(String mvProductID) {
		this.mvProductID = mvProductID;
	}

	public String getShortName() {
		return mvShortName;
	}

	public void setShortName(String mvShortName) {
		this.mvShortName = mvShortName;
	}

	public String getStockID() {
		return mvStockID;
	}

	public void setStockID(String mvStockID) {
		this.mvStockID = mvStockID;
	}

	public String getTurnover() {
		return mvTurnover;
	}

	public void setTurnover(String mvTurnover) {
		this.mvTurnover = mvTurnover;
	}

	public String getType() {
		return mvType;
	}

	public void setType(String mvType) {
		this.mvType = mvType;
	}

	// Volume is kept as text, so a value containing a separator, such as "1,200", only parses
	// numerically if the caller strips the comma.
	public String getVolume() {
		return mvVolume;
	}

	public void setVolume(String mvVolume) {
		this.mvVolume = mvVolume;
	}

}
