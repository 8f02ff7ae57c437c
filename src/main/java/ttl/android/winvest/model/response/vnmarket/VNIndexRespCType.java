/*
 * Holds a single index snapshot taken from the optional MarketIndex element of a reply; getVNIndex
 * returns null when that element was absent.
 */
package ttl.android.winvest.model.response.vnmarket;

import org.simpleframework.xml.Element;

import ttl.android.winvest.model.response.BaseResponseCType;

public class VNIndexRespCType extends BaseResponseCType {

    private static final long serialVersionUID = -3027161030560228415L;

    // Instance Variables

    @Element(name = "MarketIndex", type = VNIndexCType.class, required = false)
    private VNIndexCType mvVNIndex;

    public VNIndexCType getVNIndex() {
        return mvVNIndex;
    }
}
