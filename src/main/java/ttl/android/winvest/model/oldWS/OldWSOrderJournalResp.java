/*
 * Reads an order journal reply made of a row count and a wrapped list of journal rows, each
 * returned unchanged.
 */
package ttl.android.winvest.model.oldWS;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

import ttl.android.winvest.model.oldWS.details.OrderJournalLoop;

@Root(name="ItradeWS", strict = false)
public class OldWSOrderJournalResp extends OldWSBaseModel{
	

	private static final long serialVersionUID = 1355687432284967730L;

	/**
	 * No name is given, so the element name comes from the field name, LoopCounter; an absent
	 * element gives 0.
	 */
	@Element(required=false)
	private int LoopCounter;
	
	/**
	 * The count is read separately and is never checked against the size of this list.
	 */
	@ElementList(name="LoopRows", type= OrderJournalLoop .class, required = false)
	private List<OrderJournalLoop> LoopRows;


	/**
	 * @return the loopCounter
	 */
	public int getLoopCounter() {
		return LoopCounter;
	}


	/**
	 * @return the loopRows
	 */
	public List<OrderJournalLoop> getLoopRows() {
		return LoopRows;
	}
	
	

	
}
