package ttl.android.winvest.model.ui.request;

/**
 * Carries domain, uid and pwd strings along with the inherited session, language and market
 * settings. Each getter returns exactly what its setter stored, or null if it was never set.
 */
public class QPIGenKeyReq extends UIReqBaseModel {

    private static final long serialVersionUID = -5759336293138966982L;

    private String domain;
    private String uid;
    private String pwd;

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

}
