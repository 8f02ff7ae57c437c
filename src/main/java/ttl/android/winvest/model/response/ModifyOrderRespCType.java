package ttl.android.winvest.model.response;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

import ttl.android.winvest.model.response.details.ReasonsCType;

/**
 * <p>
 * Java class for Modify Order response loop.
 * 
 */
@Root(name = "ModifyOrderResp_CType", strict = false)
public class ModifyOrderRespCType extends BaseResponseCType
{
	/** Serial version UID for ModifyOrderRespCType */
	private static final long serialVersionUID = 6181153739773505409L;

	/**
	 * output holdAmount
	 */
	@Element(name = "holdAmount", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String HoldAmount;

	/**
	 * Gets the value of the isSuccess property.
	 */
	@Element(name = "isSuccess", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String IsSuccess;

	/**
	 * output modifyTime
	 */
	@Element(name = "modifyTime", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String ModifyTime;

	/**
	 * Gets the value of the orderGroupID property
	 */
	@Element(name = "orderGroupID", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String OrderGroupID;

	/**
	 * output orderID
	 */
	@Element(name = "orderID", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String OrderID;

	/**
	 * List for ReasonsCType
	 */
	@ElementList(name = "reasonsList", inline = true, required = false, type = ReasonsCType.class)
	@Namespace(reference = "http://ws.itrade.com/")
	protected List<ReasonsCType> ReasonsList;

	/**
	 * Default constructor for ModifyOrderRespCType.
	 */
	public ModifyOrderRespCType()
	{
	}

	/**
	 * Get the holdAmount
	 * 
	 * @return the holdAmount
	 */
	public String getHoldAmount()
	{
		// Text, not a BigDecimal as in EnterOrderRespCType. Callers parse it themselves and must
		// handle null or non-numeric content.
		return HoldAmount;
	}

	/**
	 * Get the isSuccess
	 * 
	 * @return the isSuccess
	 */
	public String getIsSuccess()
	{
		// Raw isSuccess text; compare it as a string. Null when the element is missing.
		return IsSuccess;
	}

	/**
	 * Get the modifyTime
	 * 
	 * @return the modifyTime
	 */
	public String getModifyTime()
	{
		return ModifyTime;
	}

	/**
	 * Get the orderGroupID
	 * 
	 * @return the orderGroupID
	 */
	public String getOrderGroupID()
	{
		return OrderGroupID;
	}

	/**
	 * Get the orderID
	 * 
	 * @return the orderID
	 */
	public String getOrderID()
	{
		return OrderID;
	}

	/**
	 * Get the reasonsList
	 * 
	 * @return the <code>reasonsList</code>
	 */
	public List<ReasonsCType> getReasonsList()
	{
		// Null when the response carried no reasonsList entries. The entries are inline, with no
		// wrapper element.
		return ReasonsList;
	}

}
