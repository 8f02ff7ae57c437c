/*
 * Maps a CMS enquiry reply to the inherited status fields plus a list of message entries.
 */
package ttl.android.winvest.model.response;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

import ttl.android.winvest.model.response.details.CMSMessageLoopCType;

@Root(name = "CMSEnquiryResp_CType", strict = false)
public class CMSEnquiryRespCType extends BaseResponseCType {

	private static final long						serialVersionUID	= 2044177970579634986L;

	/**
	 * Inline list: each message entry sits directly under the reply root with no wrapping element.
	 * When none is present, the list stays null rather than empty.
	 */
	@ElementList(inline = true, name = "CMSMessageList", type = CMSMessageLoopCType.class, required = false)
	@Namespace(reference = CMSEnquiryRespCType.NameSpace)
	protected List<CMSMessageLoopCType>	mvMessages;

	public void setMessages(List<CMSMessageLoopCType> oMessages) {
		mvMessages = oMessages;
	}

	public List<CMSMessageLoopCType> getMessages() {
		return mvMessages;
	}
}
