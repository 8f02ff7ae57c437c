/*
 * Carries agreed and isQuery values as strings rather than booleans, with the inherited settings.
 * Their text is stored and returned unchanged, with no parsing here.
 */
package ttl.android.winvest.model.ui.request;

public class UpdateDisclaimerReq extends UIReqBaseModel {

    private static final long serialVersionUID = 6132429519988218554L;

    private String agreed;
    private String isQuery;

    public String getAgreed() {
        return agreed;
    }

    public void setAgreed(String agreed) {
        this.agreed = agreed;
    }

    public void setIsQuery(String isQuery) {
        this.isQuery = isQuery;
    }

    public String getIsQuery() {
        return this.isQuery;
    }
}
