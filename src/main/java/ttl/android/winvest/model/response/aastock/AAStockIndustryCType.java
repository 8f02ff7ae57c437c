/*
 * Serializable holder for one Industry element with an optional description and code, both kept as
 * text and null when their element is missing.
 */
package ttl.android.winvest.model.response.aastock;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "Industry", strict = false)
public class AAStockIndustryCType implements Serializable {
    private static final long serialVersionUID = -4682690818825234181L;

    @Element(name = "IndustryDesp", required = false)
    private String IndustryDesp;

    @Element(name = "IndustryCode", required = false)
    private String IndustryCode;


    public String getIndustryDesp() {
        return IndustryDesp;
    }

    public String getIndustryCode() {
        return IndustryCode;
    }
}
