/*
 * Carries an instrument id and a spread table code as strings, with the inherited request
 * settings. Neither is checked or defaulted.
 */
package ttl.android.winvest.model.ui.request;

public class SpreadTableEnquiryReq extends UIReqBaseModel {

	private static final long serialVersionUID = -6436392682265795806L;
	
	private String instrumentId;
	private String spreadTableCode;
	
	public String getSpreadTableCode() {
		return spreadTableCode;
	}
	public void setSpreadTableCode(String spreadTableCode) {
		this.spreadTableCode = spreadTableCode;
	}
	/**
	 * The instrument id is reached through InstrumentID accessors, whose case differs from the
	 * field's.
	 */
	public String getInstrumentID() {
		return instrumentId;
	}
	public void setInstrumentID(String instrumentId) {
		this.instrumentId = instrumentId;
	}
}
