/*
 * Wraps a list of ContactUsItemResp entries. The list reference is stored and returned as given,
 * so it stays null until setItems is called.
 */
package ttl.android.winvest.model.ui.admin;

import java.util.List;

import ttl.android.winvest.model.ui.UIModelBase;

public class ContactUsResp extends UIModelBase {
	private static final long serialVersionUID = 23089881694311373L;
	private List<ContactUsItemResp> items;

	public void setItems(List<ContactUsItemResp> items) {
		this.items = items;
	}

	public List<ContactUsItemResp> getItems() {
		return items;
	}
}
