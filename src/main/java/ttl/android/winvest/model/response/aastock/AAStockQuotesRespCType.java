/*
 * Carries a reply with any number of quotes: each Quote element directly under Root becomes one
 * AAStockQuoteCType in a list, beside TimeStamp and Real. getQuotes returns that same list object,
 * or null when the reply has no Quote element.
 */
package ttl.android.winvest.model.response.aastock;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

import ttl.android.winvest.model.response.BaseResponseCType;

@Root(name = "Root", strict = false)
public class AAStockQuotesRespCType extends BaseResponseCType {

    private static final long serialVersionUID = 2085708943297679963L;

    @Element(name = "TimeStamp", required = false)
    protected String mvTimeStamp;

    @Element(name = "Real", required = false)
    protected int mvReal;

    /**
     * Inline means Quote elements repeat directly under Root with no wrapping list element; the
     * list keeps their XML order.
     */
    @ElementList(inline=true, name = "Quote", required = false, type = AAStockQuoteCType.class)
    protected List<AAStockQuoteCType> mvQuotes;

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

    public List<AAStockQuoteCType> getQuotes() {
        return mvQuotes;
    }

    /**
     * Despite its singular name, this takes a whole list and stores that list object itself,
     * replacing every quote held before.
     */
    public void setQuote(List<AAStockQuoteCType>mvQuotes) {
        this.mvQuotes = mvQuotes;
    }
}
