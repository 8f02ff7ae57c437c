package ttl.android.winvest.model.ui.request;

import java.util.List;

public class EMessagePromoReq extends UIReqBaseModel
{

	private static final long	serialVersionUID	= 6629549783879833523L;
	/**
	 * Trade date is a plain string; no date format is enforced here.
	 */
	private String				tradeDate;
	/**
	 * Kept by reference and null until set; changes the caller makes after setMsgIDs show up here.
	 */
	private List<String>				msgIDs;

	/**
	 * @return the msgIDs
	 */
	public List<String> getMsgIDs()
	{
		return msgIDs;
	}

	/**
	 * @param msgIDs
	 *            the msgIDs to set
	 */
	public void setMsgIDs(List<String> msgIDs)
	{
		this.msgIDs = msgIDs;
	}

	/**
	 * @return the tradeDate
	 */
	public String getTradeDate()
	{
		return tradeDate;
	}

	/**
	 * @param tradeDate
	 *            the tradeDate to set
	 */
	public void setTradeDate(String tradeDate)
	{
		this.tradeDate = tradeDate;
	}

}
