/*
 * Models one ranked stock entry as Jackson reads it: code, ranking and suspension flag as raw
 * strings, plus a nested StockName and CommonTrade. The getters and setters only read and store
 * fields. TopRankCommonClass wraps an instance and adds null-safe access.
 */
package ttl.android.winvest.model.response.luso.details;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class TopRank implements Serializable {
	private static final long serialVersionUID = 8483058472330216867L;
	@JsonProperty("code")
	private String code;

	@JsonProperty("ranking")
	private String ranking;

	/**
	 * Kept as the string from the JSON, not as a boolean; nothing here parses it.
	 */
	@JsonProperty("isSuspend")
	private String isSuspend;

	@JsonProperty("name")
	private StockName name;

	@JsonProperty("trade")
	private CommonTrade trade;

	public TopRank() {

	}

	public String getRanking() {
		return ranking;
	}

	@JsonIgnore
	public void setRanking(String ranking) {
		this.ranking = ranking;
	}

	public String getIsSuspend() {
		return isSuspend;
	}

	@JsonIgnore
	public void setIsSuspend(String isSuspend) {
		this.isSuspend = isSuspend;
	}

	public String getCode() {
		return code;
	}

	@JsonIgnore
	public void setCode(String code) {
		this.code = code;
	}

	public StockName getName() {
		return name;
	}

	@JsonIgnore
	public void setName(StockName name) {
		this.name = name;
	}

	public CommonTrade getTrade() {
		return trade;
	}

	@JsonIgnore
	public void setTrade(CommonTrade trade) {
		this.trade = trade;
	}
}
