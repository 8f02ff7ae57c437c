/*
 * Maps an e-message delete reply to a text success flag plus the inherited status fields; a
 * missing isSuccess element leaves the flag null.
 */
package ttl.android.winvest.model.response;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name="EMessageDeleteResp_CType",strict=false)
public class EMessageDeleteRespCType extends BaseResponseCType {
	private static final long serialVersionUID = -3060398768734023386L;
	
	@Element(name = "isSuccess", required = false)
	@Namespace(reference = EMessageDeleteRespCType.NameSpace)
	private String	mvIsSuccess;
	
	public String getIsSuccess() {
		
		return mvIsSuccess;
	}
	
	public void setIsSuccess(String oIsSuccess) {
		mvIsSuccess = oIsSuccess;
	}

}
