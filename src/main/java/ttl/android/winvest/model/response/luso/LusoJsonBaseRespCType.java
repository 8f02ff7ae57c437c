/*
 * Base type for the JSON replies in this package. It holds the error object and the header date
 * that subclasses fill in parseObjectByJson, and it turns the server's numeric error codes into
 * ResponseStatus values through getErrorCode.
 */
package ttl.android.winvest.model.response.luso;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import ttl.android.utility.Utils;
import ttl.android.winvest.model.response.BaseResponseCType;
import ttl.android.winvest.model.response.luso.details.CommonDateDT;
import ttl.android.winvest.model.response.luso.details.CommonErrorMessage;
import ttl.android.winvest.model.enums.ResponseStatus;

public class LusoJsonBaseRespCType extends BaseResponseCType
{
	private static final long serialVersionUID = -2070558719909047810L;
	
	@JsonProperty("error")
	protected CommonErrorMessage errorMessage;
	
	@JsonProperty("header")
	protected CommonDateDT header;
	

	/**
	 * Returns "" when no error object is present. Codes 200, 102 and 104 are matched ignoring case
	 * and replaced by the Success, Error and InvalidSession status values. Any other code is
	 * returned unchanged. For example, errCode "104" gives the InvalidSession value, while "500"
	 * stays "500".
	 */
	@Override
	public String getErrorCode()
	{
		String code = "";
		if (!Utils.isNullOrEmpty(errorMessage)) {
			code = errorMessage.getErrCode();
			if ("200".equalsIgnoreCase(code)) {
				code = ResponseStatus.Success.getResponseStatusValue();
			} else if ("102".equalsIgnoreCase(code)) {
				code = ResponseStatus.Error.getResponseStatusValue();
			} else if ("104".equalsIgnoreCase(code)) {
				code = ResponseStatus.InvalidSession.getResponseStatusValue();
			}
		}
		return code;
	}

	/**
	 * Returns "" when no error object is present. Otherwise it returns the raw errReason, which
	 * may itself be null if the server sent none.
	 */
	@Override
	public String getErrorMessage()
	{
		String msg = "";
		if (!Utils.isNullOrEmpty(errorMessage)) {
			msg = errorMessage.getErrReason();
		}
		return msg;
	}

	/**
	 * Returns "" when no header was parsed. Otherwise it returns the header's dateDT exactly as it
	 * was sent.
	 */
	public String getDateDT()
	{
		String dateDT = "";
		if (!Utils.isNullOrEmpty(header)) {
			dateDT = header.getDateDT();
		}
		return dateDT;
	}

	public CommonErrorMessage getErrorMsgObj()
	{
		return errorMessage;
	}

	@JsonIgnore
	public void setErrorMsgObj(CommonErrorMessage errorMessage)
	{
		this.errorMessage = errorMessage;
	}

	public CommonDateDT getHeader()
	{
		return header;
	}
	
	@JsonIgnore
	public void setHeader(CommonDateDT header)
	{
		this.header = header;
	}

}
