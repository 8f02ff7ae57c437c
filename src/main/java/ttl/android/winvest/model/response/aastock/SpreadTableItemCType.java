/*
 * One depth level as three read-only values (volume, broker count, price), set once in the
 * constructor and ordered by price alone.
 */
package ttl.android.winvest.model.response.aastock;

import java.io.Serializable;
import java.math.BigDecimal;

public class SpreadTableItemCType implements Comparable<SpreadTableItemCType>, Serializable {

    private static final long serialVersionUID = -9006004434180588899L;
    private BigDecimal volume;
    private BigDecimal brokerQueued;
    private BigDecimal price;

    public SpreadTableItemCType(BigDecimal _volume, BigDecimal _broker, BigDecimal _price) {
        volume = _volume;
        brokerQueued = _broker;
        price = _price;
    }

    public BigDecimal getVolume() {
        return volume;
    }

    public BigDecimal getBrokerQueued() {
        return brokerQueued;
    }

    public BigDecimal getPrice() {
        return price;
    }

    @Override
    public int compareTo(SpreadTableItemCType other) {
        return this.price.compareTo(other.getPrice());
    }
}
