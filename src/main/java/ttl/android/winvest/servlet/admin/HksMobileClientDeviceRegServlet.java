/*
 * Registers a device for a client without a login. The constructor fills an XML request with the
 * client ID, HKID, language, identifier and a fixed status, and execute posts it. After the error
 * fields, toResponse copies the reply's success flag, reference, remark and create date into the
 * success, registration number, device name and registration date fields.
 */
package ttl.android.winvest.servlet.admin;

import android.os.Build;

import ttl.android.winvest.model.request.ClientDeviceRegisterReqCType;
import ttl.android.winvest.model.response.ClientDeviceRegisterRespCType;
import ttl.android.winvest.model.ui.admin.ClientDeviceRegisterResp;
import ttl.android.winvest.model.ui.request.ClientDeviceRegisterReq;
import ttl.android.winvest.servlet.ServletConnector;

public class HksMobileClientDeviceRegServlet extends ServletConnector<ClientDeviceRegisterRespCType, ClientDeviceRegisterReqCType> {

	private ClientDeviceRegisterReqCType request;

	public HksMobileClientDeviceRegServlet(ClientDeviceRegisterReq req) {
		super(req);

		this.servletName = "clientDeviceReg";
		this.xmlRootTag = "ClientDeviceRegisterResp_CType";
		this.urlPath = servletName;

		requireLogin = false;

		this.request = new ClientDeviceRegisterReqCType();
		this.request.setClientID(req.getClienID());
		this.request.setHKID(req.getHKID());
		this.request.setLanguage(req.getLanguage().getValue());
		// The type takes the inherited operatorId, not a value from the UI request.
		this.request.setType(operatorId);
		this.request.setIdentifier(req.getIdentifier());
		// The status is fixed at "P" for every registration built here.
		this.request.setStatus("P");
		new Build();
		// the device model is sent as the registration remark
		this.request.setRemark(Build.MODEL);

	}

	@Override
	public ClientDeviceRegisterResp execute() {
		return toResponse(super.doPostXml(new ClientDeviceRegisterRespCType(), request));
	}
	
	private static ClientDeviceRegisterResp toResponse(ClientDeviceRegisterRespCType response){
		ClientDeviceRegisterResp  r = new ClientDeviceRegisterResp();
		fillErrorFields(response, r);

		try {
			r.setIsSuccess(response.getIsSuccess());
			r.setRegistrationNo(response.getReference());
			r.setDeviceName(response.getRemark());
			r.setRegistrationDate(response.getCreateDate());

		} catch (Exception e) {
			// A failure while copying is printed, and the result keeps the fields set so far.
			e.printStackTrace();
		}

		return r;
	}

}
