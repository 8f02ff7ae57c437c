package ttl.android.winvest.model.response.details;

import java.io.Serializable;
import java.math.BigDecimal;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Root;

@NamespaceList({ @Namespace(reference = "http://ws.itrade.com/"),
        @Namespace(prefix = "ns2", reference = "http://ws.itrade.com/") })
@Root(name = "feesList", strict = false)
public class FeesCType implements Serializable {

	private static final long serialVersionUID = 5544043438533154553L;
	// Unlike the other rows, amount is read as a BigDecimal, so element text that is not a valid
	// decimal makes reading fail, while a missing element leaves it null.
	@Element(name = "amount", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected BigDecimal Amount;
	@Element(name = "feeChineseName", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String FeeChineseName;
	@Element(name = "feeID", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String FeeID;
	@Element(name = "feeName", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String FeeName;

	// There are no setters, so values come only from the deserializer or from code that can reach
	// the protected fields.
	public BigDecimal getAmount() {
		return Amount;
	}

	public String getFeeChineseName() {
		return FeeChineseName;
	}

	public String getFeeID() {
		return FeeID;
	}

	public String getFeeName() {
		return FeeName;
	}

}
