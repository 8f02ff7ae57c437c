package ttl.android.winvest.ui.adapter;

/**
 * This entity holds the resource IDs, label ID and enabled state of a fling item.
 * 
 */
public class ttlBaseFlingItem {

	/**
	 * Fields start at Java defaults until set: disabled, null strings and resource ID 0.
	 */
	protected boolean				enable;
	/**
	 * A String, separate from the int flingImgRscId.
	 */
	protected String				imgRscId;
	/**
	 * This field has no setter. Subclasses and classes in this package assign it directly through
	 * the protected field.
	 */
	protected int					flingTextRscId;
	protected int					flingImgRscId;
	protected String				flingLabelID;
	
	/**
	 * To get the fling image resource ID integer
	 * @return int flingImgRscId
	 */
	public int getFlingImgRscId() {
		return flingImgRscId;
	}

	/**
	 * To get the fling text resource ID integer
	 * @return int flingTextRscId
	 */
	public int getFlingTextRscId() {
		return flingTextRscId;
	}

	/**
	 * To set the fling label id
	 * @param String flingLabelID
	 * @return void
	 */
	public void setFlingLabelID(String flingLabelID) {
		this.flingLabelID = flingLabelID;
	}

	/**
	 * To set the fling image resource Id
	 * @param int flingImgRscId
	 * @return void
	 */
	public void setFlingImgRscId(int flingImgRscId) {
		this.flingImgRscId = flingImgRscId;
	}

	/**
	 * To get the fling label id
	 * @return String flingLabelID
	 */
	public String getFlingLabelID() {
		return flingLabelID;
	}

	/**
	 * This function gets the boolean value of enable
	 * @return boolean enable
	 */
	public boolean isEnable() {
		return enable;
	}

	/**
	 * This function sets the boolean value of enable
	 * @param value
	 * @return
	 */
	public void setEnable(boolean value) {
		this.enable = value;
	}

	/**
	 * This function gets the image Resource Id
	 * @return String imgRscId
	 */
	public String getImgRscId() {
		return imgRscId;
	}

	/**
	 * This function sets the image Resource Id
	 * @param String imgRscId
	 * @return void
	 */
	public void setImgRscId(String imgRscId) {
		this.imgRscId = imgRscId;
	}
	
	
}
