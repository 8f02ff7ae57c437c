/*
 * Serializable holder for one row of paired quote data: a description, a symbol, last value and
 * change for the HK side and the CN side, a premium, and an A and an H generation time. Every
 * field is a String stored and returned exactly as set, with no parsing or checks, so formatting
 * and arithmetic are left to callers.
 */
package ttl.android.winvest.model.ui.market;

import java.io.Serializable;

public class AHQuoteLoopResp implements Serializable{

	private static final long serialVersionUID = -2106985405310213099L;
	private String desp;
	private String hkSymbol;
	private String hkLast;
	private String hkChange;
	private String cnSymbol;
	private String cnLast;
	private String cnChange;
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
	 * Both generation-time setters take a parameter named lastGenerationTime and assign their own
	 * field directly. Mixing up the two field names here would cross the A and H times without any
	 * error.
	 */
	public void setALastGenerationTime(String lastGenerationTime) {
		aLastGenerationTime = lastGenerationTime;
	}
	public String getHLastGenerationTime() {
		return hLastGenerationTime;
	}
	public void setHLastGenerationTime(String lastGenerationTime) {
		hLastGenerationTime = lastGenerationTime;
	}
}
