/*
 * Holds one name in three languages from the JSON keys "zh-TW", "zh-CN" and "en";
 * StockIndexCommonClass.getStockName chooses among them by Language.
 */
package ttl.android.winvest.model.response.luso.details;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class StockName implements Serializable {

	private static final long serialVersionUID = 1948025179858554847L;

	/**
	 * The hyphenated keys are matched only through these annotations, and any key not present
	 * leaves its field null.
	 */
	@JsonProperty("zh-TW")
	private String twName;

	@JsonProperty("zh-CN")
	private String cnName;

	@JsonProperty("en")
	private String enName;

	public StockName() {

	}

	public String getEnName() {
		return this.enName;
	}

	@JsonIgnore
	public void setEnName(String enName) {
		this.enName = enName;
	}

	public String getTwName() {
		return this.twName;
	}

	@JsonIgnore
	public void setTwName(String twName) {
		this.twName = twName;
	}

	public String getCnName() {
		return this.cnName;
	}

	@JsonIgnore
	public void setCnName(String cnName) {
		this.cnName = cnName;
	}

}
