package ttl.android.winvest.ui.adm;
import android.text.Html;
import android.view.View;
import android.widget.RadioGroup;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import ttl.android.utility.FormatManager;
import ttl.android.utility.FormatterUtil;
import ttl.android.utility.Utils;
import ttl.android.view.ttlTextView;
import ttl.android.winvest.custom_control.OnKeyBoardQuoteListner;
import ttl.android.winvest.custom_control.OnWheelHorizontalChangedListener;
import ttl.android.winvest.custom_control.onFundamentalMenuChangeListener;
import ttl.android.winvest.custom_control.ttlFundamentalFinancialRatioRowView;
import ttl.android.winvest.custom_control.ttlWheelHorizontalControl;
import ttl.android.winvest.model.ui.market.EarnSummLoopResp;
import ttl.android.winvest.model.ui.market.EarnSummResp;
import ttl.android.winvest.model.ui.market.FinancialRatioLoopResp;
import ttl.android.winvest.model.ui.market.FinancialRatioResp;
import ttl.android.winvest.model.ui.market.MarketDataResp;
import ttl.android.winvest.mvc.view.market.FundamentalView;
import ttl.android.winvest.ui.adapter.ClosingDateFling;
import ttl.android.winvest.ui.adapter.ClosingDateFlingAdapter;
import ttl.android.winvest.ui.common.ttlBaseDragActivity;

/**
 *  Activity for Fundamental
 */
public class FundamentalActivity extends ttlBaseDragActivity implements FundamentalView,
        RadioGroup.OnCheckedChangeListener, View.OnClickListener, 
        OnKeyBoardQuoteListner, onFundamentalMenuChangeListener,
        OnWheelHorizontalChangedListener {

    //region Properties
    private Map<String, EarnSummLoopResp> earnSummaryMap;

    private ttlTextView instrumentNameText;
    private ttlTextView lastUpdateText;

    private ttlWheelHorizontalControl closingDateControl;

    /**
     * Header row holding each column's year-end date. It is filled and cleared together with the
     * ratio rows, one column at a time.
     */
    private ttlFundamentalFinancialRatioRowView dateRow;
    private ttlFundamentalFinancialRatioRowView capitalAdequacyRow;
    private ttlFundamentalFinancialRatioRowView costIncomeRow;
    private ttlFundamentalFinancialRatioRowView lfDepositsRow;
    private ttlFundamentalFinancialRatioRowView currentRatioRow;
    private ttlFundamentalFinancialRatioRowView quickRatioRow;
    private ttlFundamentalFinancialRatioRowView longTermDebtEquityRow;
    private ttlFundamentalFinancialRatioRowView tdEquityRow;
    private ttlFundamentalFinancialRatioRowView tdCapexRow;
    private ttlFundamentalFinancialRatioRowView returnOnLoansRow;
    private ttlFundamentalFinancialRatioRowView returnOnDepositsRow;
    private ttlFundamentalFinancialRatioRowView returnOnEquityRow;
    private ttlFundamentalFinancialRatioRowView returnOnCapitalEmployRow;
    private ttlFundamentalFinancialRatioRowView returnOnTotalAssetsRow;
    private ttlFundamentalFinancialRatioRowView operatingProfitMarginRow;
    private ttlFundamentalFinancialRatioRowView prePorfitMarginRow;
    private ttlFundamentalFinancialRatioRowView netProfitMarginRow;
    private ttlFundamentalFinancialRatioRowView inventoryTurnoverRow;
    private ttlFundamentalFinancialRatioRowView loansDepositsRow;
    private ttlFundamentalFinancialRatioRowView loansEquityRow;
    private ttlFundamentalFinancialRatioRowView loansTaRow;
    private ttlFundamentalFinancialRatioRowView depositsEquityRow;
    private ttlFundamentalFinancialRatioRowView depositsTaRow;
    private ttlFundamentalFinancialRatioRowView dividendPayoutRow;
    private ttlFundamentalFinancialRatioRowView fiscalYearHighRow;
    private ttlFundamentalFinancialRatioRowView fiscalYearLowRow;
    private ttlFundamentalFinancialRatioRowView fiscalYearPerRangeHighRow;
    private ttlFundamentalFinancialRatioRowView fiscalYearPerRangeLowRow;
    private ttlFundamentalFinancialRatioRowView fiscalYearYieldRangeHighRow;
    private ttlFundamentalFinancialRatioRowView fiscalYearYieldRangeLowRow;

    private ttlTextView listingDateText;
    private ttlTextView tradeCurrencyText;
    private ttlTextView reportCurrencyText;
    private ttlTextView parCurrencyText;
    private ttlTextView parText;
    private ttlTextView authCapText;
    private ttlTextView issueCapText;
    private ttlTextView issueCapHValue;
    private ttlTextView boardLotText;
    private ttlTextView epsStartDateText;
    private ttlTextView epsEndDateText;
    private ttlTextView navCurrencyLabelText;
    private ttlTextView navText;
    private ttlTextView epsCurrency;
    private ttlTextView epsText;
    private ttlTextView peText;
    private ttlTextView dpsCurrency;
    private ttlTextView dpsText;
    private ttlTextView yieldText;
    private ttlTextView mpnavText;
    private ttlTextView indexConstituentText;
    private ttlTextView marketCapText;
    private ttlTextView high52WeekValue;
    private ttlTextView lPrice1yText;
    private ttlTextView avgDailyVol1MonthValue;
    private ttlTextView avgDailyVol3MonthValue;
    private ttlTextView change1MonthValue;
    private ttlTextView change3MonthValue;
    private ttlTextView change52WeekValue;
    private ttlTextView hsiRelative1MonthValue;
    private ttlTextView hsiRelative3MonthValue;
    private ttlTextView hsiRelative52WeekValue;
    private ttlTextView closePriceText;
    private ttlTextView moveAvg10dText;
    private ttlTextView moveAvg50dText;
    private ttlTextView moveAvg90dText;
    private ttlTextView moveAvg250dText;
    private ttlTextView rsi14DayValue;

    /**
     * Holds the section the user has selected. Only the setter whose key matches it, compared
     * case-insensitively, draws anything. A null value draws nothing.
     */
    String currentSection;
    //endregion

    @Override
    public void setMarketDataInfo(MarketDataResp response) {
        // A response is drawn only while its own section is current. The constant is compared
        // against the field, so a null currentSection simply skips drawing instead of throwing.
        if("MARKETDATA".equalsIgnoreCase(currentSection)){
            // Any exception ends the update at the failing field and is only printed. Fields set
            // before it keep the new instrument's values, and fields after it keep the old ones.
            try {
                applyStockCode(response.getInstrumentID());

                // A blank instrument ID blanks most fields instead of formatting them. The name,
                // last update, par, market cap, both average volumes and a non-empty index
                // constituent are still written from the response.
                boolean isInstrumentCodeEmpty = Utils.isNullOrEmpty(response.getInstrumentID());

                instrumentNameText.setText(response.getInstrumentName());
                lastUpdateText.setText(response.getLastUpdate());
                // EPS dates and the listing date are formatted as yyyy/MM/dd.
                epsStartDateText.setText(isInstrumentCodeEmpty ? "" : ttl.android.utility.DateUtils.formatDate(response.getEpsStartDate(), "yyyy/MM/dd"));
                epsEndDateText.setText(isInstrumentCodeEmpty ? "" : ttl.android.utility.DateUtils.formatDate(response.getEpsEndDate(), "yyyy/MM/dd"));
                listingDateText.setText(isInstrumentCodeEmpty ? "" : ttl.android.utility.DateUtils.formatDate(response.getListingDate(), "yyyy/MM/dd"));
                // A missing currency is shown as "-" rather than passed to getCurrencyLabel. The
                // same rule applies to the report and par currencies below.
                String tradeCurrency = Utils.isNullOrEmpty(response.getTradeCurrency()) ? "-" : getCurrencyLabel(response.getTradeCurrency());
                tradeCurrencyText.setText(isInstrumentCodeEmpty ? "" : tradeCurrency);
                String reportCurrency = Utils.isNullOrEmpty(response.getReportCurrency()) ? "-" : getCurrencyLabel(response.getReportCurrency());
                reportCurrencyText.setText(isInstrumentCodeEmpty ? "" : reportCurrency);
                String parCurrency = Utils.isNullOrEmpty(response.getParCurrency()) ? "-" : getCurrencyLabel(response.getParCurrency());
                parCurrencyText.setText(isInstrumentCodeEmpty ? "" : parCurrency);
                parText.setText(response.getPar());
                authCapText.setText(isInstrumentCodeEmpty ? "" : FormatManager.PriceQtyFormatter.formatQty(response.getAuthCap()));
                issueCapText.setText(isInstrumentCodeEmpty ? "" : FormatManager.PriceQtyFormatter.formatQty(response.getIssueCap()));
                issueCapHValue.setText(isInstrumentCodeEmpty ? "" : FormatManager.PriceQtyFormatter.formatQty(response.getOtherIssueCap()));
                boardLotText.setText(isInstrumentCodeEmpty ? "" : FormatManager.PriceQtyFormatter.formatQty(response.getBoardLot()));

                // NAV, EPS and DPS all show the trade currency in parentheses, for example "(" +
                // label + ")". Their labels therefore follow the trade currency even when the
                // report currency differs, and show "(-)" when it is missing.
                navCurrencyLabelText.setText(isInstrumentCodeEmpty ? "" : "(" + tradeCurrency + ")");
                navText.setText(isInstrumentCodeEmpty ? "" : FormatManager.PriceQtyFormatter.formatPrice(response.getNAV(), lastDoneFormat));
                epsCurrency.setText(isInstrumentCodeEmpty ? "" : "(" + tradeCurrency + ")");
                epsText.setText(isInstrumentCodeEmpty ? "" : FormatManager.PriceQtyFormatter.formatPrice(response.getEPS(), lastDoneFormat));
                peText.setText(isInstrumentCodeEmpty ? "" : FormatManager.PriceQtyFormatter.formatPrice(response.getPE(), lastDoneFormat));
                dpsCurrency.setText(isInstrumentCodeEmpty ? "" : "(" + tradeCurrency + ")");
                dpsText.setText(isInstrumentCodeEmpty ? "" : FormatManager.PriceQtyFormatter.formatPrice(response.getDPS(), lastDoneFormat));

                // The yield is divided by 100 before it is passed as a percentage, so a yield of
                // 4.5 is passed as 0.045. Dividing by 100 always gives an exact decimal, so this
                // BigDecimal division can never throw for a non-terminating result. A null yield
                // throws here instead and skips every field after this one.
                yieldText.setText(isInstrumentCodeEmpty ? "": FormatManager.PriceQtyFormatter.toPercentageString(response.getYieldBig().divide(new BigDecimal(100)), 3));

                mpnavText.setText(isInstrumentCodeEmpty ? "" : FormatManager.PriceQtyFormatter.formatPrice(response.getMPnav(), lastDoneFormat));
                // An empty constituent shows "-", or nothing when there is no instrument.
                // Otherwise the value is parsed as HTML, so any markup in it is rendered rather
                // than shown as text.
                if (Utils.isNullOrEmpty(response.getIndexCostituent())) {
                    indexConstituentText.setText(isInstrumentCodeEmpty ? "" : "-");
                } else {
                    // This branch ignores isInstrumentCodeEmpty. A constituent value is shown even
                    // when there is no instrument ID.
                    indexConstituentText.setText(Html.fromHtml(response.getIndexCostituent()));
                }

                // Percentage changes, relative changes and the RSI use amountFormat. Price-like
                // values use lastDoneFormat.
                change1MonthValue.setText(isInstrumentCodeEmpty ? "" : FormatManager.PriceQtyFormatter.formatPrice(response.getMPctchg1m(), amountFormat));
                change3MonthValue.setText(isInstrumentCodeEmpty ? "" : FormatManager.PriceQtyFormatter.formatPrice(response.getMPctchg3m(), amountFormat));
                change52WeekValue.setText(isInstrumentCodeEmpty ? "" : FormatManager.PriceQtyFormatter.formatPrice(response.getMPctchg1y(), amountFormat));
                hsiRelative1MonthValue.setText(isInstrumentCodeEmpty ? "" : FormatManager.PriceQtyFormatter.formatPrice(response.getMPctchg1mRelative(), amountFormat));
                hsiRelative3MonthValue.setText(isInstrumentCodeEmpty ? "" : FormatManager.PriceQtyFormatter.formatPrice(response.getMPctchg3mRelative(), amountFormat));
                hsiRelative52WeekValue.setText(isInstrumentCodeEmpty ? "" : FormatManager.PriceQtyFormatter.formatPrice(response.getMPctchg1yRelative(), amountFormat));

                // Market cap and average volumes are parsed and formatted with "#,##0.00" whether
                // or not an instrument ID is present.
                marketCapText.setText(FormatterUtil.formatLongBigDecimal(Utils.parseBigDecimal(response.getMarketCapital()), "#,##0.00"));
                high52WeekValue.setText(isInstrumentCodeEmpty ? "" : FormatManager.PriceQtyFormatter.formatPrice(response.getHlPrice1y(), lastDoneFormat));
                lPrice1yText.setText(isInstrumentCodeEmpty ? "" : FormatManager.PriceQtyFormatter.formatPrice(response.getLPrice1y(), lastDoneFormat));
                avgDailyVol1MonthValue.setText(FormatterUtil.formatLongBigDecimal(Utils.parseBigDecimal(response.getMAvgVol1m()), "#,##0.00"));
                avgDailyVol3MonthValue.setText(FormatterUtil.formatLongBigDecimal(Utils.parseBigDecimal(response.getMAvgVol3m()), "#,##0.00"));

                closePriceText.setText(isInstrumentCodeEmpty ? "" : FormatManager.PriceQtyFormatter.formatPrice(response.getClosePrice(), lastDoneFormat));
                moveAvg10dText.setText(isInstrumentCodeEmpty ? "" : FormatManager.PriceQtyFormatter.formatPrice(response.getMoveAvg10d(), lastDoneFormat));
                moveAvg50dText.setText(isInstrumentCodeEmpty ? "" : FormatManager.PriceQtyFormatter.formatPrice(response.getMoveAvg50d(), lastDoneFormat));
                moveAvg90dText.setText(isInstrumentCodeEmpty ? "" : FormatManager.PriceQtyFormatter.formatPrice(response.getMoveAvg90d(), lastDoneFormat));
                moveAvg250dText.setText(isInstrumentCodeEmpty ? "" : FormatManager.PriceQtyFormatter.formatPrice(response.getMoveAvg250d(), lastDoneFormat));
                rsi14DayValue.setText(isInstrumentCodeEmpty ? "" : FormatManager.PriceQtyFormatter.formatPrice(response.getRSI14d(), amountFormat));
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void setFinancialRatio(FinancialRatioResp response) {
        if("FINANCIALRATIOS".equalsIgnoreCase(currentSection)){
            // Any exception stops the update at the failing field. Rows already written keep their
            // new values, and every later row keeps what the previous response left.
            try {
                applyStockCode(response.getInstrumentID());

                instrumentNameText.setText(response.getInstrumentName());
                lastUpdateText.setText(response.getLastUpdate());

                // Without an instrument ID, all five columns are cleared whatever the ratio list
                // holds.
                if (Utils.isNullOrEmpty(response.getInstrumentID())) {
                    for (int i = 0; i < 5; i++) {
                        setFinancialRatioColumn(null, i);
                    }
                } else {
                    List<FinancialRatioLoopResp> loopResp = response.getFinancialRatioList();
                    // A null or empty ratio list changes nothing. All five columns keep whatever
                    // the previous response put there; they are not cleared.
                    if (!Utils.isNullOrEmpty(loopResp)) {
                        int size = loopResp.size();
                        // The grid always has exactly five columns, 0 to 4. With more than four
                        // entries only the first five are shown. With fewer, the entries fill the
                        // left columns and the rest are blanked: a size of 3 fills columns 0 to 2
                        // and clears 3 and 4.
                        if (size > 4) {
                            for (int i = 0; i < 5; i++) {
                                setFinancialRatioColumn(loopResp.get(i), i);
                            }
                        } else {
                            for (int i = 0; i < size; i++) {
                                setFinancialRatioColumn(loopResp.get(i), i);
                            }

                            for (int i = size; i < 5; i++) {
                                setFinancialRatioColumn(null, i);
                            }
                        }
                    }
                }
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Column index is 0 to 4, matching the five columns of every row view.
     */
    private void setFinancialRatioColumn(FinancialRatioLoopResp response, int column) {
        // A null entry blanks every row of this column. Any row added here must also be added to
        // the else branch, or that row will go stale in one of the two cases.
        if (response == null) {
            capitalAdequacyRow.setTextValue("", column);
            costIncomeRow.setTextValue("", column);
            lfDepositsRow.setTextValue("", column);
            dateRow.setTextValue("", column);
            currentRatioRow.setTextValue("", column);
            quickRatioRow.setTextValue("", column);
            longTermDebtEquityRow.setTextValue("", column);
            tdEquityRow.setTextValue("", column);
            tdCapexRow.setTextValue("", column);
            returnOnLoansRow.setTextValue("", column);
            returnOnDepositsRow.setTextValue("", column);
            returnOnEquityRow.setTextValue("", column);
            returnOnCapitalEmployRow.setTextValue("", column);
            returnOnTotalAssetsRow.setTextValue("", column);
            operatingProfitMarginRow.setTextValue("", column);
            prePorfitMarginRow.setTextValue("", column);
            netProfitMarginRow.setTextValue("", column);
            inventoryTurnoverRow.setTextValue("", column);
            loansDepositsRow.setTextValue("", column);
            loansEquityRow.setTextValue("", column);
            loansTaRow.setTextValue("", column);
            depositsEquityRow.setTextValue("", column);
            depositsTaRow.setTextValue("", column);
            dividendPayoutRow.setTextValue("", column);
            fiscalYearHighRow.setTextValue("", column);
            fiscalYearLowRow.setTextValue("", column);
            fiscalYearPerRangeHighRow.setTextValue("", column);
            fiscalYearPerRangeLowRow.setTextValue("", column);
            fiscalYearYieldRangeHighRow.setTextValue("", column);
            fiscalYearYieldRangeLowRow.setTextValue("", column);
        }
        else {
            capitalAdequacyRow.setTextValue(FormatManager.PriceQtyFormatter.formatPrice(response.getCapitalAdequacy(), amountFormat), column);
            costIncomeRow.setTextValue(FormatManager.PriceQtyFormatter.formatPrice(response.getCostIncome(), amountFormat), column);
            lfDepositsRow.setTextValue(FormatManager.PriceQtyFormatter.formatPrice(response.getLfDeposits(), amountFormat), column);
            // The year-end date goes in as it arrives, with no formatting. Every other row in this
            // column is formatted with amountFormat.
            dateRow.setTextValue(response.getYearEnd(), column);
            currentRatioRow.setTextValue(FormatManager.PriceQtyFormatter.formatPrice(response.getCurrentRatio(), amountFormat), column);
            quickRatioRow.setTextValue(FormatManager.PriceQtyFormatter.formatPrice(response.getQuickRatio(), amountFormat), column);
            longTermDebtEquityRow.setTextValue(FormatManager.PriceQtyFormatter.formatPrice(response.getLtdEquity(), amountFormat), column);
            tdEquityRow.setTextValue(FormatManager.PriceQtyFormatter.formatPrice(response.getTdEquity(), amountFormat), column);
            tdCapexRow.setTextValue(FormatManager.PriceQtyFormatter.formatPrice(response.getTdCapex(), amountFormat), column);
            returnOnLoansRow.setTextValue(FormatManager.PriceQtyFormatter.formatPrice(response.getRoLoans(), amountFormat), column);
            returnOnDepositsRow.setTextValue(FormatManager.PriceQtyFormatter.formatPrice(response.getRoDeposits(), amountFormat), column);
            returnOnEquityRow.setTextValue(FormatManager.PriceQtyFormatter.formatPrice(response.getRoEquity(), amountFormat), column);
            returnOnCapitalEmployRow.setTextValue(FormatManager.PriceQtyFormatter.formatPrice(response.getRoCapex(), amountFormat), column);
            returnOnTotalAssetsRow.setTextValue(FormatManager.PriceQtyFormatter.formatPrice(response.getRoTa(), amountFormat), column);
            operatingProfitMarginRow.setTextValue(FormatManager.PriceQtyFormatter.formatPrice(response.getOpm(), amountFormat), column);
            prePorfitMarginRow.setTextValue(FormatManager.PriceQtyFormatter.formatPrice(response.getPtmp(), amountFormat), column);
            netProfitMarginRow.setTextValue(FormatManager.PriceQtyFormatter.formatPrice(response.getNpm(), amountFormat), column);
            inventoryTurnoverRow.setTextValue(FormatManager.PriceQtyFormatter.formatPrice(response.getInventoryTurnover(), amountFormat), column);
            loansDepositsRow.setTextValue(FormatManager.PriceQtyFormatter.formatPrice(response.getLoansDeposits(), amountFormat), column);
            loansEquityRow.setTextValue(FormatManager.PriceQtyFormatter.formatPrice(response.getLoansEquity(), amountFormat), column);
            loansTaRow.setTextValue(FormatManager.PriceQtyFormatter.formatPrice(response.getLoansTa(), amountFormat), column);
            depositsEquityRow.setTextValue(FormatManager.PriceQtyFormatter.formatPrice(response.getDepositsEquity(), amountFormat), column);
            depositsTaRow.setTextValue(FormatManager.PriceQtyFormatter.formatPrice(response.getDepositsTa(), amountFormat), column);
            dividendPayoutRow.setTextValue(FormatManager.PriceQtyFormatter.formatPrice(response.getDividendPayout(), amountFormat), column);
            fiscalYearHighRow.setTextValue(FormatManager.PriceQtyFormatter.formatPrice(response.getFyHigh(), amountFormat), column);
            fiscalYearLowRow.setTextValue(FormatManager.PriceQtyFormatter.formatPrice(response.getFyLow(), amountFormat), column);
            fiscalYearPerRangeHighRow.setTextValue(FormatManager.PriceQtyFormatter.formatPrice(response.getFyHighPe(), amountFormat), column);
            fiscalYearPerRangeLowRow.setTextValue(FormatManager.PriceQtyFormatter.formatPrice(response.getFyLowPe(), amountFormat), column);
            fiscalYearYieldRangeHighRow.setTextValue(FormatManager.PriceQtyFormatter.formatPrice(response.getFyHighYield(), amountFormat), column);
            fiscalYearYieldRangeLowRow.setTextValue(FormatManager.PriceQtyFormatter.formatPrice(response.getFyLowYield(), amountFormat), column);
        }
    }

    @Override
    public void setEarnSummInfo(EarnSummResp response) {
        if("EARNINGSSUMMARY".equalsIgnoreCase(currentSection)){
            try {
            	// Each setter applies the response's stock code before drawing, including when
            	// that code is blank.
            	applyStockCode(response.getInstrumentID());
                instrumentNameText.setText(response.getInstrumentName());
                lastUpdateText.setText(response.getLastUpdate());
                List<String> closingDateList = response.getClosingDateList();
                // The map and the closing-date wheel are replaced only when closing dates are
                // present. With a null or empty list, the previous instrument's map and adapter
                // stay in place even though the name and update text above have changed.
                if (!Utils.isNullOrEmpty(closingDateList)) {
                    earnSummaryMap = response.getEarnSummInfoMap();
                    // The flings are built with the same section key that gates this method.
                    ArrayList<ClosingDateFling> flingList = buildClosingDateFlings("EARNINGSSUMMARY", closingDateList);
                    ClosingDateFlingAdapter adapter = new ClosingDateFlingAdapter(FundamentalActivity.this, flingList);
                    closingDateControl.setAdapter(adapter);
                }
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
