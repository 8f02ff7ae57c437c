/*
 * Order-entry widget that shows a five-level bid ladder and a five-level ask ladder, each headed
 * by a price button and followed by five queue buttons. The ladders are filled in one of two ways:
 * from a StockQuoteInfoResp through setSpreadPriceTable, or from AAQuoteRequest responses after
 * startAAStockQuoteRequest. Every button stores its level price as its view tag, and onClick hands
 * that tag to the registered OnQueueChangedListener. The top price of each side comes from the
 * data, and deeper levels step away from it by the bid or ask spread. For the streaming path,
 * setSpreadTableCode should be called before responses arrive, because the spread lookup is keyed
 * by that code.
 */
package ttl.android.winvest.custom_control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.valletro.datafeed.AAQuoteRequest;
import com.valletro.datafeed.listener.AAQuoteRequestListener;
import com.valletro.model.AAQuoteData;

import java.math.BigDecimal;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import ttl.android.utility.FormatManager;
import ttl.android.utility.FormatterUtil;
import ttl.android.utility.Logr;
import ttl.android.utility.Utils;
import ttl.android.view.ttlLinearLayout;
import ttl.android.winvest.Winvest;
import ttl.android.winvest.WinvestPreferenceManager;
import ttl.android.winvest.cache.SpreadPriceCacheManager;
import ttl.android.winvest.model.enums.MarketID;
import ttl.android.winvest.model.ui.market.SpreadPriceTableResp;
import ttl.android.winvest.model.ui.market.SpreadTableItemResp;
import ttl.android.winvest.model.ui.market.StockQuoteInfoResp;
import ttl.android.winvest.model.ui.order.SpreadePriceResp;
import ttl.android.winvest.pub.R;

public class ttlEnterOrderPriceQueue extends ttlLinearLayout implements View.OnClickListener, AAQuoteRequestListener {

    private Context context;

    private OnQueueChangedListener queueChangedListener;

    private Winvest winvest;

    private ttlBidAskQueueButton bidPrice;

    private ttlOrderPriceQueueButton bidQueue1;

    private ttlOrderPriceQueueButton bidQueue2;

    private ttlOrderPriceQueueButton bidQueue3;

    private ttlOrderPriceQueueButton bidQueue4;

    private ttlOrderPriceQueueButton bidQueue5;

    private ttlBidAskQueueButton askPrice;

    private ttlOrderPriceQueueButton askQueue1;

    private ttlOrderPriceQueueButton askQueue2;

    private ttlOrderPriceQueueButton askQueue3;

    private ttlOrderPriceQueueButton askQueue4;

    private ttlOrderPriceQueueButton askQueue5;

    /**
     * Price step between adjacent bid levels; each ladder update overwrites it, from quote info or
     * from the spread cache.
     */
    private BigDecimal bidSpread;

    private BigDecimal askSpread;

    /**
     * Key that quote responses pass to SpreadPriceCacheManager to find the spread; it stays null
     * until setSpreadTableCode is called.
     */
    private String spreadTableCode;

    private IAAStockStreamQuoteListener quoteListener;

    /**
     * Created once in initView with an empty symbol and reused for every symbol;
     * quoteRequestDidResponse acts only on callbacks whose request is this same object.
     */
    private AAQuoteRequest quoteRequest;

    /**
     * True until the first successful response is handled. In non-streaming mode it makes stop()
     * run only from the second successful response on.
     */
    private boolean firstResponse = true;

    public ttlEnterOrderPriceQueue(Context context) {
        super(context);
        // Kept so setSpreadPriceTable and quoteRequestDidResponse can read the "PriceFormat"
        // company property.
        this.winvest = Winvest.getInstance();
        // Stored before initView, because initView inflates the layout and builds the quote
        // request from this context.
        this.context = context;
        initView();
    }

    public ttlEnterOrderPriceQueue(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.winvest = Winvest.getInstance();
        this.context = context;
        initView();
    }

    /**
     * Order matters here: bindViews must run before clearValues, since clearValues writes into the
     * bound buttons.
     */
    private void initView() {
        setOrientation(LinearLayout.VERTICAL);
        LayoutInflater inflater = LayoutInflater.from(context);
        View viewLayout;
        // Inflated with attachToRoot false and then added by hand, so this layout becomes the
        // single child of the vertical container.
        viewLayout = inflater.inflate(R.layout.enter_order_price_queue_layout, this, false);

        addView(viewLayout);

        bindViews(viewLayout);
        clearValues();

        // The symbol is left empty here; startAAStockQuoteRequest sets the real one before
        // starting.
        quoteRequest = new AAQuoteRequest(context, "");
        quoteRequest.setAAQuoteRequestListener(this);
    }

    private void bindViews(View viewLayout) {

        // The two price buttons hold the top-of-book price on each side and carry the labels
        // "price_bid" and "price_ask".
        bidPrice = (ttlBidAskQueueButton)viewLayout.findViewById(R.id.btnBidPrice);
        bidPrice.setBidAskText(R.string.Bid);
        bidPrice.setBidAskLabelID("price_bid");
        bidQueue1 = (ttlOrderPriceQueueButton)viewLayout.findViewById(R.id.btnBidQueue1);
        bidQueue2 = (ttlOrderPriceQueueButton)viewLayout.findViewById(R.id.btnBidQueue2);
        bidQueue3 = (ttlOrderPriceQueueButton)viewLayout.findViewById(R.id.btnBidQueue3);
        bidQueue4 = (ttlOrderPriceQueueButton)viewLayout.findViewById(R.id.btnBidQueue4);
        bidQueue5 = (ttlOrderPriceQueueButton)viewLayout.findViewById(R.id.btnBidQueue5);

        askPrice = (ttlBidAskQueueButton)viewLayout.findViewById(R.id.btnAskPrice);
        askPrice.setBidAskText(R.string.Ask);
        askPrice.setBidAskLabelID("price_ask");
        askQueue1 = (ttlOrderPriceQueueButton)viewLayout.findViewById(R.id.btnAskQueue1);
        askQueue2 = (ttlOrderPriceQueueButton)viewLayout.findViewById(R.id.btnAskQueue2);
        askQueue3 = (ttlOrderPriceQueueButton)viewLayout.findViewById(R.id.btnAskQueue3);
        askQueue4 = (ttlOrderPriceQueueButton)viewLayout.findViewById(R.id.btnAskQueue4);
        askQueue5 = (ttlOrderPriceQueueButton)viewLayout.findViewById(R.id.btnAskQueue5);

        // All twelve buttons share this view's onClick, which works only from each button's tag.
        bidPrice.setOnClickListener(this);
        bidQueue1.setOnClickListener(this);
        bidQueue2.setOnClickListener(this);
        bidQueue3.setOnClickListener(this);
        bidQueue4.setOnClickListener(this);
        bidQueue5.setOnClickListener(this);

        askPrice.setOnClickListener(this);
        askQueue1.setOnClickListener(this);
        askQueue2.setOnClickListener(this);
        askQueue3.setOnClickListener(this);
        askQueue4.setOnClickListener(this);
        askQueue5.setOnClickListener(this);

    }

    /**
     * Gives all twelve buttons the same width: half of sw minus 17 units of sw/160, using integer
     * division. For sw = 1080: 1080/160 = 6, so 540 - 102 = 438. For sw = 720: 360 - 68 = 292.
     */
    public void resize(int sw) {
        int w = sw / 2 - (sw / 160) * 17;
        bidPrice.getLayoutParams().width = w;
        askPrice.getLayoutParams().width = w;

        bidQueue1.getLayoutParams().width = w;
        bidQueue2.getLayoutParams().width = w;
        bidQueue3.getLayoutParams().width = w;
        bidQueue4.getLayoutParams().width = w;
        bidQueue5.getLayoutParams().width = w;

        askQueue1.getLayoutParams().width = w;
        askQueue2.getLayoutParams().width = w;
        askQueue3.getLayoutParams().width = w;
        askQueue4.getLayoutParams().width = w;
        askQueue5.getLayoutParams().width = w;
    }

    public void setSpreadTableCode(String spreadTableCode) {
        this.spreadTableCode = spreadTableCode;
    }

    /**
     * The tag is set before any text work, so a click still yields the price even if building the
     * text fails. The volume is divided by 1000 and given a "k" suffix. For example, volume 25000
     * with 3 brokers queued shows "25k" and "(3)", and 12345 shows "12.345k". The divide cannot
     * fail, because any value over 1000 has a finite decimal. A missing list, a pos past the end,
     * a null item or a null volume shows "0k" and "(0)". Any other exception is only printed.
     */
    private static void setSpreadQueueButton(List<SpreadTableItemResp> queue, BigDecimal price, ttlOrderPriceQueueButton button, int pos) {
        try {
            button.setTag(price);
            BigDecimal qbValue = BigDecimal.ZERO;
            int brokerQuantity = 0;
            if (queue != null && !queue.isEmpty() && queue.size() > pos) {
                SpreadTableItemResp item = queue.get(pos);
                if (item != null) {
                    qbValue = item.getVolume();
                    if (qbValue != null) {
                        qbValue = qbValue.divide(new BigDecimal(1000));
                    } else {
                        qbValue = BigDecimal.ZERO;
                    }
                    if (item.getBrokerQueued() != null) {
                        brokerQuantity = item.getBrokerQueued().intValue();
                    }
                }
            }

            String shareVolume = String.valueOf(qbValue) + "k";
            String brokerQueue = "(" + String.valueOf(brokerQuantity) + ")";
            button.setButtonText(shareVolume, brokerQueue);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Blanks every label. initView calls it so the widget starts empty until data arrives.
     */
    private void clearValues() {
        bidPrice.setBidAskValue("");
        bidQueue1.setButtonText("", "");
        bidQueue2.setButtonText("", "");
        bidQueue3.setButtonText("", "");
        bidQueue4.setButtonText("", "");
        bidQueue5.setButtonText("", "");

        askPrice.setBidAskValue("");
        askQueue1.setButtonText("", "");
        askQueue2.setButtonText("", "");
        askQueue3.setButtonText("", "");
        askQueue4.setButtonText("", "");
        askQueue5.setButtonText("", "");
    }

    /**
     * useGreen true gives a green bid price and a red ask price; false swaps them. The queue text
     * colours always come from the buy and sell preference colours, whatever the flag is.
     */
    public void setPriceQueueColor(boolean useGreen) {
        int buy_color = WinvestPreferenceManager.getInstance().getBuyColor();
        int sell_color = WinvestPreferenceManager.getInstance().getSellColor();

        if (useGreen) {
            bidPrice.setButtonDrawable(R.drawable.askbidprice_green_drawable_selector);
            askPrice.setButtonDrawable(R.drawable.askbidprice_red_drawable_selector);
        } else {
            bidPrice.setButtonDrawable(R.drawable.askbidprice_red_drawable_selector);
            askPrice.setButtonDrawable(R.drawable.askbidprice_green_drawable_selector);
        }

        bidQueue1.setButtonTextColor(buy_color);
        bidQueue2.setButtonTextColor(buy_color);
        bidQueue3.setButtonTextColor(buy_color);
        bidQueue4.setButtonTextColor(buy_color);
        bidQueue5.setButtonTextColor(buy_color);

        askQueue1.setButtonTextColor(sell_color);
        askQueue2.setButtonTextColor(sell_color);
        askQueue3.setButtonTextColor(sell_color);
        askQueue4.setButtonTextColor(sell_color);
        askQueue5.setButtonTextColor(sell_color);
    }

    /**
     * Fills both ladders from a quote snapshot. Level n, counting from 0, is top - n*spread on the
     * bid side and top + n*spread on the ask side. For example, bid 10.00 with spread 0.02 gives
     * 10.00, 9.98, 9.96, 9.94 and 9.92, and ask 10.02 gives 10.02 up to 10.10. If a top price or
     * its spread is null, levels 2 to 5 get a null tag, so onClick ignores them. Exceptions are
     * printed and leave the ladder partly updated.
     */
    public void setSpreadPriceTable(StockQuoteInfoResp stockQuoteInfo, MarketID marketId) {
        if (stockQuoteInfo == null || stockQuoteInfo == null) {
            return;
        }
        try {
            BigDecimal lastBidPrice = stockQuoteInfo.getBidPrice();
            BigDecimal lastAskPrice = stockQuoteInfo.getAskPrice();
            String priceFormat = (String)winvest.getCompanyProperty("PriceFormat");

            bidPrice.setBidAskValue(FormatManager.PriceQtyFormatter.formatPrice(lastBidPrice, priceFormat));
            bidPrice.setTag(lastBidPrice);
            askPrice.setBidAskValue(FormatManager.PriceQtyFormatter.formatPrice(lastAskPrice, priceFormat));
            askPrice.setTag(lastAskPrice);

            // Both lists stay null when there is no spread price table, so every queue button then
            // shows "0k" and "(0)".
            CopyOnWriteArrayList<SpreadTableItemResp> bidQueue = null;
            CopyOnWriteArrayList<SpreadTableItemResp> askQueue = null;
            SpreadPriceTableResp spreadPricsTable = stockQuoteInfo.getSpreadPriceTable();
            if (spreadPricsTable != null) {
                bidQueue = spreadPricsTable.getBidQueue();
                askQueue = spreadPricsTable.getAskQueue();
            }

            bidSpread = stockQuoteInfo.getBidSpread();
            setSpreadQueueButton(bidQueue, lastBidPrice, bidQueue1, 0);
            setSpreadQueueButton(bidQueue,
                    lastBidPrice != null && bidSpread != null ? lastBidPrice.subtract(bidSpread.multiply(new BigDecimal(1))) : null,
                    bidQueue2, 1);
            setSpreadQueueButton(bidQueue,
                    lastBidPrice != null && bidSpread != null ? lastBidPrice.subtract(bidSpread.multiply(new BigDecimal(2))) : null,
                    bidQueue3, 2);
            setSpreadQueueButton(bidQueue,
                    lastBidPrice != null && bidSpread != null ? lastBidPrice.subtract(bidSpread.multiply(new BigDecimal(3))) : null,
                    bidQueue4, 3);
            setSpreadQueueButton(bidQueue,
                    lastBidPrice != null && bidSpread != null ? lastBidPrice.subtract(bidSpread.multiply(new BigDecimal(4))) : null,
                    bidQueue5, 4);

            askSpread = stockQuoteInfo.getAskSpread();
            setSpreadQueueButton(askQueue, lastAskPrice, askQueue1, 0);
            setSpreadQueueButton(askQueue,
                    lastAskPrice != null && askSpread != null ? lastAskPrice.add(askSpread.multiply(new BigDecimal(1))) : null,
                    askQueue2, 1);
            setSpreadQueueButton(askQueue,
                    lastAskPrice != null && askSpread != null ? lastAskPrice.add(askSpread.multiply(new BigDecimal(2))) : null,
                    askQueue3, 2);
            setSpreadQueueButton(askQueue,
                    lastAskPrice != null && askSpread != null ? lastAskPrice.add(askSpread.multiply(new BigDecimal(3))) : null,
                    askQueue4, 3);
            setSpreadQueueButton(askQueue,
                    lastAskPrice != null && askSpread != null ? lastAskPrice.add(askSpread.multiply(new BigDecimal(4))) : null,
                    askQueue5, 4);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only one listener is held; setting it again replaces the previous one, and null turns click
     * forwarding off.
     */
    public void setOnQueueChangedListener(OnQueueChangedListener queueChangedListener) {
        this.queueChangedListener = queueChangedListener;
    }

    /**
     * Receives the raw quote data of every successful response, before the ladder is redrawn.
     */
    public void setQuotePriceListener(IAAStockStreamQuoteListener quoteListener) {
        this.quoteListener = quoteListener;
    }

    @Override
    public void onClick(View view) {
        // A null tag, such as a deeper level whose spread was missing, is logged and not
        // forwarded.
        BigDecimal price = (BigDecimal)view.getTag();
        Logr.v("onclick", "*************price*************" + price);
        if (queueChangedListener != null && price != null) {
            queueChangedListener.onChanged(price);
        }
    }

    public void startAAStockQuoteRequest(String symbolCode) {
        // A null or empty symbol does nothing, so no request is started.
        if (!Utils.isNullOrEmpty(symbolCode)) {
            quoteRequest.setSymbol(symbolCode);
            quoteRequest.start();
        }
    }

    public void stopAAStockQuoteRequest() {
        quoteRequest.stop();
    }

    @Override
    public void indicesRequestDidResponse(AAQuoteRequest quoteRequest) {
    }

    /**
     * Redraws both ladders from a streamed quote. Bid and ask prices are parsed from the quote
     * data. The spread for each side is looked up in the cache by spreadTableCode and that side's
     * top price, and falls back to zero when nothing is found. With a zero spread, all five levels
     * of that side carry the same price; for example, all five bid tags become 10.00. Failed
     * responses are ignored, and exceptions are printed.
     */
    @Override
    public void quoteRequestDidResponse(AAQuoteRequest quoteRequest) {
        try {
            if (quoteRequest != this.quoteRequest) {
                return;
            }

            if (quoteRequest.isSuccess()) {
                boolean streaming = WinvestPreferenceManager.getInstance().getIsStreaming();

                // Without streaming only the first response is needed from this request
                if (!streaming) {
                    if (!firstResponse) {
                        quoteRequest.stop();
                    }
                }

                AAQuoteData quoteData = quoteRequest.quoteData();

                if (quoteListener != null) {
                    quoteListener.quoteStreamingResponse(quoteData);
                }

                if (quoteData != null) {
                    try {
                        // Per-level order counts and share volumes come as float arrays, indexed
                        // by level.
                        float[] bidOrder = (float[])quoteData.getBidOrder();
                        float[] askOrder = (float[])quoteData.getAskOrder();
                        float[] bidShare = (float[])quoteData.getBidShare();
                        float[] askShare = (float[])quoteData.getAskShare();

                        BigDecimal lastBidPrice = Utils.parseBigDecimal(quoteData.getBid());

                        BigDecimal lastAskPrice = Utils.parseBigDecimal(quoteData.getAsk());
                        String priceFormat = (String)winvest.getCompanyProperty("PriceFormat");

                        bidPrice.setBidAskValue(FormatManager.PriceQtyFormatter.formatPrice(lastBidPrice, priceFormat));
                        bidPrice.setTag(lastBidPrice);
                        askPrice.setBidAskValue(FormatManager.PriceQtyFormatter.formatPrice(lastAskPrice, priceFormat));
                        askPrice.setTag(lastAskPrice);

                        bidSpread = BigDecimal.ZERO;
                        SpreadePriceResp spreadPrice = SpreadPriceCacheManager.getInstance().getSpreadPrice(spreadTableCode, lastBidPrice);
                        if (spreadPrice != null) {
                            bidSpread = spreadPrice.getSpreadPrice();
                        }

                        askSpread = BigDecimal.ZERO;
                        spreadPrice = SpreadPriceCacheManager.getInstance().getSpreadPrice(spreadTableCode, lastAskPrice);
                        if (spreadPrice != null) {
                            askSpread = spreadPrice.getSpreadPrice();
                        }

                        setQuoteQueueButton(bidOrder, bidShare, lastBidPrice, bidQueue1, 0);
                        setQuoteQueueButton(bidOrder, bidShare,
                                lastBidPrice != null && bidSpread != null ? lastBidPrice.subtract(bidSpread.multiply(new BigDecimal(1))) : null,
                                bidQueue2, 1);
                        setQuoteQueueButton(bidOrder, bidShare,
                                lastBidPrice != null && bidSpread != null ? lastBidPrice.subtract(bidSpread.multiply(new BigDecimal(2))) : null,
                                bidQueue3, 2);
                        setQuoteQueueButton(bidOrder, bidShare,
                                lastBidPrice != null && bidSpread != null ? lastBidPrice.subtract(bidSpread.multiply(new BigDecimal(3))) : null,
                                bidQueue4, 3);
                        setQuoteQueueButton(bidOrder, bidShare,
                                lastBidPrice != null && bidSpread != null ? lastBidPrice.subtract(bidSpread.multiply(new BigDecimal(4))) : null,
                                bidQueue5, 4);

                        setQuoteQueueButton(askOrder, askShare, lastAskPrice, askQueue1, 0);
                        setQuoteQueueButton(askOrder, askShare,
                                lastAskPrice != null && askSpread != null ? lastAskPrice.add(askSpread.multiply(new BigDecimal(1))) : null,
                                askQueue2, 1);
                        setQuoteQueueButton(askOrder, askShare,
                                lastAskPrice != null && askSpread != null ? lastAskPrice.add(askSpread.multiply(new BigDecimal(2))) : null,
                                askQueue3, 2);
                        setQuoteQueueButton(askOrder, askShare,
                                lastAskPrice != null && askSpread != null ? lastAskPrice.add(askSpread.multiply(new BigDecimal(3))) : null,
                                askQueue4, 3);
                        setQuoteQueueButton(askOrder, askShare,
                                lastAskPrice != null && askSpread != null ? lastAskPrice.add(askSpread.multiply(new BigDecimal(4))) : null,
                                askQueue5, 4);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // This logging and the flag reset run on every successful response, even when
                // quoteData was null.
                Logr.i("quoteRequestDidResponse", String.valueOf(quoteData));
                firstResponse = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike setSpreadQueueButton, the text changes only when both arrays have an entry at pos.
     * Otherwise the button keeps its previous text while its tag moves to the new price. Shares
     * are formatted with "#,##0.0" and no division by 1000. The broker count is truncated by
     * intValue, so 3.0 shows "(3)".
     */
    private static void setQuoteQueueButton(float[] queue, float[] queueQb, BigDecimal price, ttlOrderPriceQueueButton button, int pos) {
        try {
            button.setTag(price);
            BigDecimal qbValue = null;
            int brokerQuantity = 0;
            if (queue != null && queueQb != null && queue.length > pos && queueQb.length > pos) {
                float bd = queue[pos];
                BigDecimal brokerValue = Utils.parseBigDecimal(bd);
                bd = queueQb[pos];
                qbValue = Utils.parseBigDecimal(bd);
                String shareVolume = FormatterUtil.formatLongBigDecimal(qbValue, "#,##0.0");
                if (brokerValue != null) {
                    brokerQuantity = brokerValue.intValue();
                }
                String brokerQueue = "(" + String.valueOf(brokerQuantity) + ")";
                button.setButtonText(shareVolume, brokerQueue);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
