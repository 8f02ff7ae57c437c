/*
 * The request combines the inherited trading account sequence with the caller's language, date
 * range, transaction type and optional market and instrument filters. Missing filters are sent as
 * empty strings. Each returned item is mapped field by field into a UI item, in server order.
 */
package ttl.android.winvest.servlet.admin;

import java.util.ArrayList;
import java.util.List;

import ttl.android.utility.Utils;
import ttl.android.winvest.model.oldWS.details.TransactionHistoryItem;
import ttl.android.winvest.model.request.TransactionHistoryReqCType;
import ttl.android.winvest.model.response.TransactionHistoryRespCType;
import ttl.android.winvest.model.ui.admin.TransactionHistoryItemResp;
import ttl.android.winvest.model.ui.admin.TransactionHistoryResp;
import ttl.android.winvest.model.ui.request.TransactionHistoryReq;
import ttl.android.winvest.servlet.ServletConnector;

/**
 * Sends a transaction history query and copies back the error fields and the history items.
 */
public class HksMobileTransactionHistoryServlet extends ServletConnector<TransactionHistoryRespCType,TransactionHistoryReqCType>{
	/**
	 * Built once in the constructor and posted unchanged by execute.
	 */
	private TransactionHistoryReqCType historyRequest;

	public HksMobileTransactionHistoryServlet(TransactionHistoryReq request) {
		super(request);
		servletName = "hksMobileTransactionHistory";
		xmlRootTag = "hksMobileTransactionHistory";
		urlPath = servletName;
		historyRequest = new TransactionHistoryReqCType();
		historyRequest.setLanguage(request.getLanguage().getValue());
		historyRequest.setTradingAccSeq(tradingAccSeq);
		// The from-date is read through the request's getFormDate accessor as given.
		historyRequest.setFromDate(request.getFormDate());
		historyRequest.setToDate(request.getToDate());
		historyRequest.setTxnType(request.getTransactionType());
		// Unlike the portfolio enquiry, a null or empty market code or instrument ID is sent as an
		// empty string instead of being left unset.
		historyRequest.setMarketID(!Utils.isNullOrEmpty(request.getMarketCode()) ? request.getMarketCode():"");
		historyRequest.setInstrumentID(!Utils.isNullOrEmpty(request.getInstrumentID()) ? request.getInstrumentID() : "");
	}

	@Override
	public TransactionHistoryResp execute() {
		TransactionHistoryRespCType response = doPostXml(new TransactionHistoryRespCType(), historyRequest);
		TransactionHistoryResp resp = new TransactionHistoryResp();
		fillErrorFields(response, resp);
		// A null item list leaves the history list unset; an empty one yields an empty list.
		// Mapping is not wrapped in a try block, so an exception here reaches the caller.
		if (response.getItems() != null) {
			List<TransactionHistoryItemResp> items = new ArrayList<TransactionHistoryItemResp>();
			for (TransactionHistoryItem item : response.getItems()) {
				TransactionHistoryItemResp itemResp = new TransactionHistoryItemResp();
				itemResp.setStockID(item.getStockID());
				itemResp.setName(item.getName());
				itemResp.setCShortName(item.getCShortName());
				itemResp.setAmt(item.getAmt());
				itemResp.setDesc(item.getDesc());
				itemResp.setTradeDate(item.getTradeDate());
				itemResp.setQty(item.getQty());
				itemResp.setSettledDate(item.getSettledDate());
				itemResp.setType(item.getType());
				itemResp.setTxnTypeID(item.getTxnTypeID());
				itemResp.setAvgPrice(item.getAvgPrice());
				itemResp.setCurrencyID(item.getCurrencyID());
				items.add(itemResp);
			}
			resp.setTransactionHistoryList(items);
		}

		return resp;
	}

}
