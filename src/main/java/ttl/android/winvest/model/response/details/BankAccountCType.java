/*
 * Maps a bank account entry of the service's XML reply onto a Serializable bean with four private
 * fields and no accessors. The values are set only through the Simple XML field annotations.
 */
package ttl.android.winvest.model.response.details;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Root;

@NamespaceList({
	@Namespace(reference = "http://ws.itrade.com/"),
	@Namespace(prefix = "ns2", reference = "http://ws.itrade.com/")
})
@Root(name="BankAccount_CType",strict=false)
public class BankAccountCType implements Serializable{
	
	private static final long serialVersionUID = 4831639394119875390L;
	
	@Element(name="bankID",required=false)
    @Namespace(reference="http://ws.itrade.com/")
	private String BankID;
	
	@Element(name="bankAcID",required=false)
    @Namespace(reference="http://ws.itrade.com/")
	private String BankAcID;
	
	@Element(name="currencyID",required=false)
    @Namespace(reference="http://ws.itrade.com/")
	private String CurrencyID;
	
	@Element(name="isDefault",required=false)
    @Namespace(reference="http://ws.itrade.com/")
	private char IsDefault;

}
