/*
 * Downloads a PDF from a URL in the background and opens it in an external viewer. The constructor
 * takes the file name from the URL, and onPreExecute shows a modal progress dialog. doInBackground
 * runs downloadFile, which writes the response body into a files folder and returns 0 on success
 * or 1 with errorMessage set. onPostExecute dismisses the dialog, then either launches an
 * ACTION_VIEW intent for application/pdf or toasts the error. filePath and errorMessage are
 * written on the background thread and read only after it finishes, in onPostExecute.
 */
package ttl.android.winvest.ui.adapter;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import ttl.android.utility.Logr;

public class StartAppForPdfTask extends AsyncTask {

	private Context context = null;
	private String  url = null;
	private String  filePath = null;
	private String  fileName = null;
	private Boolean fileReady = null;
	private String errorMessage = null;
	private ProgressDialog progressDialog = null;

	public StartAppForPdfTask(Context context, String url){
		this.context = context;
		this.url = url;	
		this.fileReady = prepareFileName();
	}
	
	private Boolean prepareFileName(){
		String[] temp =  url.split("/");
		fileName = temp[temp.length - 1];
		Logr.e("*********************StartAppForPdfTask************mvFileName:" + fileName);
		if (fileName != null){
			fileName = fileName.trim();
		}
		try {
			context.getFileStreamPath(fileName);
			Logr.e("*********************StartAppForPdfTask************:" + url + " file name," + fileName);
		}catch (Exception e) {
			e.printStackTrace();
		}
		return true;
	}

	@Override
	protected void onPreExecute() {
		if (this.fileReady){
			progressDialog = ProgressDialog.show(context, "", "Downloading PDF Document, Please Wait...", true);
		}
	}

	@Override
	protected Object doInBackground(Object[] params) {
		return downloadFile();
	}

	@Override
	protected void onPostExecute(Object result) {
		// The cast holds because doInBackground passes on downloadFile's Integer.
		Integer intResult= (Integer)result;
		if (progressDialog != null){
			progressDialog.dismiss();
			progressDialog = null;
		}
		switch (intResult.intValue()){
			case 0:
				File file = new File(filePath);
				
				String errorPrint = "";
				if (file != null){
					errorPrint = file.getPath();
				}
				else{
					errorPrint = "file is null";
				}
				Logr.e(errorPrint);
				
				Uri docURI = Uri.fromFile(file);
				try{
					Intent intent = new Intent(Intent.ACTION_VIEW);
					// NEW_TASK lets startActivity work when the context is not an Activity.
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					intent.addCategory(Intent.CATEGORY_DEFAULT);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent.setDataAndType(docURI, "application/pdf");
					context.startActivity(intent);
				} catch (ActivityNotFoundException e) {
					Toast.makeText(context, "No PDF Viewer Installed", Toast.LENGTH_LONG).show();
				}
				break;
			case 1:
				Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show();
				    	
				break;
		   	default:
		   		break;
		}
	}

	private Integer downloadFile() {
		URL mvURL = null;
		HttpURLConnection conn = null;
		InputStream inShare = null;
		OutputStream outShare = null;
		try {
			if (!fileReady){
				return 0;
			}
			String sdStatus = Environment.getExternalStorageState();
			String mvFilePath = "";
			if (sdStatus.equals(Environment.MEDIA_MOUNTED)) {
				// With external storage mounted, the folder is named after the package with dots
				// removed: package com.example.app gives <external root>/comexampleapp/files/.
				// Otherwise the app's data directory under /data/data is used.
				mvFilePath = Environment.getExternalStorageDirectory().getPath() + File.separator + context.getPackageName().toString().replace(".", "") + "/files/";
			} else {
				mvFilePath = Environment.getDataDirectory().getAbsolutePath() + "/data/" + context.getApplicationContext().getPackageName() + "/files/";
			}
				
			filePath = mvFilePath + fileName;
			File file = new File(filePath);
			Logr.e("*********************StartAppForPdfTask File full ************:" + filePath);
			// Creates the folder and an empty file before connecting; an existing file is kept
			// here and overwritten by the FileOutputStream once the request succeeds.
			if (!file.exists()){
				File fileExist = new File(mvFilePath);
				if (!fileExist.exists()){
		            fileExist.mkdirs();
				}
				file.createNewFile();
			}
			mvURL = new URL(url);
			
			Logr.e("*********************StartAppForPdfTask doInBackground start************url:" + mvURL.getPath());
			
			conn = (HttpURLConnection) mvURL.openConnection();
			// Connect and read each give up after 60 seconds, surfacing as an exception that
			// returns 1.
			conn.setConnectTimeout(60000);
			conn.setReadTimeout(60000);
			conn.setRequestMethod("GET");
			conn.setUseCaches(false);
			
			conn.setDoInput(true);  
			conn.setDoOutput(false);
			conn.connect(); 
			
			// Any status other than 200 skips the copy and returns 1, so an error toast is
			// shown instead of launching the viewer.
			if (conn.getResponseCode() == 200){
				inShare = (InputStream) conn.getInputStream();
				InputStream is = (InputStream) conn.getContent(); 
				
				BufferedInputStream in = new BufferedInputStream(inShare);
				int len = 0;  
				int available = in.available();
				// available() may be 0 before data arrives; a zero-length buffer would copy nothing
				byte[] data = new byte[available > 0 ? available : 8192]; 
				outShare = new FileOutputStream(file); 
			
				// Copies in chunks until read reports end of stream; the buffer is never empty, so
				// a positive count always means bytes were read.
				while((len =in.read(data))>0){ 
					outShare.write(data,0,len);
				} 
					
				Logr.e(inShare.available() + ":*********************StartAppForPdfTask doInBackground end************url:" + mvURL.getPath() + ":" + available + ":" + is.available() );
				is.close();		
			} else {
				errorMessage = "Download failed, HTTP status " + conn.getResponseCode();
				return 1;
			}
			return 0;
		}catch (Exception e) {
			errorMessage = e.getMessage();
			Logr.e("*********************StartAppForPdfTask************:" + url + "," + fileName + ",exception :" + e.toString());
			return 1;
		}
		finally {
			if (inShare != null){
				try {
					inShare.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (outShare != null){
				try {
					outShare.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if(conn != null){
				conn.disconnect();
			}
		}
	}
}
