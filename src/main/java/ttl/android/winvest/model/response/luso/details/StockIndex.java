/*
 * Holds one index entry from JSON: a code, a nested three-language StockName, and last, change and
 * changepct kept as unparsed strings; StockIndexCommonClass wraps it and reads it through these
 * getters.
 */
package ttl.android.winvest.model.response.luso.details;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class StockIndex implements Serializable {

	private static final long serialVersionUID = -7271804121938160033L;

	@JsonProperty("code")
	private String code;

	@JsonProperty("name")
	private StockName name;

	@JsonProperty("last")
	private String last;

	@JsonProperty("change")
	private String change;

	/**
	 * The key "changepct" is lower case while the field is changePct; getChangePct here returns
	 * the raw value, and only StockIndexCommonClass formats it on read.
	 */
	@JsonProperty("changepct")
	private String changePct;

	public StockIndex() {

	}

	public String getCode() {
		return this.code;
	}

	@JsonIgnore
	public void setCode(String code) {
		this.code = code;
	}

	public StockName getName() {
		return this.name;
	}

	@JsonIgnore
	public void setName(StockName name) {
		this.name = name;
	}

	public String getLast() {
		return this.last;
	}

	@JsonIgnore
	public void setLast(String last) {
		this.last = last;
	}

	public String getChange() {
		return this.change;
	}

	@JsonIgnore
	public void setChange(String change) {
		this.change = change;
	}

	public String getChangePct() {
		return this.changePct;
	}

	@JsonIgnore
	public void setChangePct(String changePct) {
		this.changePct = changePct;
	}
}
