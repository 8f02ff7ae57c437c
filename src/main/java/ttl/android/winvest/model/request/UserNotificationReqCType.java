package ttl.android.winvest.model.request;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * Purpose: A request class of user notification registration
 */
@Root(name = "UserNotificationRegistrationReq_CType", strict = false)
public class UserNotificationReqCType extends BaseRequsetCType {

	private static final long serialVersionUID = 1179971820920442849L;

	/**
	 * All five elements are optional and namespace-qualified. A null value drops that element from
	 * the XML instead of sending it empty.
	 */
	@Element(name = "contactTypeID", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String ContactTypeID;

	/**
	 * The registration number travels as text, so leading zeros or a plus sign are kept exactly as
	 * set.
	 */
	@Element(name = "regNumber", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String RegNumber;

	@Element(name = "regType", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String RegType;

	/**
	 * The language code is passed through as given, and no list of accepted codes exists in this
	 * class.
	 */
	@Element(name = "regLang", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String RegLang;

	@Element(name = "clientID", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String ClientID;

	/**
	 * @return the contactTypeID
	 */
	public String getContactTypeID() {
		return ContactTypeID;
	}

	/**
	 * @param contactTypeID
	 *            the contactTypeID to set
	 */
	public void setContactTypeID(String contactTypeID) {
		ContactTypeID = contactTypeID;
	}

	/**
	 * @return the regNumber
	 */
	public String getRegNumber() {
		return RegNumber;
	}

	/**
	 * @param regNumber
	 *            the regNumber to set
	 */
	public void setRegNumber(String regNumber) {
		RegNumber = regNumber;
	}

	/**
	 * @return the regType
	 */
	public String getRegType() {
		return RegType;
	}

	/**
	 * @param regType
	 *            the regType to set
	 */
	public void setRegType(String regType) {
		RegType = regType;
	}

	/**
	 * @return the regLang
	 */
	public String getRegLang() {
		return RegLang;
	}

	/**
	 * @param regLang
	 *            the regLang to set
	 */
	public void setRegLang(String regLang) {
		RegLang = regLang;
	}

	/**
	 * @return the clientID
	 */
	public String getClientID() {
		return ClientID;
	}

	/**
	 * @param clientID
	 *            the clientID to set
	 */
	public void setClientID(String clientID) {
		ClientID = clientID;
	}

}
