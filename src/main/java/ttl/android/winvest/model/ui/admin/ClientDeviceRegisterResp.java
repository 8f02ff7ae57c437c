/*
 * Holds a device registration result: registration number, device name and registration date kept
 * as strings. A success flag is also stored as text and read back as a boolean through
 * Utils.parseBoolean.
 */
package ttl.android.winvest.model.ui.admin;

import ttl.android.utility.Utils;
import ttl.android.winvest.model.ui.UIModelBase;

public class ClientDeviceRegisterResp extends UIModelBase {
	private static final long serialVersionUID = -2165692655303684519L;
	private String registrationNo;
	private String deviceName;
	private String registrationDate;
	private String isSuccess;
	/**
	 * @param isSuccess the isSuccess to set
	 */
	public void setIsSuccess(String isSuccess) {
		this.isSuccess = isSuccess;
	}
	/**
	 * @return the isSuccess
	 */
	public boolean IsSuccess() {
		return Utils.parseBoolean(isSuccess);
	}
	public String getRegistrationNo() {
		return registrationNo;
	}
	public void setRegistrationNo(String registrationNo) {
		this.registrationNo = registrationNo;
	}
	public String getDeviceName() {
		return deviceName;
	}
	public void setDeviceName(String deviceName) {
		this.deviceName = deviceName;
	}
	public String getRegistrationDate() {
		return registrationDate;
	}
	public void setRegistrationDate(String registrationDate) {
		this.registrationDate = registrationDate;
	}
	
	
	
}
