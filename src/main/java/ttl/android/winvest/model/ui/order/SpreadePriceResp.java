package ttl.android.winvest.model.ui.order;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * One row holding a from price, a to price and a spread price under a spread table code; nothing
 * here checks that fromPrice is not above toPrice.
 */
public class SpreadePriceResp implements Serializable
{

	private static final long	serialVersionUID	= 7595844353341859743L;
	private String				spreadTableCode;
	/**
	 * Compare these bounds with compareTo, since BigDecimal equals also checks scale (1.0 vs 1.00
	 * are not equal).
	 */
	private BigDecimal			fromPrice;
	private BigDecimal			toPrice;
	private BigDecimal			spreadPrice;

	/**
	 * @return the spreadTableCode
	 */
	public String getSpreadTableCode() {
		return spreadTableCode;
	}

	/**
	 * @param spreadTableCode
	 *            the spreadTableCode to set
	 */
	public void setSpreadTableCode(String spreadTableCode) {
		this.spreadTableCode = spreadTableCode;
	}

	/**
	 * @return the fromPrice
	 */
	public BigDecimal getFromPrice() {
		return fromPrice;
	}

	/**
	 * @param fromPrice
	 *            the fromPrice to set
	 */
	public void setFromPrice(BigDecimal fromPrice) {
		this.fromPrice = fromPrice;
	}

	/**
	 * @return the toPrice
	 */
	public BigDecimal getToPrice() {
		return toPrice;
	}

	/**
	 * @param toPrice
	 *            the toPrice to set
	 */
	public void setToPrice(BigDecimal toPrice) {
		this.toPrice = toPrice;
	}

	/**
	 * @return the spreadPrice
	 */
	public BigDecimal getSpreadPrice() {
		return spreadPrice;
	}

	/**
	 * @param spreadPrice
	 *            the spreadPrice to set
	 */
	public void setSpreadPrice(BigDecimal spreadPrice) {
		this.spreadPrice = spreadPrice;
	}
}
