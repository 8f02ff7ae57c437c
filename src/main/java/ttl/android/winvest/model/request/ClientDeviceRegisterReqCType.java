/*
 * Request payload serialized as ClientDeviceRegisterReq_CType. It adds client ID, type,
 * identifier, remark, status and an ID number to the shared fields. All of these elements are
 * optional and use the common namespace.
 */
package ttl.android.winvest.model.request;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "ClientDeviceRegisterReq_CType", strict = false)
public class ClientDeviceRegisterReqCType extends BaseRequsetCType {

	private static final long serialVersionUID = 7164716951071654092L;

	/**
	 * Unlike the other fields here, this one is protected.
	 */
	@Element(name = "clientID", required = false)
	@Namespace(reference = NameSpace) 
	protected String mvClientID;
	
	public String getClientID() {
		return mvClientID;
	}

	public void setClientID(String mvClientID) {
		this.mvClientID = mvClientID;
	}
	
	@Element(name = "type", required = false)
	@Namespace(reference = NameSpace)
	private String mvType;

	public String getType() {
		return mvType;
	}

	public void setType(String mvType) {
		this.mvType = mvType;
	}
	
	@Element(name = "identifier", required = false)
	@Namespace(reference = NameSpace)
	private String mvIdentifier;

	public String getIdentifier() {
		return mvIdentifier;
	}

	public void setIdentifier(String mvIdentifier) {
		this.mvIdentifier = mvIdentifier;
	}
	
	@Element(name = "remark", required = false)
	@Namespace(reference = NameSpace)
	private String mvRemark;

	public String getRemark() {
		return mvRemark;
	}

	public void setRemark(String mvRemark) {
		this.mvRemark = mvRemark;
	}
	
	@Element(name = "status", required = false)
	@Namespace(reference = NameSpace)
	private String mvStatus;

	public String getStatus() {
		return mvStatus;
	}
	
	public void setStatus(String mvStatus) {
		this.mvStatus = mvStatus;
	}

	/**
	 * The Java name is HKID, but the XML element is written as IDNumber. Renaming the field alone
	 * leaves the wire name unchanged.
	 */
	@Element(name = "IDNumber", required = false)
	@Namespace(reference = NameSpace)
	protected String mvHKID;
	
	public void setHKID(String hKID) {
		mvHKID = hKID;
	}

	public String getHKID() {
		return mvHKID;
	}
	
	
}
