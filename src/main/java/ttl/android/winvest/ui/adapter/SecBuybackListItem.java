/*
 * Serializable buyback row that pairs one buyback loop response with the localized title of its
 * section, either daily or monthly; the buyback adapter uses that title to group rows.
 */
package ttl.android.winvest.ui.adapter;

import java.io.Serializable;

import ttl.android.winvest.model.ui.market.SecBuybackLoopResp;

public class SecBuybackListItem implements Serializable{

	private static final long serialVersionUID = 7947501534797942721L;
	private SecBuybackLoopResp secBuybackLoopResp;
	private String title;
	
	public SecBuybackListItem(String title,SecBuybackLoopResp secBuybackLoopResp){
		this.title=title;
		this.secBuybackLoopResp=secBuybackLoopResp;
	}
	
	public void setTitle(String title) {
		this.title = title;
	}
	public String getTitle() {
		return title;
	}
	public void setSecBuybackLoopResp(SecBuybackLoopResp secBuybackLoopResp) {
		this.secBuybackLoopResp = secBuybackLoopResp;
	}
	public SecBuybackLoopResp getSecBuybackLoopResp() {
		return secBuybackLoopResp;
	}
}
