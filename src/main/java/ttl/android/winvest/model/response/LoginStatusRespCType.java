/*
 * Simple XML response type holding one flag read from the isLogin element, kept as raw text and
 * exposed through a setter and a getter.
 */
package ttl.android.winvest.model.response;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "IsLoginResp_CType", strict = false)
public class LoginStatusRespCType extends BaseResponseCType
{
	private static final long serialVersionUID = 1200396311002477217L;
	/**
	 * Optional, so a reply without isLogin leaves it null; the text is never turned into a boolean
	 * here.
	 */
	@Element(name = "isLogin", required = false)
    @Namespace(reference = "http://ws.itrade.com/")
    protected String mvIsLogin;

	/**
	 * @param isLogin the isLogin to set
	 */
	
	public void setIsLogin(String isLogin)
	{
		mvIsLogin = isLogin;
	}

	/**
	 * @return the isLogin
	 */
	public String getIsLogin()
	{
		return mvIsLogin;
	}
}
