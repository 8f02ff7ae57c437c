package ttl.android.winvest;

import ttl.android.utility.Utils;
import ttl.android.view.i18n.LanguageManager;
import ttl.android.winvest.model.ITradeWSErrorResponse;
import ttl.android.winvest.model.enums.ResponseStatus;
import ttl.android.winvest.model.ui.sys.DialogMessage;

/**
 * Reads the server's return codes (ResponseStatus): "0000" success, "0114" invalid session.
 */
public class WinvestServicesValidatorManager {

	public static boolean isSuccessStatus(String returnCode) {
		return ResponseStatus.Success.getResponseStatusValue().equals(returnCode);
	}

	public static boolean isSuccessStatus(ITradeWSErrorResponse response) {
		return response != null && isSuccessStatus(response.getReturnCode());
	}

	public static boolean isInvalidSessionStatus(String returnCode) {
		return ResponseStatus.InvalidSession.getResponseStatusValue().equals(returnCode);
	}

	public static boolean isInvalidSessionStatus(ITradeWSErrorResponse response) {
		return response != null && isInvalidSessionStatus(response.getReturnCode());
	}

	/**
	 * The dialog for a failed response: its status from the return code, the server's message as
	 * the body (its error code, or the general system error label, when the message is empty).
	 */
	public static DialogMessage getDialogMessage(ITradeWSErrorResponse response) {
		String code = response != null ? response.getReturnCode() : null;
		String message = response != null ? response.getErrorMessage() : null;
		if (Utils.isNullOrEmpty(message) && response != null) {
			message = response.getErrorCode();
		}
		if (Utils.isNullOrEmpty(message)) {
			message = LanguageManager.getInstance().getLabel("SYSTEM001");
		}
		return new DialogMessage(ResponseStatus.getResponseStatusBy(code), "", message);
	}
}
