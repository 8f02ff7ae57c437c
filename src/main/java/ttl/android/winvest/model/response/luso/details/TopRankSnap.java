/*
 * Holds one top-ranking snapshot: ranking and category type strings plus the ranked entries read
 * from "equityDomain".
 */
package ttl.android.winvest.model.response.luso.details;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TopRankSnap implements Serializable{
	private static final long serialVersionUID = -5850785050697471785L;
	/**
	 * The JSON key contains a space, and Jackson matches it literally, space included.
	 */
	@JsonProperty("ranking type")
	private String rankingType;
	
	@JsonProperty("category type")
	private String categoryType;
	
	/**
	 * Starts as an empty list, so an absent key leaves getTopRanks returning an empty list, not
	 * null. setTopRanks stores the caller's list itself, not a copy.
	 */
	@JsonProperty("equityDomain")
	private List<TopRankCommonClass> topRanks=new ArrayList<TopRankCommonClass>();

	public String getRankingType() {
		return rankingType;
	}


	@JsonIgnore
	public void setRankingType(String rankingType) {
		this.rankingType = rankingType;
	}

	public String getCategoryType() {
		return categoryType;
	}

	@JsonIgnore
	public void setCategoryType(String categoryType) {
		this.categoryType = categoryType;
	}

	@JsonIgnore
	public void setTopRanks(List<TopRankCommonClass> topRanks) {
		this.topRanks = topRanks;
	}

	public List<TopRankCommonClass> getTopRanks() {
		return topRanks;
	}
}
