package ttl.android.winvest.servlet.order;

import ttl.android.winvest.model.request.SpreadTableCodeEnquiryReqCType;
import ttl.android.winvest.model.response.SpreadTableCodeEnquiryRespCType;
import ttl.android.winvest.model.ui.order.SpreadTableCodeEnquiryResp;
import ttl.android.winvest.model.ui.request.SpreadTableEnquiryReq;
import ttl.android.winvest.servlet.ServletConnector;

/**
 * The HKS mobile spread table code enquiry servlet.
 */
public class HksMobileSpreadTableCodeEnquiryServlet extends
		ServletConnector<SpreadTableCodeEnquiryRespCType, SpreadTableCodeEnquiryReqCType> {

	/**
	 * No field of this request is set by this class, so it is posted exactly as constructed.
	 */
	private SpreadTableCodeEnquiryReqCType spreadTableCodeRequest = new SpreadTableCodeEnquiryReqCType();

	/**
	 * Instantiates a new HKS mobile spread table code enquiry servlet.
	 * 
	 * @param request
	 *            the UI request itself
	 */
	public HksMobileSpreadTableCodeEnquiryServlet(
			SpreadTableEnquiryReq request) {
		// This constructor sets no servletName, urlPath or xmlRootTag, so the values left by the
		// base class are used.
		super(request);

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * ttl.android.winvest.servlet.ServletConnector#execute()
	 */
	@Override
	public SpreadTableCodeEnquiryResp execute() {
		SpreadTableCodeEnquiryRespCType respCType = super.doPostXml(
				new SpreadTableCodeEnquiryRespCType(), spreadTableCodeRequest);
		
		return buildSpreadTableCodeEnquiryResp(respCType);
	}

	/**
	 * Builds the spread table code enquiry response.
	 * 
	 * @param respCType
	 *            the response ctype
	 * @return the spread table code enquiry response
	 */
	private static SpreadTableCodeEnquiryResp buildSpreadTableCodeEnquiryResp(
			SpreadTableCodeEnquiryRespCType respCType) {
		// creates a new response bean
		SpreadTableCodeEnquiryResp resp = new SpreadTableCodeEnquiryResp();
		// Only the error fields reach the UI response; nothing else is copied from respCType.
		fillErrorFields(respCType, resp);
		
		return resp;
	}

}
