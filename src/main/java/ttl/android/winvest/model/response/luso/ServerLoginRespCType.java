/*
 * Reads a server-login reply. It fills the inherited header and error, and stores the session
 * value as sessionID for later use through getSessionID.
 */
package ttl.android.winvest.model.response.luso;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import org.json.JSONObject;

import ttl.android.utility.JsonUtils;
import ttl.android.utility.Utils;
import ttl.android.winvest.model.response.luso.details.CommonDateDT;
import ttl.android.winvest.model.response.luso.details.CommonErrorMessage;

public class ServerLoginRespCType extends LusoJsonBaseRespCType {
	private static final long serialVersionUID = -956706283324502L;
	
	@JsonProperty("session")
	private String sessionID;
	
	@Override
	public void parseObjectByJson(String jsonStr) {
			JSONObject obj, headerObj, errorObj;
			try {
				obj = JsonUtils.string2JsonObject(jsonStr);
				headerObj = JsonUtils.string2JsonObject(JsonUtils.getStr(obj, "header"));
				if (!Utils.isNullOrEmpty(headerObj)) {
					header = new CommonDateDT();
					header.setDateDT(JsonUtils.getStr(headerObj, "dateDT"));
				}
				
				errorObj = JsonUtils.string2JsonObject(JsonUtils.getStr(obj, "error"));
				if (!Utils.isNullOrEmpty(errorObj)) {
					errorMessage = new CommonErrorMessage();
					errorMessage.setErrCode(JsonUtils.getStr(errorObj, "errCode"));
					errorMessage.setErrReason(JsonUtils.getStr(errorObj, "errReason"));
				} 
				// The session is read whether or not an error was reported, so a failed login may
				// still set sessionID to whatever getStr returns. If an earlier step throws, this
				// line never runs and sessionID keeps its earlier value.
				this.sessionID = JsonUtils.getStr(obj, "session");
			} catch (Exception e) {
				e.printStackTrace();
			}
	}
	
	@JsonIgnore
	public void setSessionID(String sessionID)
	{
		this.sessionID = sessionID;
	}

	public String getSessionID()
	{
		return sessionID;
	}
}
