/*
 * Serializable record for one branch. It holds latitude and longitude as text; address, branch
 * name and country each in simplified-Chinese, traditional-Chinese and English variants; and
 * phone, fax and website. The accessors only store and return values, with no checks, and every
 * field starts as null. BrancherListAdapter chooses which language variant to display.
 */
package ttl.android.winvest.ui.adapter;

import java.io.Serializable;

public class BrancherListItem implements Serializable{
	/**
	 * A fixed serialVersionUID keeps serialized instances readable across builds as long as the
	 * field layout stays compatible.
	 */
	private static final long serialVersionUID = 651323630189478725L;

	/**
	 * Coordinates are kept as strings here, so any parsing to numbers happens in whatever code
	 * consumes them.
	 */
	private String latitude;
	private String longitude;
	/**
	 * BrancherListAdapter shows the Hans fields for zh_CN and the Hant fields for zh_TW.
	 */
	private String zhHansAddress;
	private String zhHantAddress;
	private String enAddress;
	private String phone;
	/**
	 * A null or empty fax makes BrancherListAdapter hide the fax row for this branch.
	 */
	private String fax;
	private String zhHansBranchName;
	private String zhHantBranchName;
	private String enBranchName;
	private String zhHansCountry;
	private String zhHantCountry;
	private String enCountry;
	private String website;

	public String getLatitude() {
		return latitude;
	}

	public void setLatitude(String value) {
		latitude = value;
	}

	public String getLongitude() {
		return longitude;
	}

	public void setLongitude(String value) {
		longitude = value;
	}

	public String getZhHansAddress() {
		return zhHansAddress;
	}

	public void setZhHansAddress(String value) {
		zhHansAddress = value;
	}

	public String getZhHantAddress() {
		return zhHantAddress;
	}

	public void setZhHantAddress(String value) {
		zhHantAddress = value;
	}

	public String getEnAddress() {
		return enAddress;
	}

	public void setEnAddress(String value) {
		enAddress = value;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String value) {
		phone = value;
	}

	public String getFax() {
		return fax;
	}

	public void setFax(String value) {
		fax = value;
	}

	public String getZhHansBranchName() {
		return zhHansBranchName;
	}

	public void setZhHansBranchName(String value) {
		zhHansBranchName = value;
	}

	public String getZhHantBranchName() {
		return zhHantBranchName;
	}

	public void setZhHantBranchName(String value) {
		zhHantBranchName = value;
	}

	public String getEnBranchName() {
		return enBranchName;
	}

	public void setEnBranchName(String value) {
		enBranchName = value;
	}

	public String getZhHansCountry() {
		return zhHansCountry;
	}

	public void setZhHansCountry(String value) {
		zhHansCountry = value;
	}

	public String getZhHantCountry() {
		return zhHantCountry;
	}

	public void setZhHantCountry(String value) {
		zhHantCountry = value;
	}

	public String getEnCountry() {
		return enCountry;
	}

	public void setEnCountry(String value) {
		enCountry = value;
	}

	public String getWebsite() {
		return website;
	}

	public void setWebsite(String value) {
		website = value;
	}

}
