/*
 * Maps one spreadTableList element to a table code plus from-price, to-price and spread values.
 * Unlike the string-based rows, the three numeric elements are parsed into BigDecimal during
 * deserialization, so a malformed number fails the parse instead of being kept as text.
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
@Root(name="spreadTableList", strict=false)
public class SpreadePriceCType implements  Serializable { 
	private static final long serialVersionUID = 5981257523651456743L;
 
	@Element(required=false, name="tableCode")
    @Namespace(reference = "http://ws.itrade.com/")
	private String TableCode;
 
	// BigDecimal keeps decimal digits and scale exactly, so 0.010 and 0.01 are equal under
	// compareTo but not under equals, which also checks scale.
	@Element(required=false, name="fromPrice")
    @Namespace(reference = "http://ws.itrade.com/")
	private BigDecimal FromPrice;
	
	@Element(required=false, name="toPrice")
    @Namespace(reference = "http://ws.itrade.com/")
	private BigDecimal ToPrice;

	@Element(required=false, name="spread")
    @Namespace(reference = "http://ws.itrade.com/")
	private BigDecimal Spread;
 
	// Needed by Simple to create the row before it sets the fields.
	public SpreadePriceCType(){
		
	}

	public String getTableCode() {
		return TableCode;
	}

	public void setTableCode(String tableCode) {
		TableCode = tableCode;
	}

	public BigDecimal getFromPrice() {
		return FromPrice;
	}

	public void setFromPrice(BigDecimal fromPrice) {
		FromPrice = fromPrice;
	}

	public BigDecimal getToPrice() {
		return ToPrice;
	}

	public void setToPrice(BigDecimal toPrice) {
		ToPrice = toPrice;
	}

	public BigDecimal getSpread() {
		return Spread;
	}

	public void setSpread(BigDecimal spread) {
		Spread = spread;
	}
}
