/*
 * Looks up orders by id for one market through the XML web service and converts each returned
 * journal row into an OrderInfoResp. The constructor joins the requested ids into a quoted,
 * comma-separated list for the orderIDList parameter. execute sends the GET, and
 * toOrderJournalResp copies the error fields, every row and the row count into an
 * OrderJournalResp.
 */
package ttl.android.winvest.servlet.oldWS;

import java.util.ArrayList;
import java.util.List;

import ttl.android.utility.Logr;
import ttl.android.winvest.model.oldWS.OldWSOrderJournalResp;
import ttl.android.winvest.model.oldWS.OldWSReqCType;
import ttl.android.winvest.model.oldWS.details.OrderJournalLoop;
import ttl.android.winvest.model.ui.order.OrderInfoResp;
import ttl.android.winvest.model.ui.order.OrderJournalResp;
import ttl.android.winvest.model.ui.request.OrderEnquiryReq;
import ttl.android.winvest.servlet.ServletConnector;

public class OldOrderEnquiryServlet extends ServletConnector<OldWSOrderJournalResp, OldWSReqCType>
{

    public OldOrderEnquiryServlet(OrderEnquiryReq request)
    {
        super(request);

        // For ids ["A1","B2"] the loop builds "'A1','B2',", and the trailing comma is then
        // removed, giving orderIDList='A1','B2'.
        final StringBuilder orderIDList = new StringBuilder();
        final List<String> orderIds = request.getOrderIds();
        // A null id list leaves the builder empty, so the query is sent with an empty orderIDList
        // value.
        if (orderIds != null)
        {
            for (final String orderId : orderIds)
            {
                // Each id is wrapped in single quotes and followed by a comma, so every entry adds
                // at least three characters.
                orderIDList.append("'" + orderId + "'");
                orderIDList.append(",");
            }
            // drop the trailing comma
            final int commaIndex = orderIDList.length() > 1 ? orderIDList.length() - 1 : 0;
            if(commaIndex > 0) orderIDList.deleteCharAt(commaIndex);
        }

        xmlRootTag = "ItradeWS";
        servletName = "hksMobileOrderEnquiryLite";
        // The market code and language are appended as the getters return them; the key here is
        // lower-case marketid, unlike marketID in the transaction history query.
        this.urlPath = "action=" + servletName + "&" + 
							"marketid=" + request.getMarketCode() + "&" + 
                            "lang="     + request.getLanguage().getValue() + "&" +
	                        "orderIDList=" + orderIDList + "&" +
	                        "tradingAccSeq=" + tradingAccSeq;
    }

    @Override
    public OrderJournalResp execute()
    {
        final OldWSOrderJournalResp orderJournal = 
            super.doGet4Xml(new OldWSOrderJournalResp(), new OldWSReqCType());
        final OrderJournalResp orderJournalResp = toOrderJournalResp(orderJournal);
        return orderJournalResp;
    }

    private static OrderJournalResp toOrderJournalResp(OldWSOrderJournalResp orderJournal)
    {
        final OrderJournalResp orderJournalResp = new OrderJournalResp();
        fillErrorFields(orderJournal, orderJournalResp);
        try
        {
	            List<OrderInfoResp> orderInfoRespList = new ArrayList<OrderInfoResp>();
	            // A null row list yields an empty list and a loop counter of zero rather than an
	            // error.
	            if(orderJournal.getLoopRows()!=null) {
	            	for(OrderJournalLoop orderJournalLoop :orderJournal.getLoopRows())
	            	{
	            		final OrderInfoResp orderInfoResp = new OrderInfoResp();
	            		orderInfoResp.setAvgPrice(orderJournalLoop.getAvgPrice());
	            		orderInfoResp.setBS(orderJournalLoop.getBs());
	            		orderInfoResp.setCancelledQty(orderJournalLoop.getCancelQty());
	            		orderInfoResp.setCurrencyID(orderJournalLoop.getCurrencyID());
	            		orderInfoResp.setFilledQty(orderJournalLoop.getFilledQty());
	            		orderInfoResp.setGoodTillDate(orderJournalLoop.getGoodTillDate());
	            		orderInfoResp.setInputTime(orderJournalLoop.getInputTime());
	            		orderInfoResp.setInstrumentChineseShortName(orderJournalLoop.getInstrumentChineseShortName());
	            		orderInfoResp.setInstrumentID(orderJournalLoop.getInstrumentID());
	            		orderInfoResp.setInstrumentShortName(orderJournalLoop.getInstrumentShortName());
	            		orderInfoResp.setLasttradeTime(orderJournalLoop.getLastTradeTime());
	            		orderInfoResp.setMarketID(orderJournalLoop.getMarketID());
	            		orderInfoResp.setModifiedTime(orderJournalLoop.getModifiedTime());
	            		orderInfoResp.setOrderGroupID(orderJournalLoop.getOrderGroupID());
	            		orderInfoResp.setOrderID(orderJournalLoop.getOrderID());
	            		orderInfoResp.setOrderType(orderJournalLoop.getOrderType());
	            		orderInfoResp.setOSQty(orderJournalLoop.getOsQty());
	            		orderInfoResp.setPendPrice(orderJournalLoop.getPendPrice());
	            		orderInfoResp.setPendQty(orderJournalLoop.getPendQty());
	            		orderInfoResp.setPrice(orderJournalLoop.getPrice());
	            		orderInfoResp.setQty(orderJournalLoop.getQty());
	            		// The row's status goes into the internal status field, and the trade date
	            		// is filled from the row's trade time.
	            		orderInfoResp.setStatusInternal(orderJournalLoop.getStatus());
	            		orderInfoResp.setTradeDate(orderJournalLoop.getTradeTime());
	            		orderInfoResp.setChannelID(orderJournalLoop.getChannelID());
	            		orderInfoResp.setNetAmt(orderJournalLoop.getNetAmt());
	            		orderInfoRespList.add(orderInfoResp);
	
	            	}
	            }
	            // The counter is taken from the converted list, so it matches the number of rows
	            // set rather than any count the reply itself carries.
	            orderJournalResp.setLoopCounter(orderInfoRespList.size());
	            orderJournalResp.setLoopRows(orderInfoRespList);
	            Logr.e("************OldOrderEnquiryServlet completed ****:"+orderInfoRespList.size());
        }
        catch(Exception e)
        {
            // On an exception neither the counter nor the rows are set, because both assignments
            // come after the loop; the error fields copied earlier remain.
            e.printStackTrace();
            Logr.e("************OldOrderEnquiryServlet****"+e.getMessage());
        }       
        
        return orderJournalResp;
    }

}
