/*
 * Deserializes an AAFinancialRatioResp_CType XML response into a bean of four optional namespaced
 * strings plus a repeated list of FinancialRatioLoopRow entries. Simple XML sets the fields
 * directly, and the accessors pass values through unchanged. The non-strict root lets elements
 * that have no field here be ignored instead of aborting the read.
 */
package ttl.android.winvest.model.response.aastock;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

import ttl.android.winvest.model.response.BaseResponseCType;
import ttl.android.winvest.model.response.details.FinancialRatioLoopRow;

@Root(name = "AAFinancialRatioResp_CType", strict = false)
public class FinancialRatioRespCType extends BaseResponseCType
{
	/**
	 * Fixed serialization identity; altering it breaks reading back instances serialized with the
	 * previous value.
	 */
	private static final long serialVersionUID = -6023118844507380785L;

	@Element(name = "instrumentID", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String	mvInstrumentID;

	@Element(name = "instrumentShortName", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String	mvInstrumentShortName;

	@Element(name = "instrumentChineseShortName", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String	mvInstrumentChineseShortName;

	@Element(name = "lastUpdate", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String	mvLastUpdate;

	/**
	 * Inline list: each FinancialRatioLoopRow element sits directly under the root. An absent run
	 * leaves this null, so callers must null-check before iterating.
	 */
	@ElementList(name = "financialRatioLoopList", required = false, inline = true, type = FinancialRatioLoopRow.class)
	protected List<FinancialRatioLoopRow>	mvFinancialRatioLoopList;

	public String getInstrumentID()
	{
		return mvInstrumentID;
	}

	public void setInstrumentID(String mv)
	{
		this.mvInstrumentID = mv;
	}

	public String getInstrumentShortName()
	{
		return mvInstrumentShortName;
	}

	public void setInstrumentShortName(String mv)
	{
		this.mvInstrumentShortName = mv;
	}

	public String getInstrumentChineseShortName()
	{
		return mvInstrumentChineseShortName;
	}

	public void setInstrumentChineseShortName(String mv)
	{
		this.mvInstrumentChineseShortName = mv;
	}

	public String getLastUpdate()
	{
		return mvLastUpdate;
	}

	public void setLastUpdate(String mv)
	{
		this.mvLastUpdate = mv;
	}

	public List<FinancialRatioLoopRow> getFinancialRatioLoopList()
	{
		return mvFinancialRatioLoopList;
	}

	/**
	 * Assigns the caller's list reference as-is, with no copy and no null check.
	 */
	public void setFinancialRatioLoopList(List<FinancialRatioLoopRow> mv)
	{
		this.mvFinancialRatioLoopList = mv;
	}
}
