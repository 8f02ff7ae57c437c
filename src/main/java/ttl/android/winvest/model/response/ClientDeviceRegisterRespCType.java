/*
 * Maps a device-registration reply to a success flag, a reference, a remark and a creation date.
 * Each is an optional element kept as raw text alongside the inherited status fields.
 */
package ttl.android.winvest.model.response;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name="ClientDeviceRegisterResp_CType",strict=false)
public class ClientDeviceRegisterRespCType extends BaseResponseCType {
	private static final long serialVersionUID = -321614083542025113L;

	/**
	 * The flag stays a string, so callers compare its text themselves; a missing element leaves it
	 * null.
	 */
	@Element(name="isSuccess", required=false)
	@Namespace(reference=ClientDeviceRegisterRespCType.NameSpace)
	private String mvIsSuccess;
	
	public void setIsSuccess(String mvIsSuccess) {
		this.mvIsSuccess = mvIsSuccess;
	}
	
	public String getIsSuccess() {
		return mvIsSuccess;
	}

	@Element(name="reference", required=false)
	@Namespace(reference=ClientDeviceRegisterRespCType.NameSpace)
	private String mvReference;

	public String getReference() {
		return mvReference;
	}

	public void setReference(String mvReference) {
		this.mvReference = mvReference;
	}

	@Element(name="remark", required=false)
	@Namespace(reference=ClientDeviceRegisterRespCType.NameSpace)
	private String mvRemark;

	public String getRemark() {
		return mvRemark;
	}

	public void setRemark(String mvRemark) {
		this.mvRemark = mvRemark;
	}

	/**
	 * The creation date is not parsed into a date type, so whatever format the service sends is
	 * passed through unchanged.
	 */
	@Element(name="createDate", required=false)
	@Namespace(reference=ClientDeviceRegisterRespCType.NameSpace)
	private String mvCreateDate;

	/**
	 * @return the mvCreateDate
	 */
	public String getCreateDate() {
		return mvCreateDate;
	}

	/**
	 * @param mvCreateDate the mvCreateDate to set
	 */
	public void setCreateDate(String mvCreateDate) {
		this.mvCreateDate = mvCreateDate;
	}
	
	
}
