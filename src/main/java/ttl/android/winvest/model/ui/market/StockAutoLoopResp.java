/*
 * Holds one entry of an automatic stock list: an id, two labels, a value and a currency, all as
 * strings.
 */
package ttl.android.winvest.model.ui.market;

import java.io.Serializable;

public class StockAutoLoopResp implements Serializable {
	private static final long serialVersionUID = 4919703799636726742L;

	private String id;
	/**
	 * label1 and label2 are separate free-text fields; nothing here joins them or chooses between
	 * them.
	 */
	private String label1;
	private String label2;
	private String value;
	private String currency;

	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getLabel1() {
		return label1;
	}
	public void setLabel1(String label1) {
		this.label1 = label1;
	}
	public String getLabel2() {
		return label2;
	}
	public void setLabel2(String label2) {
		this.label2 = label2;
	}
	public String getValue() {
		return value;
	}
	public void setValue(String value) {
		this.value = value;
	}
	public String getCurrency() {
		return currency;
	}
	public void setCurrency(String currency) {
		this.currency = currency;
	}
}
