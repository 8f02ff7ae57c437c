/*
 * Retries the main account login with the stored auto-login credentials when the company allows
 * auto-login, and reports whether any attempt succeeded.
 */
package ttl.android.winvest;

import ttl.android.utility.Logr;
import ttl.android.winvest.cache.RuntimeData;
import ttl.android.winvest.model.ui.UIModelBase;

public class WinvestAutoRetryLoginCommand implements ILoginRetryCommand {
	private final int maxRetries = 3;
	@Override
	public boolean retryLogin(){
		
		try {
		   // A missing property unboxes from null and throws; the catch below turns that, like any
		   // other failure, into false.
		   Boolean isLogin = (Boolean) Winvest.getInstance().getCompanyProperty("AutoLogin");
		   if (!isLogin){
		   		return false;
		   }
			
		   RuntimeData rd = RuntimeData.getInstance();
		   WinvestPreferenceManager pm = WinvestPreferenceManager.getInstance();
		   
		   // The preference flag, the stored account, its client ID and its password must all be
		   // present, or no login is tried.
		   if(pm.getIsAutoLogin()&& rd.getAutoLoginAccount()!=null && rd.getAutoLoginAccount().getClientId() != null 
				   && rd.getAutoLoginAccount().getPassword() != null){
			   UIModelBase outModel=WinvestLoginManager.getInstance().login(pm.getLanguage(), rd.getAutoLoginAccount().getClientId(), 
					   rd.getAutoLoginAccount().getPassword(), rd.getAutoLoginAccount().getPassword());
			   if(WinvestServicesValidatorManager.isSuccessStatus(outModel)){
				  return true;
			   }else{
				 Logr.e("************************WinvestAutoRetryLoginCommand**********:"+ outModel.getErrorCode()+" :"+outModel.getErrorMessage());
				 
				 // Error code HKSEF0034 stops further attempts; any other failure gets four more
				 // tries, because the loop runs i = 0 to 3 inclusive, for five attempts in total.
				 if(!"HKSEF0034".equals(outModel.getErrorCode())){
				   Logr.e(" do retry login begin *****************0");
				   for(int i=0;i<=maxRetries;i++){
					   Logr.e(" do retry login loop *****************"+i);
						outModel=WinvestLoginManager.getInstance().login(pm.getLanguage(), rd.getAutoLoginAccount().getClientId(), 
								   rd.getAutoLoginAccount().getPassword(), rd.getAutoLoginAccount().getPassword());
						if(WinvestServicesValidatorManager.isSuccessStatus(outModel)){
							return true;
						}
				   }	   
				 }	 
			   }
		   }
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

}
