/*
 * Dividend history response built on BaseResponseCType. It holds the instrument ID, short name and
 * Chinese short name and a last-update stamp as namespaced optional text, plus an inline list of
 * DividendHistLoopRow entries. The root is non-strict, so unknown elements are skipped, and
 * anything absent stays null. Getters and setters store and return values without checks.
 */
package ttl.android.winvest.model.response.aastock;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

import ttl.android.winvest.model.response.BaseResponseCType;
import ttl.android.winvest.model.response.details.DividendHistLoopRow;

@Root(name = "AADividendHistResp_CType", strict = false)
public class DividendHistRespCType extends BaseResponseCType
{
	/**
	 * Version id for Java serialization; changing it stops older serialized forms from loading.
	 */
	private static final long			serialVersionUID	= -3374582803874049556L;
	@Element(required = false, name = "instrumentID")
	@Namespace(reference = "http://ws.trading.example/")
	protected String					mvInstrumentID;
	
	@Element(required = false, name = "instrumentShortName")
	@Namespace(reference = "http://ws.trading.example/")
	protected String					mvInstrumentShortName;
	
	@Element(required = false, name = "instrumentChineseShortName")
	@Namespace(reference = "http://ws.trading.example/")
	protected String					mvInstrumentChineseShortName;
	
	/**
	 * Text stamp, not parsed as a date here.
	 */
	@Element(required = false, name = "lastUpdate")
	@Namespace(reference = "http://ws.trading.example/")
	protected String					mvLastUpdate;
	
	/**
	 * Inline, so rows appear directly under the root with no wrapper; with none present the list
	 * is null rather than empty, so callers must check it before iterating.
	 */
	@ElementList(inline = true, required = false, name = "dividendHistLoopList", type = DividendHistLoopRow.class)
	protected List<DividendHistLoopRow>	mvDividendHistLoopList;
	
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
	
	public List<DividendHistLoopRow> getDividendHistLoopList()
	{
		return mvDividendHistLoopList;
	}
	
	/**
	 * Stores the given list reference as is, null included; later changes to that list show
	 * through this response.
	 */
	public void setDividendHistLoopList(List<DividendHistLoopRow> mvDividendHistLoopList)
	{
		this.mvDividendHistLoopList = mvDividendHistLoopList;
	}
	
}
