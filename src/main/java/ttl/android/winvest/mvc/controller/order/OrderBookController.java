/*
 * Loads the user's order journal through the order service for an OrderBookView and can filter it
 * by a one-letter status code. The same filter appears in three places: a synchronous query that
 * returns a list, an in-memory filter over rows the caller already holds, and a background load
 * that shows a progress dialog, posts the filtered rows to the view and closes the dialog on every
 * path. A means all rows, F fully filled, P pending and C cancelled; any other letter gives an
 * empty list. The methods differ in how failures show up: as an empty list, a null, a message or a
 * redirect to login.
 */
package ttl.android.winvest.mvc.controller.order;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import ttl.android.utility.Logr;
import ttl.android.view.i18n.LanguageManager;
import ttl.android.winvest.WinvestBackgroundTaskManager;
import ttl.android.winvest.WinvestPreferenceManager;
import ttl.android.winvest.WinvestServicesValidatorManager;
import ttl.android.winvest.model.enums.EndUserStatus;
import ttl.android.winvest.model.enums.Language;
import ttl.android.winvest.model.ui.order.OrderInfoResp;
import ttl.android.winvest.model.ui.order.OrderJournalResp;
import ttl.android.winvest.mvc.view.order.OrderBookView;
import ttl.android.winvest.service.order.OrderService;

public class OrderBookController{
    private OrderBookView orderBookView;
    private OrderService orderService =  new OrderService();
    private LanguageManager languageManager = LanguageManager.getInstance();
    
    public OrderBookController(OrderBookView orderBookView) {
        this.orderBookView = orderBookView;
    }
    
    /**
     * Never returns null. A failure returns an empty list and shows a dialog only when the session
     * is invalid, so other failures look like an empty order book.
     */
    public List<OrderInfoResp> getOrderBookDataByStatus(char status){
        List<OrderInfoResp> ret = new ArrayList<OrderInfoResp>();
        
        try {
            Language language = WinvestPreferenceManager.getInstance().getLanguage();
            // An empty market code and a null stock list are passed here, while the list variant
            // below passes the preferred market code and the given codes.
            OrderJournalResp response = orderService.queryOrderJournal("", language, null);
            if(WinvestServicesValidatorManager.isSuccessStatus(response)) {
                // Example: rows marked filled, pending and filled, with status 'F', return the two
                // filled rows in server order.
                switch (status) {
                case 'A':
                    ret.addAll(response.getLoopRows());
                    break;
                case 'F':
                    for(OrderInfoResp orderResp : response.getLoopRows()) {
                        if(orderResp.getUserOrderStatus() == EndUserStatus.FullyFiled) {
                            ret.add(orderResp);
                        }
                    }
                    break;
                case 'P':
                    for(OrderInfoResp orderResp : response.getLoopRows()) {
                        if(orderResp.getUserOrderStatus() == EndUserStatus.Pending) {
                            ret.add(orderResp);
                        }
                    }
                    break;
                case 'C':
                    for(OrderInfoResp orderResp : response.getLoopRows()) {
                        if(orderResp.getUserOrderStatus() == EndUserStatus.Cancelled) {
                            ret.add(orderResp);
                        }
                    }
                    break;
                default:
                    break;
                }
                
            }else {
                // Any other failure is dropped without a message here.
                if(WinvestServicesValidatorManager.isInvalidSessionStatus(response)) {
                    orderBookView.setReturnMessage(WinvestServicesValidatorManager.getDialogMessage(response));
                }
            }            
        }catch(Exception ex) {
            ex.printStackTrace();
        }
        
        return ret;
    }
    
    /**
     * Pushes the result to the view instead of returning it. Unlike the other loaders it has no
     * try block, so an exception from the service reaches the caller.
     */
    public void getOrderBookData() {
        Language language = WinvestPreferenceManager.getInstance().getLanguage();
        OrderJournalResp response = orderService.queryOrderJournal("", language, null);
        if(!WinvestServicesValidatorManager.isSuccessStatus(response)) {
            orderBookView.setReturnMessage(WinvestServicesValidatorManager.getDialogMessage(response));
        }else {
            List<OrderInfoResp> orders = new ArrayList<OrderInfoResp>();
            // The view gets a new list, though it holds the same row objects as the response.
            orders.addAll(response.getLoopRows());
            orderBookView.SetData(orders);
        }
        // Logs the row list itself, or 0 when the response is null.
        Logr.e("**********************getOrderBookData *********:"+(response!=null?response.getLoopRows():0));
    }

    /**
     * Narrows the query to the preferred market and the given stock codes. Returns null on failure
     * or exception, so callers must handle null here, unlike the status loader.
     */
    public List<OrderInfoResp> getOrderBookData(List<String> stockCodes) {
        List<OrderInfoResp> orders = null;
        try {
            String marketCode = WinvestPreferenceManager.getInstance().getMarketID().getCode();
            Language language = WinvestPreferenceManager.getInstance().getLanguage();
            OrderJournalResp response = orderService.queryOrderJournal(marketCode, language, stockCodes);
            if(!WinvestServicesValidatorManager.isSuccessStatus(response)) {
                orderBookView.setReturnMessage(WinvestServicesValidatorManager.getDialogMessage(response));
            }else {
                orders = new ArrayList<OrderInfoResp>();
                orders.addAll(response.getLoopRows());
            }
        }catch(Exception ex) {
            ex.printStackTrace();
        }
        return orders;
    }

    /**
     * Applies the same filter as the status loader to rows the caller already has, with no network
     * call; a null input gives an empty list.
     */
    public List<OrderInfoResp> getOrderByStatus(Collection<OrderInfoResp> input, char status) {
        List<OrderInfoResp> filerIn = new ArrayList<OrderInfoResp>();
        if(input != null) {
            switch (status) {
            case 'A':
                filerIn.addAll(input);
                break;
            case 'F':
                for(OrderInfoResp orderResp : input) {
                    if(orderResp.getUserOrderStatus() == EndUserStatus.FullyFiled) {
                        filerIn.add(orderResp);
                    }
                }
                break;
            case 'P':
                for(OrderInfoResp orderResp : input) {
                    if(orderResp.getUserOrderStatus() == EndUserStatus.Pending) {
                        filerIn.add(orderResp);
                    }
                }
                break;
            case 'C':
                for(OrderInfoResp orderResp : input) {
                    if(orderResp.getUserOrderStatus() == EndUserStatus.Cancelled) {
                        filerIn.add(orderResp);
                    }
                }
                break;
            default:
                break;
            }
        }
        // Logs the filtered list itself, not its size.
        Logr.e("**********************getOrderByStatus *********:"+status+",size:"+filerIn);
        return filerIn;
    }

    /**
     * The dialog is opened on the calling thread before the background work starts. The language
     * comes from the caller, not from the preferences.
     */
    public void getOrderBookData_asyn(final char status, final Language language) {
        String message = this.languageManager.getLabel("ORDERBOOK001");
        this.orderBookView.showProgressDialog(message);
        WinvestBackgroundTaskManager.getInstance().runTask(new Runnable(){

            @Override
            public void run() {
                try{
                    final OrderJournalResp response = orderService.queryOrderJournal("", language, null);
                    // Each exit path posts a showProgressDialog(null) call, which is how this
                    // class closes the dialog once loading ends.
                    if(!WinvestServicesValidatorManager.isSuccessStatus(response)) {
                        orderBookView.runUI(new Runnable() {

                            @Override
                            public synchronized void run() {
                                orderBookView.showProgressDialog(null);
                            }
                        });
                        // An invalid session goes to the login page instead of showing a message;
                        // the dialog close was already posted above.
                        if(WinvestServicesValidatorManager.isInvalidSessionStatus(response)) {
                            orderBookView.redirectToLoginPage();
                            return;
                        }
                        // Called from the background thread, not through runUI.
                        orderBookView.setReturnMessage(WinvestServicesValidatorManager.getDialogMessage(response));
                    }else {
                        // The rows are filtered off the UI thread, and only the finished list is
                        // posted.
                        final List<OrderInfoResp> orders = new ArrayList<OrderInfoResp>();
                        switch (status) {
                        case 'A':
                            orders.addAll(response.getLoopRows());
                            break;
                        case 'F':
                            for(OrderInfoResp orderResp : response.getLoopRows()) {
                                if(orderResp.getUserOrderStatus() == EndUserStatus.FullyFiled) {
                                    orders.add(orderResp);
                                }
                            }
                            break;
                        case 'P':
                            for(OrderInfoResp orderResp : response.getLoopRows()) {
                                if(orderResp.getUserOrderStatus() == EndUserStatus.Pending) {
                                    orders.add(orderResp);
                                }
                            }
                            break;
                        case 'C':
                            for(OrderInfoResp orderResp : response.getLoopRows()) {
                                if(orderResp.getUserOrderStatus() == EndUserStatus.Cancelled) {
                                    orders.add(orderResp);
                                }
                            }
                            break;
                        default:
                            break;
                        }
                        orderBookView.runUI(new Runnable() {

                            @Override
                            public synchronized void run() {
                                try{
                                    orderBookView.SetData(orders);
                                }finally{
                                    orderBookView.showProgressDialog(null);
                                }
                            }
                        });
                        
                    }
                } catch (Exception e) {
                    // On any exception only the dialog is closed, and no message is shown.
                    Logr.e(Thread.currentThread().getName(), e.toString());
                    orderBookView.runUI(new Runnable() {

                        @Override
                        public synchronized void run() {
                            orderBookView.showProgressDialog(null);
                        }
                    });
                }
            }
            
        });
    }
}
