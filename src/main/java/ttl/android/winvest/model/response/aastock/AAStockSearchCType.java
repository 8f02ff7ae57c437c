/*
 * Maps one stock search hit from a StockSearch element to six text fields: symbol, lot size, stock
 * type and three descriptions. All elements are optional and unknown ones are skipped. The class
 * has no setters, so its values are set only by parsing.
 */
package ttl.android.winvest.model.response.aastock;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "StockSearch", strict = false)
public class AAStockSearchCType implements Serializable {

    private static final long serialVersionUID = 8519042880213027970L;

    @Element(name = "Symbol", required = false)
    private String mvSymbol;

    /**
     * Desp, ChiDesp and ChnDesp map to fields named differently from their elements, so renaming a
     * field or getter does not change which element is read; only the annotation name does.
     */
    @Element(name = "Desp", required = false)
    private String mvDefaultName;

    @Element(name = "LotSize", required = false)
    private String mvLotSize;

    @Element(name = "StockType", required = false)
    private String mvStockType;

    @Element(name = "ChiDesp", required = false)
    private String mvChineseTName;

    @Element(name = "ChnDesp", required = false)
    private String mvChineseCName;

    public String getSymbol() {
        return mvSymbol;
    }

    public String getDefaultName() {
        return mvDefaultName;
    }

    public String getLotSize() {
        return mvLotSize;
    }

    public String getStockType() {
        return mvStockType;
    }

    public String getChineseTName() {
        return mvChineseTName;
    }

    public String getChineseCName() {
        return mvChineseCName;
    }

}
