/*
 * Carries a change-password reply that has only the status and error fields inherited from
 * OldWSBaseModel.
 */
package ttl.android.winvest.model.oldWS;

import org.simpleframework.xml.Root;

@Root(name = "ItradeWS", strict = false)
public class OldWSChangePasswordResp extends OldWSBaseModel {

	private static final long serialVersionUID = 115171577033659054L;
}
