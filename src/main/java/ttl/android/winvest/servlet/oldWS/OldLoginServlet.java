/*
 * Logs a client in through the XML web service's Android login action and maps the reply into
 * LoginInfoResp. The constructor encrypts the APK digest and the user id with an RSA public key
 * built from the app parameters held by the Winvest singleton, so those parameters are read at
 * construction time. execute sends the request and saves the response cookie only on a successful,
 * non-invalid-session reply. It then converts the reply, including its list of trading accounts.
 */
package ttl.android.winvest.servlet.oldWS;

import java.security.interfaces.RSAPublicKey;
import java.util.ArrayList;
import java.util.List;

import ttl.android.utility.Logr;
import ttl.android.utility.RSAUtils;
import ttl.android.winvest.Winvest;
import ttl.android.winvest.WinvestServicesValidatorManager;
import ttl.android.winvest.model.oldWS.OldWSLoginResp;
import ttl.android.winvest.model.oldWS.OldWSReqCType;
import ttl.android.winvest.model.oldWS.details.TradingaccountInfo;
import ttl.android.winvest.model.ui.admin.AppParamInfoResp;
import ttl.android.winvest.model.ui.admin.LoginInfoResp;
import ttl.android.winvest.model.ui.admin.TradingAccInfoResp;
import ttl.android.winvest.model.ui.request.LoginReq;
import ttl.android.winvest.servlet.ServletConnector;

public class OldLoginServlet extends ServletConnector<OldWSLoginResp, OldWSReqCType>
{
    public OldLoginServlet(LoginReq request)
    {
        super(request);
        requireLogin = false;
        xmlRootTag = "ItradeWS";
        // When operator ids are enabled, the fragment "operatorId=<id>&" is inserted just before
        // tradingAccSeq; otherwise it is empty, so no empty parameter appears.
        final String operatorIdPrefix = operatorIdEnabled ? "operatorId=" + operatorId + "&" : "";

        servletName = "hksMobileAndroidLogin";
        // These start as the request values and are replaced in the try block; the key is replaced
        // by the encrypted APK digest from Winvest, not by an encrypted form of getMd5Key.
        String encKey =request.getMd5Key();
        String encUserId = request.getUserId();
        
        try{
        	// encrypt the APK digest and the user id with the server's RSA public key
        	AppParamInfoResp appParamInfoResp = Winvest.getInstance().getAppParamInfo();
        	// The key is rebuilt on each construction from the modulus and exponent values that
        	// getAppParamInfo supplies.
        	RSAPublicKey publicKey= RSAUtils.getPublicKey(appParamInfoResp.getRSAModulus(), appParamInfoResp.getRSAExponents());
        	encKey = RSAUtils.encryptByPublicKey(Winvest.getInstance().getApkMD5(), publicKey);
        	encUserId = RSAUtils.encryptByPublicKey(encUserId, publicKey);
        }
        catch(Exception exception){
        	exception.printStackTrace();
        	Logr.e("********OldLoginServlet************"+"md5 encrypt exception: "+exception.getMessage());
        }
        
        // The captcha id and value travel as cid and cval, and the optional operator fragment sits
        // between cval and tradingAccSeq.
        this.urlPath = "action=" + servletName + "&" + 
        				"lang=" 	  + request.getLanguage().getValue() + "&" +
        				"userId="     + encUserId + "&" + 
						"password="   + request.getExternalPassword() + "&" +
						"key="		  + encKey + "&" +
                        "cid="        + request.getCaptchaID() + "&" +
                        "cval="       + request.getCaptchaValue() + "&" +
                        operatorIdPrefix +
						"tradingAccSeq=" + tradingAccSeq;
    }

    @Override
    public LoginInfoResp execute()
    {
        final OldWSLoginResp wsLoginResp = 
            super.doGet4Xml(new OldWSLoginResp(), new OldWSReqCType());
        // Both checks read the return code from the raw web-service reply; the cookie is kept only
        // when the code is a success code and not an invalid-session code.
        if (!WinvestServicesValidatorManager.isInvalidSessionStatus(wsLoginResp.getReturnCode())
         && WinvestServicesValidatorManager.isSuccessStatus(wsLoginResp.getReturnCode()))
        {
            // The cookie is saved before the mapping step, so it is stored even if toLoginInfoResp
            // later hits an exception.
            saveCookieFromResponse();
        }
        return toLoginInfoResp(wsLoginResp);

    }

    /**
     * Copies the error fields first, then the account details, the trading accounts and the data
     * feed values into a fresh LoginInfoResp.
     */
    private static LoginInfoResp toLoginInfoResp(OldWSLoginResp wsLoginResp)
    {
        final LoginInfoResp loginInfoResp = new LoginInfoResp();
        fillErrorFields(wsLoginResp, loginInfoResp);
        try
        {
            	loginInfoResp.setAccountSeq(wsLoginResp.getAccountSeq());
	            loginInfoResp.setAccountType(wsLoginResp.getAccountType());
	            loginInfoResp.setClientId(wsLoginResp.getClientId());
	            loginInfoResp.setFullname(wsLoginResp.getFullname());
	            loginInfoResp.setLastLoginDateTime(wsLoginResp.getLastLoginDateTime());
	            loginInfoResp.setLoginFailedCount(wsLoginResp.getLoginFailedCount());
	            loginInfoResp.setShowDisclaimer(wsLoginResp.getShowDisclaimer());
                // An empty list, not null, is set when the reply has no trading accounts.
                List<TradingAccInfoResp> accountInfoList = new ArrayList<TradingAccInfoResp>();
                if(wsLoginResp.getTradingaccountinfoList()!=null) {
                	for(TradingaccountInfo tradingaccountInfo:wsLoginResp.getTradingaccountinfoList())
					{
                		final TradingAccInfoResp accountInfo = new TradingAccInfoResp();
						// The sequences are converted with String.valueOf, so the UI model
						// receives text whatever type the reply uses.
						accountInfo.setAccountSeq(String.valueOf(tradingaccountInfo.getAccountSeq()));
						accountInfo.setAccountType(tradingaccountInfo.getAccountType());
						accountInfo.setInvestortypeID(tradingaccountInfo.getInvestortypeID());
						accountInfo.setTradingAccSeq(String.valueOf(tradingaccountInfo.getTradingAccSeq()));
						accountInfo.setTradingAccStatus(tradingaccountInfo.getTradingAccStatus());
						accountInfo.setDefaultSubAccount(tradingaccountInfo.getDefaultSubAccount());
						accountInfoList.add(accountInfo);
					}
                	
                }
                loginInfoResp.setTradingAccinfoList(accountInfoList);
                loginInfoResp.setLastLoginStatus(wsLoginResp.getLastLoginStatus());
                loginInfoResp.setNeedChangePassword(wsLoginResp.getNeedChangePassword());
                loginInfoResp.setPasswordExpired(wsLoginResp.getPasswordExpired());
                loginInfoResp.setTradingAccSeq(wsLoginResp.getTradingAccSeq());
                loginInfoResp.setAAStockClientId(wsLoginResp.getAAStockClientId());
                loginInfoResp.setAAStockClientLevel(wsLoginResp.getAAStockClientLevel());
                loginInfoResp.setDataFeedClientName(wsLoginResp.getDataFeedClientName());
                loginInfoResp.setDataFeedClientLevel(wsLoginResp.getDataFeedClientLevel());
                loginInfoResp.setDataFeedClientPassword(wsLoginResp.getDataFeedClientPassword());
                loginInfoResp.setDataFeedCompanyCodeForStreaming(wsLoginResp.getDataFeedCompanyCodeForStreaming());
                loginInfoResp.setAAStockToken(wsLoginResp.getAAStockToken());
        }
        catch (final Exception error)
        {
        	// An exception part-way through leaves the fields set so far in place and the rest at
        	// their defaults; it is printed but not logged through Logr.
        	error.printStackTrace();
        }
        
        return loginInfoResp;
    }

}
