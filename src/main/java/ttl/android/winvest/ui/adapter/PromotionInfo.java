/*
 * Holds one promotion's image URL, display text and link page; PromoPagerAdapter fills the URL and
 * link page and reads all three.
 */
package ttl.android.winvest.ui.adapter;

public class PromotionInfo {
	
	private String imageUrl;
	private String text;
	private String linkPage;
	
	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getText() {
		return text;
	}

	public String getLinkPage() {
		return linkPage;
	}

	public void setLinkPage(String linkPage) {
		this.linkPage = linkPage;
	}

}
