/*
 * Wraps a list of scroll text entries in one Serializable object, storing the list reference as
 * given. Serializing it succeeds only if the list object passed in is itself Serializable.
 */
package ttl.android.winvest.ui.common.model;

import java.io.Serializable;
import java.util.List;

public class PubWrapScrollTextInfo implements Serializable  {
	private static final long serialVersionUID = 1238028289541842700L;
	private List<PubScrollTextInfo> lists;
	
	public PubWrapScrollTextInfo(List<PubScrollTextInfo> list) {
		this.lists = list;
	}
	
	public List<PubScrollTextInfo> getLists() {
		return lists;
	}
	
	public void setLists(List<PubScrollTextInfo> lists) {
		this.lists = lists;
	}
}
