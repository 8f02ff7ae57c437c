/*
 * Cash flow response built on BaseResponseCType with the same shape as the other statement
 * responses. It holds the instrument ID, short name and Chinese short name and a last-update stamp
 * as namespaced optional text, plus an inline list of CashFlowLoopRow entries. The non-strict root
 * lets unknown elements pass, and anything absent stays null. Getters and setters read and write
 * the fields directly.
 */
package ttl.android.winvest.model.response.aastock;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

import ttl.android.winvest.model.response.BaseResponseCType;
import ttl.android.winvest.model.response.details.CashFlowLoopRow;

@Root(name = "AACashFlowResp_CType", strict = false)
public class CashFlowRespCType extends BaseResponseCType
{
	private static final long		serialVersionUID			= -1263800836353736104L;
	@Element(name = "instrumentID", required = false)
	@Namespace(reference = "http://ws.trading.example/")
	protected String				mvInstrumentID;
	
	@Element(name = "instrumentShortName", required = false)
	@Namespace(reference = "http://ws.trading.example/")
	protected String				mvInstrumentShortName;
	
	@Element(name = "instrumentChineseShortName", required = false)
	@Namespace(reference = "http://ws.trading.example/")
	protected String				mvInstrumentChineseShortName;
	
	@Element(name = "lastUpdate", required = false)
	@Namespace(reference = "http://ws.trading.example/")
	protected String				mvLastUpdate;
	
	/**
	 * Inline list read from repeated row elements directly under the root; it stays null when no
	 * rows are present.
	 */
	@ElementList(inline = true, required = false, name = "cashFlowLoopList", type = CashFlowLoopRow.class)
	protected List<CashFlowLoopRow>	mvCashFlowLoopList;
	
	public String getInstrumentID()
	{
		return mvInstrumentID;
	}
	
	public void setInstrumentID(String mvInstrumentID)
	{
		this.mvInstrumentID = mvInstrumentID;
	}
	
	public String getInstrumentShortName()
	{
		return mvInstrumentShortName;
	}
	
	public void setInstrumentShortName(String mvInstrumentShortName)
	{
		this.mvInstrumentShortName = mvInstrumentShortName;
	}
	
	public String getInstrumentChineseShortName()
	{
		return mvInstrumentChineseShortName;
	}
	
	public void setInstrumentChineseShortName(String mvInstrumentChineseShortName)
	{
		this.mvInstrumentChineseShortName = mvInstrumentChineseShortName;
	}
	
	public String getLastUpdate()
	{
		return mvLastUpdate;
	}
	
	public void setLastUpdate(String mvLastUpdate)
	{
		this.mvLastUpdate = mvLastUpdate;
	}
	
	/**
	 * Returns the cash flow row list, the same field that the cashFlowLoopList annotation fills;
	 * may be null.
	 */
	public List<CashFlowLoopRow> getProfitLossLoopList()
	{
		return mvCashFlowLoopList;
	}
	
	/**
	 * Replaces the cash flow row list as given; no copy is made and null is accepted.
	 */
	public void setProfitLossLoopList(List<CashFlowLoopRow> mvCashFlowLoopList)
	{
		this.mvCashFlowLoopList = mvCashFlowLoopList;
	}
}
