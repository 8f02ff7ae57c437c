/*
 * Loads the securities hotline list without a login, using a JSON GET against the website given in
 * the UI request. When the reply is null or has no items, execute replaces it with a fixed reply
 * parsed from an embedded JSON literal chosen by language. toResponse therefore always receives a
 * non-null object, and it copies the hotline names and numbers into a ContactUsResp.
 */
package ttl.android.winvest.servlet.admin;

import java.util.ArrayList;
import java.util.List;

import ttl.android.utility.Utils;
import ttl.android.winvest.model.enums.Language;
import ttl.android.winvest.model.request.ContactUsReqCType;
import ttl.android.winvest.model.response.ContactUsRespCType;
import ttl.android.winvest.model.response.details.ContactUsItemRespCType;
import ttl.android.winvest.model.ui.admin.ContactUsItemResp;
import ttl.android.winvest.model.ui.admin.ContactUsResp;
import ttl.android.winvest.model.ui.request.ContactUsReq;
import ttl.android.winvest.servlet.ServletConnector;

public class HksMobileContactUsServlet extends ServletConnector<ContactUsRespCType, ContactUsReqCType> {

	private ContactUsReqCType request;

	public HksMobileContactUsServlet(ContactUsReq req) {
		super(req);

		requireLogin = false;

		this.request = new ContactUsReqCType();
		this.request.setLanguage(req.getLanguage().getValue());

		// Overriding serviceLocation points this call at the website from the request.
		this.serviceLocation = req.getWebsite();
		this.servletName = "hksMobileContactUs";
		this.xmlRootTag = "hksMobileContactUs";
		// en_US selects lang=en, and any other language selects lang=zh_hk.
		this.urlPath = "JSONGetSecuritiesHotline?lang=" + (req.getLanguage().equals(Language.en_US)?"en":"zh_hk");
	}

	@Override
	public ContactUsResp execute() {

		ContactUsRespCType response = super.doGetJson(new ContactUsRespCType(), request);

		// fall back to a built-in hotline list when the service returns nothing
		if(response == null || Utils.isNullOrEmpty(response.getItems())){
			response = new ContactUsRespCType();
			// The request's stored language string is compared with en_US's value. English gets
			// the first literal, and any other language gets the second.
			response.parseObjectByJson(request.getLanguage().equals(Language.en_US.getValue())?
					"{\"result\":{\"Securities Trading Hotline\":{\"contact_no\":\"(852)5550-0101\"},\"Securities Service Hotline\":{\"contact_no\":\"(852)5550-0102\"},\"Customer Hotline\":{\"contact_no\":\"(852)5550-0103\"}}}" : 
						"{\"result\":{\"\u8b49\u5238\u4ea4\uf9e0\u71b1\u7dda\":{\"contact_no\":\"(852)5550-0101\"},\"\u8b49\u5238\u670d\u52d9\u71b1\u7dda\":{\"contact_no\":\"(852)5550-0102\"},\"\u9867\u5ba2\u71b1\u7dda\":{\"contact_no\":\"(852)5550-0103\"}}}");
			
			
		}
		
		return toResponse(response);

	}
	
	
	private static ContactUsResp toResponse(ContactUsRespCType response){

		ContactUsResp r = new ContactUsResp();
		fillErrorFields(response, r);

		try {
			List<ContactUsItemResp>itemRespList = new ArrayList<ContactUsItemResp>();

			// Items are attached to the result only when there are any.
			if(null != response.getItems() && !response.getItems().isEmpty()){
				for(ContactUsItemRespCType item : response.getItems()){

					ContactUsItemResp itemResp = new ContactUsItemResp();

					itemResp.setHoteLineName(item.getHoteLineName());
					itemResp.setContactNo(item.getContactNo());

					itemRespList.add(itemResp);
				}
				r.setItems(itemRespList);
			}

		} catch (Exception e) {
			// An exception is printed, and the result is returned without the item list, which is
			// set only after the loop.
			e.printStackTrace();
		}


		return r;

	}
	
	

}
