/*
 * Fetches the list of service functions as XML from the URL in the request, without needing a
 * login. Only entries whose language matches the caller's are kept. The language is stored at
 * construction because the filtering happens in buildResponse, after the call returns.
 */
package ttl.android.winvest.servlet.admin;

import java.util.ArrayList;
import java.util.List;

import ttl.android.winvest.model.enums.Language;
import ttl.android.winvest.model.request.ServicesReqCType;
import ttl.android.winvest.model.response.ServicesRespCType;
import ttl.android.winvest.model.response.details.ServicesLoopCType;
import ttl.android.winvest.model.ui.admin.ServicesInfoResp;
import ttl.android.winvest.model.ui.admin.ServicesItemResp;
import ttl.android.winvest.model.ui.request.ServicesReq;
import ttl.android.winvest.servlet.ServletConnector;

public class HksMobileServicesServlet extends ServletConnector<ServicesRespCType, ServicesReqCType>{
    /**
     * Sent without any fields set; the target comes from serviceLocation.
     */
    private ServicesReqCType servicesRequest;

    /**
     * Language of the original request, compared against each returned entry's Lang.
     */
    private Language language;

    public HksMobileServicesServlet(ServicesReq request){
        super(request);
        this.language = request.getLanguage();
        this.requireLogin = false;
        servicesRequest = new ServicesReqCType();
        serviceLocation = request.getServicesUrl();
        servletName = "hksMobileServices";
        xmlRootTag = "hksMobileServices";
    }

    @Override
    public ServicesInfoResp execute() {
        ServicesRespCType response = super.doGet4Xml(new ServicesRespCType(), servicesRequest);
        return buildResponse(response);

    }

    /**
     * A null function list leaves the services items unset. A non-null list that has no matching
     * entries yields an empty list.
     */
    private ServicesInfoResp buildResponse(ServicesRespCType response) {
        ServicesInfoResp servicesInfoResp = new ServicesInfoResp();
        fillErrorFields(response, servicesInfoResp);
        try{
            if(response.getFunctionInfoList() != null ){
                List<ServicesItemResp> servicesItems = new ArrayList<ServicesItemResp>();
                for(ServicesLoopCType servicesItem: response.getFunctionInfoList()){
                    // only items in the requested language are kept
                    if(language.getValue().equals(servicesItem.getLang())){
                        ServicesItemResp item = new ServicesItemResp();
                        item.setClassName(servicesItem.getClassName());
                        item.setCode(servicesItem.getFunctionCode());
                        item.setImageUrl(servicesItem.getImageUrl());
                        item.setLabelName(servicesItem.getLabelName());
                        item.setLang(servicesItem.getLang());
                        item.setPackageName(servicesItem.getPackageName());
                        item.setScheme(servicesItem.getLink());
                        // These two flags are fixed for every kept item and do not come from the
                        // server data.
                        item.setIsDelete(true);
                        item.setLoginRequire(false);
                        servicesItems.add(item);
                    }
                }
                servicesInfoResp.setServicesItems(servicesItems);
            }
        }catch(Exception ex){
            ex.printStackTrace();
        }
        return servicesInfoResp;

    }
}
