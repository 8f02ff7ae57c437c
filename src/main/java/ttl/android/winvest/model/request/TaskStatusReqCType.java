/*
 * Declares a TaskStatusReq_CType request root that adds no elements beyond those of the base
 * request type.
 */
package ttl.android.winvest.model.request;

import org.simpleframework.xml.Root;

/**
 * Purpose: task status request Description:
 * 
 */
@Root(name = "TaskStatusReq_CType", strict = false)
public class TaskStatusReqCType extends BaseRequsetCType {

	private static final long serialVersionUID = -1169169095680954876L;

}
