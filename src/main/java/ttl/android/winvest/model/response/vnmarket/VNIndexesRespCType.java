/*
 * Reads the marketIndexes list of a MarketIndexMap reply, a wrapper element holding entry pairs,
 * and gives callers just the index values.
 */
package ttl.android.winvest.model.response.vnmarket;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

import ttl.android.winvest.model.response.BaseResponseCType;

@Root(name = "MarketIndexMap", strict = false)
public class VNIndexesRespCType extends BaseResponseCType {

    private static final long serialVersionUID = -3027161030560228415L;
    // Instance Variables
    @ElementList(name = "marketIndexes", type = VNIndexEntrysCType.class, required = false)
    private List<VNIndexEntrysCType> mvMarketVNIndexEntrys;

    public List<VNIndexEntryValueCType> getMarketValues() {
        List<VNIndexEntryValueCType> marketValues;
        // A fresh list is built on each call, so it is never null and changes to it do not touch
        // the parsed entries; keys are dropped, and an entry without a value adds null.
        marketValues = new ArrayList<VNIndexEntryValueCType>();

        if (mvMarketVNIndexEntrys != null && !mvMarketVNIndexEntrys.isEmpty()) {

            for (VNIndexEntrysCType entry : mvMarketVNIndexEntrys) {
                marketValues.add(entry.getMarketValue());
            }
        }

        return marketValues;
    }
}
