/*
 * Sends a client error report as a JSON POST that needs no login. The report carries the client
 * ID, report text and exception message. The method returns an empty ErrorReportResp.
 */
package ttl.android.winvest.servlet.admin;

import ttl.android.winvest.model.request.ErrorReportReqCType;
import ttl.android.winvest.model.response.ErrorReportRespCType;
import ttl.android.winvest.model.ui.admin.ErrorReportResp;
import ttl.android.winvest.model.ui.request.ErrorReportReq;
import ttl.android.winvest.servlet.ServletConnector;

public class HksMobileErrorReportServlet extends ServletConnector<ErrorReportRespCType, ErrorReportReqCType>{

	private ErrorReportReqCType request;
	
	public HksMobileErrorReportServlet(ErrorReportReq req) {
		super(req);
		
		// Marks the report as not needing a login.
		requireLogin = false;
		
		this.servletName = "errorReporting";
		this.xmlRootTag = "errorReporting";
		this.urlPath = servletName;
		
		this.request = new ErrorReportReqCType();
		this.request.setClientID(req.getClientID());
		this.request.setReportMessage(req.getReportMessage());
		this.request.setExceptionMessage(req.getExceptionMessage());
		
	}

	@Override
	public ErrorReportResp execute() {
		
		// no need to parse the response since we don't need it
		super.doPostJson(new ErrorReportRespCType(), request);
		
		// No error fields are filled here, so the returned object does not show whether the post
		// succeeded.
		ErrorReportResp r = new ErrorReportResp();
		return r;
	}

}
