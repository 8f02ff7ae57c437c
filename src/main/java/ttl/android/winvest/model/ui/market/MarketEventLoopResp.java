/*
 * Holds one market event entry: date, type code, description, instrument id and name, and
 * entitlement id. All are strings, each with a setter and getter. MarketEventCalendarEnquiryResp
 * carries a list of these. Nothing is parsed, and the class relies on the implicit no-argument
 * constructor.
 */
package ttl.android.winvest.model.ui.market;

import java.io.Serializable;

/**
 * <p> Title: QPI Market Event Calendar QPI Market Event Loop Resp Model</p>
 * <p> Description: QPI Market Event Calendar QPI Market Event Loop Resp Model</p>
 */
public class MarketEventLoopResp implements Serializable{

    
    private static final long serialVersionUID = -5356584128643125420L;
    /**
     * Never converted to a Date here; it keeps whatever layout it was set with, so sorting or
     * showing it by date needs a parse first.
     */
    private String eventDate;
    private String caType;
    private String description;
    private String instrumentID;
    private String instrumentName;
    private String entitlementID;
    
    public void setEventDate(String inEventDate){
        eventDate = inEventDate;
    }
    
    public String getEventDate(){
        return eventDate;
    }
    
    public void setCaType(String inCaType){
        caType = inCaType;
    }
    
    public String getCaType(){
        return caType;
    }
    
    public void setDescription(String inDescription){
        description = inDescription;
    }
    
    public String getDescription(){
        return description;
    }
    
    public void setInstrumentID(String inInstrumentID){
        instrumentID = inInstrumentID;
    }
    
    public String getInstrumentID(){
        return instrumentID;
    }
    
    public void setInstrumentName(String inInstrumentName){
        instrumentName = inInstrumentName;
    }
    
    public String getInstrumentName(){
        return instrumentName;
    }
    
    public void setEntitlementID(String inEntitlementID){
        entitlementID = inEntitlementID;
    }
    
    public String getEntitlementID(){
        return entitlementID;
    }
}
