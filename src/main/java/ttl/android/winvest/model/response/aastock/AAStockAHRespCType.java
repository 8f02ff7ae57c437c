/*
 * Maps a Root reply carrying a TimeStamp string, an integer Real value and a list of AH entries
 * read into AHCType.
 */
package ttl.android.winvest.model.response.aastock;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

import ttl.android.winvest.model.response.BaseResponseCType;

@Root(name = "Root", strict = false)
public class AAStockAHRespCType extends BaseResponseCType {

    private static final long serialVersionUID = -4522659938136209888L;

    @Element(name = "TimeStamp", required = false)
    private String mvTimeStamp;

    /**
     * As a primitive int, Real stays 0 when the element is absent, so a missing value reads the
     * same as 0.
     */
    @Element(name = "Real", required = false)
    private int mvReal;

    /**
     * Inline AH entries sit directly under Root; with none present the list stays null.
     */
    @ElementList(name = "AH", inline = true, required = false, type = AHCType.class)
    private List<AHCType> mvAHCTypes;

    public String getTimeStamp() {
        return mvTimeStamp;
    }

    public int getReal() {
        return mvReal;
    }

    public List<AHCType> getAHCTypes() {
        return mvAHCTypes;
    }
}
