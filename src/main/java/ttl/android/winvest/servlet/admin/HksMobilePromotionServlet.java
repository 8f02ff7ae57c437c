/*
 * Fetches promotion banners as JSON from the web URL given in the request, without needing a
 * login. Each banner becomes a UI item whose image URL gets an https scheme in front. The language
 * and app type travel in the URL query, so the request body object stays empty.
 */
package ttl.android.winvest.servlet.admin;

import java.util.ArrayList;
import java.util.List;

import ttl.android.winvest.model.enums.Language;
import ttl.android.winvest.model.request.PromotionReqCType;
import ttl.android.winvest.model.response.PromotionRespCType;
import ttl.android.winvest.model.response.details.PromotionItemRespCType;
import ttl.android.winvest.model.ui.admin.PromotionItemResp;
import ttl.android.winvest.model.ui.admin.PromotionResp;
import ttl.android.winvest.model.ui.request.PromotionReq;
import ttl.android.winvest.servlet.ServletConnector;

public class HksMobilePromotionServlet extends ServletConnector<PromotionRespCType,PromotionReqCType>{
    /**
     * Never filled in; it is sent as-is because every parameter is in urlPath.
     */
    private PromotionReqCType promotionRequest;

    public HksMobilePromotionServlet(PromotionReq request) {
        super(request);
        requireLogin = false;
        promotionRequest = new PromotionReqCType();
        serviceLocation = request.getWebUrl();
        servletName = "hksMobilePromotion";
        xmlRootTag = "hksMobilePromotion";
        // Every language other than en_US maps to zh_hk. For en_US the path is
        // "JSONGetBanners?lang=en&app_type=mst".
        String language = "zh_hk";
        if (request.getLanguage().equals(Language.en_US))
            language = "en";

        urlPath = new StringBuilder("JSONGetBanners").append("?lang=").append(language).append("&app_type=mst").toString();
    }

    @Override
    public PromotionResp execute() {
        PromotionRespCType response = super.doGetJson(new PromotionRespCType(), promotionRequest);
        return buildResponse(response);
    }

    /**
     * Items are left unset when the server list is null or empty. An exception is printed, and the
     * partly filled response is returned.
     */
    private static PromotionResp buildResponse(PromotionRespCType response) {
        PromotionResp resp = new PromotionResp();

        fillErrorFields(response, resp);
        try{
            if(null!=response.getItems() && !response.getItems().isEmpty()){
                List<PromotionItemResp> items = new ArrayList<PromotionItemResp>();
                PromotionItemResp item;
                for(PromotionItemRespCType itemCtype : response.getItems()){
                    item = new PromotionItemResp();
                    item.setItemKey(itemCtype.getItemKey());

                    String url = new StringBuilder("https://").append(itemCtype.getImageUrl()).toString();
                    item.setImageUrl(url);
                    item.setLinkPage(itemCtype.getLinkPage());
                    item.setOrder(itemCtype.getOrder());
                    items.add(item);
                }
                resp.setItems(items);
            }
        }catch(Exception ex){
            ex.printStackTrace();
        }

        return resp;
    }

}
