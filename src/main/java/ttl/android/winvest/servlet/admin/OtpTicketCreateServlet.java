/*
 * Requests an OTP ticket for a user. The constructor builds the request from the client ID,
 * language, channel and Android release, execute posts it, and createTicketResp maps the ticket
 * and the OTP-required flag into an OtpTicketCreateResp.
 */
package ttl.android.winvest.servlet.admin;

import android.os.Build;

import ttl.android.winvest.model.request.OtpTicketCreateReqCType;
import ttl.android.winvest.model.response.OtpTicketCreateRespCType;
import ttl.android.winvest.model.ui.admin.OtpTicketCreateResp;
import ttl.android.winvest.model.ui.request.OtpTicketCreateReq;
import ttl.android.winvest.servlet.ServletConnector;

/**
 * Class represents Otp Ticket Creation Servlet. This class provides method to create a OTP ticket.
 */
public class OtpTicketCreateServlet extends ServletConnector<OtpTicketCreateRespCType, OtpTicketCreateReqCType> {

	private OtpTicketCreateReqCType ticketCreateRequest;
	
	public OtpTicketCreateServlet(OtpTicketCreateReq ticketCreateReq) {
		super(ticketCreateReq);
		// The caller decides whether a session is required, unlike the login, status, logout and
		// verification servlets, which set this to false.
		this.requireLogin = ticketCreateReq.getCheckSession();
		servletName = "otpTicketCreation";
		xmlRootTag = "OTPTicketCreationResp_CType";
		urlPath = servletName; 
		ticketCreateRequest = new OtpTicketCreateReqCType();
		ticketCreateRequest.setClientID(ticketCreateReq.getUserId());
		ticketCreateRequest.setLanguage(ticketCreateReq.getLanguage().getValue());
		ticketCreateRequest.setChannelID(channelId);
		ticketCreateRequest.setOsVersion("Android:"+Build.VERSION.RELEASE);
	}
	
	@Override
	public OtpTicketCreateResp execute() {
		OtpTicketCreateRespCType ticketResponse = super.doPostXml(new OtpTicketCreateRespCType(), ticketCreateRequest);
		return createTicketResp(ticketResponse);
	}
	
	private static OtpTicketCreateResp createTicketResp(OtpTicketCreateRespCType ticket) {
		OtpTicketCreateResp uiOtpTicket = new OtpTicketCreateResp();
		fillErrorFields(ticket, uiOtpTicket);
		try {			
			uiOtpTicket.setOtpTicket(ticket.getOtpTicket());
			// Only the exact text Y gives true; N, a lowercase y or null give false, and calling
			// equals on the constant avoids a null dereference.
			uiOtpTicket.setOtpRequired("Y".equals(ticket.getOtpRequired())); 
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return uiOtpTicket;
	}

}
