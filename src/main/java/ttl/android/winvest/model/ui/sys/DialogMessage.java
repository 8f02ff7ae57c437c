package ttl.android.winvest.model.ui.sys;

import ttl.android.winvest.model.enums.ResponseStatus;

/**
 *  class use to reference data to show any dialog from controller to view 
 *  e.g. passing error message from controller to UI.
 *  @see ResponseStatus
 */
public class DialogMessage {
	/**
	 * Defaults to false and is only changed through setOnlyDialog.
	 */
	private boolean  onlyDialog = false;
	private final ResponseStatus responseStatus;
	private final String messageBody;
	private final String messageHeader;
	/**
	 * positiveID and negativeID stay null unless their setters are called, and no code here reads
	 * them.
	 */
	private String positiveID; //reserved
	private String negativeID; //reserved
	
	/**
	 * Constructor to set message header and message body.
	 * 
	 * @param messageHeader the header text
	 * @param messageBody the body text
	 */
	public DialogMessage(String messageHeader, String messageBody){
		this.responseStatus = ResponseStatus.Error;
		this.messageHeader = messageHeader;
		this.messageBody = messageBody;
	}
	
	/**
	 * Constructor to set response status, message header and message body.
	 * 
	 * @param responseStatus the response status
	 * @param messageHeader the header text
	 * @param messageBody the body text
	 * 
	 */
	public DialogMessage(ResponseStatus responseStatus, String messageHeader, String messageBody){
		this.responseStatus = responseStatus;
		this.messageHeader = messageHeader;
		this.messageBody = messageBody;
	}
	
	public ResponseStatus getResponseStatus(){
		return responseStatus;
	}
	
	public String getMessageBody() {
		return messageBody;
	}
	
	public String getMessageHeader() {
		return messageHeader;
	}
	
	public boolean isOnlyDialog() {
		return this.onlyDialog;
	}
	
	public void setOnlyDialog(boolean onlyDialog) {
		this.onlyDialog = onlyDialog;
	}
	
	/**
	 * reserved for error handling.
	 * 
	 * @return negativeID
	 */
	public String getNegativeID() {
		return negativeID;
	}

	/**
	 * reserved for error handling.
	 * 
	 * @param negativeID the negative ID for next action in error handling
	 */
	public void setNegativeID(String negativeID) {
		this.negativeID = negativeID;
	}

	/**
	 * reserved for error handling.
	 * 
	 * @return the positiveID
	 */
	public String getPositiveID() {
		return positiveID;
	}

	/**
	 * reserved for error handling.
	 * 
	 * @param positiveID the positive ID for next action in error handling
	 */
	public void setPositiveID(String positiveID) {
		this.positiveID = positiveID;
	}
}
