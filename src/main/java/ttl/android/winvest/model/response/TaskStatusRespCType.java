/*
 * Maps a task status reply whose one read value, dayEndStarted, is kept as text in the service
 * namespace.
 */
package ttl.android.winvest.model.response;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "TaskStatusResp_CType", strict = false)
public class TaskStatusRespCType extends BaseResponseCType {

    private static final long serialVersionUID = -3892589413503857275L;

    /**
     * Starts as an empty string, so the getter returns "" rather than null when the element is
     * absent.
     */
    @Element(name = "dayEndStarted", required = false) @Namespace(reference = "http://ws.itrade.com/")
    private String DayEndStarted = "";

    public String getDayEndStarted() {
        return DayEndStarted;
    }

}
