/*
 * Maps one LOOP_ELEMENT entry pairing an applied quantity with an override amount, both kept as
 * raw text and null when absent; only getters are offered, no setters.
 */
package ttl.android.winvest.model.oldWS.details;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "LOOP_ELEMENT")
public class IPODetailLotSpreadDetail implements Serializable {
	private static final long serialVersionUID = 7024538647013898261L;
	
	@Element(name = "OVERRIDEAMOUNT", required = false)
	private String mvOverrideAmount;
	
	@Element(name = "APPLIEDQTY", required = false)
	private String mvAppliedQty;
	
	public String getAppliedQty() {
		return mvAppliedQty;
	}

	public String getOverrideAmount() {
		return mvOverrideAmount;
	}

}
