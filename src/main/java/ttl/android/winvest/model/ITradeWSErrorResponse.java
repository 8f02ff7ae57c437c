/*
 * Common contract for web-service responses: status and error fields, a body format tag, and a
 * flag saying whether an error dialog should show.
 */
package ttl.android.winvest.model;

public interface ITradeWSErrorResponse {
	public String getMessageID();
	public String getReturnCode();
	public String getErrorCode();
	public String getErrorMessage();
	
	/**
	 * Interface fields are implicitly public static final; these are the values setResponeType
	 * takes.
	 */
	static final int JSON = 1;
	static final int XML = 2;
	static final int TEXT = 3;
	
	public void setResponeType(int type);
	public int getResponeType();
	public boolean getShowErrorDialog();
	public void setShowErrorDialog(boolean showDialog);
}
