package ttl.android.winvest.model.request;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * Purpose: A request class of instrument search
 */
@Root(name = "SearchInstrumentReq_CType", strict = false)
public class SearchInstrumentReqCType extends BaseRequsetCType
{

    private static final long serialVersionUID = 3426972174087208643L;

    /**
     * The keyword is optional, so a null value leaves the element out entirely. No trimming or
     * length check is done before sending.
     */
    @Element(name = "keyWord", required = false)
    @Namespace(reference = "http://ws.itrade.com/")
    protected String KeyWord;

    /**
     * @return the keyWord
     */
    public String getKeyWord()
    {
        return KeyWord;
    }

    /**
     * @param keyWord
     *            the keyWord to set
     */
    public void setKeyWord(String keyWord)
    {
        KeyWord = keyWord;
    }
}
