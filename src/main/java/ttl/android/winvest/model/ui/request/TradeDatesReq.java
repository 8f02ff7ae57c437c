/*
 * Carries a start date and a number of days, both as unparsed strings, with the inherited
 * settings. The day count is reached through NumberofDays accessors.
 */
package ttl.android.winvest.model.ui.request;

public class TradeDatesReq extends UIReqBaseModel {
	private static final long serialVersionUID = -6203831228012900622L;

	private String startDate;
	private String numberOfDays;
	
	public String getStartDate() {
		return startDate;
	}
	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}
	public String getNumberofDays() {
		return numberOfDays;
	}
	public void setNumberofDays(String numberOfDays) {
		this.numberOfDays = numberOfDays;
	}

	
}
