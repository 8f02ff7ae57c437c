/*
 * Holds one scrolling text entry: a description, last and change prices kept as text, a color int
 * and an image ID. It is Serializable, so entries can be passed around as a whole.
 */
package ttl.android.winvest.ui.common.model;

import java.io.Serializable;

public class PubScrollTextInfo implements Serializable {
	/**
	 * If this value changes, entries serialized with the old value fail to load into this class.
	 */
	private static final long serialVersionUID = 8704387366373452326L;
	private String desp;
	private String lastPrice;
	private String changePrice;
	private int color;
	/**
	 * imgId starts at 0, and so does color, so an entry with no setter calls has both values set
	 * to 0.
	 */
	private int imgId = 0;
	public String getDesp() {
		return desp;
	}
	
	public void setDesp(String desp) {
		this.desp = desp;
	}
	
	public String getLastPrice() {
		return lastPrice;
	}
	
	public void setLastPrice(String lastPrice) {
		this.lastPrice = lastPrice;
	}
	
	public String getChangePrice() {
		return changePrice;
	}
	
	public void setChangePrice(String changePrice) {
		this.changePrice = changePrice;
	}

	public int getColor() {
		return color;
	}

	public void setColor(int color) {
		this.color = color;
	}

	public int getImgId() {
		return imgId;
	}

	public void setImgId(int imgId) {
		this.imgId = imgId;
	}
	
}
