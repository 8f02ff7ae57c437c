/*
 * Answers a sector-type enquiry entirely from a fixed table, without any network call. execute
 * builds 21 SectorType entries with industry codes "0" to "20" in ascending order, pairs each with
 * a label ID for the UI to resolve, and returns them in a SectorTypesResp with real set to 0. The
 * constructor only passes the request to the base class and sets no URL or connection flags, so
 * nothing in this class depends on call order.
 */
package ttl.android.winvest.servlet.quote.luso;

import java.util.ArrayList;
import java.util.List;

import ttl.android.winvest.model.request.luso.SectorEnquiryReqCType;
import ttl.android.winvest.model.response.luso.SectorEnquiryRespCType;
import ttl.android.winvest.model.ui.market.SectorType;
import ttl.android.winvest.model.ui.market.SectorTypesResp;
import ttl.android.winvest.model.ui.request.SectorEnquiryReq;
import ttl.android.winvest.servlet.ServletConnector;

public class HksMobileSectorTypeEnquiryServlet extends
		ServletConnector<SectorEnquiryRespCType, SectorEnquiryReqCType> {
	
	public HksMobileSectorTypeEnquiryServlet(SectorEnquiryReq request) {
		// No urlPath, servletName or connection flags are set, because execute never calls
		// doPostJson.
		super(request);
	}

	@Override
	public SectorTypesResp execute() {
		// A fresh list of new objects is built on every call, so a caller can change the returned
		// entries without affecting later calls.
		SectorTypesResp resp = new SectorTypesResp();
		
		List<SectorType> types = new ArrayList<SectorType>();
		SectorType type0 = new SectorType();
		// Industry codes are strings, not numbers, and each entry's list position equals the
		// numeric value of its code; for example, index 10 holds "10" with label_media.
		type0.setIndustryCode("0");
		type0.setLabelID("label_aviation");
		types.add(type0);

		SectorType type1 = new SectorType();
		type1.setIndustryCode("1");
		type1.setLabelID("label_banking");
		types.add(type1);

		SectorType type2 = new SectorType();
		type2.setIndustryCode("2");
		type2.setLabelID("label_conglomerates");
		types.add(type2);

		SectorType type3 = new SectorType();
		type3.setIndustryCode("3");
		type3.setLabelID("label_cons_bldg_materials");
		types.add(type3);

		SectorType type4 = new SectorType();
		type4.setIndustryCode("4");
		type4.setLabelID("label_food_beverages");
		types.add(type4);

		SectorType type5 = new SectorType();
		type5.setIndustryCode("5");
		type5.setLabelID("label_finance_securities");
		types.add(type5);

		SectorType type6 = new SectorType();
		type6.setIndustryCode("6");
		type6.setLabelID("label_electronics");
		types.add(type6);

		SectorType type7 = new SectorType();
		type7.setIndustryCode("7");
		type7.setLabelID("label_industrials");
		types.add(type7);

		SectorType type8 = new SectorType();
		type8.setIndustryCode("8");
		type8.setLabelID("label_infrastructure");
		types.add(type8);

		SectorType type9 = new SectorType();
		type9.setIndustryCode("9");
		type9.setLabelID("label_logistic_transport");
		types.add(type9);

		SectorType type10 = new SectorType();
		type10.setIndustryCode("10");
		type10.setLabelID("label_media");
		types.add(type10);

		SectorType type11 = new SectorType();
		type11.setIndustryCode("11");
		type11.setLabelID("label_miscellaneous");
		types.add(type11);

		SectorType type12 = new SectorType();
		type12.setIndustryCode("12");
		type12.setLabelID("label_metals_mining");
		types.add(type12);

		SectorType type13 = new SectorType();
		type13.setIndustryCode("13");
		type13.setLabelID("label_petroleum_petrochem");
		types.add(type13);

		SectorType type14 = new SectorType();
		type14.setIndustryCode("14");
		type14.setLabelID("label_healthcare_biotech");
		types.add(type14);

		SectorType type15 = new SectorType();
		type15.setIndustryCode("15");
		type15.setLabelID("label_property");
		types.add(type15);

		SectorType type16 = new SectorType();
		type16.setIndustryCode("16");
		type16.setLabelID("label_retail_trading");
		types.add(type16);

		SectorType type17 = new SectorType();
		type17.setIndustryCode("17");
		type17.setLabelID("label_apparels");
		types.add(type17);

		SectorType type18 = new SectorType();
		type18.setIndustryCode("18");
		type18.setLabelID("label_technology");
		types.add(type18);

		SectorType type19 = new SectorType();
		type19.setIndustryCode("19");
		type19.setLabelID("label_tourism_hotels");
		types.add(type19);

		SectorType type20 = new SectorType();
		type20.setIndustryCode("20");
		type20.setLabelID("label_utilities");
		types.add(type20);

		// The entries are stored in the response in the order they were added above.
		resp.setSectorTypes(types);
		// real is fixed at 0 because there is no feed reply to copy it from.
		resp.setReal(0);
		
		return resp;
	}

	
}
