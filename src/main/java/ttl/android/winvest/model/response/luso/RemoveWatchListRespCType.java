/*
 * Reads the JSON reply to removing a watch-list item. It fills only the inherited header date and
 * error message, using the same steps as the add reply.
 */
package ttl.android.winvest.model.response.luso;

import org.json.JSONObject;

import ttl.android.utility.JsonUtils;
import ttl.android.utility.Utils;
import ttl.android.winvest.model.response.luso.details.CommonDateDT;
import ttl.android.winvest.model.response.luso.details.CommonErrorMessage;

public class RemoveWatchListRespCType extends LusoJsonBaseRespCType {
	private static final long serialVersionUID = -6229693007798621601L;

	@Override
	public void parseObjectByJson(String jsonStr) {
		JSONObject obj, headerObj, errorObj;
		try {
			obj = JsonUtils.string2JsonObject(jsonStr);
			headerObj = JsonUtils
					.string2JsonObject(JsonUtils.getStr(obj, "header"));
			// The header is only replaced when the reply has one. A missing header leaves the
			// earlier value, or null on a new instance.
			if (!Utils.isNullOrEmpty(headerObj)) {
				header = new CommonDateDT();
				header.setDateDT(JsonUtils.getStr(headerObj, "dateDT"));
			}

			errorObj = JsonUtils.string2JsonObject(JsonUtils.getStr(obj,
					"error"));
			if (!Utils.isNullOrEmpty(errorObj)) {
				errorMessage = new CommonErrorMessage();
				errorMessage.setErrCode(JsonUtils.getStr(errorObj, "errCode"));
				errorMessage.setErrReason(JsonUtils.getStr(errorObj,
						"errReason"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
