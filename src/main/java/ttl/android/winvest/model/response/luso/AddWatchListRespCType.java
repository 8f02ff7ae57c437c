/*
 * Reads the JSON reply to adding a watch-list item. It fills only the inherited header date and
 * error message, and no other field of the reply is kept.
 */
package ttl.android.winvest.model.response.luso;

import org.json.JSONObject;

import ttl.android.utility.JsonUtils;
import ttl.android.utility.Utils;
import ttl.android.winvest.model.response.luso.details.CommonDateDT;
import ttl.android.winvest.model.response.luso.details.CommonErrorMessage;

public class AddWatchListRespCType extends LusoJsonBaseRespCType {
	private static final long serialVersionUID = -4634914392979745570L;

	@Override
	public void parseObjectByJson(String jsonStr) {
		JSONObject obj, headerObj, errorObj;
		try {
			obj = JsonUtils.string2JsonObject(jsonStr);
			// The header is read as a string and then parsed again into an object. When the header
			// is missing, the check below skips it and header keeps its earlier value.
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
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
