/*
 * Holds the portfolio screen's switches: a position chart, an allocation chart, settled buying
 * power, overrides for tradeable quantity and market value, and a market value disclaimer. Every
 * flag starts false, and each getter returns its field unchanged.
 */
package ttl.android.winvest.ui.common.model;

public class PortfoliosInfo {
	private boolean positionChart;
	private boolean allocationChart;
	private boolean buyingPowerSettled;
	private boolean tradeableQtyOverride;
	private boolean marketValueOverride;
	private boolean marketValueDisclaimer=false;

	public boolean getPortfoliosPositionChart() {
		return positionChart;
	}

	public void setPortfoliosPositionChart(boolean positionChart) {
		this.positionChart = positionChart;
	}

	public boolean getPortfoliosAllocationChart() {
		return allocationChart;
	}

	public void setPortfoliosAllocationChart(boolean allocationChart) {
		this.allocationChart = allocationChart;
	}

	public boolean getPortfoliosBuyingPowerSettled() {
		return buyingPowerSettled;
	}

	public void setPortfoliosBuyingPowerSettled(boolean buyingPowerSettled) {
		this.buyingPowerSettled = buyingPowerSettled;
	}

	public boolean getPortfoliosTradeableQtyOverride() {
		return tradeableQtyOverride;
	}

	public void setPortfoliosTradeableQtyOverride(boolean tradeableQtyOverride) {
		this.tradeableQtyOverride = tradeableQtyOverride;
	}
	
	//Start for Market value
	public boolean getPortfoliosMarketValueOverride() {
		// Reflects only what setPortfoliosMarketValueOverride last stored; it is separate from the
		// tradeable quantity override.
		return marketValueOverride;
	}

	public void setPortfoliosMarketValueOverride(boolean tradeableQtyOverride) {
		this.marketValueOverride = tradeableQtyOverride;
	}
	//End for Market value
	
	public boolean getPortfoliosMarketValueDisclaimer() {
		// Reflects only what setPortfoliosMarketValueDisclaimer last stored, and stays false if
		// that setter is never called.
		return marketValueDisclaimer;
	}

	public void setPortfoliosMarketValueDisclaimer(boolean tradeableQtyOverride) {
		this.marketValueDisclaimer = tradeableQtyOverride;
	}
}
