/*
 * Requests a key and token for a domain, user id and password by JSON POST. It copies the domain,
 * key, token and user id from the reply into a QPIGenKeyResp. Unlike the other quote connectors
 * shown, it sets its own quoteDomain and leaves requireLogin at the inherited default.
 */
package ttl.android.winvest.servlet.quote.luso;

import ttl.android.winvest.model.request.luso.QPIGenKeyReqCType;
import ttl.android.winvest.model.response.luso.QPIGenKeyRespCType;
import ttl.android.winvest.model.ui.market.QPIGenKeyResp;
import ttl.android.winvest.model.ui.request.QPIGenKeyReq;
import ttl.android.winvest.servlet.ServletConnector;

public class HKSMobileQPIGenKeyServlet extends ServletConnector<QPIGenKeyRespCType, QPIGenKeyReqCType> {

    public HKSMobileQPIGenKeyServlet(QPIGenKeyReq request) {
        super(request);
        this.useMarketData = true;
        this.useSsl = true;
        this.xmlRootTag = "ItradeWS";
        this.servletName = "hksMobileQPIGenKey";
        this.quoteDomain = "https://ymt.quotepower.com/web/";
        // Only the password goes through encodeParam; the domain and uid are appended as given.
        this.urlPath = "authen/QPIGenKey.asp" + "?domain=" + request.getDomain() + "&uid=" + request.getUid() + "&pwd=" + encodeParam(request.getPwd());
    }

    @Override
    public QPIGenKeyResp execute() {
        QPIGenKeyRespCType baseResponse = doPostJson(new QPIGenKeyRespCType(), new QPIGenKeyReqCType());

        QPIGenKeyResp response = new QPIGenKeyResp();
        response.setDomain(baseResponse.getDomain());
        response.setKey(baseResponse.getKey());
        response.setToken(baseResponse.getToken());
        response.setUserID(baseResponse.getUserID());
        // Error fields are copied after the data fields, so both are present whatever the status.
        fillErrorFields(baseResponse, response);
        return response;
    }

}
