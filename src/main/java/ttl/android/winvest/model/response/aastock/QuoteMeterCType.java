/*
 * Deserializes a QuoteMeter XML document into a Serializable bean. Unlike the response types
 * beside it, it neither extends BaseResponseCType nor uses a namespace, so its elements are
 * matched unqualified. It carries its own ErrorCode and ErrorMessage fields, and its values are
 * read through getters.
 */
package ttl.android.winvest.model.response.aastock;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name="QuoteMeter", strict = false)
public class QuoteMeterCType implements Serializable
{
	/**
	 * Changing this value makes previously serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = -2996101248179121746L;

	/**
	 * Element names here start with capitals and must match case exactly; any absent one leaves
	 * its field null.
	 */
	@Element(name="ErrorCode",required=false)
	private String mvErrorCode;
	
	@Element(name="ErrorMessage",required=false)
	private String mvErrorMessage;
	
	@Element(name="LoginID",required=false)
	private String mvLoginID;
	
	@Element(name="Basic",required=false)
	private String mvBasic;
	
	@Element(name="Bonus1",required=false)
	private String mvBonus1;
	
	@Element(name="Bonus2",required=false)
	private String mvBonus2;
	
	@Element(name="Remaining",required=false)
	private String mvRemaining;
	
	@Element(name = "Used", required = false)
	private	String	mvUsed;
	
	@Element(name = "Free", required = false)
	private	String	mvFree;
	
	@Element(name = "Subscribed", required = false)
	private	String	mvSubscribed;
	
	@Element(name = "BonusPoint", required = false)
	private String mvBonusPoint;

	public String getErrorCode()
	{
		return mvErrorCode;
	}
	
	public String getErrorMessage()
	{
		return mvErrorMessage;
	}
	
	public String getLoginID()
	{
		return mvLoginID;
	}
	
	public String getBasic()
	{
		return mvBasic;
	}
	
	public String getBonus1()
	{
		return mvBonus1;
	}
	
	public String getBonus2()
	{
		return mvBonus2;
	}
	
	public String getRemaining()
	{
		return mvRemaining;
	}
	
	public String getUsed()
	{
		return mvUsed;
	}
	
	public String getFree() {
		return mvFree;
	}

	/**
	 * The only setter in the class; every other field is set just by deserialization.
	 */
	public void setFree(String mvFree) {
		this.mvFree = mvFree;
	}

	public String getSubscribed() {
		return mvSubscribed;
	}

	public String getBonusPoint() {
		return mvBonusPoint;
	}
}
