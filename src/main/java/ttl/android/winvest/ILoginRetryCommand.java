/*
 * Single-method command interface whose retryLogin returns a boolean.
 */
package ttl.android.winvest;

public interface ILoginRetryCommand {
	
	boolean retryLogin();
}
