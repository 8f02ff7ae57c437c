/*
 * Serializable holder for the fields of one CAS element: reference, lower and upper price plus
 * order imbalance direction and quantity, all optional and all kept as text.
 */
package ttl.android.winvest.model.response.aastock;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Unlike the response classes, it implements Serializable directly instead of extending
 * BaseResponseCType; strict=false lets the element carry extra children that are ignored.
 */
@Root(name = "CAS", strict = false)
public class AACASCType implements Serializable {
    private static final long serialVersionUID = -1582620937827180811L;

    /**
     * No field is parsed as a number; prices arrive as strings and each getter returns null when
     * its element was missing.
     */
    @Element(name = "ReferencePrice", required = false)
    private String ReferencePrice;

    @Element(name = "LowerPrice", required = false)
    private String LowerPrice;

    @Element(name = "UpperPrice", required = false)
    private String UpperPrice;

    @Element(name = "OrderImbalanceDirection", required = false)
    private String OrderImbalanceDirection;

    @Element(name = "OrderImbalanceQuantity", required = false)
    private String OrderImbalanceQuantity;

    public String getReferencePrice() {
        return ReferencePrice;
    }

    public String getLowerPrice() {
        return this.LowerPrice;
    }

    public String getUpperPrice() {
        return UpperPrice;
    }

    public String getOrderImbalanceDirection() {
        return OrderImbalanceDirection;
    }

    public String getOrderImbalanceQuantity() {
        return OrderImbalanceQuantity;
    }
}
