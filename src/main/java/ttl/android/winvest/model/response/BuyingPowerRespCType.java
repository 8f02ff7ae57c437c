/*
 * Maps a buying-power reply to a currency code and two decimal amounts, on top of the inherited
 * status fields; Simple XML fills each one from an optional element in the service namespace.
 */
package ttl.android.winvest.model.response;

import java.math.BigDecimal;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "BuyingPowerResp_CType", strict = false)
public class BuyingPowerRespCType extends BaseResponseCType {
	private static final long		serialVersionUID	= 8031966689002234399L;

	@Element(name = "currencyId", required = false)
	@Namespace(reference = BuyingPowerRespCType.NameSpace)
	protected String						CurrencyId;

	public String getCurrencyId() {
		return CurrencyId;
	}

	public void setCurrencyId(String currencyId) {
		CurrencyId = currencyId;
	}

	/**
	 * Element text is converted to BigDecimal, keeping the exact decimal digits that were sent. An
	 * absent element leaves null, so callers must check before doing arithmetic.
	 */
	@Element(name = "buyingPower", required = false)
	@Namespace(reference = BuyingPowerRespCType.NameSpace)
	protected BigDecimal				BuyingPower;

	public BigDecimal getBuyingPower() {
		return BuyingPower;
	}

	public void setBuyingPower(BigDecimal buyingPower) {
		BuyingPower = buyingPower;
	}

	/**
	 * Bound by its exact, case-sensitive element name tPlusXBuyingPower.
	 */
	@Element(name = "tPlusXBuyingPower", required = false)
	@Namespace(reference = BuyingPowerRespCType.NameSpace)
	protected BigDecimal				TPlusXBuyingPower;

	public BigDecimal getTPlusXBuyingPower() {
		return TPlusXBuyingPower;
	}

	public void setTPlusXBuyingPower(BigDecimal tPlusXBuyingPower) {
		TPlusXBuyingPower = tPlusXBuyingPower;
	}

}
