/*
 * Response type that adds no fields; it carries only what BaseResponseCType parses.
 */
package ttl.android.winvest.model.response;

public class ErrorReportRespCType extends BaseResponseCType {

    private static final long serialVersionUID = 8432140196333447588L;

}
