package com.IXVALIO.QPIGeminisAPI.util;

import android.content.Context;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;

// Get Data
public class QPITask_GetData extends QPIAsyncTask{

	public QPITask_GetData(Context context,
			OnRefreshListener listener, HttpClient httpClient) {
		super(context, listener, httpClient);
	}
	
	@Override
	protected Object doInBackground(String... params) {
		return fetchData(params);
	}
	
	private String[] fetchData(String... urlParts){

		if(offline){
			return new String[]{"-4", "Network Error."};
		}
		InputStream inputStream = null;
		try{
			final String url = urlParts[0]+urlParts[1];
			final HttpGet get = new HttpGet(url);
			final HttpResponse response = httpClient.execute(get);
			final HttpEntity entity = response.getEntity();
			inputStream = entity.getContent();
			final BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
			final StringBuilder sb = new StringBuilder();
			String line = null;
			while((line = reader.readLine()) != null){
				sb.append(line+'\n');
			}
			String responseText = sb.toString();
			String rtStr = "";
			if(!urlParts[1].isEmpty()){
				String[] pairs = urlParts[1].split("&");
				for(String pair : pairs){
					if(!pair.startsWith("CMD="))
						continue;
					String[] cmdArr = pair.split("=");
					String cmd = cmdArr[1];
					if(cmd.startsWith("TOP_")){
						rtStr = cmd+'\u0002'+responseText;
					}
					break;
				}
			}
			inputStream.close();
			if(rtStr != ""){
				return rtStr.split('\u0002'+"");
			}
			return responseText.split('\u0002'+"");
		} catch(Exception e){
			if(inputStream != null){
				try{
					inputStream.close();
				} catch(Exception ignored){
				}
			}
			return new String[]{"-4", "Network Error."};
		}
	}

	
	
}
