/*
 * Balance sheet response built on BaseResponseCType. It carries the instrument ID, short name and
 * Chinese short name, a last-update stamp and a repeated list of BalanceSheetLoopRow entries. The
 * four scalar elements carry the service namespace and the row list carries none. The root is
 * non-strict and every element is optional, so unknown elements are skipped and missing ones leave
 * null. Setters let code fill or replace values outside parsing.
 */
package ttl.android.winvest.model.response.aastock;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

import ttl.android.winvest.model.response.BaseResponseCType;
import ttl.android.winvest.model.response.details.BalanceSheetLoopRow;

@Root(name = "AABalanceSheetResp_CType", strict = false)
public class BalanceSheetRespCType extends BaseResponseCType
{
	/**
	 * Version id for Java serialization; keep it unchanged unless old serialized forms may be
	 * dropped.
	 */
	private static final long		serialVersionUID	= -194649959374912641L;
	@Element(required = false, name = "instrumentID")
	@Namespace(reference = "http://ws.trading.example/")
	protected String				mvInstrumentID;
	
	@Element(required = false, name = "instrumentShortName")
	@Namespace(reference = "http://ws.trading.example/")
	protected String				mvInstrumentShortName;
	
	@Element(required = false, name = "instrumentChineseShortName")
	@Namespace(reference = "http://ws.trading.example/")
	protected String				mvInstrumentChineseShortName;
	
	@Element(required = false, name = "lastUpdate")
	@Namespace(reference = "http://ws.trading.example/")
	protected String				mvLastUpdate;
	
	/**
	 * Inline, so row elements appear directly under the root with no wrapper; with no rows the
	 * list is null, not empty, so check it before iterating.
	 */
	@ElementList(inline = true, required = false, name = "balanceSheetLoopList", type = BalanceSheetLoopRow.class)
	protected List<BalanceSheetLoopRow>	mvBalanceSheetLoopList;
	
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
	
	public List<BalanceSheetLoopRow> getBalanceSheetLoopList()
	{
		return mvBalanceSheetLoopList;
	}
	
	public void setBalanceSheetLoopList(List<BalanceSheetLoopRow> mvBalanceSheetLoopList)
	{
		this.mvBalanceSheetLoopList = mvBalanceSheetLoopList;
	}
}
