/*
 * Holds a notification reply parsed from an ItradeWS root: a notification id and three optional
 * lists, one of order ids, one of PriceAlertElement entries and one of message ids. Each list is
 * read from its own TOPIC_ element and can also be replaced through a setter.
 */
package ttl.android.winvest.model.oldWS;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

import ttl.android.winvest.model.oldWS.details.PriceAlertElement;

@Root(name="ItradeWS",strict=false)
public class OldWSEMessageNotificationResp extends OldWSBaseModel {

	private static final long serialVersionUID = 3454224004792786807L;
	
	@Element(name="NOTIFICATIONID",required=false)
	private String mvNotificationID;
	
	/**
	 * Each list stays null when its element is missing, so a reply may carry any mix of the three,
	 * and each needs a null check before use.
	 */
	@ElementList(name="TOPIC_HKSFO_ORDER_ENQUIRY",required = false, type = String.class)
	private List<String> mvORDERIDs;
	
	@ElementList(name="TOPIC_HKSFO_PRICE_ALERT",required = false, type = PriceAlertElement.class)
	private List<PriceAlertElement> mvPriceAlertElements;
	
	@ElementList(name="TOPIC_HKSFO_PROMOTION",required = false, type = String.class)
	private List<String> mvMsgIDs;	
	public String getNotificationID()
	{
		return mvNotificationID;
	}
	
	public void setNotificationID(String _NotificationID){
		mvNotificationID=_NotificationID;
	}
	
	/**
	 * Returns the stored list itself, so changes a caller makes to it show through this object.
	 */
	public List<String> getORDERIDs() {
		return mvORDERIDs;
	}
	

	public void setORDERIDs(List<String> OrderIds)
	{
		mvORDERIDs =OrderIds;
	}
	
	public List<PriceAlertElement> getPriceAlertElements() {
		return mvPriceAlertElements;
	}

	public void setPriceAlertElements(List<PriceAlertElement> PriceAlertElements)
	{
		mvPriceAlertElements =PriceAlertElements;
	}
	public List<String> getMsgIDs()
	{
		return mvMsgIDs;
	}
	
	public void setMsgIDs(List<String> MsgIds)
	{
		mvMsgIDs =MsgIds;
	}
}
