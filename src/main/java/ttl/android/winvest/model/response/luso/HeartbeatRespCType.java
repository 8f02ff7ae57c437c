/*
 * Reads a heartbeat reply and keeps only its error code and reason. The header is never read, so
 * the inherited header is not set by this parse.
 */
package ttl.android.winvest.model.response.luso;

import org.json.JSONObject;

import ttl.android.utility.JsonUtils;
import ttl.android.utility.Utils;
import ttl.android.winvest.model.response.luso.details.CommonErrorMessage;

public class HeartbeatRespCType extends LusoJsonBaseRespCType {
	private static final long serialVersionUID = 3060972560930305209L;
	
	@Override
	public void parseObjectByJson(String jsonStr) {
		JSONObject obj, errorObj;
		try {
			obj = JsonUtils.string2JsonObject(jsonStr);
			errorObj = JsonUtils.string2JsonObject(JsonUtils.getStr(obj, "error"));
			if (!Utils.isNullOrEmpty(errorObj)) {
				errorMessage = new CommonErrorMessage();
				errorMessage.setErrCode(JsonUtils.getStr(errorObj, "errCode"));
				errorMessage.setErrReason(JsonUtils.getStr(errorObj, "errReason"));
			} 
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
