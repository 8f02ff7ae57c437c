/*
 * Requests price details for one instrument on a given market and maps each returned price row
 * into a UI value object. The constructor copies language, instrument and market code into the
 * request and uses the servlet name as the URL path. execute posts the request and hands the reply
 * to the static toStockPriceInfoResp converter.
 */
package ttl.android.winvest.servlet.market;

import java.util.ArrayList;
import java.util.List;

import ttl.android.utility.Utils;
import ttl.android.winvest.model.request.StockPriceInfoReqCType;
import ttl.android.winvest.model.response.StockPriceInfoRespCType;
import ttl.android.winvest.model.response.details.StockPriceLoopCType;
import ttl.android.winvest.model.ui.market.StockPriceInfoResp;
import ttl.android.winvest.model.ui.market.StockPriceLoopValueResp;
import ttl.android.winvest.model.ui.request.StockPriceInfoReq;
import ttl.android.winvest.servlet.ServletConnector;

/**
 * HksMobileStockPriceInfoServlet requests price information for an instrument on a market.
 */
public class HksMobileStockPriceInfoServlet extends ServletConnector<StockPriceInfoRespCType, StockPriceInfoReqCType>
{
	private StockPriceInfoReqCType request = null;

	public HksMobileStockPriceInfoServlet(StockPriceInfoReq req)
	{
		super(req);
		servletName = "stockPriceInfo";
		urlPath = servletName;
		xmlRootTag = "StockPriceInfoResp_CType";

		request = new StockPriceInfoReqCType();

		request.setLanguage(req.getLanguage().getValue());
		request.setInstrumentID(req.getInstrumentID());
		request.setMarketID(req.getMarketCode());
	}

	@Override
	public StockPriceInfoResp execute()
	{
		StockPriceInfoRespCType response = super.doPostXml(new StockPriceInfoRespCType(), request);
		return toStockPriceInfoResp(response);
	}

	private static StockPriceInfoResp toStockPriceInfoResp(StockPriceInfoRespCType response)
	{
		StockPriceInfoResp resp = new StockPriceInfoResp();

		// Error fields are set outside the try block, so they remain even if row mapping fails.
		fillErrorFields(response, resp);

		try
		{
			StockPriceLoopValueResp stockLoopValue;

			// The list is created up front and assigned after the null check. As a result, a reply
			// without rows yields an empty list rather than leaving the field unset.
			List<StockPriceLoopValueResp> stockPriceLoopList = new ArrayList<StockPriceLoopValueResp>();

			if (response.getStockPriceLoopList() != null)
			{
				for (StockPriceLoopCType stockLoopCtype : response.getStockPriceLoopList())
				{
					stockLoopValue = new StockPriceLoopValueResp();

					stockLoopValue.setCName(stockLoopCtype.getCName());
					stockLoopValue.setCSHORTNAME(stockLoopCtype.getCShortName());
					stockLoopValue.setCURRENCYID(stockLoopCtype.getCurrencyID());
					stockLoopValue.setEFFTIME(stockLoopCtype.getEffTime());
					stockLoopValue.setFLAG(stockLoopCtype.getFlag());
					stockLoopValue.setHIGH(stockLoopCtype.getHigh());
					// Lot size is the only field passed through Utils.trim before it is stored;
					// every other field is copied unchanged.
					stockLoopValue.setLOTSIZE(Utils.trim(stockLoopCtype.getLotSize()));
					stockLoopValue.setNominal(stockLoopCtype.getNominal());
					stockLoopValue.setPrevClose(stockLoopCtype.getPrevClose());

					stockPriceLoopList.add(stockLoopValue);
				}
			}

			resp.setStockPriceLoopList(stockPriceLoopList);
		}
		catch (Exception ex)
		{
			// On failure, rows mapped so far are lost, because the list is assigned to resp only
			// after the loop finishes.
			ex.printStackTrace();
		}

		return resp;
	}
}
