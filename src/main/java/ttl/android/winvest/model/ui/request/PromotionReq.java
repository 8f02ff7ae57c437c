/*
 * Holds one web URL string on top of the inherited request settings, stored and returned exactly
 * as set.
 */
package ttl.android.winvest.model.ui.request;

public class PromotionReq extends UIReqBaseModel {

    private static final long serialVersionUID = -542754953172341752L;
    private String webUrl;

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }
}
