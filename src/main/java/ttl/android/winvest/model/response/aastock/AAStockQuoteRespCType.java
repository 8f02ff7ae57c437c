/*
 * Wraps a reply that carries one quote: the Quote child is parsed into a single AAStockQuoteCType
 * alongside TimeStamp and Real. Each element is optional, so the getters return null or 0 when it
 * is absent, and the setters let callers replace any part after parsing.
 */
package ttl.android.winvest.model.response.aastock;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import ttl.android.winvest.model.response.BaseResponseCType;

@Root(name = "Root", strict = false)
public class AAStockQuoteRespCType extends BaseResponseCType {
    /**
     An object represents the response wrapping a single quote
     */
    private static final long serialVersionUID = 2242447563338481204L;

    @Element(name = "TimeStamp", required = false)
    protected String mvTimeStamp;

    /**
     * Real is an int, so its text must be a whole number to convert, and a missing element reads
     * as 0.
     */
    @Element(name = "Real", required = false)
    protected int mvReal;

    @Element(name = "Quote", type = AAStockQuoteCType.class, required = false)
    protected AAStockQuoteCType mvQuote;

    public String getTimeStamp() {
        return mvTimeStamp;
    }

    public void setTimeStamp(String mvTimeStamp) {
        this.mvTimeStamp = mvTimeStamp;
    }

    public int getReal() {
        return mvReal;
    }

    public void setReal(int mvReal) {
        this.mvReal = mvReal;
    }

    public AAStockQuoteCType getQuote() {
        return mvQuote;
    }

    public void setQuote(AAStockQuoteCType mvQuote) {
        this.mvQuote = mvQuote;
    }

}
