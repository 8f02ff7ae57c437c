/*
 * Holds a ten-level bid/ask depth snapshot parsed from a BidAsk XML element, plus separate best
 * bid and ask prices, and turns each side into a list of SpreadTableItemCType rows. Every level is
 * stored as three flat fields (price, share, volume) so Simple XML can bind each element by name.
 * getAskQueue and getBidQueue then group those fields per level, level 1 first. The two queues are
 * fields shared across calls: each getter call clears and refills the same list, so any list
 * reference taken earlier changes with it. No sorting by price happens here; list order is level
 * order.
 */
package ttl.android.winvest.model.response.aastock;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.concurrent.CopyOnWriteArrayList;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * strict = false lets the parser ignore elements this class does not map; every mapped element is
 * optional and stays null when absent.
 */
@Root(name = "BidAsk", strict = false)
public class SpreadPriceTableCType implements Serializable {
    private static final long serialVersionUID = 2225806360429541998L;


    /**
     * Levels 1 to 5 of each side are declared first and levels 6 to 10 after the best prices;
     * declaration order has no effect on the queues, which pick fields by name in level order.
     */
    @Element(name = "BidPrice1", required = false)
    private BigDecimal mvBidPrice1;

    @Element(name = "BidShare1", required = false)
    private BigDecimal mvBidShare1;

    @Element(name = "BidVol1", required = false)
    private BigDecimal mvBidVol1;

    @Element(name = "BidPrice2", required = false)
    private BigDecimal mvBidPrice2;

    @Element(name = "BidShare2", required = false)
    private BigDecimal mvBidShare2;

    @Element(name = "BidVol2", required = false)
    private BigDecimal mvBidVol2;

    @Element(name = "BidPrice3", required = false)
    private BigDecimal mvBidPrice3;

    @Element(name = "BidShare3", required = false)
    private BigDecimal mvBidShare3;

    @Element(name = "BidVol3", required = false)
    private BigDecimal mvBidVol3;

    @Element(name = "BidPrice4", required = false)
    private BigDecimal mvBidPrice4;

    @Element(name = "BidShare4", required = false)
    private BigDecimal mvBidShare4;

    @Element(name = "BidVol4", required = false)
    private BigDecimal mvBidVol4;

    @Element(name = "BidPrice5", required = false)
    private BigDecimal mvBidPrice5;

    @Element(name = "BidShare5", required = false)
    private BigDecimal mvBidShare5;

    @Element(name = "BidVol5", required = false)
    private BigDecimal mvBidVol5;

    @Element(name = "AskPrice1", required = false)
    private BigDecimal mvAskPrice1;

    @Element(name = "AskShare1", required = false)
    private BigDecimal mvAskShare1;

    @Element(name = "AskVol1", required = false)
    private BigDecimal mvAskVol1;

    @Element(name = "AskPrice2", required = false)
    private BigDecimal mvAskPrice2;

    @Element(name = "AskShare2", required = false)
    private BigDecimal mvAskShare2;

    @Element(name = "AskVol2", required = false)
    private BigDecimal mvAskVol2;

    @Element(name = "AskPrice3", required = false)
    private BigDecimal mvAskPrice3;

    @Element(name = "AskShare3", required = false)
    private BigDecimal mvAskShare3;

    @Element(name = "AskVol3", required = false)
    private BigDecimal mvAskVol3;

    @Element(name = "AskPrice4", required = false)
    private BigDecimal mvAskPrice4;

    @Element(name = "AskShare4", required = false)
    private BigDecimal mvAskShare4;

    @Element(name = "AskVol4", required = false)
    private BigDecimal mvAskVol4;

    @Element(name = "AskPrice5", required = false)
    private BigDecimal mvAskPrice5;

    @Element(name = "AskShare5", required = false)
    private BigDecimal mvAskShare5;

    @Element(name = "AskVol5", required = false)
    private BigDecimal mvAskVol5;

    /**
     * Best prices are only read from XML; neither constructor sets them, so they are null on any
     * object built by hand.
     */
    @Element(name = "BidBestPrice", required = false)
    private BigDecimal mvBidBestPrice;

    @Element(name = "BidPrice6", required = false)
    private BigDecimal mvBidPrice6;

    @Element(name = "BidShare6", required = false)
    private BigDecimal mvBidShare6;

    @Element(name = "BidVol6", required = false)
    private BigDecimal mvBidVol6;

    @Element(name = "BidPrice7", required = false)
    private BigDecimal mvBidPrice7;

    @Element(name = "BidShare7", required = false)
    private BigDecimal mvBidShare7;

    @Element(name = "BidVol7", required = false)
    private BigDecimal mvBidVol7;

    @Element(name = "BidPrice8", required = false)
    private BigDecimal mvBidPrice8;

    @Element(name = "BidShare8", required = false)
    private BigDecimal mvBidShare8;

    @Element(name = "BidVol8", required = false)
    private BigDecimal mvBidVol8;

    @Element(name = "BidPrice9", required = false)
    private BigDecimal mvBidPrice9;

    @Element(name = "BidShare9", required = false)
    private BigDecimal mvBidShare9;

    @Element(name = "BidVol9", required = false)
    private BigDecimal mvBidVol9;

    @Element(name = "BidPrice10", required = false)
    private BigDecimal mvBidPrice10;

    @Element(name = "BidShare10", required = false)
    private BigDecimal mvBidShare10;

    @Element(name = "BidVol10", required = false)
    private BigDecimal mvBidVol10;

    @Element(name = "AskBestPrice", required = false)
    private BigDecimal mvAskBestPrice;

    @Element(name = "AskPrice6", required = false)
    private BigDecimal mvAskPrice6;

    @Element(name = "AskShare6", required = false)
    private BigDecimal mvAskShare6;

    @Element(name = "AskVol6", required = false)
    private BigDecimal mvAskVol6;

    @Element(name = "AskPrice7", required = false)
    private BigDecimal mvAskPrice7;

    @Element(name = "AskShare7", required = false)
    private BigDecimal mvAskShare7;

    @Element(name = "AskVol7", required = false)
    private BigDecimal mvAskVol7;

    @Element(name = "AskPrice8", required = false)
    private BigDecimal mvAskPrice8;

    @Element(name = "AskShare8", required = false)
    private BigDecimal mvAskShare8;

    @Element(name = "AskVol8", required = false)
    private BigDecimal mvAskVol8;

    @Element(name = "AskPrice9", required = false)
    private BigDecimal mvAskPrice9;

    @Element(name = "AskShare9", required = false)
    private BigDecimal mvAskShare9;

    @Element(name = "AskVol9", required = false)
    private BigDecimal mvAskVol9;

    @Element(name = "AskPrice10", required = false)
    private BigDecimal mvAskPrice10;

    @Element(name = "AskShare10", required = false)
    private BigDecimal mvAskShare10;

    @Element(name = "AskVol10", required = false)
    private BigDecimal mvAskVol10;

    /**
     * Package-private, non-transient and created with the object, so they are never null and are
     * serialized along with the other fields; they stay empty until the matching getter runs.
     */
    CopyOnWriteArrayList<SpreadTableItemCType> askQueue = new CopyOnWriteArrayList<SpreadTableItemCType>();
    CopyOnWriteArrayList<SpreadTableItemCType> bidQueue = new CopyOnWriteArrayList<SpreadTableItemCType>();

    /**
     * Used by the XML parser, which creates the object and then sets fields by reflection; nothing
     * is initialized beyond the two empty queues.
     */
    public SpreadPriceTableCType() {

    }

    /**
     * Parameters come per level as share, volume, price, but the assignments below map each one by
     * name, so the signature order only matters to callers. Only levels 1 to 5 are set; levels 6
     * to 10 and both best prices stay null, so the queue getters on such an object return items 6
     * to 10 with every field null.
     */
    public SpreadPriceTableCType(BigDecimal mvBidShare1, BigDecimal mvBidVol1, BigDecimal mvBidPrice1,
                                 BigDecimal mvBidShare2, BigDecimal mvBidVol2, BigDecimal mvBidPrice2, BigDecimal mvBidShare3,
                                 BigDecimal mvBidVol3, BigDecimal mvBidPrice3, BigDecimal mvBidShare4, BigDecimal mvBidVol4,
                                 BigDecimal mvBidPrice4, BigDecimal mvBidShare5, BigDecimal mvBidVol5, BigDecimal mvBidPrice5,
                                 BigDecimal mvAskShare1, BigDecimal mvAskVol1, BigDecimal mvAskPrice1, BigDecimal mvAskShare2,
                                 BigDecimal mvAskVol2, BigDecimal mvAskPrice2, BigDecimal mvAskShare3, BigDecimal mvAskVol3,
                                 BigDecimal mvAskPrice3, BigDecimal mvAskShare4, BigDecimal mvAskVol4, BigDecimal mvAskPrice4,
                                 BigDecimal mvAskShare5, BigDecimal mvAskVol5, BigDecimal mvAskPrice5) {
        super();
        this.mvBidPrice1 = mvBidPrice1;
        this.mvBidShare1 = mvBidShare1;
        this.mvBidVol1 = mvBidVol1;
        this.mvBidPrice2 = mvBidPrice2;
        this.mvBidShare2 = mvBidShare2;
        this.mvBidVol2 = mvBidVol2;
        this.mvBidPrice3 = mvBidPrice3;
        this.mvBidShare3 = mvBidShare3;
        this.mvBidVol3 = mvBidVol3;
        this.mvBidPrice4 = mvBidPrice4;
        this.mvBidShare4 = mvBidShare4;
        this.mvBidVol4 = mvBidVol4;
        this.mvBidPrice5 = mvBidPrice5;
        this.mvBidShare5 = mvBidShare5;
        this.mvBidVol5 = mvBidVol5;
        this.mvAskPrice1 = mvAskPrice1;
        this.mvAskShare1 = mvAskShare1;
        this.mvAskVol1 = mvAskVol1;
        this.mvAskPrice2 = mvAskPrice2;
        this.mvAskShare2 = mvAskShare2;
        this.mvAskVol2 = mvAskVol2;
        this.mvAskPrice3 = mvAskPrice3;
        this.mvAskShare3 = mvAskShare3;
        this.mvAskVol3 = mvAskVol3;
        this.mvAskPrice4 = mvAskPrice4;
        this.mvAskShare4 = mvAskShare4;
        this.mvAskVol4 = mvAskVol4;
        this.mvAskPrice5 = mvAskPrice5;
        this.mvAskShare5 = mvAskShare5;
        this.mvAskVol5 = mvAskVol5;
    }

    /**
     * Returns the parsed BidBestPrice element, which is separate from mvBidPrice1; nothing here
     * checks that the two agree.
     */
    public BigDecimal getBestBidPrice() {
        return mvBidBestPrice;
    }

    /**
     * Likewise returns the AskBestPrice element as parsed, with no link to mvAskPrice1.
     */
    public BigDecimal getBestAskPrice() {
        return mvAskBestPrice;
    }

    /**
     * Refills askQueue with ten items and returns the field itself, not a copy. Each item is built
     * as (volume, share, price), so the share value becomes the item's brokerQueued. For example,
     * AskVol2=5000, AskShare2=3, AskPrice2=10.2 gives volume 5000, brokerQueued 3, price 10.2. A
     * level missing from the XML still produces an item, with null fields.
     */
    public CopyOnWriteArrayList<SpreadTableItemCType> getAskQueue() {
        // Items are built from the current field values on every call, so a level parsed again or
        // set later is picked up on the next call.
        SpreadTableItemCType askItem1 = new SpreadTableItemCType(mvAskVol1, mvAskShare1, mvAskPrice1);
        SpreadTableItemCType askItem2 = new SpreadTableItemCType(mvAskVol2, mvAskShare2, mvAskPrice2);
        SpreadTableItemCType askItem3 = new SpreadTableItemCType(mvAskVol3, mvAskShare3, mvAskPrice3);
        SpreadTableItemCType askItem4 = new SpreadTableItemCType(mvAskVol4, mvAskShare4, mvAskPrice4);
        SpreadTableItemCType askItem5 = new SpreadTableItemCType(mvAskVol5, mvAskShare5, mvAskPrice5);
        SpreadTableItemCType askItem6 = new SpreadTableItemCType(mvAskVol6, mvAskShare6, mvAskPrice6);
        SpreadTableItemCType askItem7 = new SpreadTableItemCType(mvAskVol7, mvAskShare7, mvAskPrice7);
        SpreadTableItemCType askItem8 = new SpreadTableItemCType(mvAskVol8, mvAskShare8, mvAskPrice8);
        SpreadTableItemCType askItem9 = new SpreadTableItemCType(mvAskVol9, mvAskShare9, mvAskPrice9);
        SpreadTableItemCType askItem10 = new SpreadTableItemCType(mvAskVol10, mvAskShare10, mvAskPrice10);

        // Clearing first keeps the list at exactly ten items however many times this runs; without
        // it each call would append another ten.
        askQueue.clear();
        askQueue.add(askItem1);
        askQueue.add(askItem2);
        askQueue.add(askItem3);
        askQueue.add(askItem4);
        askQueue.add(askItem5);
        askQueue.add(askItem6);
        askQueue.add(askItem7);
        askQueue.add(askItem8);
        askQueue.add(askItem9);
        askQueue.add(askItem10);

        // Two callers that both hold this list see the same contents, and a later call replaces
        // what both of them see.
        return askQueue;
    }

    /**
     * Mirrors getAskQueue for the bid side, refilling bidQueue with ten items with share passed as
     * brokerQueued.
     */
    public CopyOnWriteArrayList<SpreadTableItemCType> getBidQueue() {
        // Same argument order as the ask side: volume, then share in the broker position, then
        // price.
        SpreadTableItemCType bidItem1 = new SpreadTableItemCType(mvBidVol1, mvBidShare1, mvBidPrice1);
        SpreadTableItemCType bidItem2 = new SpreadTableItemCType(mvBidVol2, mvBidShare2, mvBidPrice2);
        SpreadTableItemCType bidItem3 = new SpreadTableItemCType(mvBidVol3, mvBidShare3, mvBidPrice3);
        SpreadTableItemCType bidItem4 = new SpreadTableItemCType(mvBidVol4, mvBidShare4, mvBidPrice4);
        SpreadTableItemCType bidItem5 = new SpreadTableItemCType(mvBidVol5, mvBidShare5, mvBidPrice5);
        SpreadTableItemCType bidItem6 = new SpreadTableItemCType(mvBidVol6, mvBidShare6, mvBidPrice6);
        SpreadTableItemCType bidItem7 = new SpreadTableItemCType(mvBidVol7, mvBidShare7, mvBidPrice7);
        SpreadTableItemCType bidItem8 = new SpreadTableItemCType(mvBidVol8, mvBidShare8, mvBidPrice8);
        SpreadTableItemCType bidItem9 = new SpreadTableItemCType(mvBidVol9, mvBidShare9, mvBidPrice9);
        SpreadTableItemCType bidItem10 = new SpreadTableItemCType(mvBidVol10, mvBidShare10, mvBidPrice10);

        // After this reset the list always holds ten items in level order 1 to 10, including
        // levels absent from the XML.
        bidQueue.clear();
        bidQueue.add(bidItem1);
        bidQueue.add(bidItem2);
        bidQueue.add(bidItem3);
        bidQueue.add(bidItem4);
        bidQueue.add(bidItem5);
        bidQueue.add(bidItem6);
        bidQueue.add(bidItem7);
        bidQueue.add(bidItem8);
        bidQueue.add(bidItem9);
        bidQueue.add(bidItem10);

        // Returns the field itself, so the refill on the next call is visible through this
        // reference.
        return bidQueue;
    }

}
