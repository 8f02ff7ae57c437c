package ttl.android.winvest.model.response.aastock;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

import ttl.android.winvest.model.response.BaseResponseCType;
import ttl.android.winvest.model.response.details.EarnSummLoopRow;

@Root(name = "AAEarnSummResp_CType", strict = false)
public class EarnSummRespCType extends BaseResponseCType
{
	/**
	 * Changing this value makes Java deserialization reject instances stored under the old value.
	 */
	private static final long serialVersionUID = 642050589936204794L;

	/**
	 * Optional, so an absent instrumentID leaves the field null; every getter here can return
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
	 * Inline, so the rows appear as direct children of the root with no wrapping element. If no
	 * rows arrive, the field stays null rather than becoming an empty list.
	 */
	@ElementList(name = "earnSummLoopList", required = false, inline = true, type = EarnSummLoopRow.class)
	protected List<EarnSummLoopRow>	mvSecBuybackLoopList;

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

	public String getLastUpdate()
	{
		return mvLastUpdate;
	}

	public void setLastUpdate(String mv)
	{
		this.mvLastUpdate = mv;
	}

	public void setInstrumentChineseShortName(String mv)
	{
		this.mvInstrumentChineseShortName = mv;
	}

	public List<EarnSummLoopRow> getSecBuybackLoopList()
	{
		return mvSecBuybackLoopList;
	}

	/**
	 * Stores the given list itself, not a copy, so later changes to that list show through
	 * getSecBuybackLoopList.
	 */
	public void setSecBuybackLoopList(List<EarnSummLoopRow> mv)
	{
		this.mvSecBuybackLoopList = mv;
	}
}
