/*
 * Holds one row of a client stock holdings XML response, bound by the Simple XML framework
 * straight into the annotated fields and read back through getters. No setters exist, so after
 * parsing, code outside this package and its subclasses can only read the values. With
 * strict=false, elements that match no field are skipped. Every element is optional, so a missing
 * value leaves its field null, except MarketValueF, which starts at zero. Amounts and quantities
 * are held as BigDecimal and identifiers and names as String.
 */
package ttl.android.winvest.model.response.details;

import java.io.Serializable;
import java.math.BigDecimal;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Root;

/**
 * The namespace list binds the one URI both as the default namespace and to the prefix ns2. Every
 * field below names that same URI, so all elements belong to a single namespace whichever form is
 * used.
 */
@Root(name = "clientStockList", strict = false)
@NamespaceList({@Namespace(reference = "http://ws.broker.example/"), @Namespace(prefix = "ns2", reference = "http://ws.broker.example/")})
public class ClientStockCType implements Serializable {

    // Java serialization compares this value when reading a stream. Changing it makes previously
    // serialized instances fail to load with InvalidClassException.
    private static final long serialVersionUID = 1464149333850466226L;

    // ClosingPrice has no access modifier, so it is package-private rather than protected like the
    // rest. Subclasses in other packages cannot touch it directly and must go through
    // getClosingPrice.
    @Element(name = "closingPrice", required = false)
    @Namespace(reference = "http://ws.broker.example/")
    BigDecimal ClosingPrice;

    // Like the other BigDecimal fields without an initializer, this stays null when the response
    // omits the element. Callers doing arithmetic must check for null first, because calling a
    // BigDecimal method on a null reference throws NullPointerException.
    @Element(name = "costQty", required = false)
    @Namespace(reference = "http://ws.broker.example/")
    protected BigDecimal CostQty;

    @Element(name = "costPerShare", required = false)
    @Namespace(reference = "http://ws.broker.example/")
    protected BigDecimal CostPerShare;


    // Identifiers and names are kept as the raw strings from the response, with no trimming,
    // parsing or validation in this class.
    @Element(name = "currencyID", required = false)
    @Namespace(reference = "http://ws.broker.example/")
    protected String CurrencyID;


    @Element(name = "instrumentChineseShortName", required = false)
    @Namespace(reference = "http://ws.broker.example/")
    protected String InstrumentChineseShortName;


    @Element(name = "instrumentID", required = false)
    @Namespace(reference = "http://ws.broker.example/")
    protected String InstrumentID;


    @Element(name = "instrumentName", required = false)
    @Namespace(reference = "http://ws.broker.example/")
    protected String InstrumentName;


    @Element(name = "instrumentShortName", required = false)
    @Namespace(reference = "http://ws.broker.example/")
    protected String InstrumentShortName;


    @Element(name = "ledgerQty", required = false)
    @Namespace(reference = "http://ws.broker.example/")
    protected BigDecimal LedgerQty;


    @Element(name = "lotSize", required = false)
    @Namespace(reference = "http://ws.broker.example/")
    protected BigDecimal LotSize;


    @Element(name = "marginPercentage", required = false)
    @Namespace(reference = "http://ws.broker.example/")
    protected BigDecimal MarginPercentage;


    @Element(name = "marginValue", required = false)
    @Namespace(reference = "http://ws.broker.example/")
    protected BigDecimal MarginValue;


    @Element(name = "marketID", required = false)
    @Namespace(reference = "http://ws.broker.example/")
    protected String MarketID;


    @Element(name = "marketValue", required = false)
    @Namespace(reference = "http://ws.broker.example/")
    protected BigDecimal MarketValue;


    // Simple XML builds the object through its no-argument constructor before filling fields, so
    // this initializer survives when marketValueF is absent. For example, a row with marketValue
    // 100 and no marketValueF yields getMarketValue 100 and getMarketValueF 0. No other field gets
    // this default.
    @Element(name = "marketValueF", required = false)
    @Namespace(reference = "http://ws.broker.example/")
    protected BigDecimal MarketValueF = BigDecimal.ZERO;


    @Element(name = "marketValueN", required = false)
    @Namespace(reference = "http://ws.broker.example/")
    protected BigDecimal MarketValueN;


    @Element(name = "marketValueQtyF", required = false)
    @Namespace(reference = "http://ws.broker.example/")
    protected BigDecimal MarketValueQtyF;


    @Element(name = "nominalPrice", required = false)
    @Namespace(reference = "http://ws.broker.example/")
    protected BigDecimal NominalPrice;


    @Element(name = "productID", required = false)
    @Namespace(reference = "http://ws.broker.example/")
    protected String ProductID;


    // Binding is driven by the name attribute, not the Java field name. The lowercase element
    // tCostAmount lands in TCostAmount, so renaming a field is harmless, but editing the name
    // string changes which element is read.
    @Element(name = "tCostAmount", required = false)
    @Namespace(reference = "http://ws.broker.example/")
    protected BigDecimal TCostAmount;

    @Element(name = "tDueBuy", required = false)
    @Namespace(reference = "http://ws.broker.example/")
    protected BigDecimal TDueBuy;


    @Element(name = "tDueSell", required = false)
    @Namespace(reference = "http://ws.broker.example/")
    protected BigDecimal TDueSell;


    @Element(name = "tInactiveBuy", required = false)
    @Namespace(reference = "http://ws.broker.example/")
    protected BigDecimal TInactiveBuy;


    @Element(name = "tInactiveSell", required = false)
    @Namespace(reference = "http://ws.broker.example/")
    protected BigDecimal TInactiveSell;


    @Element(name = "tManualHold", required = false)
    @Namespace(reference = "http://ws.broker.example/")
    protected BigDecimal TManualHold;


    @Element(name = "tSettled", required = false)
    @Namespace(reference = "http://ws.broker.example/")
    protected BigDecimal TSettled;


    @Element(name = "tTodayBuy", required = false)
    @Namespace(reference = "http://ws.broker.example/")
    protected BigDecimal TTodayBuy;


    @Element(name = "tTodayConfirmBuy", required = false)
    @Namespace(reference = "http://ws.broker.example/")
    protected BigDecimal TTodayConfirmBuy;


    @Element(name = "tTodayConfirmSell", required = false)
    @Namespace(reference = "http://ws.broker.example/")
    protected BigDecimal TTodayConfirmSell;


    @Element(name = "tTodaySell", required = false)
    @Namespace(reference = "http://ws.broker.example/")
    protected BigDecimal TTodaySell;


    @Element(name = "tUnSettleBuy", required = false)
    @Namespace(reference = "http://ws.broker.example/")
    protected BigDecimal TUnSettleBuy;


    @Element(name = "tUnSettleSell", required = false)
    @Namespace(reference = "http://ws.broker.example/")
    protected BigDecimal TUnSettleSell;


    @Element(name = "totalAverageCost", required = false)
    @Namespace(reference = "http://ws.broker.example/")
    protected BigDecimal TotalAverageCost;


    @Element(name = "totalCostAmount", required = false)
    @Namespace(reference = "http://ws.broker.example/")
    protected BigDecimal TotalCostAmount;


    @Element(name = "tradableQty", required = false)
    @Namespace(reference = "http://ws.broker.example/")
    protected BigDecimal TradableQty;


    /**
     * @return the closingPrice
     */
    public BigDecimal getClosingPrice() {
        // Each getter hands back the stored reference. BigDecimal is immutable, so a caller cannot
        // alter the row through a returned value.
        return ClosingPrice;
    }


    /**
     * @return the costQty
     */
    public BigDecimal getCostQty() {
        return CostQty;
    }


    /**
     * @return the costPerShare
     */
    public BigDecimal getCostPerShare() {
        return CostPerShare;
    }


    /**
     * @return the currencyID
     */
    public String getCurrencyID() {
        return CurrencyID;
    }


    /**
     * @return the instrumentChineseShortName
     */
    public String getInstrumentChineseShortName() {
        return InstrumentChineseShortName;
    }


    /**
     * @return the instrumentID
     */
    public String getInstrumentID() {
        return InstrumentID;
    }


    /**
     * @return the instrumentName
     */
    public String getInstrumentName() {
        return InstrumentName;
    }


    /**
     * @return the instrumentShortName
     */
    public String getInstrumentShortName() {
        return InstrumentShortName;
    }


    /**
     * @return the ledgerQty
     */
    public BigDecimal getLedgerQty() {
        return LedgerQty;
    }


    /**
     * @return the lotSize
     */
    public BigDecimal getLotSize() {
        return LotSize;
    }


    /**
     * @return the marginPercentage
     */
    public BigDecimal getMarginPercentage() {
        return MarginPercentage;
    }


    /**
     * @return the marginValue
     */
    public BigDecimal getMarginValue() {
        return MarginValue;
    }


    /**
     * @return the marketID
     */
    public String getMarketID() {
        return MarketID;
    }


    /**
     * @return the marketValue
     */
    public BigDecimal getMarketValue() {
        return MarketValue;
    }


    /**
     * @return the marketValueN
     */
    public BigDecimal getMarketValueN() {
        // Unlike getMarketValueF, this returns null when its element was missing, so the two
        // cannot be combined without a null check.
        return MarketValueN;
    }


    /**
     * @return the marketValueF
     */
    public BigDecimal getMarketValueF() {
        // Returns zero when the response carried no marketValueF, thanks to the field initializer.
        return MarketValueF;
    }


    /**
     * @return the marketValueQtyF
     */
    public BigDecimal getMarketValueQtyF() {
        return MarketValueQtyF;
    }


    /**
     * @return the nominalPrice
     */
    public BigDecimal getNominalPrice() {
        return NominalPrice;
    }


    /**
     * @return the productID
     */
    public String getProductID() {
        return ProductID;
    }


    /**
     * @return the tCostAmount
     */
    public BigDecimal getTCostAmount() {
        return TCostAmount;
    }


    /**
     * @return the tDueBuy
     */
    public BigDecimal getTDueBuy() {
        return TDueBuy;
    }


    /**
     * @return the tDueSell
     */
    public BigDecimal getTDueSell() {
        return TDueSell;
    }


    /**
     * @return the tInactiveBuy
     */
    public BigDecimal getTInactiveBuy() {
        return TInactiveBuy;
    }


    /**
     * @return the tInactiveSell
     */
    public BigDecimal getTInactiveSell() {
        return TInactiveSell;
    }


    /**
     * @return the tManualHold
     */
    public BigDecimal getTManualHold() {
        return TManualHold;
    }


    /**
     * @return the tSettled
     */
    public BigDecimal getTSettled() {
        return TSettled;
    }


    /**
     * @return the tTodayBuy
     */
    public BigDecimal getTTodayBuy() {
        return TTodayBuy;
    }


    /**
     * @return the tTodayConfirmBuy
     */
    public BigDecimal getTTodayConfirmBuy() {
        return TTodayConfirmBuy;
    }


    /**
     * @return the tTodayConfirmSell
     */
    public BigDecimal getTTodayConfirmSell() {
        return TTodayConfirmSell;
    }


    /**
     * @return the tTodaySell
     */
    public BigDecimal getTTodaySell() {
        return TTodaySell;
    }


    /**
     * @return the tUnSettleBuy
     */
    public BigDecimal getTUnSettleBuy() {
        return TUnSettleBuy;
    }


    /**
     * @return the tUnSettleSell
     */
    public BigDecimal getTUnSettleSell() {
        return TUnSettleSell;
    }


    /**
     * @return the totalAverageCost
     */
    public BigDecimal getTotalAverageCost() {
        return TotalAverageCost;
    }


    /**
     * @return the totalCostAmount
     */
    public BigDecimal getTotalCostAmount() {
        return TotalCostAmount;
    }


    /**
     * @return the tradableQty
     */
    public BigDecimal getTradableQty() {
        // Returns null when tradableQty was absent. No fallback to LedgerQty or any other quantity
        // is made here.
        return TradableQty;
    }

}
