package ttl.android.winvest.ui.adapter;

import ttl.android.winvest.pub.R;

/**
 * The class UpDownColorFling stores the data to be bound to items in an
 * UpDownColorFlingAdapter.
 * 
 */
public class UpDownColorFling extends ttlBaseFlingItem {

	/**
	 * Holds the text color and icon for each direction of the up/down color option.
	 */
	private int				downImageRscId;
	private int				upImageRscId;
	/**
	 * Defaults to false until setIsUpGreen is called.
	 */
	private boolean			upGreen;
	private int				upColorRscId;
	private int				downColorRscId;
	private int				upTextRscId;
	private int				downTextRscId;

	/**
	 * Constructor that sets the colors and icons for UP and DOWN.
	 * 
	 * @param upColorRscId
	 *            - color of the UP text
	 * @param downColorRscId
	 *            - color of the DOWN text
	 * @param upImageRscId
	 *            - UP icon resource id
	 * @param downImageRscId
	 *            - DOWN icon resource id
	 */
	public UpDownColorFling(int upColorRscId, int downColorRscId,
			int upImageRscId, int downImageRscId) {

		// The constructor takes colors first, then images. All four are ints, so passing them in
		// another order compiles without error.
		this.upImageRscId = upImageRscId;
		this.downImageRscId = downImageRscId;
		this.upColorRscId = upColorRscId;
		this.downColorRscId = downColorRscId;
		// The texts are always the rise and fall labels, and no setter changes them.
		this.upTextRscId = R.string.label_rise;
		this.downTextRscId = R.string.label_fall;

	}

	/**
	 * Set UP text's color.
	 * 
	 * @param colorRscId
	 *            color of text
	 */
	public void setUpTextColorRscId(int colorRscId) {
		upColorRscId = colorRscId;
	}

	/**
	 * Set DOWN text's color
	 * 
	 * @param colorRscId
	 *            color of text
	 */
	public void setDownTextColorRscId(int colorRscId) {
		downColorRscId = colorRscId;
	}

	/**
	 * Gets the UP text's color
	 * 
	 * @return int color
	 */
	public int getUpColorRscId() {
		return upColorRscId;
	}

	/**
	 * Gets the DOWN text's color
	 * 
	 * @return int color
	 */
	public int getDownColorRscId() {
		return downColorRscId;
	}

	/**
	 * Gets the UP text
	 * 
	 * @return int up TextRscId
	 */
	public int getUpTextRscId() {
		return upTextRscId;
	}

	/**
	 * Gets the DOWN text
	 * 
	 * @return int down TextRscId
	 */
	public int getDownTextRscId() {
		return downTextRscId;
	}

	/**
	 * Gets the Up icon
	 * 
	 * @return int upImageRscId
	 */
	public int getUpImageRscId() {
		return upImageRscId;
	}

	/**
	 * Gets the Down Icon
	 * 
	 * @return int downImageRscId
	 */
	public int getDownImageRscId() {
		return downImageRscId;
	}

	/**
	 * Sets Up is green.
	 * 
	 * @param upGreen
	 *            the up green
	 */
	public void setIsUpGreen(boolean upGreen) {
		this.upGreen = upGreen;
	}

	/**
	 * Gets value of Up is green.
	 * 
	 * @return boolean upGreen
	 */
	public boolean getIsUpGreen() {
		return upGreen;
	}

}
