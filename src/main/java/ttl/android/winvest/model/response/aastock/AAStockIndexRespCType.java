/*
 * Maps a Root reply holding a TimeStamp, an integer Real value and a list of AAStockIndexCType
 * entries read from repeated Index elements.
 */
package ttl.android.winvest.model.response.aastock;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

import ttl.android.winvest.model.response.BaseResponseCType;

@Root(name = "Root", strict = false)
public class AAStockIndexRespCType extends BaseResponseCType {

    private static final long serialVersionUID = 7803325837479560600L;

    @Element(name = "TimeStamp", required = false)
    protected String mvTimeStamp;

    /**
     * Primitive int, so an absent Real element leaves 0.
     */
    @Element(name = "Real", required = false)
    protected int mvReal;

    /**
     * Inline means Index elements sit directly under Root; without any the list stays null. The
     * fields are protected, so subclasses may read them directly.
     */
    @ElementList(name = "Index", inline = true, required = false, type = AAStockIndexCType.class)
    protected List<AAStockIndexCType> mvIndexs;

    public List<AAStockIndexCType> getIndexs() {
        return mvIndexs;
    }

    public String getTimeStamp() {
        return mvTimeStamp;
    }

    public int getReal() {
        return mvReal;
    }
}
