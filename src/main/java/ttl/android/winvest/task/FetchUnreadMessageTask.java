/*
 * Runnable task; running it does no work and returns at once.
 */
package ttl.android.winvest.task;

public class FetchUnreadMessageTask implements Runnable {

	@Override
	public void run() {
	}
}
