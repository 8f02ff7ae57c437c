/*
 * Plain holder for a gallery entry: an instrument code and name plus an image resource ID and a
 * colour resource ID. All four are set through the constructor and can be changed by setters.
 */
package ttl.android.winvest.ui.adapter;

public class MarketInfoTopGalleryItem {
	private String instrumentCode;
	private String instrumentName;
	
	private int colorRscId;
	private int imageRscId;
	
	/**
	 * The image resource ID comes before the colour resource ID in the argument order, which is
	 * the reverse of the field order.
	 */
	public MarketInfoTopGalleryItem(String instrumentCode, String instrumentName, int imageRscId, int colorRscId) {
		this.instrumentCode = instrumentCode;
		this.instrumentName = instrumentName;
		this.imageRscId = imageRscId;
		this.colorRscId = colorRscId;
	}
	
	public String getInstrumentCode() {
		return instrumentCode;
	}

	public void setInstrumentCode(String instrumentCode) {
		this.instrumentCode = instrumentCode;
	}

	public String getInstrumentName() {
		return instrumentName;
	}

	public void setInstrumentName(String instrumentName) {
		this.instrumentName = instrumentName;
	}

	public int getImageRscId() {
		return imageRscId;
	}

	public void setImageRscId(int imageRscId) {
		this.imageRscId = imageRscId;
	}

	public void setColorRscId(int colorRscId) {
		this.colorRscId = colorRscId;
	}

	public int getColorRscId() {
		return colorRscId;
	}
}
