package ttl.android.winvest.custom_control;

import com.valletro.model.AAQuoteData;

/**
 * This is the interface for receiving real-time quote streaming response.
 * <p>
 */

public interface IAAStockStreamQuoteListener {

	/**
	 * Send back the streaming response from the quote server.
	 * <p>
	 * 
	 * @param quote
	 *            Contains result of streaming
	 * 
	 *            <p>
	 *            Mandatory
	 * 
	 */

	void quoteStreamingResponse(AAQuoteData quote);

}
