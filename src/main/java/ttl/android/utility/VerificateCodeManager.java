package ttl.android.utility;

/**
 * Holds the verification code settings of the login screens (the config's VerificateCode map):
 * whether the code image shows circles and lines besides the digits (CodeShowOther).
 */
public class VerificateCodeManager {

	private static VerificateCodeManager instance;

	private boolean circleLineFlag = false;

	private VerificateCodeManager() {
	}

	public static synchronized VerificateCodeManager getInstance() {
		if (instance == null) {
			instance = new VerificateCodeManager();
		}
		return instance;
	}

	public void setCircleLineFlag(boolean circleLineFlag) {
		this.circleLineFlag = circleLineFlag;
	}
}
