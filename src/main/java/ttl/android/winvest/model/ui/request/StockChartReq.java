/*
 * Collects the chart parameters: an instrument id plus frequency, duration, style, data type,
 * indicator, height, width, title style and colour scheme. Every value is a String, so nothing
 * here parses or range-checks it. Each getter returns exactly what its setter stored, or null if
 * it was never set.
 */
package ttl.android.winvest.model.ui.request;

public class StockChartReq extends UIReqBaseModel {

	private static final long serialVersionUID = 4248709476721076911L;
	/**
	 * Only this field uses the InstrumentID accessor spelling; the other fields' accessors follow
	 * their field names.
	 */
	private String instrumentId;
	private String freq;
	private String duration;
	private String style;
	private String dataType;
	private String indicator;
	/**
	 * Height and width are text here, unlike the int chart sizes in StockQuoteReq. A caller
	 * holding an int such as 300 must turn it into "300" before setting it.
	 */
	private String height;
	private String width;
	private String titleStyle;
	private String colorScheme;

	public String getInstrumentID() {
		return instrumentId;
	}

	public void setInstrumentID(String instrumentId) {
		this.instrumentId = instrumentId;
	}

	public String getFreq() {
		return freq;
	}

	public void setFreq(String freq) {
		this.freq = freq;
	}

	public String getDuration() {
		return duration;
	}

	public void setDuration(String duration) {
		this.duration = duration;
	}

	public String getStyle() {
		return style;
	}

	public void setStyle(String style) {
		this.style = style;
	}

	public String getDataType() {
		return dataType;
	}

	public void setDataType(String dataType) {
		this.dataType = dataType;
	}

	public String getIndicator() {
		return indicator;
	}

	public void setIndicator(String indicator) {
		this.indicator = indicator;
	}

	public String getHeight() {
		return height;
	}

	public void setHeight(String height) {
		this.height = height;
	}

	public String getWidth() {
		return width;
	}

	public void setWidth(String width) {
		this.width = width;
	}

	public String getTitleStyle() {
		return titleStyle;
	}

	public void setTitleStyle(String titleStyle) {
		this.titleStyle = titleStyle;
	}

	public String getColorScheme() {
		return colorScheme;
	}

	public void setColorScheme(String colorScheme) {
		this.colorScheme = colorScheme;
	}

}
