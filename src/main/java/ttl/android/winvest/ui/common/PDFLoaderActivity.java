/*
 * Activity that downloads a PDF through the system DownloadManager and opens it in an external
 * viewer. downloadPdf enqueues the request and stores its id under "downloadId" in the default
 * shared preferences. On every download-complete broadcast, the receiver registered in onCreate
 * reads that id back and acts on that download's status. The progress dialog shown at enqueue time
 * is dismissed on success, on failure, or when the activity resumes. onCreate must run before
 * downloadPdf, since both fields that downloadPdf uses are set there.
 */
package ttl.android.winvest.ui.common;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import ttl.android.utility.Logr;

public class PDFLoaderActivity extends ttlBaseDragActivity {
	private DownloadManager downloadManager;
	private SharedPreferences preferences;
	private ProgressDialog downloadDialog;

	public PDFLoaderActivity(boolean versionDVisible) {
		super(versionDVisible);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		downloadManager = (DownloadManager)getSystemService(DOWNLOAD_SERVICE);
		preferences = PreferenceManager.getDefaultSharedPreferences(PDFLoaderActivity.this);

		//set BroadcastReceiver to listen the response of DownloadManager 
        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        registerReceiver(downloadReceiver, filter);
	}

	@Override
	public void onResume() {
		// Dismissing on resume closes a dialog left open after the user returns from the PDF
		// viewer.
		dismissProgress();
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onDestroy() {
		try {
			// Needed when the activity is destroyed without finish being called.
			unregisterReceiver(downloadReceiver);
		} catch (IllegalArgumentException e) {
			// already unregistered in finish()
		}
		super.onDestroy();
	}

	@Override
	public void finish() {
		try{
			//unregister receiver
			unregisterReceiver(downloadReceiver);
		}
		catch (Exception e) {
			e.printStackTrace();
			Logr.e("**************PDFLoaderActivity unregisterReceiver *****************exception :"+e.getMessage());
		}
		super.finish();
	}

	private BroadcastReceiver downloadReceiver =new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			try{
				DownloadManager.Query query = new DownloadManager.Query();
				// The broadcast's own download id is never read: the stored id decides which
				// download is checked, and 0 is used when none is stored.
				Long id = preferences.getLong("downloadId", 0);
				query.setFilterById(id);
				Cursor c = downloadManager.query(query);
				Uri url=null;
				// An empty cursor, such as after the download was removed, leaves the dialog and
				// preferences unchanged.
				if (c.moveToFirst()) {
					int columnIndex = c.getColumnIndex(DownloadManager.COLUMN_STATUS);

					switch(c.getInt(columnIndex)){
					// PAUSED and PENDING fall through, so a paused download logs all three lines
					// before the break.
					case DownloadManager.STATUS_PAUSED:
						Logr.e("**************PDFLoaderActivity STATUS_PAUSED *****************id:"+id);
					case DownloadManager.STATUS_PENDING:
						Logr.e("**************PDFLoaderActivity STATUS_PENDING *****************id:"+id);
					case DownloadManager.STATUS_RUNNING:
						Logr.e("**************PDFLoaderActivity STATUS_RUNNING *****************id:"+id);
						//Downloading...
						break;
					case DownloadManager.STATUS_SUCCESSFUL:{
						// The content URI of the finished file is passed to the viewer, with the
						// PDF type forced.
						url = downloadManager.getUriForDownloadedFile(id);
						try {
							Intent viewDownloadIntent = new Intent(Intent.ACTION_VIEW);
							viewDownloadIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							viewDownloadIntent.addCategory(Intent.CATEGORY_DEFAULT);
							viewDownloadIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							viewDownloadIntent.setDataAndType(url ,"application/pdf");
							startActivity(viewDownloadIntent);
						} catch (ActivityNotFoundException e) {
							Toast.makeText(PDFLoaderActivity.this, "No PDF Viewer Installed", Toast.LENGTH_LONG).show();
						}		
						Logr.e("**************PDFLoaderActivity STATUS_SUCCESSFUL *****************id:"+id+",file:"+(url != null ? url.getPath() : "file null"));
						dismissProgress();
						break;
					}
					case DownloadManager.STATUS_FAILED:{
						Logr.e("**************PDFLoaderActivity STATUS_FAILED *****************id:"+id);
						// Removing the failed download and its key means the next downloadPdf has
						// no earlier download to remove.
						downloadManager.remove(preferences.getLong("downloadId", 0));
						preferences.edit().remove("downloadId").commit();
						dismissProgress();
						//Downloading failed
						break;
					}
					}
				}
				c.close();
			}
			catch (Exception e) {
				// Any error is shown as a toast and logged instead of escaping the receiver.
				Toast.makeText(PDFLoaderActivity.this, "Exception:"+e.getMessage(), Toast.LENGTH_LONG).show();
				Logr.e("**************PDFLoaderActivity queryDownloadStatus *****************:"+e.getMessage());
			}
		}
	};
	
	@SuppressLint("NewApi")
	public final void downloadPdf(String url) {
		try{
			// Cancels and removes the previous download, which also deletes its file, before a new
			// one is enqueued.
			if(preferences.contains("downloadId")){
				Long id = preferences.getLong("downloadId", 0);
				downloadManager.remove(id);
			}
			// An indeterminate dialog with a localized label, which stays up until the receiver or
			// onResume dismisses it.
			downloadDialog= ProgressDialog.show(PDFLoaderActivity.this, "", languageManager.getLabel("label_down_pdf_tips"), true);
	        Uri Download_Uri = Uri.parse(url);
	        DownloadManager.Request request = new DownloadManager.Request(Download_Uri);
	        //Restrict the types of networks over which this download may proceed.
	        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
	        //Set whether this download may proceed over a roaming connection.
	        request.setAllowedOverRoaming(false);
	        //Set the MIME content type of this download.  This will override the content type declared in the server's response.
	        request.setMimeType(MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(url)));
	        //Hide the system notification while the download is in progress
	        request.setShowRunningNotification(false);
	        //Keep the download out of the system Downloads UI
	        request.setVisibleInDownloadsUi(false);
	        // Every download goes to the same file name in the app's external Downloads directory.
	        request.setDestinationInExternalFilesDir(PDFLoaderActivity.this, Environment.DIRECTORY_DOWNLOADS, "TempFile.pdf");
	        long id = downloadManager.enqueue(request);
	        // commit writes synchronously, so the receiver can read the id as soon as a broadcast
	        // arrives.
	        preferences.edit().putLong("downloadId", id).commit();
		} catch (Exception e) {
			e.printStackTrace();
			Logr.e("**************PDFLoaderActivity downLoadPDFFile *****************File:"+url+",exception :"+e.getMessage());
		}
	}

	private void dismissProgress() {
		try {
			// Clearing the field after the dismiss turns repeated calls from the receiver and
			// onResume into no-ops.
			if (downloadDialog != null && downloadDialog.isShowing()) {
				downloadDialog.dismiss();
				downloadDialog = null;
			}
		} catch (Exception e) {
			Toast.makeText(PDFLoaderActivity.this, "Exception:"+e.getMessage(), Toast.LENGTH_LONG).show();
			Logr.e("**************PDFLoaderActivity onLoadCompare *****************:"+e.getMessage());
		}
	}

}
