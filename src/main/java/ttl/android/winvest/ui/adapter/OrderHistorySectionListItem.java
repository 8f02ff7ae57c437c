/*
 * One row of the order-history list: an order plus the subgroup title it belongs to. showTitle
 * marks whether this row draws the title bar. The adapter sets it true only for the first row of
 * each subgroup.
 */
package ttl.android.winvest.ui.adapter;

import java.io.Serializable;

import ttl.android.winvest.model.ui.order.OrderInfoResp;

public class OrderHistorySectionListItem implements Serializable
{
	private static final long serialVersionUID = -2123386539028858899L;
	
	private String title;
	private boolean showTitle;
	private OrderInfoResp order;
	public OrderHistorySectionListItem(String title,boolean showTitle,OrderInfoResp order){
		super();
		this.title = title;
		this.showTitle=showTitle;
		this.order=order;
	}
	public void setOrder(OrderInfoResp order){
		this.order = order;
	}
	public OrderInfoResp getOrder(){
		return order;
	}
	public void setTitle(String title){
		this.title=title;
	}
	public String getTitle(){
		return title;
	}
	public void setShowTitle(boolean showTitle){
		this.showTitle=showTitle;
	}
	public boolean isShowTitle(){
		return showTitle;
	}
}
