/*
 * Top-level ranking response that holds a timestamp, an integer read from the Real element and the
 * list of ranked quotes, all parsed by Simple XML.
 */
package ttl.android.winvest.model.response.aastock;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

import ttl.android.winvest.model.response.BaseResponseCType;

@Root(name = "Root", strict = false)
public class AAStockTopRankRespCType extends BaseResponseCType {

    private static final long serialVersionUID = 4484172303085218182L;

    @Element(name = "TimeStamp", required = false)
    protected String mvTimeStamp;

    /**
     * A missing Real element leaves 0.
     */
    @Element(name = "Real", required = false)
    protected int mvReal;

    /**
     * Inline, so each Quote element sits directly under the root with no wrapper; if none appear
     * the list stays null rather than empty.
     */
    @ElementList(inline = true, name = "Quote", required = false, type = AAStockTopRankCType.class)
    protected List<AAStockTopRankCType> mvQuotes;

    public List<AAStockTopRankCType> getQuotes() {
        return mvQuotes;
    }

    public String getTimeStamp() {
        return mvTimeStamp;
    }

    public int getReal() {
        return mvReal;
    }
}
