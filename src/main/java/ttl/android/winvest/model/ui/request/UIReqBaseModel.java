/*
 * Abstract serializable base of the request beans shown, holding a session-check flag, a Language
 * and a market code string. getMarketID derives a MarketID from the stored code on each call
 * instead of keeping one.
 */
package ttl.android.winvest.model.ui.request;

import java.io.Serializable;

import ttl.android.winvest.model.enums.Language;
import ttl.android.winvest.model.enums.MarketID;

public abstract class UIReqBaseModel implements Serializable {

    private static final long serialVersionUID = 7040103469502972604L;
    /**
     * Defaults to true, so getCheckSession returns true unless a caller sets it to false.
     */
    private boolean checkSession = true;
    private Language language;
    private String marketCode;

    public UIReqBaseModel() {
    }

    public Language getLanguage() {
        return language;
    }

    public void setLanguage(Language language) {
        this.language = language;
    }

    public String getMarketCode() {
        return marketCode;
    }

    public void setMarketCode(String marketCode) {
        this.marketCode = marketCode;
    }

    /**
     * The lookup reruns with the current marketCode, so a later setMarketCode changes the result.
     * What a null or unknown code yields depends on getMarketIDbyName.
     */
    public MarketID getMarketID() {
        MarketID makertID = MarketID.getMarketIDbyName(marketCode);
        return makertID;
    }

    public boolean getCheckSession() {
        return checkSession;
    }

    public void setCheckSession(boolean checkSession) {
        this.checkSession = checkSession;
    }
}
