/*
 * Company profile response built on BaseResponseCType. It holds the instrument ID, short name and
 * Chinese short name, shares issued, par value and its currency, profile text, chairman and a
 * last-update stamp. Each is an optional, namespaced text element, so anything absent stays null
 * and unknown elements are skipped. The setters for the two short names are named
 * setMvInstrumentShortName and setMvInstrumentChineseShortName, so callers must use those exact
 * names. Share issued and par stay as text, so any arithmetic needs parsing first.
 */
package ttl.android.winvest.model.response.aastock;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

import ttl.android.winvest.model.response.BaseResponseCType;

@Root(name = "AACompanyProfileResp_CType", strict = false)
public class CompanyProfileRespCType extends BaseResponseCType
{
	private static final long	serialVersionUID	= 2739671254746799037L;
	@Element(required = false, name = "instrumentID")
	@Namespace(reference = "http://ws.trading.example/")
	protected String			mvInstrumentID;
	
	@Element(required = false, name = "instrumentShortName")
	@Namespace(reference = "http://ws.trading.example/")
	protected String			mvInstrumentShortName;
	
	@Element(required = false, name = "instrumentChineseShortName")
	@Namespace(reference = "http://ws.trading.example/")
	protected String			mvInstrumentChineseShortName;
	
	/**
	 * Kept as delivered text; a null means the element was absent, not zero.
	 */
	@Element(required = false, name = "shareIssued")
	@Namespace(reference = "http://ws.trading.example/")
	protected String			mvShareIssued;
	
	/**
	 * Currency for mvPar, also plain text; the two are read independently, so either may be null
	 * alone.
	 */
	@Element(required = false, name = "parCurrency")
	@Namespace(reference = "http://ws.trading.example/")
	protected String			mvParCurrency;
	
	@Element(required = false, name = "par")
	@Namespace(reference = "http://ws.trading.example/")
	protected String			mvPar;
	
	/**
	 * Free text stored whole; no trimming or splitting happens here.
	 */
	@Element(required = false, name = "profile")
	@Namespace(reference = "http://ws.trading.example/")
	protected String			mvProfile;
	
	@Element(required = false, name = "chairman")
	@Namespace(reference = "http://ws.trading.example/")
	protected String			mvChairman;
	
	@Element(required = false, name = "lastUpdate")
	@Namespace(reference = "http://ws.trading.example/")
	protected String			mvLastUpdate;
	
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
	
	/**
	 * Its name keeps the mv prefix while its getter does not, so a lookup by the property name
	 * InstrumentShortName finds no matching setter.
	 */
	public void setMvInstrumentShortName(String mvInstrumentShortName)
	{
		this.mvInstrumentShortName = mvInstrumentShortName;
	}
	
	public String getInstrumentChineseShortName()
	{
		return mvInstrumentChineseShortName;
	}
	
	/**
	 * Same mv-prefixed naming as the short-name setter above.
	 */
	public void setMvInstrumentChineseShortName(String mvInstrumentChineseShortName)
	{
		this.mvInstrumentChineseShortName = mvInstrumentChineseShortName;
	}
	
	public String getShareIssued()
	{
		return mvShareIssued;
	}
	
	public void setShareIssued(String mvShareIssued)
	{
		this.mvShareIssued = mvShareIssued;
	}
	
	public String getParCurrency()
	{
		return mvParCurrency;
	}
	
	public void setParCurrency(String mvParCurrency)
	{
		this.mvParCurrency = mvParCurrency;
	}
	
	public String getPar()
	{
		return mvPar;
	}
	
	public void setPar(String mvPar)
	{
		this.mvPar = mvPar;
	}
	
	public String getProfile()
	{
		return mvProfile;
	}
	
	public void setProfile(String mvProfile)
	{
		this.mvProfile = mvProfile;
	}
	
	public String getChairman()
	{
		return mvChairman;
	}
	
	public void setChairman(String mvChairman)
	{
		this.mvChairman = mvChairman;
	}
	
	public String getLastUpdate()
	{
		return mvLastUpdate;
	}
	
	public void setLastUpdate(String mvLastUpdate)
	{
		this.mvLastUpdate = mvLastUpdate;
	}
	
}
