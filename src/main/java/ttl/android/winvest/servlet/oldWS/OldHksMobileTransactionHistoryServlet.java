/*
 * Fetches a trading account's transaction history from the XML web service and converts it into
 * the UI response model. The constructor builds the query string from the request's date range,
 * transaction type, market, instrument and language, plus the inherited tradingAccSeq. execute
 * sends it with doGet4Xml and hands the parsed reply to toTransactionHistoryResp, which copies the
 * error fields and then each history item, field by field, into a new UI item.
 */
package ttl.android.winvest.servlet.oldWS;

import java.util.ArrayList;
import java.util.List;

import ttl.android.utility.Logr;
import ttl.android.utility.Utils;
import ttl.android.winvest.model.oldWS.OldWSReqCType;
import ttl.android.winvest.model.oldWS.OldWSTransactionHistoryResp;
import ttl.android.winvest.model.oldWS.details.TransactionHistoryItem;
import ttl.android.winvest.model.ui.admin.TransactionHistoryItemResp;
import ttl.android.winvest.model.ui.admin.TransactionHistoryResp;
import ttl.android.winvest.model.ui.request.TransactionHistoryReq;
import ttl.android.winvest.servlet.ServletConnector;

public class OldHksMobileTransactionHistoryServlet extends ServletConnector<OldWSTransactionHistoryResp, OldWSReqCType>
{

    public OldHksMobileTransactionHistoryServlet(TransactionHistoryReq request)
    {
        super(request);
        
        servletName = "hksMobileTransactionHistory";
        xmlRootTag = "ItradeWS";
        
        // A null or empty market code becomes an empty string, so the query carries "marketID=&"
        // rather than the "marketID=null&" that string concatenation would produce; instrumentID
        // gets the same treatment on the next line.
        final String marketId = !Utils.isNullOrEmpty(request.getMarketCode()) ? request.getMarketCode() : "";
        final String instrumentId = !Utils.isNullOrEmpty(request.getInstrumentID()) ? request.getInstrumentID() : "";  
        // The other values, such as the dates and the transaction type, are appended exactly as
        // their getters return them, with no such normalisation.
        this.urlPath = "action=" + servletName + "&" + 
        					"fromDate="  + request.getFormDate() + "&" + 
							"toDate=" 	 + request.getToDate() + "&" + 
							"txnType=" 	 + request.getTransactionType() + "&" + 
							"marketID=" 	 + marketId + "&" + 
							"instrumentID=" + instrumentId + "&" + 
							"lang=" 		 + request.getLanguage().getValue() + "&" +
							"tradingAccSeq=" + tradingAccSeq;
    }
    
    @Override
    public TransactionHistoryResp execute()
    {
        final OldWSTransactionHistoryResp wsResponse = doGet4Xml(new OldWSTransactionHistoryResp(), new OldWSReqCType()); 
        
        return toTransactionHistoryResp(wsResponse);
    }
    
    private static TransactionHistoryResp toTransactionHistoryResp(OldWSTransactionHistoryResp wsResponse)
    {
        // Error fields are copied before the items, so a reply with no items still passes whatever
        // fillErrorFields copies on to the caller.
        final TransactionHistoryResp uiResponse = new TransactionHistoryResp();
        fillErrorFields(wsResponse, uiResponse);

        try
        {
	        // The list is set only when the reply has at least one item; for a null or empty item
	        // list the UI response keeps its default transaction history list.
	        if(null!=wsResponse.getItems()&&wsResponse.getItems().size()>0)
	        {
	        	List<TransactionHistoryItemResp> transactionHistoryItemRespList = new ArrayList<TransactionHistoryItemResp>();
	        	
	        	for(TransactionHistoryItem transactionHistoryItem:wsResponse.getItems())
	        	{
	        		TransactionHistoryItemResp transactionHistoryItemResp = new TransactionHistoryItemResp();
	        		transactionHistoryItemResp.setStockID(transactionHistoryItem.getStockID());
	        		transactionHistoryItemResp.setName(transactionHistoryItem.getName());
	        		transactionHistoryItemResp.setCShortName(transactionHistoryItem.getCShortName());
	        		transactionHistoryItemResp.setAmt(transactionHistoryItem.getAmt());
	        		transactionHistoryItemResp.setDesc(transactionHistoryItem.getDesc());
	        		transactionHistoryItemResp.setTradeDate(transactionHistoryItem.getTradeDate());
	        		transactionHistoryItemResp.setQty(transactionHistoryItem.getQty());
	        		transactionHistoryItemResp.setSettledDate(transactionHistoryItem.getSettledDate());
	        		transactionHistoryItemResp.setType(transactionHistoryItem.getType());
	        		transactionHistoryItemResp.setTxnTypeID(transactionHistoryItem.getTxnTypeID());
	        		transactionHistoryItemResp.setAvgPrice(transactionHistoryItem.getAvgPrice());
	        		transactionHistoryItemResp.setCurrencyID(transactionHistoryItem.getCurrencyID());
	        		transactionHistoryItemRespList.add(transactionHistoryItemResp);
	        	}
	        	// The list is assigned only after every item has been converted, so an exception
	        	// part-way through the loop leaves the UI response with no items rather than a
	        	// partial list.
	        	uiResponse.setTransactionHistoryList(transactionHistoryItemRespList);
	        }        
        }
        catch(Exception e)
        {
            // The exception is printed and logged through Logr, and the response is still returned
            // with the error fields it already holds.
            e.printStackTrace();
            Logr.e("************OldHksMobileTransactionHistoryServlet****"+e.getMessage());
        }       
        return uiResponse;
    }

}
