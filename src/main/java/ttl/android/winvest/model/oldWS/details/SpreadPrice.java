/*
 * Describes one row of a price spread table: the spread that applies between a from-price and a
 * to-price. The prices are stored as strings and turned into a new BigDecimal on each getter call.
 */
package ttl.android.winvest.model.oldWS.details;

import java.io.Serializable;
import java.math.BigDecimal;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "LOOP_ELEMENT",strict=false)
public class SpreadPrice implements Serializable {

    private static final long serialVersionUID = -2091251639133840859L;

    @Element(name = "SPREADTABLECODE",required =false )
    private String mvTableCode;

    @Element(name = "FROMPRICE",required =false )
    private String mvFromPrice;

    @Element(name = "TOPRICE",required =false )
    private String mvToPrice;

    @Element(name = "SPREAD",required =false )
    private String mvSpreadPrice;


    /**
     * Each BigDecimal is kept through toString, which round-trips exactly: 1E+3 becomes "1E+3" and
     * parses back to the same value. A null argument throws NullPointerException.
     */
    public SpreadPrice(String tableCode, BigDecimal fromPrice, BigDecimal toPrice, BigDecimal spreadPrice){
        this.mvTableCode = tableCode;
        this.mvFromPrice = fromPrice.toString();
        this.mvToPrice = toPrice.toString();
        this.mvSpreadPrice = spreadPrice.toString();

    }

    /**
     * Lets Simple create the object before filling its fields from XML.
     */
    public SpreadPrice(){

    }

    public String getSpreadTableCode(){
        return mvTableCode;
    }

    /**
     * Builds a new BigDecimal on every call. If FROMPRICE was absent, the field is null and this
     * call throws.
     */
    public BigDecimal getFromPrice(){
        return new BigDecimal(mvFromPrice);
    }

    public BigDecimal getToPrice(){
        return new BigDecimal(mvToPrice);
    }

    public BigDecimal getSpreadPrice(){
        return new BigDecimal(mvSpreadPrice);
    }


}
