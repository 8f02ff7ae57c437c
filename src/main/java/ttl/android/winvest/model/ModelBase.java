/*
 * Base class for response models that Simple XML fills from an XML body. The four standard status
 * and error elements map to protected fields that subclasses inherit. responseType and
 * showErrorDialog carry no annotation, so deserialization never sets them; callers set them
 * through the interface setters.
 */
package ttl.android.winvest.model;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * With strict=false, elements that no field maps to are skipped instead of failing the read, so
 * subclasses declare only the elements they need.
 */
@Root(strict=false)
public abstract class ModelBase implements ITradeWSErrorResponse, Serializable {
	
	private static final long serialVersionUID = 7605325540847273198L;
	
	/**
	 * required=false means a missing element leaves the field null rather than aborting
	 * deserialization; the same holds for the three fields below.
	 */
	@Element(name = "MESSAGEID", required = false)
	protected String mvMessageID;
	
	@Element(name = "RETURNCODE", required = false)
	protected String mvReturnCode;
	
	@Element(name = "ERRORCODE", required = false)
	protected String mvErrorCode;
	
	@Element(name = "ERRORMESSAGE", required = false)
	protected String mvErrorMessage;
	
	private int responseType;
	/**
	 * Defaults to false, so no dialog shows unless a caller sets it.
	 */
	private boolean showErrorDialog = false;

	public String getMessageID() {
		return mvMessageID;
	}

	public void setMessageID(String messageID) {
		this.mvMessageID = messageID;
	}

	public String getReturnCode() {
		return mvReturnCode;
	}

	public void setReturnCode(String returnCode) {
		this.mvReturnCode = returnCode;
	}

	public String getErrorCode() {
		return mvErrorCode;
	}

	public void setErrorCode(String errorCode) {
		this.mvErrorCode = errorCode;
	}

	public String getErrorMessage() {
		return mvErrorMessage;
	}

	public void setErrorMessage(String errorMessage) {
		this.mvErrorMessage = errorMessage;
	}
	
	@Override
	public void setResponeType(int type) {
    	responseType = type;
    }
	
	@Override
	public int getResponeType()
	{
		return responseType;
	}

	/**
	 * The base body is empty, so on a subclass that does not override it the call leaves every
	 * field unchanged.
	 */
	public void parseObjectByJson(String responseBody) {
	}

	@Override
	public boolean getShowErrorDialog() {
		return showErrorDialog;
	}

	@Override
	public void setShowErrorDialog(boolean showDialog){
		this.showErrorDialog = showDialog;
	}
}
