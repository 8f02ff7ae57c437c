/*
 * Response type that maps repeated Function elements, which have no namespace, into a list of
 * ServicesLoopCType and reports how many there are.
 */
package ttl.android.winvest.model.response;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

import ttl.android.winvest.model.response.details.ServicesLoopCType;

@Root(name = "ServicesMap", strict = false)
public class ServicesRespCType extends BaseResponseCType {
    private static final long serialVersionUID = 7142227664593855591L;

    /**
     * List for FunctionInfoList
     */
    @ElementList(name = "Function", inline = true, required = false, type = ServicesLoopCType.class)
    private List<ServicesLoopCType> FunctionInfoList;

    public List<ServicesLoopCType> getFunctionInfoList() {
        return FunctionInfoList;
    }

    /**
     * Counts the entries, returning 0 rather than failing when the reply had no Function elements
     * and the list stayed null.
     */
    public int getFunctionCount() {
        if (FunctionInfoList != null) {
            return FunctionInfoList.size();
        } else {
            return 0;
        }

    }

}
