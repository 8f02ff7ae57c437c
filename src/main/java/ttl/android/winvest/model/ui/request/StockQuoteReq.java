/*
 * Carries an instrument id and two width-and-height pairs of int chart dimensions, with the
 * inherited request settings.
 */
package ttl.android.winvest.model.ui.request;

public class StockQuoteReq extends UIReqBaseModel {

	private static final long serialVersionUID = -5766165181208965874L;
	private String instrumentId;
	/**
	 * All four sizes are primitive ints that default to 0 and accept any value, negatives
	 * included, without checks.
	 */
	private int chartW;
	private int chartH;
	private int chart2W;
	private int chart2H;

	public String getInstrumentID() {
		return instrumentId;
	}

	public void setInstrumentID(String instrumentId) {
		this.instrumentId = instrumentId;
	}

	public int getChartW() {
		return chartW;
	}

	public void setChartW(int chartW) {
		this.chartW = chartW;
	}

	public int getChartH() {
		return chartH;
	}

	public void setChartH(int chartH) {
		this.chartH = chartH;
	}

	public int getChart2W() {
		return chart2W;
	}

	public void setChart2W(int chart2W) {
		this.chart2W = chart2W;
	}

	public int getChart2H() {
		return chart2H;
	}

	/**
	 * The parameter is spelled chart2h, so the assignment reaches the chart2H field without a this
	 * qualifier.
	 */
	public void setChart2H(int chart2h) {
		chart2H = chart2h;
	}

}
