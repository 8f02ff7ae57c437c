/*
 * Request payload serialized as CMSEnquiryReq_CType: it adds an optional trade date to the
 * inherited shared fields.
 */
package ttl.android.winvest.model.request;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name="CMSEnquiryReq_CType", strict = false)
public class CMSEnquiryReqCType extends BaseRequsetCType {

	private static final long serialVersionUID = 349029172558961098L;

	/**
	 * The trade date is a plain String and is sent exactly as the caller formats it.
	 */
	@Element(name="tradeDate", required=false)
	@Namespace(reference=BaseRequsetCType.NameSpace)
	private String mvTradeDate;
	
	public String getTradeDate() {
		return mvTradeDate;
	}
	public void setTradeDate(String mvTradeDate) {
		this.mvTradeDate = mvTradeDate;
	}
}
