/*
 * Fetches share buyback records for one instrument and maps the XML reply into a UI model. execute
 * posts the request built in the constructor. toSecBuybackResp then copies error fields, the
 * instrument header and one entry per buyback record, keeping the reply's order.
 */
package ttl.android.winvest.servlet.market;

import java.util.ArrayList;
import java.util.List;

import ttl.android.utility.Utils;
import ttl.android.winvest.model.enums.Language;
import ttl.android.winvest.model.request.aastock.SecBuybackReqCType;
import ttl.android.winvest.model.response.aastock.SecBuybackRespCType;
import ttl.android.winvest.model.response.details.SecBuybackLoopRow;
import ttl.android.winvest.model.ui.market.SecBuybackInfoResp;
import ttl.android.winvest.model.ui.market.SecBuybackLoopResp;
import ttl.android.winvest.model.ui.request.FundamentalReq;
import ttl.android.winvest.servlet.ServletConnector;

public class HksMobileSecBuybackServlet extends ServletConnector<SecBuybackRespCType, SecBuybackReqCType>
{
	private SecBuybackReqCType request = null;

	public HksMobileSecBuybackServlet(FundamentalReq req)
	{
		super(req);
		requireLogin = false;
		urlPath = "AASecBuyback?_type=xml";
		xmlRootTag = "AASecBuybackResp_CType";

		request = new SecBuybackReqCType();
		request.setLanguage(req.getLanguage().getValue());
		request.setInstrumentID(req.getInstrumentID());
	}

	@Override
	public SecBuybackInfoResp execute()
	{
		SecBuybackRespCType response = super.doPostXml(new SecBuybackRespCType(), request);
		return toSecBuybackResp(response);
	}

	private SecBuybackInfoResp toSecBuybackResp(SecBuybackRespCType response)
	{
		SecBuybackInfoResp resp = new SecBuybackInfoResp();

		fillErrorFields(response, resp);

		try
		{
			resp.setInstrumentID(response.getInstrumentID());
			// An en_US language ID, compared case-insensitively, selects the English short name;
			// every other language falls back to the Chinese short name.
			resp.setInstrumentName((languageManager.getCurrentLanguageID().equalsIgnoreCase(Language.en_US.getValue())) ? response.getInstrumentShortName() : response.getInstrumentChineseShortName());
			resp.setLastUpdate(response.getLastUpdate());

			// The daily list is set only when the reply has rows, so with none it stays at
			// SecBuybackInfoResp's default instead of becoming an empty list.
			if (!Utils.isNullOrEmpty(response.getSecBuybackLoopList()))
			{
				List<SecBuybackLoopResp> secBuybackLoopListResp = new ArrayList<SecBuybackLoopResp>();
				SecBuybackLoopResp loopResp = null;

				for (SecBuybackLoopRow loopRow : response.getSecBuybackLoopList())
				{
					loopResp = new SecBuybackLoopResp();

					loopResp.setAnnounceDate(loopRow.getAnnounceDate());
					loopResp.setQuantity(loopRow.getQuantity());
					loopResp.setHighPrice(loopRow.getHighPrice());
					loopResp.setLowPrice(loopRow.getLowPrice());

					secBuybackLoopListResp.add(loopResp);
				}

				resp.setDailyLoopList(secBuybackLoopListResp);
			}
		}
		catch (Exception ex)
		{
			// Exceptions during mapping are printed and swallowed. A partly filled response is
			// returned, with error fields already set and the daily list unset if the loop did not
			// finish.
			ex.printStackTrace();
		}

		return resp;
	}
}
