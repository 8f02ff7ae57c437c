/*
 * Adds no fields; only the inherited session, language and market settings are carried.
 */
package ttl.android.winvest.model.ui.request;

public class TaskStatusReq extends UIReqBaseModel {

	private static final long serialVersionUID = 1396833726334362259L;
}
