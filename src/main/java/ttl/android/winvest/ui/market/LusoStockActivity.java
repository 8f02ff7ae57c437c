/*
 * Shows a chart image whose URL comes from the launch argument's second value, under a disclaimer
 * note. onCreate starts a ChartLoadTask only when that URL is non-empty and records it in the base
 * class's asyncTasks. The task downloads the bitmap off the main thread, then sets it as the image
 * view's background. A configuration change to portrait closes the screen, so the chart stays up
 * only while in landscape.
 */
package ttl.android.winvest.ui.market;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;

import ttl.android.utility.Logr;
import ttl.android.utility.Utils;
import ttl.android.view.ttlImageView;
import ttl.android.view.ttlLinearLayout;
import ttl.android.winvest.WinvestFileManager;
import ttl.android.winvest.custom_control.ttlDisclaimerNoteLayout;
import ttl.android.winvest.pub.R;
import ttl.android.winvest.ttlActivity;
import ttl.android.winvest.ui.common.AbstractAsyncTask;
import ttl.android.winvest.ui.common.RefreshListAsyncTask;

public class LusoStockActivity extends ttlActivity {
	/**
	 * Assigned in onCreate before any ChartLoadTask starts; the task writes to it when its
	 * download finishes.
	 */
	private ttlImageView chartImage;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.luso_stock_layout);
		ttlLinearLayout contentLayout = (ttlLinearLayout) this.getContentView();
		contentLayout.setBackgroundRscID("bg_homebackground");

		AbstractAsyncTask task;
		chartImage = (ttlImageView) this.findViewById(R.id.imgChart);
		ttlDisclaimerNoteLayout _disclaimerNote = (ttlDisclaimerNoteLayout) this
				.findViewById(R.id.marketFilperDisclaimerNote);
		_disclaimerNote.setDisclaimerNoteVisibility(true);
		_disclaimerNote.setQuoteType(1);

		String imgUrl = (String) launchArgument.getArgumentValue2();
		// With a null or empty URL no task runs, and the image view keeps whatever the layout gave
		// it.
		if (!Utils.isNullOrEmpty(imgUrl)) {
			task = new ChartLoadTask(imgUrl);
			task.execute((Object[]) null);
			asyncTasks.add(task);

		}

	}

	final class ChartLoadTask extends RefreshListAsyncTask {
		private String imageUrl;

		public ChartLoadTask(String imageUrl) {
			this.imageUrl = imageUrl;

		}

		@Override
		public final Object doInBackground(Object[] params) {
			return downloadBitmap();
		}

		/**
		 * Any exception from the download is printed and swallowed, so the method returns null and
		 * doStuffWithResult receives null.
		 */
		private Bitmap downloadBitmap() {
			Bitmap image = null;
			try {
				image = WinvestFileManager.getInstance().getBitmapFormUrl(
						imageUrl);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return image;
		}

		@Override
		public final void doStuffWithResult(Object result) {

			Bitmap image = (Bitmap) result;
			BitmapDrawable bd = new BitmapDrawable(image);

			chartImage.setBackgroundDrawable(null);
			chartImage.setBackgroundDrawable(bd);
		}

	}

	/**
	 * Stores this layout's root view id in the base-class field rootViewId before onCreate runs.
	 */
	public LusoStockActivity() {
		super(false);
		rootViewId = R.id.rootLusoStockLayout;
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		// Orientation is read from the current resources rather than from newConfig. Landscape
		// only logs, portrait finishes the activity, and any other value does nothing.
		if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			Logr.i("info", "lusoStock landscape");

		} else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
			Logr.i("info", "lusoStock portrait");
			finish();
		}
	}
}
