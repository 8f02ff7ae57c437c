/*
 * Bundles a date range, a transaction type, a sorting value and an instrument id, all as strings,
 * with the inherited request settings. None of them is parsed, validated or defaulted, so any
 * unset value reads as null.
 */
package ttl.android.winvest.model.ui.request;

public class TransactionHistoryReq extends UIReqBaseModel {

	private static final long serialVersionUID = -6912630527802783674L;
	/**
	 * The start of the range is read and written through getFormDate and setFormDate.
	 */
	private String formDate;
	private String toDate;
	private String transactionType;
	private String sorting;
	
	/**
	 * This field alone uses the InstrumentID accessor spelling.
	 */
	private String instrumentId;

	public String getFormDate() {
		return formDate;
	}

	public void setFormDate(String formDate) {
		this.formDate = formDate;
	}

	public String getToDate() {
		return toDate;
	}

	public void setToDate(String toDate) {
		this.toDate = toDate;
	}

	public String getTransactionType() {
		return transactionType;
	}

	public void setTransactionType(String transactionType) {
		this.transactionType = transactionType;
	}

	public String getInstrumentID() {
		return instrumentId;
	}

	public void setInstrumentID(String instrumentId) {
		this.instrumentId = instrumentId;
	}

	public String getSorting() {
		return sorting;
	}

	public void setSorting(String sorting) {
		this.sorting = sorting;
	}


}
