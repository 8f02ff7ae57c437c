/*
 * Holds the instrument definitions of an InstrumentDefCollection reply. The list is inline, so
 * each insDefs element sits directly under the root with no wrapper, and the list may be null when
 * none were read.
 */
package ttl.android.winvest.model.response.vnmarket;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

import ttl.android.winvest.model.response.BaseResponseCType;

@Root(name = "InstrumentDefCollection", strict = false)
public class VNInstrumentRespCType extends BaseResponseCType {

    private static final long serialVersionUID = -8665181313166980895L;

    @ElementList(name = "insDefs", type = VNInstrumentCType.class, required = false, inline = true)
    private List<VNInstrumentCType> mvInstrumentInfos;

    public List<VNInstrumentCType> getInstrumentDefs() {
        return mvInstrumentInfos;
    }

}
