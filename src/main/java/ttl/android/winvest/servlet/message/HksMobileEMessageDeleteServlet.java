/*
 * Asks the "eMessageDelete" endpoint to delete one message by its ID. The constructor fills the
 * request with the language and message ID. execute posts the request and maps only the common
 * error fields into the UI response.
 */
package ttl.android.winvest.servlet.message;

import ttl.android.winvest.model.request.EMessageDeleteReqCType;
import ttl.android.winvest.model.response.EMessageDeleteRespCType;
import ttl.android.winvest.model.ui.message.EMessageDeleteResp;
import ttl.android.winvest.model.ui.request.EMessageDeleteReq;
import ttl.android.winvest.servlet.ServletConnector;

/**
 * E MESSAGE DELETE Servlet
 *
 */
public class HksMobileEMessageDeleteServlet extends
		ServletConnector<EMessageDeleteRespCType, EMessageDeleteReqCType> {
	
	private EMessageDeleteReqCType eMessageDeleteRequest = null;
	
	public HksMobileEMessageDeleteServlet(EMessageDeleteReq request) {
        super(request);
        super.servletName = "eMessageDelete";
        super.urlPath = super.servletName;
        super.xmlRootTag = "EMessageDeleteResp_CType";

        // The request is built once here; execute always posts this same object.
        eMessageDeleteRequest = new EMessageDeleteReqCType();
        
        eMessageDeleteRequest.setLanguage(request.getLanguage().getValue());
        eMessageDeleteRequest.setMessageID(request.getMessageID());
        
    }
	
	@Override
	public EMessageDeleteResp execute() {
		EMessageDeleteRespCType response = super.doPostXml(
				new EMessageDeleteRespCType(), eMessageDeleteRequest);

		// No reply data other than status is mapped, so callers learn the outcome only from the
		// error fields.
		EMessageDeleteResp eMessageDeleteResponse = new EMessageDeleteResp();
		fillErrorFields(response, eMessageDeleteResponse);
		return eMessageDeleteResponse;
 	}
}
