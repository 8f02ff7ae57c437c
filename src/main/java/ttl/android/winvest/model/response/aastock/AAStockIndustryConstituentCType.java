/*
 * Serializable holder for one IndustryConstituent element: symbol, description, price, Pexit,
 * change with a separate sign field, percentage change, Peratio, yield and last update, all
 * optional strings.
 */
package ttl.android.winvest.model.response.aastock;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "IndustryConstituent", strict = false)
public class AAStockIndustryConstituentCType implements Serializable {
    private static final long serialVersionUID = -4682690818825234181L;

    /**
     * No field has an initializer, so each getter returns null for an absent element; no value is
     * converted to a number.
     */
    @Element(name = "Symbol", required = false)
    private String Symbol;

    @Element(name = "Desp", required = false)
    private String Desp;

    @Element(name = "Price", required = false)
    private String Price;

    @Element(name = "Pexit", required = false)
    private String Pexit;

    /**
     * Change and Changesign come from two separate elements; nothing here combines them, so a
     * caller showing a signed change must apply Changesign itself.
     */
    @Element(name = "Change", required = false)
    private String Change;

    @Element(name = "Changesign", required = false)
    private String Changesign;

    @Element(name = "Pctchange", required = false)
    private String Pctchange;

    @Element(name = "Peratio", required = false)
    private String Peratio;

    @Element(name = "Yield", required = false)
    private String Yield;

    /**
     * Lastupdate is returned as received, unlike AAStockNewCType, which turns its time text into a
     * Date.
     */
    @Element(name = "Lastupdate", required = false)
    private String Lastupdate;


    public String getSymbol() {
        return Symbol;
    }

    public String getDesp() {
        return Desp;
    }

    public String getPrice() {
        return Price;
    }

    public String getPexit() {
        return Pexit;
    }

    public String getChangesign() {
        return Changesign;
    }

    public String getChange() {
        return Change;
    }

    public String getPctchange() {
        return Pctchange;
    }

    public String getPeratio() {
        return Peratio;
    }

    public String getYield() {
        return Yield;
    }

    public String getLastupdate() {
        return Lastupdate;
    }
}
