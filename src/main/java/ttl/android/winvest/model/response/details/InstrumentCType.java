/*
 * Holds one instrument entry read from an XML response by the Simple XML framework, covering its
 * identifiers, names, market, currency, spread table, product, lot size and stock type. The
 * framework sets the protected fields by reflection from matching child elements. The class offers
 * only getters, so outside this package and its subclasses an instance cannot be changed once
 * parsed. All values stay as optional Strings and are null when their element is absent.
 */
package ttl.android.winvest.model.response.details;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Root;

@Root(name = "instrumentList", strict = false)
@NamespaceList({
@Namespace(reference = "http://ws.itrade.com/"),
@Namespace(prefix = "ns2", reference = "http://ws.itrade.com/")})
public class InstrumentCType implements Serializable{

	private static final long serialVersionUID = -3967677162403741583L;

	// Each field carries its own @Namespace with the same URI as the class-level default, so its
	// element is qualified by that namespace.
	@Element(name = "instrumentID", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String InstrumentID;
	
	@Element(name = "shortName", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String ShortName;

	@Element(name = "chineseShortName", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String ChineseShortName;
	
	@Element(name = "marketID", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String MarketID ;
	
	@Element(name = "currencyID", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String CurrencyID ;
	
	@Element(name = "spreadTableCode", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String SpreadTableCode;
	
	@Element(name = "productID", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String ProductID;
	
	@Element(name = "lotSize", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String LotSize;
	
	@Element(name = "stockType", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String StockType;

	public String getInstrumentID() {
		return InstrumentID;
	}

	public String getShortName() {
		return ShortName;
	}

	public String getChineseShortName() {
		return ChineseShortName;
	}

	public String getMarketID() {
		return MarketID;
	}

	public String getCurrencyID() {
		return CurrencyID;
	}

	public String getSpreadTableCode() {
		return SpreadTableCode;
	}

	public String getProductID() {
		return ProductID;
	}

	// The lot size is returned as raw text, matched from the camel-case lotSize element.
	public String getLotSize() {
		return LotSize;
	}

	public String getStockType() {
		return StockType;
	}
}
