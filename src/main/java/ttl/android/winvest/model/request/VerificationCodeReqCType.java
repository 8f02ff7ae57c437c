/*
 * Builds a CaptchaReq_CType request with optional height, width and theme elements. There are
 * setters but no getters; Simple XML reads the annotated fields directly, so the values still
 * reach the XML.
 */
package ttl.android.winvest.model.request;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * Purpose: Verification code request Description:
 * 
 */
@Root(name = "CaptchaReq_CType", strict = false)
public class VerificationCodeReqCType extends BaseRequsetCType {

	private static final long serialVersionUID = 7490261600246410487L;

	/**
	 * Dimensions are strings, so no numeric or range check happens here and any text set is sent
	 * unchanged.
	 */
	@Element(name = "height", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	private String Height;
	
	@Element(name = "width", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	private String Width;
	
	@Element(name = "theme", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	private String Theme;

	public void setTheme(String pmTheme) {
		Theme = pmTheme;
	}

	public void setWidth(String pmWidth) {
		Width = pmWidth;
	}

	public void setHeight(String pmHeight) {
		Height = pmHeight;
	}

}
