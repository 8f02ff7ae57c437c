/*
 * Request body for an error report: three optional Simple XML elements, and toJsonString builds
 * the JSON form from the same fields plus Language and DeviceID inherited from BaseRequsetCType.
 */
package ttl.android.winvest.model.request;

import org.json.JSONObject;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * Reports a failed call: the client, the exception and the reply that could not be read.
 */
@Root(name = "ErrorReportReq_CType", strict = false)
public class ErrorReportReqCType extends BaseRequsetCType {

	private static final long serialVersionUID = 2100845138701982634L;

	@Element(name = "clientID", required = false)
	@Namespace(reference = NameSpace)
	private String ClientID;

	public String getClientID() {
		return ClientID;
	}

	public void setClientID(String clientID) {
		this.ClientID = clientID;
	}

	@Element(name = "reportMessage", required = false)
	@Namespace(reference = NameSpace)
	private String ReportMessage;

	public String getReportMessage() {
		return ReportMessage;
	}

	public void setReportMessage(String reportMessage) {
		this.ReportMessage = reportMessage;
	}

	@Element(name = "exceptionMessage", required = false)
	@Namespace(reference = NameSpace)
	private String ExceptionMessage;

	public String getExceptionMessage() {
		return ExceptionMessage;
	}

	public void setExceptionMessage(String exceptionMessage) {
		this.ExceptionMessage = exceptionMessage;
	}

	/**
	 * The report is posted as JSON.
	 */
	@Override
	public String toJsonString() {
		JSONObject json = new JSONObject();
		try {
			// org.json's put with a null value removes the key, so an unset field is missing from
			// the JSON rather than sent as null.
			json.put("clientID", ClientID);
			json.put("reportMessage", ReportMessage);
			json.put("exceptionMessage", ExceptionMessage);
			json.put("language", Language);
			json.put("deviceID", DeviceID);
		} catch (Exception e) {
			// A failed put is only logged; the object built so far is still returned.
			e.printStackTrace();
		}
		return json.toString();
	}

}
