package ttl.android.winvest.model.request;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * Purpose: query promo messages request Description:
 * 
 */
@Root(name = "QueryPromoMessagesReq_CType", strict = false)
public class QueryPromoMessagesReqCType extends BaseRequsetCType {

	private static final long serialVersionUID = -5378592769959164991L;

	/**
	 * This is the only element, a single String. It is written as one text node with no splitting
	 * or validation here.
	 */
	@Element(name = "messageIDs", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	private String mvMessageIDs;

	/**
	 * @return the mvMessageIDs
	 */
	public String getMessageIDs() {
		return mvMessageIDs;
	}

	/**
	 * @param pmMessageIDs
	 *            the mvMessageIDs to set
	 */
	public void setMessageIDs(String pmMessageIDs) {
		this.mvMessageIDs = pmMessageIDs;
	}

}
