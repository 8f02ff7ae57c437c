/*
 * Holds one row of a sector enquiry result: a code, a name and six market figures. Every value is
 * kept as the string it was given, with no parsing or checking here.
 */
package ttl.android.winvest.model.ui.market;

import java.io.Serializable;

public class SectorEnquiryLoopResp implements Serializable {
	
	private static final long serialVersionUID = -1347579973582108357L;
	private String code;
	private String name;
	/**
	 * change and changepct are set independently, and nothing here derives one from the other or
	 * checks that they agree.
	 */
	private String change;
	private String changepct;
	/**
	 * Callers must parse these figures themselves before doing any arithmetic or sorting by value.
	 */
	private String nominal;
	private String volume;
	private String turnover;
	
	
	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getChange() {
		return change;
	}

	public void setChange(String change) {
		this.change = change;
	}

	public String getChangepct() {
		return changepct;
	}

	public void setChangepct(String changepct) {
		this.changepct = changepct;
	}

	public String getNominal() {
		return nominal;
	}

	public void setNominal(String nominal) {
		this.nominal = nominal;
	}

	public String getVolume() {
		return volume;
	}

	public void setVolume(String volume) {
		this.volume = volume;
	}

	public String getTurnover() {
		return turnover;
	}

	public void setTurnover(String turnover) {
		this.turnover = turnover;
	}

	
}
