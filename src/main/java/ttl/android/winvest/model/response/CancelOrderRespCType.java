/*
 * Maps a cancel-order reply to a success flag, a hold amount, group and order identifiers, and a
 * list of reasons, on top of the inherited status fields. Every scalar is kept as raw text.
 * Nothing here interprets or checks the values, so callers decide what the flag and the amount
 * mean.
 */
package ttl.android.winvest.model.response;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

import ttl.android.winvest.model.response.details.ReasonsCType;

@Root(name = "CancelOrderResp_CType", strict = false)
public class CancelOrderRespCType extends BaseResponseCType {
	private static final long			serialVersionUID	= -1228411005994286521L;

	@Element(name = "isSuccess", required = false)
	@Namespace(reference = CancelOrderRespCType.NameSpace)
	private String								IsSccuess;

	public String getIsSccuess() {
		return IsSccuess;
	}

	public void setIsSccuess(String isSccuess) {
		IsSccuess = isSccuess;
	}

	/**
	 * Unlike isSuccess, this element and the two identifier elements start with a capital letter.
	 * Matching is case-sensitive, so the reply must use these exact spellings.
	 */
	@Element(name = "HoldAmount", required = false)
	@Namespace(reference = CancelOrderRespCType.NameSpace)
	private String								HoldAmount;

	public String getHoldAmount() {
		return HoldAmount;
	}

	public void setHoldAmount(String holdAmount) {
		HoldAmount = holdAmount;
	}

	@Element(name = "OrderGroupId", required = false)
	@Namespace(reference = CancelOrderRespCType.NameSpace)
	private String								OrderGroupID;

	public String getOrderGroupID() {
		return OrderGroupID;
	}

	public void setOrderGroupID(String orderGroupID) {
		OrderGroupID = orderGroupID;
	}

	@Element(name = "OrderId", required = false)
	@Namespace(reference = CancelOrderRespCType.NameSpace)
	private String								OrderID;

	public String getOrderID() {
		return OrderID;
	}

	public void setOrderID(String orderID) {
		OrderID = orderID;
	}

	/**
	 * Reason entries appear inline under the root without a wrapper; when none are sent, the list
	 * stays null.
	 */
	@ElementList(inline = true, name = "reasonsList", type = ReasonsCType.class, required = false)
	@Namespace(reference = CancelOrderRespCType.NameSpace)
	protected List<ReasonsCType>	ReasonsList;

	public List<ReasonsCType> getReasonsList() {
		return ReasonsList;
	}

	public void setReasonsList(List<ReasonsCType> reasonsList) {
		ReasonsList = reasonsList;
	}

}
