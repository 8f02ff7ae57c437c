/*
 * Throwable whose message comes from setMessage; getMessage returns null until that is called.
 */
package ttl.android.winvest.ui.common.dialog;

public class ErrorMessage extends Throwable {
	private static final long	serialVersionUID	= 7380553487997915353L;
	private String						message;

	public void setMessage(String message) {
		this.message = message;
	}

	@Override
	public String getMessage() {
		return message;
	}
}
