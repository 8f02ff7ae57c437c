/*
 * Holds one services URL string beyond the inherited session, language and market settings, stored
 * and returned exactly as set.
 */
package ttl.android.winvest.model.ui.request;

public class ServicesReq extends UIReqBaseModel {
	private static final long serialVersionUID = -1138581863584218208L;

    private String servicesUrl;

    public String getServicesUrl() {
        return servicesUrl;
    }

    public void setServicesUrl(String servicesUrl) {
        this.servicesUrl = servicesUrl;
    }
}
