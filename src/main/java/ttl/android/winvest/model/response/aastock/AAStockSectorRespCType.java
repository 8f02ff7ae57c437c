/*
 * Holds a sector reply: a timestamp, a Real value and two optional lists, one of industry
 * constituents and one of industries. There are no setters, so values come only from parsing. The
 * list getters return the stored lists themselves, or null when the XML has no such entries.
 */
package ttl.android.winvest.model.response.aastock;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

import ttl.android.winvest.model.response.BaseResponseCType;

@Root(name = "Root", strict = false)
public class AAStockSectorRespCType extends BaseResponseCType {
    /**
     * A class represent the data structure of sector data return from sector response
     */
    private static final long serialVersionUID = -4522659938136209888L;

    
    @Element(name = "TimeStamp", required = false)
    private String mvTimeStamp;
    
    @Element(name = "Real", required = false)
    private int mvReal;
    
    /**
     * IndustryConstituent entries repeat directly under Root, while industry entries sit inside an
     * industry_list wrapper element. Changing inline on either mapping would stop the current XML
     * layout from matching.
     */
    @ElementList(inline = true, name = "IndustryConstituent", required = false, type = AAStockIndustryConstituentCType.class)
    private List<AAStockIndustryConstituentCType> mvIndustryConstituents;
    
    @ElementList(name = "industry_list", required = false, type = AAStockIndustryCType.class)
    private List<AAStockIndustryCType> mvAAStockIndustryCTypes;
    
    public String getTimeStamp() {
        return mvTimeStamp;
    }
    
    public int getReal() {
        return mvReal;
    }
    
    public List<AAStockIndustryCType> getIndustryCTypes() {
        return mvAAStockIndustryCTypes;
    }
    
    public List<AAStockIndustryConstituentCType> getIndustryConstituents() {
        return mvIndustryConstituents;
    }
}
