/*
 * Sends one optional spread-table code in a SpreadTableReq_CType XML request serialized by Simple
 * XML. The element is named spreadTableCode, while the field and its accessors are spelled
 * SpreadTabletCode.
 */
package ttl.android.winvest.model.request;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * Purpose: A request class of spread table
 */
@Root(name = "SpreadTableReq_CType", strict = false)
public class SpreadTabletReqCType extends BaseRequsetCType
{

    private static final long serialVersionUID = -7950237774122562936L;

    /**
     * Since required is false, the code may stay null and the request is still built.
     */
    @Element(name = "spreadTableCode", required = false)
    @Namespace(reference = "http://ws.itrade.com/")
    protected String SpreadTabletCode;

    public String getSpreadTabletCode()
    {
        return SpreadTabletCode;
    }

    public void setSpreadTabletCode(String spreadTabletCode)
    {
        SpreadTabletCode = spreadTabletCode;
    }
}
