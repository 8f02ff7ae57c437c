/*
 * Holds the trade history list from a HistoryDataCollection reply, whose histories elements sit
 * directly under the root, and can sort that list by time.
 */
package ttl.android.winvest.model.response.vnmarket;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

import ttl.android.winvest.model.response.BaseResponseCType;

@Root(name = "HistoryDataCollection", strict = false)
public class VNAllHistoryRespCType extends BaseResponseCType {

    private static final long serialVersionUID = -3027161030560228415L;

    // Instance Variables
    @ElementList(name = "histories", type = VNHistoryCType.class, required = false, inline = true)
    private List<VNHistoryCType> mvHistorys;

    public List<VNHistoryCType> getHistorys() {
        return mvHistorys;
    }

    public List<VNHistoryCType> getSortHistorys() {

        // Sorting works on the stored list itself, so after this call getHistorys also returns the
        // sorted order; with no list, null is returned.
        if (mvHistorys != null) {
            Collections.sort(mvHistorys, new HistoryTimeComparator());

            return mvHistorys;
        }
        return null;
    }

    // Orders histories by ascending time
    final class HistoryTimeComparator implements Comparator {

        @Override
        public final int compare(Object object1, Object object2) {
            VNHistoryCType stockHistory1 = (VNHistoryCType) object1;
            VNHistoryCType stockHistory2 = (VNHistoryCType) object2;
            // Times are compared as strings, character by character, and a history with a null
            // time throws NullPointerException.
            return stockHistory1.getTime().compareTo(stockHistory2.getTime());
        }

        public HistoryTimeComparator() {}
    }

}
