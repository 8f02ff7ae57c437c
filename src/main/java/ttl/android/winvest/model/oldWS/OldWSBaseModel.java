/*
 * Supplies the reply fields shared by every ItradeWS response: a message id, return code, error
 * code and error message read from XML, plus a response type and an error-dialog flag set only in
 * code. Subclasses add their own elements on top. The return code starts as the Error status
 * value, so a reply whose XML lacks RETURNCODE reads as an error.
 */
package ttl.android.winvest.model.oldWS;

import java.io.Serializable;

import org.simpleframework.xml.Element;

import ttl.android.winvest.model.ITradeWSErrorResponse;
import ttl.android.winvest.model.enums.ResponseStatus;

public abstract  class OldWSBaseModel implements ITradeWSErrorResponse, Serializable {

	private static final long serialVersionUID = 3283784955106558107L;

	@Element(name="MESSAGEID", required=false)
	protected	String mvMessageID;
	@Element(name="RETURNCODE", required=false)
	protected	String mvReturnCode=ResponseStatus.Error.getResponseStatusValue();
	@Element(name="ERRORCODE", required=false)
	protected	String mvErrorCode;
	@Element(name="ERRORMESSAGE", required=false)
	protected	String mvErrorMessage;
	
	@Override
	public String getMessageID(){
		return mvMessageID;
	}
	public void setMessageID( String messageID){
		this.mvMessageID=messageID;
	}
	
	@Override
	public String getReturnCode(){
		// A NoRecord return code is reported as InvalidSession. The stored field keeps the value
		// that was received, so only this getter sees the substitution.
		if(ResponseStatus.NoRecord.getResponseStatusValue().equals(mvReturnCode)){
			return ResponseStatus.InvalidSession.getResponseStatusValue();
		}
		return mvReturnCode;
	}
	public void setReturnCode(String returnCode){
		this.mvReturnCode=returnCode;
	}
	
	@Override
	public String getErrorCode(){
		return mvErrorCode;
	}
	public void setErrorCode(String errorCode){
		this.mvErrorCode=errorCode;
	}
	
	@Override
	public String getErrorMessage(){
		return mvErrorMessage;
	}
	public void setErrorMessage(String errorMessage){
		this.mvErrorMessage=errorMessage;
	}
	
	/**
	 * responseType and showErrorDialog carry no XML annotation, so parsing never sets them.
	 * showErrorDialog starts false.
	 */
	private int responseType ;
	
	@Override
	public void setResponeType(int type) {
		this.responseType = type;
	}
	
	@Override
	public int getResponeType() {
		return this.responseType ;
	}
    
	private boolean showErrorDialog=false;
	@Override
    public boolean getShowErrorDialog(){
		return showErrorDialog;
	}
	@Override
	public void setShowErrorDialog(boolean flag){
		this.showErrorDialog =flag;		
	}
	
}
