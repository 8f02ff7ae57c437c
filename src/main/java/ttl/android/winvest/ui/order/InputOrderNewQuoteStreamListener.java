/*
 * Applies each streamed quote from the market flipper to the order screen. It rebuilds the
 * activity's CAS and VCM details, works out the price change and percent change from the last
 * price and the previous close, and rewrites the quote labels and bid/ask buttons. StockQuoteTask
 * installs it after every quote fetch. It writes straight into the activity's package-private
 * fields, so the values it sets are the ones onClick and the CAS/VCM popup read next. Any
 * exception is logged and the rest of that update is skipped.
 */
package ttl.android.winvest.ui.order;

import android.widget.TextView;

import com.valletro.model.AAQuoteData;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;

import ttl.android.utility.DateUtils;
import ttl.android.utility.FormatManager;
import ttl.android.utility.Logr;
import ttl.android.utility.Utils;
import ttl.android.view.ttlTextView;
import ttl.android.winvest.custom_control.IAAStockStreamQuoteListener;
import ttl.android.winvest.model.ui.market.CASInfoResp;
import ttl.android.winvest.model.ui.market.VCMInfoResp;
import ttl.android.winvest.pub.R;

final class InputOrderNewQuoteStreamListener implements IAAStockStreamQuoteListener {
	final InputOrderNewActivity	activity;
	
	public void quoteStreamingResponse(AAQuoteData quote) {
		if (quote != null) {
			try {
				// CAS details are rebuilt from each update, and set to null when the stock is no
				// longer eligible.
				if (Utils.parseBoolean(quote.getIsCASEligible())) {
					this.activity.casInfo = new CASInfoResp();
					this.activity.casInfo.setLowerPrice(quote.getCASLowerPrice());
					this.activity.casInfo.setUpperPrice(quote.getCASUpperPrice());
					this.activity.casInfo.setReferencePrice(quote.getCASReferencePrice());
					this.activity.casInfo.setOrderImbalanceDirection(quote
							.getCASOrderImbalanceDirection());
					this.activity.casInfo.setOrderImbalanceQuantity(quote
							.getCASOrderImbalanceQuantity());
				} else {
					this.activity.casInfo = null;
				}
				String[] coolingOffStartTimes = null;
				// Cooling-off times are read only when the stock is VCM eligible. An empty array
				// is treated like no VCM window.
				if (Utils.parseBoolean(quote.getIsVCMEligible())) {
					coolingOffStartTimes = quote.getVCMCoolingOffStartTime();
					if (coolingOffStartTimes.length == 0) {
						coolingOffStartTimes = null;
					}
				}
				if (coolingOffStartTimes == null) {
					this.activity.vcmInfo = null;
				} else if (coolingOffStartTimes.length == 1) {
					this.activity.vcmInfo = new VCMInfoResp();
					this.activity.vcmInfo.setVCMLowerPrice(quote.getVCMLowerPrice()[0]);
					this.activity.vcmInfo.setVCMUpperPrice(quote.getVCMUpperPrice()[0]);
					this.activity.vcmInfo.setVCMReferencePrice(quote.getVCMReferencePrice()[0]);
					this.activity.vcmInfo.setCoolingOffStartTime(quote.getVCMCoolingOffStartTime()[0]);
					this.activity.vcmInfo.setCoolingOffEndTime(quote.getVCMCoolingOffEndTime()[0]);
				} else {
					this.activity.vcmInfo = new VCMInfoResp();
					final Date vcmStartTime_1 = DateUtils.strToDate(coolingOffStartTimes[0], "yyyy-MM-dd HH:mm:ss");
					final Date vcmStartTime_2 = DateUtils.strToDate(coolingOffStartTimes[1], "yyyy-MM-dd HH:mm:ss");
					// With two or more windows, only the first two are compared and the later
					// start wins. Start times 09:30:00 and 10:15:00 on the same day give index 1,
					// and equal times also give index 1.
					final int index = vcmStartTime_1.after(vcmStartTime_2) ? 0 : 1;
					this.activity.vcmInfo.setVCMLowerPrice(quote.getVCMLowerPrice()[index]);
					this.activity.vcmInfo.setVCMUpperPrice(quote.getVCMUpperPrice()[index]);
					this.activity.vcmInfo.setVCMReferencePrice(quote.getVCMReferencePrice()[index]);
					this.activity.vcmInfo.setCoolingOffStartTime(quote.getVCMCoolingOffStartTime()[index]);
					this.activity.vcmInfo.setCoolingOffEndTime(quote.getVCMCoolingOffEndTime()[index]);
				}
				// Visibility uses the raw eligibility flags from the stream, not whether details
				// were built above.
				this.activity.updateCasVcmVisibility(quote.getIsCASEligible(), quote.getIsVCMEligible());
				final TextView label_lastPrice_value =
						(ttlTextView) this.activity
								.findViewById(R.id.label_lastPrice_value);
				final TextView label_price_change_value =
						(ttlTextView) this.activity
								.findViewById(R.id.label_price_change_value);
				final TextView label_price_percent_change_value =
						(ttlTextView) this.activity
								.findViewById(R.id.label_price_percent_change_value);
				final TextView labelOpenValue =
						(ttlTextView) this.activity
								.findViewById(R.id.labelOpenValue);
				final TextView labelPrevCloseValue =
						(ttlTextView) this.activity
								.findViewById(R.id.labelPrevCloseValue);
				final BigDecimal bid = Utils.parseBigDecimal(Float.valueOf(quote.getBid()));
				final BigDecimal ask = Utils.parseBigDecimal(Float.valueOf(quote.getAsk()));
				final BigDecimal last = Utils.parseBigDecimal(Float.valueOf(quote.getLast()));
				final BigDecimal open = Utils.parseBigDecimal(Float.valueOf(quote.getOpen()));
				final BigDecimal prevClose = Utils.parseBigDecimal(Float.valueOf(quote.getPrevClose()));
				BigDecimal priceChange = BigDecimal.ZERO;
				// When the last price or the previous close is missing, the change stays zero.
				if ((last != null) && (prevClose != null)) {
					priceChange = last.subtract(prevClose);
				}
				String priceChangePercent = "-";
				// Left as "-" when the previous close is missing or zero. Otherwise, for example,
				// last 10.5 and previous close 10 give a change of 0.5 and a ratio of 0.0500000000
				// (10 places, HALF_UP), which is formatted with 3 digits.
				if ((prevClose != null) && (prevClose.compareTo(BigDecimal.ZERO) != 0)
						&& (priceChange != null)) {
					try {
						priceChangePercent =
								FormatManager.PriceQtyFormatter.toPercentageString(
										priceChange.divide(prevClose, 10, RoundingMode.HALF_UP), 3);
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				}
				// Open, previous close, low and high are formatted from the stream's float values
				// directly. Bid, ask and last go through BigDecimal first.
				labelOpenValue.setText(FormatManager.PriceQtyFormatter.formatPrice(Float.valueOf(quote.getOpen()), this.activity.priceFormat));
				labelPrevCloseValue.setText(FormatManager.PriceQtyFormatter.formatPrice(Float.valueOf(quote.getPrevClose()), this.activity.priceFormat));
				((ttlTextView) (this.activity
						.findViewById(R.id.label_Lo_hi_value))).setText(FormatManager.PriceQtyFormatter
						.formatPrice(Float.valueOf(quote.getLow()), this.activity.priceFormat, false, true) + "-"
						+ FormatManager.PriceQtyFormatter.formatPrice(Float.valueOf(quote.getHigh()), this.activity.priceFormat, false, true));
				this.activity.bidButton.setBidAskValue(FormatManager.PriceQtyFormatter.formatPrice(bid, this.activity.priceFormat));
				this.activity.askButton.setBidAskValue(FormatManager.PriceQtyFormatter.formatPrice(ask, this.activity.priceFormat));
				// Stored as BigDecimal so a Bid or Ask click copies the streamed price.
				this.activity.bidButton.setTag(bid);
				this.activity.askButton.setTag(ask);
				label_lastPrice_value.setText(FormatManager.PriceQtyFormatter.formatPrice(last, this.activity.priceFormat));
				label_price_change_value.setText(FormatManager.PriceQtyFormatter.formatPrice(
						Utils.trim(priceChange), this.activity.priceFormat));
				label_price_percent_change_value.setText(" " + priceChangePercent + " ");
				this.activity.updatePriceChangeColor(last, prevClose);
				// Unlike the quote task, a name is never replaced here once it is set to something
				// other than "-".
				if (Utils.isNullOrEmpty(this.activity.instrumentShortName)
						|| "-".equals(this.activity.instrumentShortName)) {
					this.activity.setInstrumentShortName(quote.getDesp());
				}
			} catch (Exception ex) {
				ex.printStackTrace();
				Logr.e("***************input order quoteStreamingResponse ex:" + ex.toString());
			}
		}
	}
	
	InputOrderNewQuoteStreamListener(final InputOrderNewActivity activity) {
		super();
		this.activity = activity;
	}
}
