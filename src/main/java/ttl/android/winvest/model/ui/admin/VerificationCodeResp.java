/*
 * Carries a captcha identifier and its captcha value as strings.
 */
package ttl.android.winvest.model.ui.admin;

import ttl.android.winvest.model.ui.UIModelBase;

public class VerificationCodeResp extends UIModelBase {
	private static final long serialVersionUID = 4438811412016490805L;

	/**
	 * Both fields default to empty, so the getters return "" rather than null until set.
	 */
	private String captchaId = "";
	private String captcha = "";

	public String getCaptchaId() {
		return captchaId;
	}

	public void setCaptchaId(String captchaId) {
		this.captchaId = captchaId;
	}

	public String getCaptcha() {
		return captcha;
	}

	public void setCaptcha(String captcha) {
		this.captcha = captcha;
	}

}
