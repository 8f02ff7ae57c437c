/*
 * Drives one progress indicator, chosen by the runtime type of the object passed to the
 * constructor: a ProgressBar, a ProgressDialog, an Activity's window progress bar, or any other
 * View that is only shown and hidden. show resets the counters and makes the indicator visible,
 * storing a tag on views. setBytes and increment move it forward, done fills it, and hide removes
 * it. When hide is called off the UI thread, this object posts itself to the main looper as a
 * Runnable. A hide with a different tag leaves a tagged view in place.
 */
package ttl.android.utility;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;

public class Progress implements Runnable {

	private ProgressDialog progressDialog;
	private Activity activity;
	private ProgressBar progressBar;
	private View view;
	// View.setTag(int, Object) takes only a key of an application's package (top byte 2 or more);
	// no resource of this app is in package 0x10.
	private static int tagKey = 0x10000001;
	private boolean indeterminate;

	private String pendingTag;
	private int progressCount;
	private int maxProgress;

	/**
	 * The checks run in order, so a ProgressBar, which is also a View, goes into progressBar and
	 * not view. An object of none of these types leaves every field null, and every later call
	 * then does nothing.
	 */
	public Progress(Object progressView) {
		if (progressView instanceof ProgressBar)
			progressBar = (ProgressBar) progressView;
		else if (progressView instanceof ProgressDialog)
			progressDialog = (ProgressDialog) progressView;
		else if (progressView instanceof Activity)
			activity = (Activity) progressView;
		else if (progressView instanceof View)
			view = (View) progressView;
	}

	// call before using Progress
	public void reset() {
		if (progressBar != null) {
			progressBar.setProgress(0);
			progressBar.setMax(10000);
		}
		if (progressDialog != null) {
			progressDialog.setProgress(0);
			progressDialog.setMax(10000);
		}
		if (activity != null) {
			activity.setProgress(0);
		}
		// 10000 is the end of the Activity window progress range (0 to 10000). increment and done
		// cap the value at 9999, one short of that end.
		indeterminate = false;
		progressCount = 0;
		maxProgress = 10000;
	}

	// call to initialize for a download
	// If using progress call increment for each byte read
	public void setBytes(int bytes) {
		// A size of zero or less switches to indeterminate mode, where each increment adds exactly
		// 1 whatever the delta, against a nominal maximum of 10000.
		if (bytes <= 0) {
			indeterminate = true;
			bytes = 10000;
		}
		maxProgress = bytes;
		if (progressBar != null) {
			progressBar.setProgress(0);
			progressBar.setMax(bytes);
		}
		if (progressDialog != null) {
			progressDialog.setProgress(0);
			progressDialog.setMax(bytes);
		}
	}

	public void increment(int delta) {
		if (progressBar != null)
			progressBar.incrementProgressBy(indeterminate ? 1 : delta);
		if (progressDialog != null)
			progressDialog.incrementProgressBy(indeterminate ? 1 : delta);
		if (activity != null) {
			int progress;
			if (indeterminate) {
				// Post-increment, so the first call in this mode reports 0 and the second reports
				// 1.
				progress = progressCount++;
			} else {
				progressCount += delta;
				// Scales bytes read to the 0 to 10000 window range. The long cast keeps
				// progressCount * 10000 from overflowing int, and 512 of 2048 bytes gives 2500.
				progress = (int) ((long) progressCount * 10000 / maxProgress);
			}
			if (progress > 9999)
				progress = 9999;
			activity.setProgress(progress);
		}
	}

	public void done() {
		if (progressBar != null)
			progressBar.setProgress(progressBar.getMax());
		if (progressDialog != null)
			progressDialog.setProgress(progressDialog.getMax());
		if (activity != null)
			activity.setProgress(9999);
	}

	@Override
	public void run() {
		dismissProgress(pendingTag);
	}

	public void show(String tag) {
		// show calls reset, so setBytes must come after show, or its maximum is replaced by 10000.
		reset();
		if (progressDialog != null)
			progressDialog.show();
		if (activity != null) {
			activity.setProgressBarIndeterminateVisibility(true);
			activity.setProgressBarVisibility(true);
		}
		if (progressBar != null) {
			progressBar.setTag(tagKey, tag);
			progressBar.setVisibility(View.VISIBLE);
		}
		if (view != null) {
			view.setTag(tagKey, tag);
			view.setVisibility(View.VISIBLE);
		}
	}

	public void hide(String tag) {
		// Off the UI thread the tag is kept in a field and this object is posted. Two hides before
		// the post runs both dismiss with the later tag.
		if (Utils.isUIThread())
			dismissProgress(tag);
		else {
			pendingTag = tag;
			new Handler(Looper.getMainLooper()).post(this);
		}
	}

	// -----------------------------------------------------------------------
	// Internal
	// -----------------------------------------------------------------------

	private void dismissProgress(String tag) {
		if (progressDialog != null)
			progressDialog.dismiss();
		if (activity != null) {
			activity.setProgressBarIndeterminateVisibility(false);
			activity.setProgressBarVisibility(false);
		}
		View v = progressBar != null ? progressBar : view;
		if (v != null) {
			Object tagCheck = v.getTag(tagKey);
			// A view with no tag, or one shown with the same tag, is dismissed. A different tag,
			// including a null tag argument against a stored tag, leaves it as it is.
			if (tagCheck == null || tagCheck.equals(tag)) {
				// A plain View has its tag cleared but keeps its visibility. A ProgressBar, determinate
				// or not, is set to GONE.
				v.setTag(tagKey, null);
				if (progressBar != null)
					v.setVisibility(View.GONE);
			}
		}
	}
}
