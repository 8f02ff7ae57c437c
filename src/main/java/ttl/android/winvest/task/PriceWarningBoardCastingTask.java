/*
 * Runnable task; running it does no work and returns at once.
 */
package ttl.android.winvest.task;

public class PriceWarningBoardCastingTask implements Runnable{
	
	@Override
	public void run() {
	}
}
