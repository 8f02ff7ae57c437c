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
	protected Object doInBackground(String... obj) {
		return fetchData(obj);
	}
	
	private String[] fetchData(String... tags){

		if(offline){
			return new String[]{"-4", "Network Error."};
		}
		InputStream inputStream = null;
		try{
			final String url = tags[0]+tags[1];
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
			String jsonStr = sb.toString();
			String rtStr = "";
			if(!tags[1].isEmpty()){
				String[] map = tags[1].split("&");
				for(String str : map){
					if(!str.startsWith("CMD="))
						continue;
					String[] cmdArr = str.split("=");
					String cmd = cmdArr[1];
					if(cmd.startsWith("TOP_")){
						rtStr = cmd+'\u0002'+jsonStr;
					}
					break;
				}
			}
			inputStream.close();
			if(rtStr != ""){
				return rtStr.split('\u0002'+"");
			}
			return jsonStr.split('\u0002'+"");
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
