/*
 * Maps an ItradeWS reply that adds no fields beyond those inherited.
 */
package ttl.android.winvest.model.oldWS;

import org.simpleframework.xml.Root;

@Root(name="ItradeWS", strict=false)
public class OldWSUpdateDisclaimerResp extends OldWSBaseModel {
	private static final long serialVersionUID = 7510736003690287122L;

}
