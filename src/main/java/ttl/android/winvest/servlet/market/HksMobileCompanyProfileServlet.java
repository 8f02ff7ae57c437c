/*
 * Fetches a company profile for one instrument and copies it into a flat CompanyProfileResp. The
 * constructor fixes the endpoint and root tag and fills the request from the instrument ID and
 * language. execute posts it through doPostXml and passes the reply to buildResponse, which sets
 * the error fields, picks the name by the current UI language and then copies the profile fields
 * one by one.
 */
package ttl.android.winvest.servlet.market;

import ttl.android.winvest.model.enums.Language;
import ttl.android.winvest.model.request.aastock.CompanyProfileReqCType;
import ttl.android.winvest.model.response.aastock.CompanyProfileRespCType;
import ttl.android.winvest.model.ui.market.CompanyProfileResp;
import ttl.android.winvest.model.ui.request.FundamentalReq;
import ttl.android.winvest.servlet.ServletConnector;

public class HksMobileCompanyProfileServlet extends ServletConnector<CompanyProfileRespCType,CompanyProfileReqCType>{

	private CompanyProfileReqCType companyProfileReq;
	
	public HksMobileCompanyProfileServlet(FundamentalReq fundamentalReq){
		super(fundamentalReq);
		// Clearing requireLogin sets this request up to run without a logged-in session.
		requireLogin = false;
		urlPath = "AACompanyProfile?_type=xml";
		xmlRootTag = "AACompanyProfileResp_CType";
		
		companyProfileReq = new CompanyProfileReqCType();
		companyProfileReq.setLanguage(fundamentalReq.getLanguage().getValue());
		companyProfileReq.setInstrumentID(fundamentalReq.getInstrumentID());
	}
	
	@Override
	public CompanyProfileResp execute(){
		CompanyProfileRespCType companyProfileResp = super.doPostXml(new CompanyProfileRespCType(), companyProfileReq);
		// translate companyProfileRespC into CompanyProfileResp
		return buildResponse(companyProfileResp);
	}
	
	private CompanyProfileResp buildResponse(CompanyProfileRespCType companyProfileResp){
		CompanyProfileResp resp = new CompanyProfileResp();
		// Outside the try block, so the error fields stay on resp even if the copying below
		// throws.
		fillErrorFields(companyProfileResp, resp);
		
		try {
			resp.setInstrumentID(companyProfileResp.getInstrumentID());
			
			String instrumentShortName = "";
			// Only en_US, compared ignoring case, yields the English short name; every other
			// language yields the Chinese short name.
			if (languageManager.getCurrentLanguageID().equalsIgnoreCase(Language.en_US.getValue())) {
				instrumentShortName = companyProfileResp.getInstrumentShortName();
			} else {
				instrumentShortName = companyProfileResp.getInstrumentChineseShortName();
			}
			resp.setInstrumentName(instrumentShortName);
			
			resp.setLastUpdate(companyProfileResp.getLastUpdate());
			resp.setShareIssued(companyProfileResp.getShareIssued());
			resp.setPar(companyProfileResp.getPar());
			resp.setParCurrency(companyProfileResp.getParCurrency());
			resp.setProfile(companyProfileResp.getProfile());
			resp.setChairman(companyProfileResp.getChairman());

		} catch (Exception e) {
			// The exception is printed and dropped, and every field after the one that threw is
			// left uncopied. For example, a throw at getPar leaves par, par currency, profile and
			// chairman unset.
			e.printStackTrace();
		}
		
		return resp;
	}
}
