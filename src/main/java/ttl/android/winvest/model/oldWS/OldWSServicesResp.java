/*
 * Maps a ServicesMap reply, collecting the Function elements found directly under the root into a
 * list and ignoring unmapped elements.
 */
package ttl.android.winvest.model.oldWS;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name="ServicesMap", strict=false)
public class OldWSServicesResp extends OldWSBaseModel {
	private static final long serialVersionUID = 4687869699636671505L;
	@ElementList(inline=true, name="Function", required=false, type=OldWSServicesItem.class)
	private List<OldWSServicesItem> FunctionInfoList;
	
	public List<OldWSServicesItem> getFunctionInfoList() { return FunctionInfoList; }
	
	/**
	 * Gives 0 when no Function element arrived and the list is null; three elements give 3.
	 */
	public int getFunctionCount() { return (FunctionInfoList != null)? FunctionInfoList.size(): 0; }
}
