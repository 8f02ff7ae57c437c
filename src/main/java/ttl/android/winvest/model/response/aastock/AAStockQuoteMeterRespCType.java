/*
 * Holds a parsed quote meter reply: a timestamp string and one nested QuoteMeterCType. Both
 * elements are optional, so either getter can return null. There are no setters, so the values
 * come only from parsing.
 */
package ttl.android.winvest.model.response.aastock;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import ttl.android.winvest.model.response.BaseResponseCType;

@Root(name = "Root", strict = false)
public class AAStockQuoteMeterRespCType extends BaseResponseCType {
    /**
     * A class represent the data structure of quote meter data return from server
     */
    private static final long serialVersionUID = -4522659938136209888L;

    @Element(name = "TimeStamp", required = false)
    protected String mvTimeStamp;

    @Element(name = "QuoteMeter", type = QuoteMeterCType.class, required = false)
    protected QuoteMeterCType mvQuoteMeter;

    public String getTimeStamp() {
        return mvTimeStamp;
    }

    public QuoteMeterCType getQuoteMeter() {
        return mvQuoteMeter;
    }
}
