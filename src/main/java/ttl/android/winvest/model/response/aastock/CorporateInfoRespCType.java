/*
 * Corporate information response built on BaseResponseCType. It holds instrument identity,
 * shareholder, director, compsect, banker, solicitor, auditor, registered office, share registrar
 * and its phone, web and email contacts, phone, fax and a last-update stamp. Every one is an
 * optional, namespaced text element, so absent values stay null and unknown elements are skipped.
 * Each field has a plain getter and setter that store and return the value unchanged. The two
 * short-name setters keep the mv prefix in their names, and callers must use them as named.
 */
package ttl.android.winvest.model.response.aastock;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

import ttl.android.winvest.model.response.BaseResponseCType;

@Root(name = "AACorporateInfoResp_CType", strict = false)
public class CorporateInfoRespCType extends BaseResponseCType
{
	private static final long	serialVersionUID	= 7740955334120078162L;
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
	 * Each party field below is one text element; nothing here splits a value into separate names
	 * or entries.
	 */
	@Element(required = false, name = "shareholder")
	@Namespace(reference = "http://ws.trading.example/")
	protected String			mvShareholder;
	
	@Element(required = false, name = "director")
	@Namespace(reference = "http://ws.trading.example/")
	protected String			mvDirector;
	
	/**
	 * Read as its own text element like the fields around it.
	 */
	@Element(required = false, name = "compsect")
	@Namespace(reference = "http://ws.trading.example/")
	protected String			mvCompsect;
	
	@Element(required = false, name = "banker")
	@Namespace(reference = "http://ws.trading.example/")
	protected String			mvBanker;
	
	@Element(required = false, name = "solicitor")
	@Namespace(reference = "http://ws.trading.example/")
	protected String			mvSolicitor;
	
	@Element(required = false, name = "auditor")
	@Namespace(reference = "http://ws.trading.example/")
	protected String			mvAuditor;
	
	/**
	 * Office and registrar details arrive as single strings; any address or name structure inside
	 * them is left as delivered.
	 */
	@Element(required = false, name = "regOffice")
	@Namespace(reference = "http://ws.trading.example/")
	protected String			mvRegOffice;
	
	@Element(required = false, name = "shareReg")
	@Namespace(reference = "http://ws.trading.example/")
	protected String			mvShareReg;
	
	/**
	 * Phone numbers stay as text, so leading zeros, spaces and plus signs survive exactly as sent.
	 */
	@Element(required = false, name = "shareRegTelNo")
	@Namespace(reference = "http://ws.trading.example/")
	protected String			mvShareRegTelNo;
	
	/**
	 * Stored as received, with no format check; a blank or malformed value passes through
	 * unchanged.
	 */
	@Element(required = false, name = "inetAddr")
	@Namespace(reference = "http://ws.trading.example/")
	protected String			mvInetAddr;
	
	/**
	 * Not validated; an empty element yields whatever text Simple XML reads, while a missing one
	 * yields null.
	 */
	@Element(required = false, name = "email")
	@Namespace(reference = "http://ws.trading.example/")
	protected String			mvEmail;
	
	@Element(required = false, name = "telNo")
	@Namespace(reference = "http://ws.trading.example/")
	protected String			mvTelNo;
	
	@Element(required = false, name = "faxNo")
	@Namespace(reference = "http://ws.trading.example/")
	protected String			mvFaxNo;
	
	/**
	 * Kept as text and never parsed as a date, so ordering or comparing stamps needs parsing by
	 * the caller.
	 */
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
	 * Name keeps the mv prefix, unlike getInstrumentShortName, so a lookup by property name will
	 * not pair them.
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
	
	public String getLastUpdate()
	{
		return mvLastUpdate;
	}
	
	public void setLastUpdate(String mvLastUpdate)
	{
		this.mvLastUpdate = mvLastUpdate;
	}
	
	/**
	 * Plain pass-through accessors: no trimming, defaulting or null replacement, so null from
	 * parsing reaches callers as is.
	 */
	public String getShareholder()
	{
		return mvShareholder;
	}
	
	public void setShareholder(String mvShareholder)
	{
		this.mvShareholder = mvShareholder;
	}
	
	public String getDirector()
	{
		return mvDirector;
	}
	
	public void setDirector(String mvDirector)
	{
		this.mvDirector = mvDirector;
	}
	
	public String getCompsect()
	{
		return mvCompsect;
	}
	
	public void setCompsect(String mvCompsect)
	{
		this.mvCompsect = mvCompsect;
	}
	
	public String getBanker()
	{
		return mvBanker;
	}
	
	public void setBanker(String mvBanker)
	{
		this.mvBanker = mvBanker;
	}
	
	public String getSolicitor()
	{
		return mvSolicitor;
	}
	
	public void setSolicitor(String mvSolicitor)
	{
		this.mvSolicitor = mvSolicitor;
	}
	
	public String getAuditor()
	{
		return mvAuditor;
	}
	
	public void setAuditor(String mvAuditor)
	{
		this.mvAuditor = mvAuditor;
	}
	
	public String getRegOffice()
	{
		return mvRegOffice;
	}
	
	public void setRegOffice(String mvRegOffice)
	{
		this.mvRegOffice = mvRegOffice;
	}
	
	public String getShareReg()
	{
		return mvShareReg;
	}
	
	public void setShareReg(String mvShareReg)
	{
		this.mvShareReg = mvShareReg;
	}
	
	public String getShareRegTelNo()
	{
		return mvShareRegTelNo;
	}
	
	public void setShareRegTelNo(String mvShareRegTelNo)
	{
		this.mvShareRegTelNo = mvShareRegTelNo;
	}
	
	public String getInetAddr()
	{
		return mvInetAddr;
	}
	
	/**
	 * Accepts any string, including null, and overwrites the parsed value.
	 */
	public void setInetAddr(String mvInetAddr)
	{
		this.mvInetAddr = mvInetAddr;
	}
	
	public String getEmail()
	{
		return mvEmail;
	}
	
	public void setEmail(String mvEmail)
	{
		this.mvEmail = mvEmail;
	}
	
	public String getTelNo()
	{
		return mvTelNo;
	}
	
	public void setTelNo(String mvTelNo)
	{
		this.mvTelNo = mvTelNo;
	}
	
	public String getFaxNo()
	{
		return mvFaxNo;
	}
	
	public void setFaxNo(String mvFaxNo)
	{
		this.mvFaxNo = mvFaxNo;
	}
	
}
