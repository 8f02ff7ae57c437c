package ttl.android.winvest.model.oldWS;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name="ItradeWS", strict=false)
public class OldWSVerificationCodeResp extends OldWSBaseModel {
	private static final long serialVersionUID = -4941428384625918414L;
	/**
	 * Both elements are optional, so either value can be null after parsing. The setters below
	 * overwrite whatever was read.
	 */
	@Element(name="CAPTCHAID", required=false)
	private String mvCaptchaId;
	@Element(name="CAPTCHA", required=false)
	private String mvCaptcha;
	
	/**
	 * set CaptchaId
	 * @param mvCaptchaId the mvCaptchaId to set
	 */
	public void setCaptchaId(String mvCaptchaId) {
		this.mvCaptchaId = mvCaptchaId;
	}
	/**
	 * set Captcha
	 * @param mvCaptcha the mvCaptcha to set
	 */
	public void setCaptcha(String mvCaptcha) {
		this.mvCaptcha = mvCaptcha;
	}
	
	/**
	 * get CaptchaId
	 * @return the mvCaptchaId
	 */
	public String getCaptchaId() {
		return mvCaptchaId;
	}
	/**
	 * get mvCaptcha
	 * @return the mvCaptcha
	 */
	public String getCaptcha() {
		return mvCaptcha;
	}
	
	
}
