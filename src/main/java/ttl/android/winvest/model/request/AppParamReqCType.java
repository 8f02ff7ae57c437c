/*
 * Request payload serialized as the AppParamInfoReq_CType element: it adds an optional company
 * code to the shared fields inherited from BaseRequsetCType.
 */
package ttl.android.winvest.model.request;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name="AppParamInfoReq_CType", strict=false)
public class AppParamReqCType extends BaseRequsetCType {

	private static final long serialVersionUID = 7205341882623691064L;

	/**
	 * When the value is null, Simple leaves this element out because it is not required.
	 */
	@Element(name="companyCode", required=false)
	@Namespace(reference=BaseRequsetCType.NameSpace)
	private String mvCompanyCode;

	public void setCompanyCode(String mvCompanyCode) {
		this.mvCompanyCode = mvCompanyCode;
	}

	public String getCompanyCode() {
		return mvCompanyCode;
	}
	
	
	
}
