/*
 * Holds one row of the list kept by AHQuoteResp, all as strings: a description; a symbol, last
 * value and change for each of the hk and cn sides; a premium; and one generation time for each of
 * the a and h fields. Nothing is parsed, computed or validated here, so any formatting or numeric
 * meaning comes from the code that fills the row. Each setter is a plain assignment, so null or
 * empty text passes through unchanged.
 */
package ttl.android.winvest.model.ui.admin;

import java.io.Serializable;

public class AHQuoteLoopResp implements Serializable {

    private static final long serialVersionUID = -2106985405310213099L;

    private String desp;
    private String hkSymbol;
    private String hkLast;
    private String hkChange;
    private String cnSymbol;
    private String cnLast;
    private String cnChange;
    /**
     * Stored as given; this class does not derive premium from the hk and cn values, so it can
     * disagree with them.
     */
    private String premium;
    private String aLastGenerationTime;
    private String hLastGenerationTime;

    public String getDesp() {
        return desp;
    }

    public void setDesp(String desp) {
        this.desp = desp;
    }

    public String getHkSymbol() {
        return hkSymbol;
    }

    public void setHkSymbol(String hkSymbol) {
        this.hkSymbol = hkSymbol;
    }

    public String getHkLast() {
        return hkLast;
    }

    public void setHkLast(String hkLast) {
        this.hkLast = hkLast;
    }

    public String getHkChange() {
        return hkChange;
    }

    public void setHkChange(String hkChange) {
        this.hkChange = hkChange;
    }

    public String getCnSymbol() {
        return cnSymbol;
    }

    public void setCnSymbol(String cnSymbol) {
        this.cnSymbol = cnSymbol;
    }

    public String getCnLast() {
        return cnLast;
    }

    public void setCnLast(String cnLast) {
        this.cnLast = cnLast;
    }

    public String getCnChange() {
        return cnChange;
    }

    public void setCnChange(String cnChange) {
        this.cnChange = cnChange;
    }

    public String getPremium() {
        return premium;
    }

    public void setPremium(String premium) {
        this.premium = premium;
    }

    public String getALastGenerationTime() {
        return aLastGenerationTime;
    }

    /**
     * Writes its argument into aLastGenerationTime, the field that getALastGenerationTime returns,
     * whatever the parameter is called.
     */
    public void setALastGenerationTime(String hLastGenerationTime) {
        this.aLastGenerationTime = hLastGenerationTime;
    }

    public String getHLastGenerationTime() {
        return hLastGenerationTime;
    }

    /**
     * Writes its argument into hLastGenerationTime, the field that getHLastGenerationTime returns.
     */
    public void setHLastGenerationTime(String aHLastGenerationTime) {
        this.hLastGenerationTime = aHLastGenerationTime;
    }
}
