/*
 * Describes one promotion entry as strings: a link page, an image URL, a key and a sort order.
 */
package ttl.android.winvest.model.ui.admin;

import ttl.android.utility.Utils;
import ttl.android.winvest.model.ui.UIModelBase;

public class PromotionItemResp extends UIModelBase {
	private static final long serialVersionUID = -1496403446423330113L;
	private String linkPage;
	/**
	 * The order is kept as text. PromotionResp sorts items by its parsed value.
	 */
	private String order;
	private String imageUrl;
	private String itemKey;

	public String getLinkPage() {
		return linkPage;
	}

	public void setLinkPage(String linkPage) {
		this.linkPage = linkPage;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getOrder() {
		return order;
	}

	public void setOrder(String order) {
		this.order = order;
	}

	/**
	 * Parses order with Utils.parseInt on every call. PromotionResp's comparator uses this as the
	 * sort key.
	 */
	public int getOrderNumber() {
		return Utils.parseInt(order);
	}

	public String getItemKey() {
		return itemKey;
	}

	public void setItemKey(String itemKey) {
		this.itemKey = itemKey;
	}

}
