/*
 * Runs background work behind a modal progress popup and hands a non-null result to
 * doStuffWithResult on the UI thread. A null result or a cancel shows the error text as a toast
 * instead. Subclasses supply doInBackground and doStuffWithResult.
 */
package ttl.android.winvest.ui.common.dialog;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.widget.Toast;

public abstract class LoadingDialog <Input, Result>extends AsyncTask<Input, ErrorMessage, Result> {
	private ProgressDialog	progressDialog;
	protected Activity			activity;
	private int							messageResId;
	private int							errorResId;

	public LoadingDialog(Activity activity,int loadingMessageId, int errorMessageId) {
		this.activity =activity;
		this.messageResId = loadingMessageId;
		this.errorResId = errorMessageId;
	}
	
	@Override
	public void onCancelled (){
		Toast.makeText(activity, errorResId, 2000).show();	
		super.onCancelled();
	}
	@Override
	public void onPreExecute() {
		// Waiting popup
	    String message = activity.getString(messageResId);
		progressDialog = ProgressDialog.show(activity, "", message, true,true,new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				// Cancelling the popup, for example with back, cancels the task with interruption,
				// so onCancelled runs instead of onPostExecute.
				LoadingDialog.this.cancel(true);
			}
			});
		super.onPreExecute();
	}

	@Override
	public void onPostExecute(Result result) {
		super.onPostExecute(result);
		progressDialog.dismiss();
		if (result != null) {
			doStuffWithResult(result);
		} else {
			Toast.makeText(activity, errorResId, 2000).show();			
		}
	}

	@Override
	abstract public Result doInBackground(Input... input);
	abstract public void doStuffWithResult(Result result);
}
