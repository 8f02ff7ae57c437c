package ttl.android.winvest.custom_control;

import java.math.BigDecimal;

import ttl.android.winvest.ui.adapter.ttlBaseOrderSectionListItem;

/**
 * ChartDetailsItem
 * 
 * Overview: String stockCode; String stockName; int color; BigDecimal
 * percentValue String percentString;
 * 
 * 
 */
public class ChartDetailsItem extends ttlBaseOrderSectionListItem {

	/**
	 * Changing this id makes previously serialized items incompatible.
	 */
	private static final long serialVersionUID = 8299149843256630255L;

	/**
	 * MarketValue.
	 * 
	 * @attribute marketValue
	 *            <p>
	 *            marketValue.
	 *            <p>
	 */
	private BigDecimal marketValue;

	/**
	 * Gets the marketValue value for this ChartDetailsItem.
	 * 
	 * @return marketValue
	 */
	public BigDecimal getMarketValue() {
		return marketValue;
	}

	/**
	 * Sets the marketValue value for this ChartDetailsItem.
	 * 
	 * @param marketValue
	 */
	public void setMarketValue(BigDecimal marketValue) {
		this.marketValue = marketValue;
	}

	/**
	 * PercentageValue.
	 * 
	 * @attribute percentValue
	 *            <p>
	 *            percentageValue.
	 *            <p>
	 */
	private BigDecimal percentValue;

	/**
	 * Gets the percentValue value for this ChartDetailsItem.
	 * 
	 * @return percentValue
	 */
	public BigDecimal getPercentValue() {
		return percentValue;
	}

	/**
	 * Sets the percentValue value for this ChartDetailsItem.
	 * 
	 * @param percentValue
	 */
	public void setPercentValue(BigDecimal percentValue) {
		this.percentValue = percentValue;
	}

	/**
	 * PercentageString.
	 * 
	 * @attribute percentString
	 *            <p>
	 *            Percentage String.
	 *            <p>
	 */
	private String percentString;

	/**
	 * Gets the percentString value for this ChartDetailsItem.
	 * 
	 * @return percentString
	 */
	public String getPercentString() {
		return percentString;
	}

	/**
	 * Sets the percentString value for this ChartDetailsItem.
	 * 
	 * @param percentString
	 */
	public void setPercentString(String percentString) {
		this.percentString = percentString;
	}

	/**
	 * Color.
	 */
	private int color;

	/**
	 * Gets the color value for this ChartDetailsItem.
	 * 
	 * @return color
	 */
	public int getColor() {
		return color;
	}

	/**
	 * Sets the color value for this ChartDetailsItem.
	 * 
	 * @param color
	 */
	public void setColor(int color) {
		this.color = color;
	}

	/**
	 * StockCode.
	 * 
	 * @attribute stockCode
	 *            <p>
	 *            StockCode.
	 */
	private String stockCode;

	/**
	 * Gets the stockCode value for this ChartDetailsItem.
	 * 
	 * @return stockCode
	 */
	public String getStockCode() {
		return stockCode;
	}

	/**
	 * Sets the stockCode value for this ChartDetailsItem.
	 * 
	 * @param stockCode
	 */
	public void setStockCode(String stockCode) {
		this.stockCode = stockCode;
	}

	/**
	 * StockName.
	 * 
	 * @attribute stockName
	 *            <p>
	 *            stockName.
	 */
	private String stockName;

	/**
	 * Gets the stockName value for this ChartDetailsItem.
	 * 
	 * @return stockName
	 */
	public String getStockName() {
		return stockName;
	}

	/**
	 * Sets the stockName value for this ChartDetailsItem.
	 * 
	 * @param stockName
	 */
	public void setStockName(String stockName) {
		this.stockName = stockName;
	}

	/**
	 * Overrode CompareTo function
	 */
	@Override
	public int compareTo(ttlBaseOrderSectionListItem another) {
		// Throws ClassCastException for any other item type. A null argument yields 0.
		ChartDetailsItem o = (ChartDetailsItem) another;
		if (o != null) {
			// Both items need a non-null market value.
			return this.getMarketValue().compareTo(o.getMarketValue());
		}
		return 0;
	}

	/**
	 * Compare by market value or by stock code, depending on the sort id.
	 * 
	 * @param o
	 *            compare object
	 * @param sortId
	 *            selected sort Id
	 * @return difference in two objects.
	 */
	public int compareTo(ChartDetailsItem o, int sortId) {
		// A null argument leaves diff at 0, so it compares as equal.
		int diff = 0;
		if (o != null) {
			// Sort id 251 orders by market value and every other id by stock code. The field used
			// must be non-null on this item.
			if (251 == sortId)
				diff = this.getMarketValue().compareTo(o.getMarketValue());
			else
				diff = this.stockCode.compareTo(o.getStockCode());
		}
		return diff;
	}
}
