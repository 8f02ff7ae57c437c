/*
 * Reports login status as a string that starts as "N", so an instance never given a value reads as
 * "N". setIsLogin may replace it with any string, including null.
 */
package ttl.android.winvest.model.ui.admin;

import ttl.android.winvest.model.ui.UIModelBase;

public class LoginStatusEnquiryResp extends UIModelBase
{
    private static final long serialVersionUID = -7686100042389187875L;

    private String isLogin = "N";

    public LoginStatusEnquiryResp()
    {
    };

    public void setIsLogin(String isLogin)
    {
        this.isLogin = isLogin;
    }

    public String getIsLogin()
    {
        return isLogin;
    }
}
