/*
 * Holds one trading-account entry from an XML response, filled by Simple XML from elements in the
 * namespace it declares. The fields carry an mv prefix that the public getters and setters drop.
 * Apart from that mapping, each accessor only reads or writes its own field.
 */
package ttl.android.winvest.model.response.details;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Root;

/**
 * With strict=false, response elements this class does not map are skipped and do not cause an
 * error.
 */
@Root(name = "tradingAccList",strict = false)
@NamespaceList({
    @Namespace(reference = "http://ws.itrade.com/"),
    @Namespace(prefix = "ns2", reference = "http://ws.itrade.com/")
})
public class TradingAccountInfoCType implements Serializable
{
    // A fixed serial version keeps earlier serialized instances readable as long as the fields
    // stay compatible.
    private static final long serialVersionUID = 1043501018749714220L;

    public TradingAccountInfoCType()
    {
    }

    public String getTradingAccStatus()
    {
        return mvTradingAccStatus;
    }

    public void setTradingAccStatus(String mvTradingAccStatus)
    {
        this.mvTradingAccStatus = mvTradingAccStatus;
    }

    public String getDefaultSubAccount()
    {
        return mvDefaultSubAccount;
    }

    public void setDefaultSubAccount(String mvDefaultSubAccount)
    {
        this.mvDefaultSubAccount = mvDefaultSubAccount;
    }
    
    public int getAccountSeq()
    {
        return mvAccountSeq;
    }

    public void setAccountSeq(int mvAccountSeq)
    {
        this.mvAccountSeq = mvAccountSeq;
    }
    public int getTradingAccSeq()
    {
        return mvTradingAccSeq;
    }

    public void setTradingAccSeq(int mvTradingAccSeq)
    {
        this.mvTradingAccSeq = mvTradingAccSeq;
    }

    public String getAccountType()
    {
        return mvAccountType;
    }

    public void setAccountType(String mvAccountType)
    {
        this.mvAccountType = mvAccountType;
    }

    public String getInvestortypeID()
    {
        return mvInvestortypeID;
    }

    public void setInvestortypeID(String mvInvestortypeID)
    {
        this.mvInvestortypeID = mvInvestortypeID;
    }

    // Both sequence fields are primitive ints, and required=false applies to them. When the
    // element is missing the value stays 0, so a missing sequence cannot be told apart from a real
    // 0.
    @Element(name = "accountSeq",required=false)
    @Namespace(reference = "http://ws.itrade.com/")
    private int mvAccountSeq;

    @Element(name = "tradingAccSeq",required=false)
    @Namespace(reference = "http://ws.itrade.com/")
    private int mvTradingAccSeq;

    @Element(name = "accountType",required=false)
    @Namespace(reference = "http://ws.itrade.com/")
    private String mvAccountType;
    
    // The status and sub-account fields stay null when their elements are absent. This differs
    // from the int fields above, which default to 0.
    @Element(name= "tradingAccStatus",required=false)
    @Namespace(reference ="http://ws.itrade.com/")
    private String mvTradingAccStatus;
    
    @Element(name= "defaultSubAccount",required=false)
    @Namespace(reference ="http://ws.itrade.com/")
    private String mvDefaultSubAccount;
    
    // The XML element is named investorTypeID, while the accessors use the spelling
    // InvestortypeID. Callers must use the accessor casing.
    @Element(name = "investorTypeID",required=false)
    @Namespace(reference = "http://ws.itrade.com/")
    private String mvInvestortypeID;
    
}
