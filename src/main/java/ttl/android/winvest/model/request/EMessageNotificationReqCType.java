/*
 * Request payload whose root element is EMessagesNotificationReq_CType, with a plural Messages. It
 * adds one optional notification ID.
 */
package ttl.android.winvest.model.request;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name="EMessagesNotificationReq_CType", strict = false)
public class EMessageNotificationReqCType extends BaseRequsetCType {

	private static final long serialVersionUID = 1475988099284643749L;

	/**
	 * The accessors say NotificationID, but the element is written as fromNotificationID.
	 */
	@Element(name = "fromNotificationID", required = false)
	@Namespace(reference = NameSpace) 
	private String mvNotificationID;

	public void setNotificationID(String mvNotificationID) {
		this.mvNotificationID = mvNotificationID;
	}

	public String getNotificationID() {
		return mvNotificationID;
	}
	
}
