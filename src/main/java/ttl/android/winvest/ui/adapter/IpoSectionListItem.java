package ttl.android.winvest.ui.adapter;

import java.util.Date;

import ttl.android.utility.Logr;
import ttl.android.utility.Utils;
import ttl.android.winvest.model.ui.market.IPOStockCType;

/**
 * Row for one IPO. The overview supplies the dates for OPEN and LISTED sorting, and the subscribed
 * status supplies the dates for STATUS sorting.
 */
public class IpoSectionListItem extends ttlBaseOrderSectionListItem
{
	private static final long serialVersionUID = 1963694590909846269L;
	
	private String subscriptionID;
	private String applyTime;
	private String tel;
	private String email;
	private String fax;
	private String applyIpoMessage;
	private IPOStockCType ipoOverView;
	private IPOStockCType subscribedStatus;

	/**
	 * 
	 * @return IPO Subscribed Status
	 */
	public IPOStockCType getIPOSubscribedStatus() {
		return subscribedStatus;
	}

	public void setIPOSubscribedStatus(IPOStockCType model) {
		this.subscribedStatus = model;
	}

	/**
	 * 
	 * @return IPO Stock Overview
	 */
	public IPOStockCType getIpoOverView()
	{
		return ipoOverView;
	}

	public void setIpoOverView(IPOStockCType ipoOverView)
	{
		this.ipoOverView = ipoOverView;

	}

	public void setApplyIpoMessage(String applyMessage)
	{
		this.applyIpoMessage = applyMessage;
	}

	public String getApplyIpoMessage()
	{
		return applyIpoMessage;
	}

	public void setSubscriptionID(String subscriptionID)
	{
		this.subscriptionID = subscriptionID;
	}

	public String getSubscriptionID()
	{
		return subscriptionID;
	}

	public String getApplyTime()
	{
		return applyTime;
	}

	public void setApplyTime(String applyTime)
	{
		this.applyTime = applyTime;
	}

	public String getTel()
	{
		return tel;
	}

	public void setTel(String tel)
	{
		this.tel = tel;
	}

	public String getEmail()
	{
		return email;
	}

	public void setEmail(String email)
	{
		this.email = email;
	}

	public String getFax()
	{
		return fax;
	}

	public void setFax(String fax)
	{
		this.fax = fax;
	}
	
	/**
	 * 同IPO Open List Item相比較
	 * @param item 另外一項IPO Open List Item
	 * @param sortKey
	 * @param type OPEN, LISTED, STATUS
	 * @return 0 if item==null, a negative integer, zero, or a positive integer as the this object is less than, equal to, or
	   greater than the specified object.
	 */
	public int compareTo(IpoSectionListItem item, int sortKey, String type) {
		// For OPEN and LISTED both items need an overview, and for STATUS both need a subscribed
		// status, because these are read outside any try. An empty date compares as smaller
		// than a set date. When Date.compareTo throws on a null other date, the catch returns that same
		// sign.
		if (item != null) {
			if ("OPEN".equalsIgnoreCase(type) || "LISTED".equalsIgnoreCase(type)) {
				Date listingDate1 = this.getIpoOverView().getListingDate();
				Date listingDate2 = item.getIpoOverView().getListingDate();
	
				// Key 253 compares dates ascending from this item. Any other key compares
				// descending.
				if (253 == sortKey)
				{
					if (!Utils.isNullOrEmpty(listingDate1)) {
						try {
							return listingDate1.compareTo(listingDate2);
						} catch (Exception ex) {
							ex.printStackTrace();
							Logr.e("IPO Sort function happen exception:"
									+ ex.toString()
									+ ",      ListDate1="
									+ listingDate1.toGMTString()
									+ ",         ListingDate2="
									+ listingDate2);
							return 1;
						}
					} else {
						return Utils.isNullOrEmpty(listingDate2) ? 0 : -1;
					}
				} else {
					// 只要我其中一個為 Null 我就不介入排序, order by 時我就是排後面
					if (!Utils.isNullOrEmpty(listingDate2)) {
						try {
							return listingDate2.compareTo(listingDate1);
						} catch (Exception ex) {
							ex.printStackTrace();
							Logr.e("IPO Sort function happen exception:"
									+ ex.toString()
									+ ",      ListDate1="
									+ listingDate1
									+ ",         ListingDate2="
									+ listingDate2.toGMTString());
							return -1;
						}
					} else {
						return Utils.isNullOrEmpty(listingDate1) ? 0 : 1;
					}
				}
			} else if ("STATUS".equalsIgnoreCase(type)) {
				// Same rules as the listing-date branch, applied to the subscribed status input
				// date.
				Date inputDate1 = this.getIPOSubscribedStatus().getInputDate();
				Date inputDate2 = item.getIPOSubscribedStatus().getInputDate();

				if (253 == sortKey)
				{
					if (!Utils.isNullOrEmpty(inputDate1)) {
						try {
							return inputDate1.compareTo(inputDate2);
						} catch (Exception ex) {
							ex.printStackTrace();
							Logr.e("IPO Sort function happen exception:"
									+ ex.toString()
									+ ",      InputDate="
									+ inputDate1.toGMTString() + "InputDate2="
									+ inputDate2);
							return 1;
						}
					} else {
						// 只要我其中一個為 Null 我就不介入排序, order by 時我就是排後面
						return Utils.isNullOrEmpty(inputDate2) ? 0 : -1;
					}
				} else {
					if (!Utils.isNullOrEmpty(inputDate2)) {
						try {
							return inputDate2.compareTo(inputDate1);
						} catch (Exception ex) {
							ex.printStackTrace();
							Logr.e("IPO Sort function happen exception:"
									+ ex.toString() + ",      InputDate="
									+ inputDate1 + ",         InputDate2="
									+ inputDate2.toGMTString());
							return -1;
						}
					} else {
						return Utils.isNullOrEmpty(inputDate1) ? 0 : 1;
					}
				}
			}
		}
		// A null item or an unrecognised type compares as equal.
		return 0;
	}
}
