/*
 * Holds the status fields shared by the reply types below, each of which extends it. Simple XML
 * fills the annotated errorCode, errorMessage, messageID and returnCode elements from an XML
 * reply. Unknown elements are ignored because the root is not strict. JSON replies go through
 * parseObjectByJson instead, which fills the same status fields from an "error" object. The
 * response type and the error-dialog flag have no binding; they hold whatever was last stored
 * through their setters.
 */
package ttl.android.winvest.model.response;

import java.io.Serializable;

import org.json.JSONObject;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Root;

import ttl.android.utility.JsonUtils;
import ttl.android.winvest.model.ITradeWSErrorResponse;

@NamespaceList({ @Namespace(reference = BaseResponseCType.NameSpace), @Namespace(prefix = BaseResponseCType.Prefix, reference = BaseResponseCType.NameSpace) })
@Root(strict = false)
public class BaseResponseCType implements ITradeWSErrorResponse, Serializable {
	private static final long	serialVersionUID	= -8898881495735900325L;
	public final static String	Prefix				= "ns2";
	// Subclasses reuse these constants in their own Namespace annotations, so changing NameSpace
	// changes it for every reply type at once.
	public final static String	NameSpace			= "http://ws.itrade.com/";

	// Optional element: a reply without it leaves the field null instead of failing the read.
	@Element(name = "errorCode", required = false)
	@Namespace(reference = BaseResponseCType.NameSpace)
	protected String			ErrorCode;

	// Not bound to XML or JSON; this field and showErrorDialog change only through the interface
	// setters below.
	private int								responseType;
	
	private boolean showErrorDialog = false;
	
	public String getErrorCode() {
		return ErrorCode;
	}

	public void setErrorCode(String errorCode) {
		ErrorCode = errorCode;
	}

	@Element(name = "errorMessage", required = false)
	@Namespace(reference = BaseResponseCType.NameSpace)
	protected String ErrorMessage;

	public String getErrorMessage() {
		return ErrorMessage;
	}

	public void setErrorMessage(String errorMessage) {
		ErrorMessage = errorMessage;
	}

	@Element(name = "messageID", required = false)
	@Namespace(reference = BaseResponseCType.NameSpace)
	protected String	MessageID;

	public String getMessageID() {
		return MessageID;
	}

	public void setMessageID(String messageID) {
		MessageID = messageID;
	}

	@Element(name = "returnCode", required = false)
	@Namespace(reference = BaseResponseCType.NameSpace)
	protected String	ReturnCode;

	public String getReturnCode() {
		return ReturnCode;
	}

	public void setReturnCode(String returnCode) {
		ReturnCode = returnCode;
	}
	/*
	 * Reads the error code and reason from a JSON response.
	 */
	public void parseObjectByJson(String decryptContent) {
		try {
			JSONObject responseObject = JsonUtils.string2JsonObject(decryptContent);
			JSONObject mainObjectResponese = JsonUtils.string2JsonObject(JsonUtils.getStr(responseObject,"error"));
			// When the "error" lookup yields null, the existing field values are kept unchanged.
			if(mainObjectResponese!=null) {
				this.ErrorCode = JsonUtils.getStr(mainObjectResponese,"errCode");
				this.ErrorMessage = JsonUtils.getStr(mainObjectResponese,"errReason");
				// ReturnCode mirrors the error code, so errCode "E01" sets both fields to "E01".
				this.ReturnCode = ErrorCode;
			}
		} catch (Exception e) {
			// A parsing failure is printed and swallowed, and any fields already assigned keep
			// their new values.
			e.printStackTrace();
		}
	}

	@Override
	public int getResponeType() {
		return responseType;
	}

	@Override
	public void setResponeType(int responseType) {
		this.responseType = responseType;
	}

	@Override
	public boolean getShowErrorDialog() {
		return showErrorDialog;
	}

	@Override
	public void setShowErrorDialog(boolean showErrorDialog) {
		this.showErrorDialog = showErrorDialog;
	}
}
