/*
 * Builds a list of hotline entries from a JSON reply after the inherited parsing has filled the
 * status fields. It has no Simple annotations and is filled by parseObjectByJson or setItems.
 */
package ttl.android.winvest.model.response;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

import ttl.android.utility.JsonUtils;
import ttl.android.winvest.model.response.details.ContactUsItemRespCType;

public class ContactUsRespCType extends BaseResponseCType {
	private static final long				serialVersionUID	= -7659793794573255284L;
	private List<ContactUsItemRespCType>	items;

	public void parseObjectByJson(String decryptContent) {
		// The status ("error" object) is read as for every JSON reply.
		super.parseObjectByJson(decryptContent);
		try {
			JSONObject responseObject = JsonUtils.string2JsonObject(decryptContent);
			JSONObject mainObjectResponese = JsonUtils.string2JsonObject(JsonUtils.getStr(responseObject,"result"));
			// Each key of "result" becomes one entry, so {"Sales":{"contact_no":"123"}} adds an
			// item named Sales with number 123.
			Iterator<String> keyIterator = mainObjectResponese.keys();
			// The list is replaced on every call; if a step above throws, the previous list is
			// kept.
			this.items = new ArrayList<ContactUsItemRespCType>();
			while (keyIterator.hasNext()) {
				ContactUsItemRespCType item = new ContactUsItemRespCType();
				String tempKey = keyIterator.next();
				String valueContent = JsonUtils.getStr(mainObjectResponese,tempKey);
				JSONObject tempObject = JsonUtils.string2JsonObject(valueContent);
				String tempContactNoValue = JsonUtils.getStr(tempObject,"contact_no");
				item.setHoteLineName(tempKey);
				item.setContactNo(tempContactNoValue);
				items.add(item);
			}
		} catch (Exception e) {
			// A failure inside the loop is printed and swallowed, and the items added so far are
			// kept.
			e.printStackTrace();
		}
	}

	public void setItems(List<ContactUsItemRespCType> oItems) {
		items = oItems;
	}

	public List<ContactUsItemRespCType> getItems() {
		return items;
	}
}
