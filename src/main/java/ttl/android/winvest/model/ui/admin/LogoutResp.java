/*
 * Holds a logout result as a client ID and a success value, both raw strings. Unlike
 * ClientDeviceRegisterResp, the success value is returned as text rather than parsed to a boolean.
 */
package ttl.android.winvest.model.ui.admin;

import ttl.android.winvest.model.ui.UIModelBase;

public class LogoutResp extends UIModelBase
{
    private static final long serialVersionUID = -5708833459605342472L;
    private String isSuccess;
    private String clientId;

    public LogoutResp()
    {
    };

    public String getClientId()
    {
        return clientId;
    }

    public void setClientId(String clientId)
    {
        this.clientId = clientId;
    }

    public String getIsSuccess()
    {
        return isSuccess;
    }

    public void setIsSuccess(String isSuccess)
    {
        this.isSuccess = isSuccess;
    }
}
