/*
 * Maps a logout reply to a client identifier and a success flag, both optional text elements, on
 * top of the inherited status fields.
 */
package ttl.android.winvest.model.response;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "ClientLogoutResp_CType", strict = false)
public class ClientLogoutRespCType extends BaseResponseCType {

	private static final long	serialVersionUID	= -3089821898565305457L;

	@Element(name = "clientId", required = false)
	@Namespace(reference = ClientLogoutRespCType.NameSpace)
	private String						ClientId;

	public String getClientId() {
		return ClientId;
	}

	public void setClientId(String clientId) {
		ClientId = clientId;
	}

	/**
	 * Text, not boolean: callers decide which value counts as success, and a missing element
	 * leaves it null.
	 */
	@Element(name = "isSuccess", required = false)
	@Namespace(reference = ClientLogoutRespCType.NameSpace)
	private String						IsSuccess;

	public String getIsSuccess() {
		return IsSuccess;
	}

	public void setIsSuccess(String isSuccess) {
		IsSuccess = isSuccess;
	}

}
