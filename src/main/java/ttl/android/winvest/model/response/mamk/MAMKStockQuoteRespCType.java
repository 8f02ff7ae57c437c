/*
 * Wraps one MAMK stock quote reply: the optional root element is read into a
 * MAMKStockQuoteRootXML, and the getters hand that record out or take its time stamp from it.
 */
package ttl.android.winvest.model.response.mamk;

import org.simpleframework.xml.Element;

import ttl.android.winvest.model.response.BaseResponseCType;

/**
 * The MAMK stock quote enquiry response C type class.
 */
public class MAMKStockQuoteRespCType extends BaseResponseCType {

    private static final long serialVersionUID = 2387684649538003552L;

    // Instance Variables
    @Element(name = "root", type = MAMKStockQuoteRootXML.class, required = false)
    private MAMKStockQuoteRootXML mvAAStockQuoteEnquireXML;

    /**
     * 
     * @return the mvAAStockQuoteEnquireXML
     */
    public MAMKStockQuoteRootXML getQuote() {
        return mvAAStockQuoteEnquireXML;
    }

    public int getQuoteReal() {

        return 1;
    }

    public String getTimeStamp() {
        String lvTimeStamp = null;
        // The root is optional, so a reply without it gives a null time stamp instead of throwing.
        if (mvAAStockQuoteEnquireXML != null) {
            lvTimeStamp = mvAAStockQuoteEnquireXML.getTimeStamp();
        }
        return lvTimeStamp;
    }

}
