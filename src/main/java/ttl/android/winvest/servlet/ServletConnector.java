/*
 * Sends servlet requests over HTTP GET or POST, in XML or JSON, and turns the replies into the
 * caller's response models. Each call builds its URL through the inherited buildUrl, sends it with
 * sendRequest, then passes the parsed result to checkSession. POST variants first stamp the
 * request with language, version, device ID and session ID, then put the serialized request in the
 * entity. Exceptions raised while sending or parsing are logged and turned into an Error-status
 * response whose message names servletName, built by buildErrorResponse and parsed like a normal
 * reply.
 */
package ttl.android.winvest.servlet;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.message.BasicNameValuePair;
import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;

import ttl.android.utility.Logr;
import ttl.android.utility.Utils;
import ttl.android.winvest.Winvest;
import ttl.android.winvest.model.ITradeWSErrorResponse;
import ttl.android.winvest.model.enums.ResponseStatus;
import ttl.android.winvest.model.request.BaseRequsetCType;
import ttl.android.winvest.model.response.BaseResponseCType;
import ttl.android.winvest.model.ui.request.ErrorReportReq;
import ttl.android.winvest.model.ui.request.UIReqBaseModel;

public class ServletConnector<T,E> extends AbstractServlet<T,E> {
	
	/**
	 * A null request model yields an empty market code instead of a NullPointerException.
	 */
	public ServletConnector(UIReqBaseModel requestObj) {
		this((requestObj!=null)?requestObj.getMarketCode():"");
	}
	public ServletConnector(String marketCode) {
		super(marketCode);
	}

	/** A query parameter value, URL-encoded as UTF-8. */
	protected static String encodeParam(String value) {
		try {
			return URLEncoder.encode(String.valueOf(value), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	@Override
	public T doGet4Xml(T response,E request){
		System.gc();
		T ret = response;
		Serializer serial = new Persister();
		String theXml = "";
		String url="";
		try{                   
	            url = buildUrl();
	            // deviceInfo is appended only when useSsl is false, concatenated directly onto the
	            // URL built above.
	            if(!useSsl){
	            	url = url + deviceInfo;
	            }
	            Logr.d("Servlet xml send:"+url);
	            HttpGet getReq = new HttpGet(url);
	            theXml = sendRequest(getReq,ITradeWSErrorResponse.XML,response);
	            // The reply is read into a new instance of the response's runtime class, so
	            // callers must use the returned object rather than the one they passed in.
	            ret = (T) serial.read(response.getClass(), theXml);
	            checkSession(ret);
	    } catch (Exception e) {
	    	 Logr.e("--------------doGet4Xml serializer exception on : "+getClass().toString()
	                 + " " + e.toString()+",Result:"+theXml);

	    	// The error reply is parsed into the same class as ret. If that parse also throws, the
	    	// original response is returned unchanged.
	    	String errorXml = buildErrorResponse(ret, ITradeWSErrorResponse.XML, ResponseStatus.Error.getResponseStatusValue(), String.format("Network error has occurred(%s), please contact your service provider.", servletName));
            try {
                  ret = (T)serial.read(ret.getClass(), errorXml);
            } catch (Exception e1) {
                  ret = response;
            }
            return ret;
	    }
	    System.gc();
	    return ret;
	}
	
	
	
	@Override
	public T doPostXml(T response,E request) {

		T ret = response;
		String theXml = "";
		String url="";
		Serializer serial = new Persister();
		try {
            if(request != null){
                  // A request without a language gets the current UI language. Version, device ID
                  // and session ID are overwritten on every call, so values the caller set there
                  // do not survive.
                  if( Utils.isNullOrEmpty((((BaseRequsetCType) request).getLanguage()))){
                        String localLangCode = lm.getCurrentLanguageID();
                        ((BaseRequsetCType) request).setLanguage(localLangCode);
                  }
                  ((BaseRequsetCType) request).setVersion(versionCode);
                  ((BaseRequsetCType) request).setDeviceID(Winvest.getInstance().getIdentifierID());
                  ((BaseRequsetCType) request).setSessionID(winvestSessionId);
            }
            String param = "";
            
            if(request != null) {
                  // With a null request the body stays an empty string and the POST is still sent.
                  param = ((BaseRequsetCType) request).toXmlString();
            }
            
            Logr.v(servletName + ": request length " + param.length());
            
            url = buildUrl();
            Logr.v("Servlet xml send:"+url);
            HttpPost httppost = new  HttpPost(url);
            ArrayList<BasicNameValuePair> nameValuePairList = new ArrayList<BasicNameValuePair>();
            BasicNameValuePair pair = new BasicNameValuePair("xmlString", param);
            nameValuePairList.add(pair);
            
            // The serialized request goes out as the raw UTF-8 entity body under an XML content
            // type.
            httppost.setHeader("Content-Type", "application/xml");
            httppost.setEntity(new StringEntity(param, "UTF-8"));
            
            theXml =  sendRequest(httppost,ITradeWSErrorResponse.XML,response);
            ret = serial.read((Class<T>) response.getClass(), theXml);
            checkSession(ret);
			
		} catch (Exception e) {
			String err = e.toString();
			Logr.e("--------------doPostXml serializer exception on : "+getClass().toString()
		                 + " " +  err);
			
	    	String errorXml = buildErrorResponse(ret, ITradeWSErrorResponse.XML, ResponseStatus.Error.getResponseStatusValue(), String.format("Network error has occurred(%s), please contact your service provider.", servletName));
	        try {
	              ret = (T)serial.read(ret.getClass(), errorXml);
	              // Only for the portfolioEnquiryByInstrument servlet is the failure reported,
	              // through the HKSMobileErrorReport servlet, with the account ID, exception text
	              // and raw reply. A non-null result marks the error response to show a dialog.
	              // Because the report runs inside this try, an exception from it discards the
	              // error response and returns the original.
	              if("portfolioEnquiryByInstrument".equals(servletName)){  // report the failure
                      ErrorReportReq errorReportRequest = new ErrorReportReq();
                      errorReportRequest.setClientID(accountId);
                      errorReportRequest.setExceptionMessage(err);
                      errorReportRequest.setReportMessage(theXml);
                      if(ServletFactory.getInstance().execute("HKSMobileErrorReport", errorReportRequest) != null){
                          ((BaseResponseCType) ret).setShowErrorDialog(true);
                      }
                
                  }
	        } catch (Exception e1) {
	              ret = response;
	        }
	        
	    }
		return ret;
	}
	
	
	@Override
	public T doGetJson(T response,E request) {
		System.gc();
		String json = "";
		String url="";
		try{                   
            url = buildUrl();
            Logr.d("Servlet json send:"+url);
            HttpGet get = new HttpGet(url);
            json = sendRequest(get, ITradeWSErrorResponse.JSON, response);
            // Empty, "{}" and "[]" replies skip parsing and leave the response's existing values,
            // but the session check still runs.
            if(Utils.isNullOrEmpty(json)||"{}".equals(json)||"[]".equals(json)){
            }else{
                ((BaseResponseCType) response).parseObjectByJson(json);
            }
            checkSession(response);
        } catch (Exception e) {
	    	 Logr.e("--------------doGetJson serializer exception on : "+getClass().toString()
	    	 	+ " " + e.toString() + ",Result:" + json);
        	e.printStackTrace();
        	// Unlike the XML path, the error JSON is parsed into the same response object in
        	// place. That object is returned even if parsing the error fails.
        	String errorJson = buildErrorResponse(response, ITradeWSErrorResponse.JSON, ResponseStatus.Error.getResponseStatusValue(), String.format("Network error has occurred(%s), please contact your service provider.", servletName));
        	try {
        		((BaseResponseCType) response).parseObjectByJson(errorJson);
        	} catch (Exception e1) {
        		Logr.e("--------------doGetJson error response exception: " + e1.toString());
        	}
	    }
	    System.gc();
	    return response;
	}
	
	
	@Override
	public T doPostJson(T response,E request) {
        T ret = response;
        String theJson = "";
        String url="";
        
        try {
            if( request !=null){
                  if( Utils.isNullOrEmpty(((BaseRequsetCType) request).getLanguage())){
                        String localLangCode = lm.getCurrentLanguageID();
                        ((BaseRequsetCType) request).setLanguage(localLangCode);
                  }
                  ((BaseRequsetCType) request).setVersion(versionCode);
                  ((BaseRequsetCType) request).setDeviceID(Winvest.getInstance().getIdentifierID());
                  ((BaseRequsetCType) request).setSessionID(winvestSessionId);
            }
            String param = "";
            if(request!=null) {
                  param = ((BaseRequsetCType) request).toJsonString();
            }
            url = buildUrl();
            HttpPost httppost = new  HttpPost(url);
            ArrayList<BasicNameValuePair> nameValuePairList = new ArrayList<BasicNameValuePair>();
            BasicNameValuePair pair = new BasicNameValuePair("jsonString", param);
            
            nameValuePairList.add(pair);
            
            httppost.setHeader("Content-Type", "application/json");
            httppost.setEntity(new StringEntity(param, "UTF-8"));
            
            Logr.d("Servlet json send:"+url);
            theJson =  sendRequest(httppost,ITradeWSErrorResponse.JSON,response);
            // Same empty-reply rule as doGetJson: a blank, "{}" or "[]" reply leaves ret as it was
            // passed in.
            if(Utils.isNullOrEmpty(theJson)||"{}".equals(theJson)||"[]".equals(theJson)){
            }else{
                ((BaseResponseCType)ret).parseObjectByJson(theJson);
            }
            
            checkSession(ret);
            
        } catch (Exception e) {
            Logr.e("--------------doPostJson serializer exception on : "+getClass().toString()
                    + " - " + e.toString()+",Result:"+theJson);
            e.printStackTrace();
            // ret is the caller's object throughout, so the error JSON overwrites its fields
            // directly. A failure to parse it is only logged.
            String errorJson = buildErrorResponse(ret, ITradeWSErrorResponse.JSON, ResponseStatus.Error.getResponseStatusValue(), String.format("Network error has occurred(%s), please contact your service provider.", servletName));
            try {
                ((BaseResponseCType) ret).parseObjectByJson(errorJson);
            } catch (Exception e1) {
                Logr.e("--------------doPostJson error response exception: " + e1.toString());
            }

	        return ret;
	    }
		return ret;
	}
	

	
}
