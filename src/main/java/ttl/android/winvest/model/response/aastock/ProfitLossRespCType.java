/*
 * Turns an AAProfitLossResp_CType XML response into a bean. It holds instrument identifiers and a
 * last-update string, all optional and namespaced, plus a list of ProfitLossLoopRow entries.
 * Simple XML writes the fields during parsing; afterwards callers use the plain accessors, which
 * neither copy nor validate. The non-strict root means elements with no mapping here are skipped.
 */
package ttl.android.winvest.model.response.aastock;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

import ttl.android.winvest.model.response.BaseResponseCType;
import ttl.android.winvest.model.response.details.ProfitLossLoopRow;

@Root(name = "AAProfitLossResp_CType", strict = false)
public class ProfitLossRespCType extends BaseResponseCType
{
	/**
	 * Serialized instances only read back while this value is unchanged.
	 */
	private static final long serialVersionUID = -5812684007809259576L;

	/**
	 * Missing elements are allowed and leave the field null, so each scalar getter may return
	 * null.
	 */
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
	 * Rows are read as direct children of the root, not inside a wrapper element. With zero rows
	 * present, the list field remains null instead of empty.
	 */
	@ElementList(name = "profitLossLoopList", required = false, inline = true, type = ProfitLossLoopRow.class)
	protected List<ProfitLossLoopRow>	mvProfitLossLoopList;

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

	public List<ProfitLossLoopRow> getProfitLossLoopList()
	{
		return mvProfitLossLoopList;
	}

	/**
	 * Keeps the passed reference, so the bean and the caller share one list.
	 */
	public void setProfitLossLoopList(List<ProfitLossLoopRow> mv)
	{
		this.mvProfitLossLoopList = mv;
	}
}
