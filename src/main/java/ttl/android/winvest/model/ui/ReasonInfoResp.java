/*
 * Holds a message ID, a reason action and its message text as plain strings; the action stays raw
 * and becomes a ReasonAction enum only when it is read.
 */
package ttl.android.winvest.model.ui;

import ttl.android.winvest.model.enums.ReasonAction;

public class ReasonInfoResp {
    private String messageID;
    private String reasonAction;
    private String reasonMessageContent;

    public String getMessageID() {
        return messageID;
    }

    public void setMessageID(String _messageID) {
        messageID = _messageID;
    }

    /**
     * Each call maps the stored string through ReasonAction.getReasonActionByValue, so what an
     * unknown or null value yields depends on that lookup.
     */
    public ReasonAction getReasonAction() {
        return ReasonAction.getReasonActionByValue(reasonAction);
    }

    public void setReasonAction(String _reasonAction) {
        this.reasonAction = _reasonAction;
    }

    public String getReasonMessageContent() {
        return reasonMessageContent;
    }

    public void setReasonMessageContent(String _reasonMessageContent) {
        this.reasonMessageContent = _reasonMessageContent;
    }

}
