/*
 * Holds a login uid set only by the constructor, with no setter. The constructor overwrites the
 * empty-string default, so passing null leaves it null.
 */
package ttl.android.winvest.model.ui.request;

public class TraceLogReq extends UIReqBaseModel {

	private static final long serialVersionUID = 6471029543708868103L;

	private String loginUid = "";
	
	public TraceLogReq(String loginUid){
		this.loginUid = loginUid;
	}
	
	public String getLoginUID() {
		return loginUid;
	}
	
}
