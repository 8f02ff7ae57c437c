/*
 * Holds a cancel-order reply from an ItradeWS root: client, order and order-group ids, a hold
 * amount, a modify time and a success flag. All are optional Strings exposed only through getters.
 */
package ttl.android.winvest.model.oldWS;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name="ItradeWS", strict=false)
public class OldWSCancelOrderResp extends OldWSBaseModel {

	private static final long serialVersionUID = -8536269988916420255L;
	
	@Element(name ="ClientId", required=false)
	private String mvClientID;

	@Element(name ="HoldAmount", required=false)
	private String mvHoldAmount;
	
	/**
	 * IsSuccess is kept as raw text with no boolean conversion, so callers compare the value
	 * themselves.
	 */
	@Element(name ="IsSuccess", required=false)
	private String mvIsSccuess;
	
	/**
	 * ModifyTime stays as unparsed text.
	 */
	@Element(name ="ModifyTime", required=false)
	private String mvModifiedTime;
	
	@Element(name ="OrderGroupId", required=false)
	private String mvOrderGroupID;
	
	@Element(name ="OrderId", required=false)
	private String mvOrderID;
	
	public String getIsSccuess() {
		return mvIsSccuess;
	}
	
	public String getClientID() {
		return mvClientID;
	}
	
	public String getHoldAmount() {
		return mvHoldAmount;
	}
	
	public String getModifiedTime() {
		return mvModifiedTime;
	}
	
	public String getOrderGroupID() {
		return mvOrderGroupID;
	}
	
	public String getOrderID() {
		return mvOrderID;
	}
}
