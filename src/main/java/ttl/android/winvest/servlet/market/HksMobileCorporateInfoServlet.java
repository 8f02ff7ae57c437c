/*
 * Fetches corporate contact and adviser details for one instrument and copies them into a
 * CorporateInfoResp. The constructor fixes the endpoint and root tag and builds the request from
 * the instrument ID and language. execute posts it through doPostXml, and buildResponse sets the
 * error fields, picks the short name by the current UI language and then copies the remaining
 * details field by field.
 */
package ttl.android.winvest.servlet.market;

import ttl.android.winvest.model.enums.Language;
import ttl.android.winvest.model.request.aastock.CorporateInfoReqCType;
import ttl.android.winvest.model.response.aastock.CorporateInfoRespCType;
import ttl.android.winvest.model.ui.market.CorporateInfoResp;
import ttl.android.winvest.model.ui.request.FundamentalReq;
import ttl.android.winvest.servlet.ServletConnector;

public class HksMobileCorporateInfoServlet extends ServletConnector<CorporateInfoRespCType,CorporateInfoReqCType>{

	private CorporateInfoReqCType corporateInfoReq;
	
	public HksMobileCorporateInfoServlet(FundamentalReq fundamentalReq){
		super(fundamentalReq);
		// Clearing requireLogin sets this request up to run without a logged-in session.
		requireLogin = false;
		urlPath = "AACorporateInfo?_type=xml";
		xmlRootTag = "AACorporateInfoResp_CType";
		
		corporateInfoReq = new CorporateInfoReqCType();
		corporateInfoReq.setLanguage(fundamentalReq.getLanguage().getValue());
		corporateInfoReq.setInstrumentID(fundamentalReq.getInstrumentID());
	}
	
	@Override
	public CorporateInfoResp execute(){
		CorporateInfoRespCType corporateInfoResp = super.doPostXml(new CorporateInfoRespCType(), corporateInfoReq);
		// translate corporateInfoRespC into CorporateInfoResp
		return buildResponse(corporateInfoResp);
	}
	
	private CorporateInfoResp buildResponse(CorporateInfoRespCType corporateInfoResp){
		CorporateInfoResp resp = new CorporateInfoResp();
		// Placed before the try block so the error fields are kept even when copying throws.
		fillErrorFields(corporateInfoResp, resp);
		
		try {
			resp.setInstrumentID(corporateInfoResp.getInstrumentID());
			String instrumentShortName = "";
			// A case-insensitive en_US match gives the English short name; all other languages
			// give the Chinese short name.
			if (languageManager.getCurrentLanguageID().equalsIgnoreCase(Language.en_US.getValue())) {
				instrumentShortName = corporateInfoResp.getInstrumentShortName();
			} else {
				instrumentShortName = corporateInfoResp.getInstrumentChineseShortName();
			}
			resp.setInstrumentName(instrumentShortName);
			
			resp.setLastUpdate(corporateInfoResp.getLastUpdate());
			// These fields are copied one to one with no conversion. Their order only matters
			// because a throw stops the copying at that field.
			resp.setShareholder(corporateInfoResp.getShareholder());
			resp.setDirector(corporateInfoResp.getDirector());
			resp.setCompsect(corporateInfoResp.getCompsect());
			resp.setBanker(corporateInfoResp.getBanker());
			resp.setSolicitor(corporateInfoResp.getSolicitor());
			resp.setAuditor(corporateInfoResp.getAuditor());
			resp.setRegOffice(corporateInfoResp.getRegOffice());
			resp.setShareReg(corporateInfoResp.getShareReg());
			resp.setShareRegTelNo(corporateInfoResp.getShareRegTelNo());
			resp.setInetAddr(corporateInfoResp.getInetAddr());
			resp.setEmail(corporateInfoResp.getEmail());
			resp.setTelNo(corporateInfoResp.getTelNo());
			resp.setFaxNo(corporateInfoResp.getFaxNo());

		} catch (Exception e) {
			// The exception is printed and swallowed, and resp is returned with only the fields
			// copied before the failure.
			e.printStackTrace();
		}
		
		return resp;
	}
}
