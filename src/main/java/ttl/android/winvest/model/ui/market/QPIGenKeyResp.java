/*
 * Carries four strings returned together: domain, user id, key and token. Each is stored and
 * returned unchanged, with no checks and no derived values.
 */
package ttl.android.winvest.model.ui.market;

import ttl.android.winvest.model.ui.UIModelBase;

/**
 * <p> Title: iTrade QPI GenKeyResp </p>
 * <p> Description:iTrade QPI GenKeyResp</p>
 */
public class QPIGenKeyResp extends UIModelBase{
    //--- Field ---
	private static final long serialVersionUID = -7731962528000314263L;
    private String domain;
    private String userID;
    /**
     * key and token are separate fields: setting one leaves the other as it was, and both are null
     * until set.
     */
    private String key;
    private String token;

    //--- Constructor ---  
    public QPIGenKeyResp() { }

    //--- Getter/Setter ---
    public String getDomain() {
      return domain;
    }

    public void setDomain(String domain) {
      this.domain = domain;
    }

    public String getUserID() {
      return userID;
    }

    public void setUserID(String userID) {
      this.userID = userID;
    }

    public String getKey() {
      return key;
    }

    public void setKey(String key) {
      this.key = key;
    }

    public String getToken() {
      return token;
    }

    public void setToken(String token) {
      this.token = token;
    }
}
