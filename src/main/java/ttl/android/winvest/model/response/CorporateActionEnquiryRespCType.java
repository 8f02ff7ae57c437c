/*
 * Maps a reply whose root element is ShareholdsResp_CType to a list of corporate-action entries.
 */
package ttl.android.winvest.model.response;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

import ttl.android.winvest.model.response.details.CorporateActionCType;

@Root(name = "ShareholdsResp_CType", strict = false)
public class CorporateActionEnquiryRespCType extends BaseResponseCType {
	private static final long				serialVersionUID		= -1799693039080180493L;

	/**
	 * Not inline: the entries are wrapped in a shareHolds element, and without that wrapper the
	 * list stays null.
	 */
	@ElementList(name = "shareHolds", type = CorporateActionCType.class, required = false)
	private List<CorporateActionCType>	mvCorporateActionList	= null;

	public List<CorporateActionCType> getCorporateActions() {
		return mvCorporateActionList;
	}
}
