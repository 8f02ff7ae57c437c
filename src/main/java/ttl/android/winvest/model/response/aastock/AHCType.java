/*
 * Holds the Hk and Cn sides of one AH element, with each side's symbol, last price and change,
 * plus a premium and two generation times. Simple XML fills the fields with every element optional
 * and unknown elements ignored. Values stay as text and are null when missing. Callers use the
 * getters only to read the parsed values.
 */
package ttl.android.winvest.model.response.aastock;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "AH", strict = false)
public class AHCType implements Serializable {

    private static final long serialVersionUID = 1752691654535412741L;

    @Element(name = "Desp", required = false)
    private String Desp;

    @Element(name = "HkSymbol", required = false)
    private String HkSymbol;

    @Element(name = "HkLast", required = false)
    private String HkLast;

    @Element(name = "HkChange", required = false)
    private String HkChange;

    @Element(name = "CnSymbol", required = false)
    private String CnSymbol;

    @Element(name = "CnLast", required = false)
    private String CnLast;

    @Element(name = "CnChange", required = false)
    private String CnChange;

    /**
     * Taken as delivered; nothing in this class computes it from the Hk and Cn prices.
     */
    @Element(name = "Premium", required = false)
    private String Premium;

    /**
     * ALastGenerationTime and HLastGenerationTime are separate text stamps; nothing here ties
     * either one to the Cn or Hk fields or compares them.
     */
    @Element(name = "ALastGenerationTime", required = false)
    private String ALastGenerationTime;

    @Element(name = "HLastGenerationTime", required = false)
    private String HLastGenerationTime;

    public String getDesp() {
        return Desp;
    }

    public String getHkSymbol() {
        return HkSymbol;
    }

    public String getHkLast() {
        return HkLast;
    }

    public String getHkChange() {
        return HkChange;
    }

    public String getCnSymbol() {
        return CnSymbol;
    }

    public String getCnLast() {
        return CnLast;
    }

    public String getCnChange() {
        return CnChange;
    }

    public String getPremium() {
        return Premium;
    }

    public String getALastGenerationTime() {
        return ALastGenerationTime;
    }

    public String getHLastGenerationTime() {
        return HLastGenerationTime;
    }
}
