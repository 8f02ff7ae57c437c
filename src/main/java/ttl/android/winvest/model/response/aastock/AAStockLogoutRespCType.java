/*
 * Maps a Root reply that adds no fields to BaseResponseCType; strict=false lets unmapped Root
 * content pass.
 */
package ttl.android.winvest.model.response.aastock;

import org.simpleframework.xml.Root;

import ttl.android.winvest.model.response.BaseResponseCType;

@Root(name = "Root", strict = false)
public class AAStockLogoutRespCType extends BaseResponseCType {

    private static final long serialVersionUID = 1419420379260808465L;

}
