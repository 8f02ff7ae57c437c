/*
 * Throwable whose message is assigned after construction through setMessage and read back through
 * getMessage.
 */
package ttl.android.winvest.model.ui.sys;

/**
 * Throwable carrying a settable error message
 * 
 */
public class ErrorMessage extends Throwable {
	private static final long serialVersionUID = 7380553487997915353L;
	private String errorMessage;

	public void setMessage(String message) {
		errorMessage = message;
	}
	
	/**
	 * Returns null until setMessage has been called.
	 */
	@Override
	public String getMessage() {
		return errorMessage;
	}
}
