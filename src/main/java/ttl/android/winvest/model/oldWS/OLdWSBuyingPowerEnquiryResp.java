/*
 * Holds a buying-power enquiry reply that Simple XML parses from an ItradeWS root. strict=false
 * lets elements with no matching field pass without error. Every mapped element is optional, so
 * any absent one leaves its field null.
 */
package ttl.android.winvest.model.oldWS;

import java.math.BigDecimal;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name="ItradeWS", strict=false)
public class OLdWSBuyingPowerEnquiryResp extends OldWSBaseModel {
	private static final long serialVersionUID = -8049686731697391970L;
	
	@Element(name ="BuyingPower", required=false)
	private BigDecimal mvBuyingPower;
	
	@Element(name ="CurrencyId", required=false)
	private String mvCurrencyId;
	
	/**
	 * Read from its own TPlusXBuyingPower element, separate from BuyingPower above.
	 */
	@Element(name ="TPlusXBuyingPower", required=false)
	private BigDecimal mvTPlusXBuyingPower;
	
	public BigDecimal getBuyingPower() {
		return mvBuyingPower;
	}

	/**
	 * The setters let code build or adjust a reply object without parsing XML.
	 */
	public void setBuyingPower(BigDecimal buyingPower) {
		this.mvBuyingPower = buyingPower;
	}

	public String getCurrencyId() {
		return mvCurrencyId;
	}

	public void setCurrencyId(String currencyId) {
		this.mvCurrencyId = currencyId;
	}

	public BigDecimal getTPlusXBuyingPower() {
		return mvTPlusXBuyingPower;
	}

	public void setTPlusXBuyingPower(BigDecimal TPlusXBuyingPower) {
		this.mvTPlusXBuyingPower = TPlusXBuyingPower;
	}

	
	
}
