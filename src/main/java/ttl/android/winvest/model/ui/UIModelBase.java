/*
 * Serves as the serializable base for UI response models. It carries the error details that
 * ITradeWSErrorResponse requires, plus a message ID, a response type number and a flag saying
 * whether an error dialog should be shown. Subclasses add their own payload and inherit these
 * fields unchanged.
 */
package ttl.android.winvest.model.ui;

import java.io.Serializable;

import ttl.android.winvest.model.ITradeWSErrorResponse;
import ttl.android.winvest.model.enums.ResponseStatus;

public abstract class UIModelBase implements ITradeWSErrorResponse, Serializable {

    private static final long serialVersionUID = 4215280045773673731L;
    /**
     * Starts as an empty string, so getMessageID returns a non-null value until a setter stores
     * null.
     */
    private String messageID = "";
    /**
     * Until setReturnCode stores another value, getReturnCode reports the Error status value, so a
     * freshly built model reads as an error.
     */
    private String returnCode = ResponseStatus.Error.getResponseStatusValue();
    private String errorCode;
    private String errorMessage;

    private int responeType;

    private boolean showErrorDialog = false;

    public String getMessageID() {
        return messageID;
    }

    public void setMessageID(String messageID) {
        this.messageID = messageID;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setResponeType(int responeType) {
        this.responeType = responeType;
    }

    public int getResponeType() {
        return responeType;
    }

    public boolean getShowErrorDialog() {
        return showErrorDialog;
    }

    public void setShowErrorDialog(boolean showErrorDialog) {
        this.showErrorDialog = showErrorDialog;
    }
}
