/*
 * Plain serializable bean holding an image URL, link page, order and item key as strings. It
 * carries no XML annotations, so whatever fills it must call the setters.
 */
package ttl.android.winvest.model.response.details;

import java.io.Serializable;

public class PromotionItemRespCType implements Serializable {
	
	private static final long serialVersionUID = 352533569744536406L;
	
	private String imageUrl;
	private String linkPage;
	/**
	 * order is a String, so sorting on it compares text and puts "10" before "9" unless parsed
	 * first.
	 */
	private String order ;
	private String itemKey ;
	

	public String getLinkPage() {
		return this.linkPage;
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

	public String getItemKey() {
		return itemKey;
	}

	public void setItemKey(String itemKey) {
		this.itemKey = itemKey;
	}


}
