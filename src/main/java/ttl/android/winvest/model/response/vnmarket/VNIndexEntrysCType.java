/*
 * Holds one key and value pair from the marketIndexes list: the key is text and the value is a
 * full index snapshot, and either is null when its element is absent.
 */
package ttl.android.winvest.model.response.vnmarket;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "entry", strict = false)
public class VNIndexEntrysCType implements Serializable {

    private static final long serialVersionUID = -8751035421266033455L;
    // Instance Variables
    @Element(name = "key", required = false)
    private String mvKey;

    @Element(name = "value", type = VNIndexEntryValueCType.class, required = false)
    private VNIndexEntryValueCType mvMarketValue;

    /**
     * @return the key
     */
    public String getKey() {
        return mvKey;
    }

    /**
     * @return the marketValue
     */
    public VNIndexEntryValueCType getMarketValue() {
        // VNIndexesRespCType collects these values.
        return mvMarketValue;
    }
}
