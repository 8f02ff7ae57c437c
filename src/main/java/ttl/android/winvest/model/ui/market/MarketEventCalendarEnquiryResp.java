package ttl.android.winvest.model.ui.market;

import java.util.List;

import ttl.android.winvest.model.ui.UIModelBase;

/**
 * <p> Title: QPI Market Event Calendar MarketEventCalendarEnquiryResp Model</p>
 * <p> Description: QPI Market Event Calendar MarketEventCalendarEnquiryResp Model</p>
 */
public class MarketEventCalendarEnquiryResp extends UIModelBase {
    private static final long serialVersionUID = -7069954358401122416L;
    
    List<MarketEventLoopResp> marketEvents;
    
    /**
     * Keeps the list the caller passes, not a copy, and accepts null. Later changes to that list
     * show through getMarketEvents.
     */
    public void setMarketEvents(List<MarketEventLoopResp> inMarketEvents){
        marketEvents = inMarketEvents;
    }
    
    public List<MarketEventLoopResp> getMarketEvents(){
        return marketEvents;
    }
    
}
