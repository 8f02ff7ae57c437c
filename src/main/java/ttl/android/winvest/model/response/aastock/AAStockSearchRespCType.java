package ttl.android.winvest.model.response.aastock;

import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

import ttl.android.utility.FormatManager;
import ttl.android.winvest.model.response.BaseResponseCType;

@Root(name="Root",strict=false)
public class AAStockSearchRespCType extends BaseResponseCType {

	private static final long serialVersionUID = 1419420379260808465L;
	
	@Element(name="TimeStamp", required=false)
	private String mvTimeStamp;
	
	/**
	 * This is a primitive int, so a missing Result element reads as 0.
	 */
	@Element(name="Result", required=false)
	private int mvSearchResult;
	
	/**
	 * Inline: StockSearch elements sit directly under Root.
	 */
	@ElementList(inline=true, name="StockSearch", required=false, type=AAStockSearchCType.class)	
	private List<AAStockSearchCType> mvInstruments;

	public List<AAStockSearchCType> getInstruments() {
		// Returns a read-only view over the parsed list, so callers cannot add or remove entries.
		// Without StockSearch rows it returns null, as the servlet expects.
		if (mvInstruments == null) {
			return null;
		}
		return Collections.unmodifiableList(mvInstruments);
	}

	public int getSearchResult(){
	    return mvSearchResult;
    }

	/**
	 * The raw timestamp text is converted on every call rather than stored as a Date.
	 */
	public Date getTimeStamp() {
		return FormatManager.DateFormatter.WinvestServletStringToDate(mvTimeStamp);
	}
}
