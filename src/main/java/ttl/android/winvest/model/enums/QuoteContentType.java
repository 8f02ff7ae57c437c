/*
 * Quote content kinds, where getMvContentID gives 1 for real-time content and 0 for delayed
 * content.
 */
package ttl.android.winvest.model.enums;

public enum QuoteContentType {
	RealTimeContent(1), DelayContent(0);
	
	private int contentId;
	private QuoteContentType(int contentId)
	{
		this.contentId = contentId;
	}
	
	public final int getMvContentID()
	{
		return contentId;
	}
}
