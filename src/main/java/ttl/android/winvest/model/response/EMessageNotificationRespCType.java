/*
 * Maps a notification reply to a notification ID and three lists: order IDs, message IDs and
 * price-alert entries. Simple XML fills each list from entries placed inline under the root,
 * alongside the inherited status fields. Any list the reply does not include stays null, so
 * callers must check each one before iterating.
 */
package ttl.android.winvest.model.response;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

import ttl.android.winvest.model.response.details.MsgIDLoopCType;
import ttl.android.winvest.model.response.details.OrderIDLoopCType;
import ttl.android.winvest.model.response.details.PriceAlertNotifyCType;

/**
 * The root element name is plural, EMessagesNotificationResp_CType, and the reply's root must
 * match it exactly.
 */
@Root(name = "EMessagesNotificationResp_CType", strict = false)
public class EMessageNotificationRespCType extends BaseResponseCType {
	private static final long						serialVersionUID	= -2574198644631580622L;

	/**
	 * Optional text identifier that is null when absent.
	 */
	@Element(name = "notificationID", required = false)
	@Namespace(reference = EMessageNotificationRespCType.NameSpace)
	protected String										mvNotificationID;

	public String getNotificationID() {
		return mvNotificationID;
	}

	public void setNotificationID(String oNotificationID) {
		mvNotificationID = oNotificationID;
	}

	@ElementList(inline = true, name = "orderIDList", type = OrderIDLoopCType.class, required = false)
	@Namespace(reference = EMessageNotificationRespCType.NameSpace)
	protected List<OrderIDLoopCType>	mvOrderIDs;

	public List<OrderIDLoopCType> getOrderIDs() {
		return mvOrderIDs;
	}

	/**
	 * The setter is named setOrderIDList while the getter is getOrderIDs; both use the same field.
	 */
	public void setOrderIDList(List<OrderIDLoopCType> oOrderIDs) {
		mvOrderIDs = oOrderIDs;
	}

	@ElementList(inline = true, name = "msgIDList", type = MsgIDLoopCType.class, required = false)
	@Namespace(reference = EMessageNotificationRespCType.NameSpace)
	protected List<MsgIDLoopCType>		mvMsgIDs;

	public List<MsgIDLoopCType> getMsgIDs() {
		return mvMsgIDs;
	}

	public void setMsgIDs(List<MsgIDLoopCType> oMsgIDs) {
		mvMsgIDs = oMsgIDs;
	}

	@ElementList(inline = true, name = "priceAlertList", type = PriceAlertNotifyCType.class, required = false)
	@Namespace(reference = EMessageNotificationRespCType.NameSpace)
	protected List<PriceAlertNotifyCType>	mvPriceAlertNotifys;

	public List<PriceAlertNotifyCType> getPriceAlertNotifys() {
		return mvPriceAlertNotifys;
	}

	public void setPriceAlertNotifys(List<PriceAlertNotifyCType> oPriceAlertNotifys) {
		mvPriceAlertNotifys = oPriceAlertNotifys;
	}

}
