/*
 * Reads an instrument lookup reply holding a spread table code, lot size, short names and
 * currency; each comes from an optional element and is returned unchanged by its getter.
 */
package ttl.android.winvest.model.oldWS;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name="ItradeWS", strict = false)
public class OldWSMobileGetInstrumentHKResp extends OldWSBaseModel{
	private static final long serialVersionUID = -8396900169432769046L;
	@Element(name="SPREADTABLECODE", required = false)
	private String  mvSpreadTableCode;
	/**
	 * Lot size is an int, so a missing LOTSIZE reads as 0, which a caller cannot tell apart from a
	 * zero that was actually sent.
	 */
	@Element(name="LOTSIZE", required = false)
	private int  mvLotsize;
	@Element(name="SHORTNAME", required = false)
	private String  mvShortName;
	@Element(name="CHINESESHORTNAME", required = false)
	private String  mvChineseShortName;
	@Element(name="CURRENCYID", required = false)
	private String  mvCurrencyID;
	
	
	/**
	 * @return the mvSpreadTableCode
	 */
	public String getSpreadTableCode() {
		return mvSpreadTableCode;
	}
	/**
	 * @return the mvLotsize
	 */
	public int getLotSize() {
		return mvLotsize;
	}
	/**
	 * @return the mvShortName
	 */
	public String getShortName() {
		return mvShortName;
	}
	/**
	 * @return the mvChineseShortName
	 */
	public String getChineseShortName() {
		return mvChineseShortName;
	}
	/**
	 * @return the mvCurrencyID
	 */
	public String getCurrencyID() {
		return mvCurrencyID;
	}
	
	
}
