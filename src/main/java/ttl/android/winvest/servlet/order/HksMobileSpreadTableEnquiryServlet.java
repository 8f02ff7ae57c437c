package ttl.android.winvest.servlet.order;

import java.util.ArrayList;
import java.util.List;

import ttl.android.winvest.model.request.SpreadTabletReqCType;
import ttl.android.winvest.model.response.SpreadTabletRespCType;
import ttl.android.winvest.model.response.details.SpreadePriceCType;
import ttl.android.winvest.model.ui.order.SpreadTabletResp;
import ttl.android.winvest.model.ui.order.SpreadePriceResp;
import ttl.android.winvest.model.ui.request.SpreadTableEnquiryReq;
import ttl.android.winvest.servlet.ServletConnector;

/**
 * The HKS mobile spread table enquiry servlet.</br> To retrieve a spread
 * table from HKSMobile
 */
public class HksMobileSpreadTableEnquiryServlet extends
		ServletConnector<SpreadTabletRespCType, SpreadTabletReqCType> {

	private SpreadTabletReqCType spreadTableRequest;

	/**
	 * Instantiates a new HKS mobile spread table enquiry servlet.
	 * 
	 * @param request
	 *            the UI request itself
	 */
	public HksMobileSpreadTableEnquiryServlet(SpreadTableEnquiryReq request) {
		super(request);
		servletName = "getSpreadTable";
		urlPath = servletName;
		// The root tag differs from servletName and must match the element name of the reply.
		xmlRootTag = "SpreadTableResp_CType";

		spreadTableRequest = new SpreadTabletReqCType();
		// Only the table code is sent; no client or session ID is added to this request.
		spreadTableRequest.setSpreadTabletCode(request.getSpreadTableCode());

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see ttl.android.winvest.servlet.ServletConnector#execute()
	 */
	@Override
	public SpreadTabletResp execute() {
		SpreadTabletRespCType respCType = super.doPostXml(
				new SpreadTabletRespCType(), spreadTableRequest);
		return buildOrderEnquiryResp(respCType);
	}

	/**
	 * Builds the spread table response.
	 * 
	 * @param respCType
	 *            the response ctype
	 * @return the spreadTabletResp
	 */
	private static SpreadTabletResp buildOrderEnquiryResp(
			SpreadTabletRespCType respCType) {
		// creates a new response bean
		SpreadTabletResp resp = new SpreadTabletResp();
		fillErrorFields(respCType, resp);
		// The list is created unconditionally, so setSpreadPriceList always receives a non-null
		// list, empty when the reply has none.
		List<SpreadePriceResp> spreadePriceResps = new ArrayList<SpreadePriceResp>();
		if (respCType.getSpreadPriceList() != null) {
			for (SpreadePriceCType spreadePriceCType : respCType.getSpreadPriceList()) {
				SpreadePriceResp  spreadePriceResp = new SpreadePriceResp();
				spreadePriceResp.setFromPrice(spreadePriceCType.getFromPrice());
				// The reply's spread value goes into the UI field named spreadPrice.
				spreadePriceResp.setSpreadPrice(spreadePriceCType.getSpread());
				spreadePriceResp.setToPrice(spreadePriceCType.getToPrice());
				spreadePriceResp.setSpreadTableCode(spreadePriceCType.getTableCode());
				spreadePriceResps.add(spreadePriceResp);
			}
		}
		
		resp.setSpreadPriceList(spreadePriceResps);
		
		// There is no try/catch here, so a mapping exception reaches the caller of execute().
		return resp;
	}

}
