/*
 * Asks the server, without needing a login, whether day-end has started, sending only the session
 * ID. The server's flag is returned on a UI response that also carries the error fields.
 */
package ttl.android.winvest.servlet.admin;

import ttl.android.winvest.model.request.TaskStatusReqCType;
import ttl.android.winvest.model.response.TaskStatusRespCType;
import ttl.android.winvest.model.ui.admin.TaskStatusResp;
import ttl.android.winvest.model.ui.request.TaskStatusReq;
import ttl.android.winvest.servlet.ServletConnector;

public class HksMobileTaskStatusServlet extends ServletConnector<TaskStatusRespCType,TaskStatusReqCType>{
	private TaskStatusReqCType taskStatusRequest;

	public HksMobileTaskStatusServlet(TaskStatusReq request){
		super(request);
		this.requireLogin = false;
		servletName = "TaskStatus";
		urlPath = servletName;
		// The XML root tag is the login-response type name, not the servlet name.
		xmlRootTag = "IsLoginResp_CType";
		taskStatusRequest = new TaskStatusReqCType();
		taskStatusRequest.setSessionID(winvestSessionId);
	}

	@Override
	public TaskStatusResp execute() {
		TaskStatusRespCType response = super.doPostXml(new TaskStatusRespCType(), taskStatusRequest);
		TaskStatusResp taskStatusResp = new TaskStatusResp();
		fillErrorFields(response, taskStatusResp);
		// When no response object comes back, the flag is an empty string rather than null.
		taskStatusResp.setDayendStarted(response != null ? response.getDayEndStarted() : "");

		return taskStatusResp;
	}

}
