/*
 * Wraps a PIN protection object in an applet. init gives that object a fixed RSA public key. Each
 * encrypt call then has it encrypt a PIN, or an old and new PIN pair, together with the account
 * and product name, and build a MAC, while timing the work. The encrypted PIN block, encrypted key
 * and MAC are copied into fields that the getters return, so the getters reflect only the latest
 * call.
 */
package test.login;

import com.valravel.webpin.WPProtect;

import java.applet.Applet;
import java.util.Date;

public class WebPIN_login extends Applet {

    private String pinKey;
    private String macKey;
    private String pinBlock;
    private String mac;
    private String pinResult;
    private String productName = new String("Thales Esecurity WebPin");
    private String elapsedTime;
    private Date startDate;
    private Date endDate;
    private long startMillis;
    private long endMillis;
    private WPProtect wpProtect;

    // RSA public key: modulus and exponent (hex)
    private final String rsaModulus =
        new String(
            "ACF605251215DFFFB7A5E24684333128B73A78E1F3372B912C806B8FBD179899"+
            "6E842BB4E100BF24A7C7DEBDB595382EAD4B6A9D7AB2DF57520ACC75F9FBD3D0"+
            "CDF16656526F4B84E6E8FCA32D7991D81C5D15469B491AC12859BFBE4BBCBAF0"+
            "414A2AAC5EC16CF2F672E31BC9198852CA487354F5D335A5C7E7801142074B1D");
    private final String rsaExponent = new String("010001");


    @Override
    public void init() {
        // Must run before either encrypt method; until then wpProtect is null, so the call throws
        // inside the try and null is returned.
        wpProtect = new WPProtect();
        wpProtect.setRSAPKey(rsaModulus, rsaExponent);
    }


    public String encryptPIN(String pin, String account) {
        try {
            startDate = new Date();
            // Only the encrypt-and-MAC call is timed, in milliseconds: a start of 1000 and an end
            // of 1042 store "42".
            startMillis = startDate.getTime();    
            pinResult = wpProtect.encryptPINAndGenerateMAC(pin, account, productName);
            endDate = new Date();
            endMillis = endDate.getTime();
            elapsedTime = Long.toString(endMillis - startMillis);
            pinBlock = wpProtect.getEncryptedPINBlock();
            macKey = wpProtect.getEncryptedKey();
            mac = wpProtect.getMessageMAC();
            
        } catch (Exception e) { clearResults(); }
        catch (Throwable t) { clearResults(); }
        // If any step throws, the result fields are cleared, so null is returned and no value
        // from an earlier call remains.
        return pinResult;
    }

    private void clearResults() {
        pinResult = null;
        pinBlock = null;
        macKey = null;
        mac = null;
        elapsedTime = null;
    }

    /**
     * The account comes first here but is passed last, after the old and new PIN; results and
     * failures are handled as in encryptPIN.
     */
    public String encrypChgPIN(String account, String oldPIN, String newPIN){
        try {
            startDate = new Date();
            startMillis = startDate.getTime();    
            pinResult = wpProtect.encryptChangePINAndGenerateMAC(oldPIN, newPIN, account, productName);
            endDate = new Date();
            endMillis = endDate.getTime();
            elapsedTime = Long.toString(endMillis - startMillis);
            pinBlock = wpProtect.getEncryptedPINBlock();
            macKey = wpProtect.getEncryptedKey();
            mac = wpProtect.getMessageMAC();
            
        } catch (Exception e) { clearResults(); }
        catch (Throwable t) { clearResults(); }
        return pinResult;
    }        
        
    public String getPINKey() {
	return pinKey;
    }
        
    public String getPINBlock() {
	return pinBlock;
    }
        
    public String getMACKey() {
	return macKey;
    }
        
    public String getMAC() {
	return mac;
    }        
    
    public String getElapsedTime() {
	return elapsedTime;
    }     
}
