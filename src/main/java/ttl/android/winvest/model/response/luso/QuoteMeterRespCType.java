/*
 * Reads a quote-quota reply. It fills the inherited header and error, and builds a QuoteCountInfo
 * from the quotecount object's entitlement and remaining values, both kept as strings. getTotal
 * and getRemaining read through to that object.
 */
package ttl.android.winvest.model.response.luso;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import org.json.JSONObject;

import ttl.android.utility.JsonUtils;
import ttl.android.utility.Utils;
import ttl.android.winvest.model.response.luso.details.CommonDateDT;
import ttl.android.winvest.model.response.luso.details.CommonErrorMessage;
import ttl.android.winvest.model.response.luso.details.QuoteCountInfo;

public class QuoteMeterRespCType extends LusoJsonBaseRespCType {
	private static final long serialVersionUID = 6331866948841891790L;

	@JsonProperty("quotecount")
	private QuoteCountInfo quoteCountInfo;

	@Override
	public void parseObjectByJson(String jsonStr) {
		JSONObject obj, headerObj, errorObj, countObj;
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
			
			// quoteCountInfo is created only when quotecount is present. Otherwise it keeps its
			// earlier value, which is null on a new instance.
			countObj = JsonUtils.string2JsonObject(JsonUtils.getStr(obj, "quotecount"));
			if (!Utils.isNullOrEmpty(countObj)) {
				quoteCountInfo = new QuoteCountInfo();
				quoteCountInfo.setEntitlement(JsonUtils.getStr(countObj, "entitlement"));
				quoteCountInfo.setRemaining(JsonUtils.getStr(countObj, "remaining"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	/**
	 * Replaces the quota object directly, so the values of getTotal and getRemaining change with
	 * it.
	 */
	@JsonIgnore
	public void setQuoteCountInfo(QuoteCountInfo quoteCountInfo)
	{
		this.quoteCountInfo = quoteCountInfo;
	}

	/**
	 * Returns the entitlement, not a computed sum. It gives null when no quotecount has been
	 * parsed or set. For example, entitlement "500" with remaining "120" gives getTotal "500" and
	 * getRemaining "120".
	 */
	public String getTotal()
	{
		return quoteCountInfo == null ? null : quoteCountInfo.getEntitlement();
	}

	public String getRemaining()
	{
		return quoteCountInfo == null ? null : quoteCountInfo.getRemaining();
	}
}
