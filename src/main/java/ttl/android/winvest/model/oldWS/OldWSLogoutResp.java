/*
 * Maps an ItradeWS logout reply that adds no fields beyond its base class.
 */
package ttl.android.winvest.model.oldWS;

import org.simpleframework.xml.Root;

@Root(name="ItradeWS", strict = false)
public class OldWSLogoutResp extends OldWSBaseModel{

	private static final long serialVersionUID = 4342626109540073829L;

}
