/*
 * Carries a notification registration outcome as one success string. It is returned exactly as set
 * and is null until setIsSuccess is called.
 */
package ttl.android.winvest.model.ui.admin;

import ttl.android.winvest.model.ui.UIModelBase;

public class NotificationRegistrationResp extends UIModelBase
{
    private static final long serialVersionUID = -5708833459605342472L;
    private String isSuccess;

    public NotificationRegistrationResp()
    {
    };

    public String getIsSuccess()
    {
        return isSuccess;
    }

    public void setIsSuccess(String isSuccess)
    {
        this.isSuccess = isSuccess;
    }

}
