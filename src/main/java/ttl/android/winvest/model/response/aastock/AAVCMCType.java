/*
 * Holds the VCM reference, lower and upper prices and the cooling-off start and end times parsed
 * from a VCM element. All five are optional text that stays null when absent, and extra elements
 * are ignored. Callers must check for null before they parse a price or a time.
 */
package ttl.android.winvest.model.response.aastock;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "VCM", strict = false)
public class AAVCMCType implements Serializable {

    private static final long serialVersionUID = -1582620937827180811L;

    /**
     * Element names are fixed in the annotations, so a field can be renamed without changing which
     * XML element it matches.
     */
    @Element(name = "CoolingOffStartTime", required = false)
    private String CoolingOffStartTime;

    @Element(name = "CoolingOffEndTime", required = false)
    private String CoolingOffEndTime;

    @Element(name = "VCMReferencePrice", required = false)
    private String VCMReferencePrice;

    @Element(name = "VCMLowerPrice", required = false)
    private String VCMLowerPrice;

    @Element(name = "VCMUpperPrice", required = false)
    private String VCMUpperPrice;

    public String getVCMReferencePrice() {
        return VCMReferencePrice;
    }

    public String getVCMLowerPrice() {
        return VCMLowerPrice;
    }

    public String getVCMUpperPrice() {
        return VCMUpperPrice;
    }

    public String getCoolingOffStartTime() {
        return CoolingOffStartTime;
    }

    public String getCoolingOffEndTime() {
        return CoolingOffEndTime;
    }
}
