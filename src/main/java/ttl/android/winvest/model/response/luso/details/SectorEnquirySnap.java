/*
 * Binds a JSON object holding sector and category type strings and an equityDomain list of
 * StockSector entries, which Jackson fills through the field annotations.
 */
package ttl.android.winvest.model.response.luso.details;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SectorEnquirySnap implements Serializable {

	private static final long serialVersionUID = -5969299609890594188L;

	/**
	 * These JSON keys contain a space, so they are matched only through the annotation strings;
	 * the field names play no part.
	 */
	@JsonProperty("sector type")
	private String sectorType;

	@JsonProperty("category type")
	private String categoryType;

	/**
	 * Starts as an empty list, so getSectorEnquirys returns a non-null list when the key is
	 * absent, unless setSectorEnquirys stores null; the getter returns this same list, not a copy.
	 */
	@JsonProperty("equityDomain")
	private List<StockSector> sectorEnquirys = new ArrayList<StockSector>();

	public SectorEnquirySnap() {
	}

	public String getSectorType() {
		return this.sectorType;
	}

	@JsonIgnore
	public void setSectorType(String sectorType) {
		this.sectorType = sectorType;
	}

	public String getCategoryType() {
		return this.categoryType;
	}

	@JsonIgnore
	public void setCategoryType(String categoryType) {
		this.categoryType = categoryType;
	}

	public List<StockSector> getSectorEnquirys() {
		return this.sectorEnquirys;
	}

	@JsonIgnore
	public void setSectorEnquirys(List<StockSector> sectorEnquirys) {
		this.sectorEnquirys = sectorEnquirys;
	}

}
