package ttl.android.winvest.model.response;

import java.math.BigDecimal;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;

import ttl.android.winvest.model.response.details.FeesCType;
import ttl.android.winvest.model.response.details.ReasonsCType;

/**
 * Result of entering an order. Every element is optional, so any getter may return null when the
 * service leaves that element out. The two lists are inline, so their entries sit directly under
 * the response with no wrapper element.
 */
public class EnterOrderRespCType extends BaseResponseCType {
    private static final long serialVersionUID = 3830905079766086560L;

    /** Conditional Order Group Id*/
    @Element(name = "conditionalOrderGroupID", required = false)
    @Namespace(reference = "http://ws.itrade.com/")
    protected String ConditionalOrderGroupID;

    /** List for FeesCType */
    @ElementList(name = "feesList", inline = true, required = false, type = FeesCType.class)
    @Namespace(reference = "http://ws.itrade.com/")
    protected List<FeesCType> FeesList;

    /** Gets the value of the goodTillDate property */
    @Element(name = "goodTillDate", required = false)
    @Namespace(reference = "http://ws.itrade.com/")
    protected String GoodTillDate;

    /**
     * Gets the hold amount
     */
    @Element(name = "holdAmount", required = false)
    @Namespace(reference = "http://ws.itrade.com/")
    protected BigDecimal HoldAmount;

    /**
     * Gets the input time
     */
    @Element(name = "inputTime", required = false)
    @Namespace(reference = "http://ws.itrade.com/")
    protected String InputTime;

    /**
     * Gets the order success or not
     */
    @Element(name = "isSuccess", required = false)
    @Namespace(reference = "http://ws.itrade.com/")
    protected String IsSuccess;

    /**
     * Gets the order group id
     */
    @Element(name = "orderGroupID", required = false)
    @Namespace(reference = "http://ws.itrade.com/")
    protected String OrderGroupID;

    /**
     * output order Id
     */
    @Element(name = "orderID", required = false)
    @Namespace(reference = "http://ws.itrade.com/")
    protected String OrderID;

    /**
     * Item’s status
     */
    @Element(name = "statusInternal", required = false)
    @Namespace(reference = "http://ws.itrade.com/")
    protected String StatusInternal;

    /**
     * List for ReasonsCType
     */
    @ElementList(name = "reasonsList", inline = true, required = false, type = ReasonsCType.class)
    @Namespace(reference = "http://ws.itrade.com/")
    protected List<ReasonsCType> ReasonsList;

    /**
     * Gets the conditionalOrderGroupID property
     */
    public String getConditionalOrderGroupID() {
        return ConditionalOrderGroupID;
    }

    /**
     * Get the feesList
     * 
     * @return the feesList
     */
    public List<FeesCType> getFeesList() {
        // Null, not an empty list, when no feesList entries were present.
        return FeesList;
    }

    /**
     * Gets the goodTillDate property
     */
    public String getGoodTillDate() {
        return GoodTillDate;
    }

    /**
     * Get the holdAmount
     * 
     * @return the holdAmount
     */

    public BigDecimal getHoldAmount() {
        // Read as a BigDecimal here, whereas ModifyOrderRespCType keeps holdAmount as text. Text
        // that is not a decimal number fails the read.
        return HoldAmount;
    }

    /**
     * Get the inputTime
     * 
     * @return the inputTime
     */
    public String getInputTime() {
        return InputTime;
    }

    /**
     * Get the isSuccess property
     * 
     * @return the isSuccess
     */
    public String getIsSuccess() {
        // Kept as the raw text of isSuccess, so callers compare strings rather than read a
        // boolean.
        return IsSuccess;
    }

    /**
     * Get the orderGroupID property
     * 
     * @return the orderGroupID
     */
    public String getOrderGroupID() {
        return OrderGroupID;
    }

    /**
     * Gets the orderID property
     */
    public String getOrderID() {
        return OrderID;
    }

    /**
     * Get the statusInternal property
     * 
     * @return the statusInternal
     */
    public String getStatusInternal() {
        return StatusInternal;

    }

    /**
     * Get the <code>reasonsList</code>
     * 
     * @return the <code>reasonsList</code>
     */
    public List<ReasonsCType> getReasonsList() {
        // Null when the response held no reasonsList entries.
        return ReasonsList;
    }

}
