package ttl.android.winvest.mvc.controller.market;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import ttl.android.winvest.WinvestPreferenceManager;
import ttl.android.winvest.WinvestServicesValidatorManager;
import ttl.android.winvest.cache.RuntimeData;
import ttl.android.winvest.model.enums.MarketID;
import ttl.android.winvest.model.ui.market.MarketEventCalendarEnquiryResp;
import ttl.android.winvest.model.ui.market.MarketEventLoopResp;
import ttl.android.winvest.mvc.view.market.MarketEventView;
import ttl.android.winvest.service.market.MarketService;

public class MarketEventController {
    private MarketEventView view;
    private MarketService marketService = new MarketService();
    private WinvestPreferenceManager preferenceManager = WinvestPreferenceManager.getInstance();

    public MarketEventController(MarketEventView view) {
        this.view = view;
    }

    /**
     * Query list of Market event for the favorite instruments in the month of the given calendar
     * 
     * @param month calendar inside the month to query
     * @return the market events, or null if the query failed
     */
    public List<MarketEventLoopResp> getMarketEventsByMonth(Calendar month) {

        List<String> instrumentCodes = new ArrayList<String>();

        List<MarketEventLoopResp> events = null;

        // Uses the favorites of the preferred market, and every code gets that market's suffix.
        // With no favorites, an empty list is sent.
        MarketID marketID = preferenceManager.getMarketID();
        for (String favoriteInstrument : RuntimeData.getInstance().getFavoriteInstrumentCodes(marketID)) {
            instrumentCodes.add(favoriteInstrument + "." + marketID.getCode());
        }

        // getTime() returns a new Date on each call, so setting the day changes only the copy and
        // not the calendar. For a calendar on the 15th of a 30-day month, the range runs from day
        // 1 to day 30, and both ends keep the calendar's time of day.
        Date startDate = month.getTime();
        startDate.setDate(1);
        Date endDate = month.getTime();
        endDate.setDate(month.getActualMaximum(Calendar.DATE));

        MarketEventCalendarEnquiryResp response = marketService.getMarketEvents(instrumentCodes, startDate, endDate);

        if (WinvestServicesValidatorManager.isSuccessStatus(response)) {
            events = response.getMarketEvents();
            view.setMarketEventsByMonth(events);
        } else {

            view.setReturnMessage(WinvestServicesValidatorManager.getDialogMessage(response));
            // Passing null on failure clears whatever events the view showed for the previous
            // month.
            view.setMarketEventsByMonth(null);
        }

        return events;
    }
}
