/*
 * Carries the list of available sector types together with a timestamp and an int flag named real,
 * all stored as given.
 */
package ttl.android.winvest.model.ui.market;

import java.util.List;

import ttl.android.winvest.model.ui.UIModelBase;

public class SectorTypesResp extends UIModelBase {

	private static final long serialVersionUID = 1628169780378360105L;
	
	private String timeStamp;
	
	private int real;
	
	/**
	 * Null until set; the setter keeps the caller's list object itself.
	 */
	private List<SectorType> sectorTypes;

	public String getTimeStamp() {
		return timeStamp;
	}

	public void setTimeStamp(String timeStamp) {
		this.timeStamp = timeStamp;
	}

	public int getReal() {
		return real;
	}

	public void setReal(int real) {
		this.real = real;
	}

	public List<SectorType> getSectorTypes() {
		return sectorTypes;
	}

	public void setSectorTypes(List<SectorType> sectorTypes) {
		this.sectorTypes = sectorTypes;
	}
}
