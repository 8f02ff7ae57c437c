/*
 * Reuses every VNIndexCType field but binds to a value element under each entry.
 */
package ttl.android.winvest.model.response.vnmarket;

import org.simpleframework.xml.Root;

@Root(name = "value", strict = false)
public class VNIndexEntryValueCType extends VNIndexCType {

    private static final long serialVersionUID = -6607596305138792917L;
}
