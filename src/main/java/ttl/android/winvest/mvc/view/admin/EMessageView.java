/*
 * Message view contract that takes a list of promotion message entries and a boolean result flag.
 */
package ttl.android.winvest.mvc.view.admin;

import java.util.List;

import ttl.android.winvest.model.ui.message.PromoMessagesLoopResp;
import ttl.android.winvest.mvc.view.ViewBase;

public interface EMessageView  extends ViewBase{
	
	public void setEMessages(List<PromoMessagesLoopResp> eMessages);
	
	public void setResult(boolean result);
}
