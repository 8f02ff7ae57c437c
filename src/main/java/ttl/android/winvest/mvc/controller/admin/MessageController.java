/*
 * Drives the e-message screen: it loads promotional messages, deletes one message and checks one
 * message's enquiry status. Message IDs come from the e-message background task manager and the
 * request language from preferences. All three calls run on the caller's thread, and an
 * unsuccessful service status becomes a dialog on the view. Only getPromoMsg catches exceptions;
 * the other two let them reach the caller.
 */
package ttl.android.winvest.mvc.controller.admin;

import java.util.List;

import ttl.android.view.i18n.LanguageManager;
import ttl.android.winvest.WinvestEMessageBackgroundTaskManager;
import ttl.android.winvest.WinvestPreferenceManager;
import ttl.android.winvest.WinvestServicesValidatorManager;
import ttl.android.winvest.model.enums.Language;
import ttl.android.winvest.model.ui.message.EMessageDeleteResp;
import ttl.android.winvest.model.ui.message.EMessageEnquiryResp;
import ttl.android.winvest.model.ui.message.QueryPromoMessagesResp;
import ttl.android.winvest.model.ui.sys.DialogMessage;
import ttl.android.winvest.mvc.view.admin.EMessageView;
import ttl.android.winvest.service.message.MessageService;

public class MessageController {
	
	private EMessageView view;
	private MessageService messageService = new MessageService();
	private LanguageManager languageManager = LanguageManager.getInstance();
	private final WinvestPreferenceManager preferenceManager = WinvestPreferenceManager.getInstance();
	
	public MessageController(EMessageView view) {
		this.view = view;
	}
	
	public void getPromoMsg(){
		try {
			// Promos are requested for every ID the background manager currently holds.
			List<String> messageIDs = WinvestEMessageBackgroundTaskManager.getInstance().getMessageIDs();
			Language requestLanguage = preferenceManager.getLanguage();
			QueryPromoMessagesResp response = messageService.getEMessagePromo(messageIDs, requestLanguage);
			if(WinvestServicesValidatorManager.isSuccessStatus(response)){
				view.setEMessages(response.getEMessages());
			} else{
				DialogMessage dialogMessage = WinvestServicesValidatorManager.getDialogMessage(response);
				view.setReturnMessage(dialogMessage);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public EMessageDeleteResp deleteEMessage(String empId){
		Language requestLanguage = WinvestPreferenceManager.getInstance().getLanguage();
		EMessageDeleteResp response = messageService.deleteEMessage(empId, requestLanguage);
		if(WinvestServicesValidatorManager.isSuccessStatus(response)){
			
			// After a successful status, the view gets the response's own success flag, so it can
			// still receive false.
			view.setResult(response.isSuccess());
		} else{
			DialogMessage dialogMessage = WinvestServicesValidatorManager.getDialogMessage(response);
			view.setReturnMessage(dialogMessage);
			view.setResult(false);
		}
		
		// The response is returned on both branches so the caller can inspect more than the
		// boolean set on the view.
		return response;
	}
	
	public void getEMessageEnquiry(){
		List<String> messageIDs = WinvestEMessageBackgroundTaskManager.getInstance().getMessageIDs();
		Language requestLanguage = preferenceManager.getLanguage();
		// Only the first stored message ID is queried. The list must be non-empty, because get(0)
		// on an empty list throws IndexOutOfBoundsException to the caller.
		EMessageEnquiryResp response = messageService.getEMessageEnquiry(messageIDs.get(0), requestLanguage);
		// A successful status sends nothing to the view; only a failure produces a dialog.
		if(!WinvestServicesValidatorManager.isSuccessStatus(response)){
			DialogMessage dialogMessage = WinvestServicesValidatorManager.getDialogMessage(response);
			view.setReturnMessage(dialogMessage);
		}
	}
}
