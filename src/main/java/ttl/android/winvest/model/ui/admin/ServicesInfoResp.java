/*
 * Wraps the list of service items and reports how many there are.
 */
package ttl.android.winvest.model.ui.admin;

import java.util.List;

import ttl.android.winvest.model.ui.UIModelBase;

public class ServicesInfoResp extends UIModelBase{

	private static final long serialVersionUID = -8006011819417503127L;
	
	private List<ServicesItemResp> servicesItems;

	public List<ServicesItemResp> getServicesItems() {
		return servicesItems;
	}

	public void setServicesItems(List<ServicesItemResp> servicesItems) {
		this.servicesItems = servicesItems;
	}
	
	/**
	 * Returns the list size, or 0 when no list was set, so callers need not null-check before
	 * counting.
	 */
	public int getCount(){
		if(servicesItems != null){
			return servicesItems.size();
		}else{
			return 0;
		}
	}
	
}
