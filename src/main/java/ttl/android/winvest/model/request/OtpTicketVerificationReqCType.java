/*
 * Simple XML request body of five optional string elements, all sent together in one verification
 * call; values go out as set, and null ones are omitted.
 */
package ttl.android.winvest.model.request;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * Sends the one-time pass code for a ticket; showResult "Y" asks for the login reply.
 */
@Root(name = "OtpTicketVerificationReq_CType", strict = false)
public class OtpTicketVerificationReqCType extends BaseRequsetCType {

	private static final long serialVersionUID = 3087969997063593026L;

	@Element(name = "clientID", required = false)
	@Namespace(reference = NameSpace)
	private String ClientID;

	public String getClientID() {
		return ClientID;
	}

	public void setClientID(String clientID) {
		this.ClientID = clientID;
	}

	@Element(name = "loginUID", required = false)
	@Namespace(reference = NameSpace)
	private String LoginUID;

	public String getLoginUID() {
		return LoginUID;
	}

	public void setLoginUID(String loginUID) {
		this.LoginUID = loginUID;
	}

	/**
	 * A plain string rather than a boolean, so the caller must pass the exact text; nothing here
	 * maps true or false to it.
	 */
	@Element(name = "showResult", required = false)
	@Namespace(reference = NameSpace)
	private String ShowResult;

	public String getShowResult() {
		return ShowResult;
	}

	public void setShowResult(String showResult) {
		this.ShowResult = showResult;
	}

	/**
	 * The pass code and the ticket are plain strings sent as given; this class neither trims nor
	 * checks them.
	 */
	@Element(name = "otpPassCode", required = false)
	@Namespace(reference = NameSpace)
	private String OtpPassCode;

	public String getOtpPassCode() {
		return OtpPassCode;
	}

	public void setOtpPassCode(String otpPassCode) {
		this.OtpPassCode = otpPassCode;
	}

	@Element(name = "otpTicket", required = false)
	@Namespace(reference = NameSpace)
	private String OtpTicket;

	public String getOtpTicket() {
		return OtpTicket;
	}

	public void setOtpTicket(String otpTicket) {
		this.OtpTicket = otpTicket;
	}

}
