/*
 * Wraps a single order ID taken from one orderIDList element in an XML response. The Simple XML
 * framework fills the field from the optional orderID child, and getOrderID returns null when that
 * child is absent.
 */
package ttl.android.winvest.model.response.details;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Root;

@Root(name = "orderIDList", strict = false)
@NamespaceList({
@Namespace(reference = "http://ws.itrade.com/"),
@Namespace(prefix = "ns2", reference = "http://ws.itrade.com/")})
public class OrderIDLoopCType implements Serializable {

	private static final long serialVersionUID = 8073300916254518038L;
	
	@Element(name = "orderID", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String mvOrderID;

	public void setOrderID(String aOrderID)
	{
		mvOrderID = aOrderID;
	}
	
	public String getOrderID()
	{
		return mvOrderID;
	}
}
