/*
 * Holds one holding for the portfolio list, copying the values the adapter needs from a
 * PortfolioInstrumentInfoResp at construction, and provides the comparisons used for sorting.
 */
package ttl.android.winvest.ui.adapter;

import java.math.BigDecimal;

import ttl.android.utility.Utils;
import ttl.android.winvest.WinvestPreferenceManager;
import ttl.android.winvest.model.enums.MarketID;
import ttl.android.winvest.model.ui.admin.PortfolioInstrumentInfoResp;

public class PortfolioSectionListItem extends ttlBaseOrderSectionListItem {

	private static final long serialVersionUID = 8945109257526936130L;
	private BigDecimal availableQty;
	private BigDecimal marketValue;
	private String shortName;
	/**
	 * Read at construction to choose the language of shortName.
	 */
	private WinvestPreferenceManager preferenceManager = WinvestPreferenceManager
			.getInstance();
	private PortfolioInstrumentInfoResp instrument;
	private BigDecimal nominalPrice;
	private BigDecimal tSettled;
	private BigDecimal tDueBuy;
	private BigDecimal tDueSell;
	private BigDecimal marketValueN;
	private BigDecimal marketValueQtyF;
	private BigDecimal marketValueF;
	
	public PortfolioSectionListItem() {

	}

	/**
	 * The response is kept even when null, but a null response leaves all copied fields null.
	 */
	public PortfolioSectionListItem(PortfolioInstrumentInfoResp result) {
		this.instrument = result;
		if (result != null) {
			setMarketID(MarketID.getMarketIDbyName(result.getMarketID()));
			setCurrency(result.getCurrencyID());
			setInstrumentCode(result.getInstrumentID());
			setInstrumentName(result.getInstrumentName());
			// shortName is the instrument name in the user's preferred language; rows and the
			// history launch use it instead of instrumentName.
			setShortName(result.getInstrumentNameBy(preferenceManager
					.getLanguage()));
			// Only the market value goes through Utils.parseBigDecimal; the other amounts are
			// stored as received.
			setMarketValue(Utils.parseBigDecimal(result.getMarketValue()));
			setAvailableQty(result.getTradableQty());
			this.nominalPrice = result.getNominalPrice();
			this.tSettled = result.getTSettled();
			this.tDueBuy = result.getTDueBuy();
			this.tDueSell = result.getTDueSell();
			this.marketValueN=result.getMarketValueN();
			this.marketValueQtyF=result.getMarketValueQtyF();
			this.marketValueF=result.getMarketValueF();
		}
	}
	
	public BigDecimal getTSettled() {
		return tSettled;
	}

	public BigDecimal getTDueBuy() {
		return tDueBuy;
	}

	public BigDecimal getTDueSell() {
		return tDueSell;
	}
	
	public BigDecimal getMarketValueN() {
		return marketValueN;
	}
	
	public BigDecimal getMarketValueF() {
		return marketValueF;
	}

	public PortfolioInstrumentInfoResp getInstrument() {
		return instrument;
	}

	public BigDecimal getAvailableQty() {
		return availableQty;
	}

	public BigDecimal getMarketValueQtyF() {
		return marketValueQtyF;
	}

	public BigDecimal getNominalPrice() {
		return nominalPrice;
	}

	public void setAvailableQty(BigDecimal availableQty) {
		this.availableQty = availableQty;
	}

	public BigDecimal getMarketValue() {
		return marketValue;
	}

	public void setMarketValue(BigDecimal marketValue) {
		this.marketValue = marketValue;
	}

	public void setShortName(String shortName) {
		this.shortName = shortName;
	}

	public String getShortName() {
		return shortName;
	}

	@Override
	public int compareTo(ttlBaseOrderSectionListItem two) {
		// Orders by market value ascending, with a null argument counted as equal; both market
		// values must be non-null.
		PortfolioSectionListItem portfolio = (PortfolioSectionListItem) two;
		if (portfolio != null) {
			return this.getMarketValue().compareTo(portfolio.getMarketValue());
		} else {
			return 0;
		}
	}

	/**
	 * 排序使用
	 */
	public int compareTo(PortfolioSectionListItem two, int sortType) {
		// Without reversal, 251 sorts by market value ascending, 252 by code ascending and any
		// other type by code descending; SortTypeComparator flips each one.
		if (two != null) {
			if (251 == sortType) {
				return this.getMarketValue().compareTo(two.getMarketValue());
			} else if (252 == sortType) {
				return this.getInstrumentCode().compareTo(
						two.getInstrumentCode());
			} else {
				return two.getInstrumentCode().compareTo(
						this.getInstrumentCode());
			}
		} else {
			return 0;
		}
	}
}
