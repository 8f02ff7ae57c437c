package ttl.android.winvest.model.response;

/**
 * The response message to TraceLogRes message
 */
public class TraceLogRespCType extends BaseResponseCType {
    /**
     * Serial Version UID.
     */
    private static final long serialVersionUID = 8432140196333447588L;
}
