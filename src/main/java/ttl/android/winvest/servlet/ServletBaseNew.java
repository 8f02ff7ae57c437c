/*
 * Implements the GET half of the servlet contract. doGet4Xml deserializes an XML reply with Simple
 * XML into the caller's response type, and doGetJson fills the response model in place from JSON
 * after checking that a network is active. Both build the URL and send through the inherited
 * buildUrl and sendRequest, then pass the result to checkSession. The POST methods return the
 * response they are given without sending anything.
 */
package ttl.android.winvest.servlet;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.apache.http.client.methods.HttpGet;
import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;

import ttl.android.utility.Logr;
import ttl.android.winvest.Winvest;
import ttl.android.winvest.model.ITradeWSErrorResponse;
import ttl.android.winvest.model.ModelBase;
import ttl.android.winvest.model.enums.ResponseStatus;

public class ServletBaseNew<T,E> extends AbstractServlet<T,E> {

	@Override
	public T doGet4Xml(T response,E request) {
		System.gc();
		T ret = response;
		Serializer serial = new Persister();
		String theXml = "";
		String url="";
		try{                   
	            url = buildUrl();
	            HttpGet getReq = new HttpGet(url);
	            theXml = sendRequest(getReq,ITradeWSErrorResponse.XML,response);
	            // Reads into a new instance of the response's runtime class; the passed object
	            // serves as a type template and its fields are not filled.
	            ret = serial.read((Class<T>) response.getClass(), theXml);      
	            checkSession(ret);
	    } catch (Exception e) {
	    	 Logr.e("--------------doGet4Xml serializer exception on : "+getClass().toString()
	                 + " - " + e.toString()+",Result:"+theXml);

	    	// On failure, an error document carrying the exception message is built and read back
	    	// into the same type. If even that read throws, the untouched original response is
	    	// returned.
	    	String errorXml = buildErrorResponse(ret, ITradeWSErrorResponse.XML, ResponseStatus.Error.getResponseStatusValue(),e.getMessage());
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
		return response;
	}

	@Override
	public T doGetJson(T response,E request) {
		System.gc();
		ConnectivityManager cm = (ConnectivityManager) Winvest.getInstance().getApplicationContext()
			.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		// With no active network the response is marked with the Error status and the SYSTEM001
		// label, and no request is attempted.
		if (netInfo == null) {
		    ((ModelBase) response).setReturnCode(ResponseStatus.Error.getResponseStatusValue());
		    String label = lm.getLabel("SYSTEM001");
		    ((ModelBase) response).setErrorMessage(label);
		    return response;
		}
		String json = "";
		String url="";
		T ret = response;
		try {
			url = buildUrl();
            HttpGet get = new HttpGet(url);
            json = sendRequest(get, ITradeWSErrorResponse.JSON,response);
            ((ModelBase) ret).parseObjectByJson(json);
            checkSession(ret);			
		} catch (Exception e) {
			Logr.e("--------------doGetJson serializer exception on : "+getClass().toString()
	                 + " - " + e.toString()+",Result:"+json);
			e.printStackTrace();
		}
		 System.gc();
		return ret;
	}

	@Override
	public T doPostJson(T response,E request) {
		return response;
	}

}
