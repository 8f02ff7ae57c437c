/*
 * Maps one ACC element of bank account details, exposing identifiers and currency as text and the
 * default flag as a boolean; it can also be built directly.
 */
package ttl.android.winvest.model.oldWS.details;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name="ACC")
public class BankAccount implements Serializable {
	private static final long serialVersionUID = 8642248324901692325L;
	
	@Element(name="BANKID", required=false)
	private String BANKID;
	@Element(name="BANKACID", required=false)
	private String BANKACID;
	@Element(name="CURRENCYID", required=false)
	private String CURRENCYID;
	@Element(name="ISDEFAULT", required=false)
	private char ISDEFAULT;
	
	/**
	 * Lets the XML reader create an empty instance before filling the annotated fields.
	 */
	public BankAccount() { }
	
	public BankAccount(String bankId, String bankAcId,
						String currencyId, char isDefault) {
		this.BANKID = bankId;
		this.BANKACID = bankAcId;
		this.CURRENCYID = currencyId;
		this.ISDEFAULT = isDefault;
	}
	
	/**
	 * @return the bANKID
	 */
	public String getBANKID() {
		return BANKID;
	}
	/**
	 * @return the bANKACID
	 */
	public String getBANKACID() {
		return BANKACID;
	}
	/**
	 * @return the cURRENCYID
	 */
	public String getCURRENCYID() {
		return CURRENCYID;
	}
	/**
	 * @return the iSDEFAULT
	 */
	public boolean getISDEFAULT() {
		// Any flag other than 'Y', including the zero char left when ISDEFAULT is absent, yields
		// false; the 'N' case only restates that.
		boolean ret = false;
		switch (ISDEFAULT) {
		case 'Y':
			ret = true;
			break;
		case 'N':
			ret = false;
			break;
		}
		return ret;
	}
	
}
