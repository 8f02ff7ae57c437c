package ttl.android.winvest.model.response;

import org.simpleframework.xml.Root;

/**
 * Declares no fields; strict=false lets unknown elements be skipped without failing.
 */
@Root(name = "QueryPromoMessagesResp_CType", strict = false)
public class QueryPromoMessagesRespCType extends BaseResponseCType {
    private static final long serialVersionUID = 4179125089629655155L;

}
