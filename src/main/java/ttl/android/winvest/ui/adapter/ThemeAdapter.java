/*
 * Shows a list of theme packages, each row with a cover image, name and size, and downloads or
 * applies a theme when its row is clicked. getView loads covers through BitmapLoadTask and, once
 * every cover is in the WinvestFileManager cache, draws from that cache. It also re-marks the
 * stored system theme's row when the last row is built. A click starts a DownloadTask on a new
 * thread whose getFile either streams the zip to external storage or takes the copy already there,
 * and reports through a DownloadHandler by message codes. The handler shares downloadHandler,
 * appliedHandler, canClick and popupShowing with the adapter; on finish it unzips if needed, marks
 * the row, unmarks the previously applied one and notifies the theme listener.
 */
package ttl.android.winvest.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ttl.android.utility.FileUtils;
import ttl.android.utility.Utils;
import ttl.android.view.theme.SkinEngineManager;
import ttl.android.view.theme.ZipUtil;
import ttl.android.view.ttlImageView;
import ttl.android.view.ttlLinearLayout;
import ttl.android.view.ttlTextView;
import ttl.android.winvest.WinvestFileManager;
import ttl.android.winvest.WinvestPreferenceManager;
import ttl.android.winvest.pub.R;
import ttl.android.winvest.ui.adm.OnThemeChangeListener;
import ttl.android.winvest.ui.common.model.SkinInfo;

/**
 * Keeps one download in flight through downloadHandler, while appliedHandler points at the row
 * whose theme was last applied, so a later apply can send that row code 4 to clear its mark.
 */
public class ThemeAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {
	private Context context;
	private List<SkinInfo> skinList;
	private SkinInfo selectedInfo;
	/**
	 * Relative to the public external storage directory; zips are stored there as the theme ID
	 * plus ".zip".
	 */
	private String themeDirPath = "AWinVest" + File.separator + "ThemePkg";
	/**
	 * Null until the first cover loads; getView reads from it only once it holds as many entries
	 * as skinList, e.g. 5 of 5.
	 */
	private Map<String, Bitmap> bitmapMap = null;
	private DownloadHandler downloadHandler = null;
	private DownloadHandler appliedHandler = null;
	private DownloadTask downloadTask = null;
	private List<DownloadRecord> downloadRecords;
	private PopupWindow popupWindow = null;
	private OnThemeChangeListener themeChangeListener;
	private boolean popupShowing = false;
	/**
	 * Cleared once a transfer ends and the apply popup is due, and set again when the handler
	 * applies the theme, so clicks in between are ignored.
	 */
	private boolean canClick = true;
	/**
	 * Seeded at construction, so clicks within the first second are ignored.
	 */
	private long lastClickTime = 0;

	public ThemeAdapter(Context context, List<SkinInfo> infos) {
		this.context = context;
		this.skinList = infos;
		lastClickTime = System.currentTimeMillis();
		// A missing or malformed download_theme.txt is only printed, and downloadRecords then
		// stays null.
		try {
			String downInfo = readDownloadInfo();
			downloadRecords = parseDownloadInfo(downInfo);

		} catch (JSONException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public int getCount() {
		return skinList.size();
	}

	@Override
	public SkinInfo getItem(int position) {
		return skinList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater mInflater = LayoutInflater.from(context);
		View v = mInflater.inflate(R.layout.theme_adapter_item_layout, null);
		ttlImageView imgTemplate = (ttlImageView) v.findViewById(R.id.img_template);
		android.view.ViewGroup.LayoutParams params = imgTemplate.getLayoutParams();
		// Sets the cover height to 64 dp, converted to pixels, on the params object before the row
		// is attached.
		params.height = Utils.dip2px(context, 64);
		v.findViewById(R.id.topLayout);
		ttlLinearLayout bottomLayout = (ttlLinearLayout) v.findViewById(R.id.bottomLayout);
		v.findViewById(R.id.isSelect);
		ttlImageView imggetDownload = (ttlImageView) v.findViewById(R.id.imgdownload);
		v.findViewById(R.id.imgrefrence);
		TextView pkgSize = (ttlTextView) v.findViewById(R.id.pkg_size);
		TextView adapterText = (ttlTextView) v.findViewById(R.id.pkg_name);
		v.findViewById(R.id.progressbar);

		SkinInfo skinInfo = getItem(position);
		if (skinInfo != null) {
			String adapterString = skinInfo.getThemeName();
			pkgSize.setText(FileUtils.byteCountToDisplaySize(skinInfo.getPackageSize()));
			adapterText.setText(adapterString);

			// The stored system theme's row gets a task in already-downloaded mode, which only
			// re-marks the row through code 20.
			if (WinvestPreferenceManager.getInstance().getSysThemeID().equals(skinInfo.getThemeID())) {
				downloadTask = new DownloadTask(skinInfo, v, true);
			}
			// The task starts from the last row's build, after the matching row has had its chance
			// to set downloadTask.
			if (position == getCount() - 1 && downloadTask != null) {
				new Thread(downloadTask).start();
				downloadHandler = downloadTask.handler;
			}
			// Downloaded themes hide the size and download area; the others show the download
			// icon.
			if (WinvestFileManager.getInstance().isDownLoaded(skinInfo.getThemeID()))
				bottomLayout.setVisibility(View.GONE);
			else
				imggetDownload.setVisibility(View.VISIBLE);
			if (bitmapMap != null && bitmapMap.size() == skinList.size()) {
				imgTemplate.setBackgroundDrawable(null);
				imgTemplate.setBackgroundDrawable(new BitmapDrawable(bitmapMap.get(skinInfo.getCoverurl())));
			} else {
				BitmapRequest request = new BitmapRequest(imgTemplate, skinInfo.getCoverurl());
				new BitmapLoadTask().execute(request);
			}
		}
		v.setTag(skinInfo);
		return v;
	}

	/**
	 * Clearing running stops getFile's loop after its current chunk, so it sends neither code 5
	 * nor 2; code 3 hides the progress bar.
	 */
	public void cancelThemeHandler() {
		if (downloadHandler != null) {
			Message msg = new Message();
			msg.what = 3;
			downloadHandler.running = false;
			downloadHandler.sendMessage(msg);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
		SkinInfo info = getItem(position);
		// Ignores clicks on the selected item, clicks within 1000 ms of the last accepted one, and
		// clicks while canClick is false; e.g. a click 600 ms after the last is dropped.
		if (selectedInfo != info && Math.abs(System.currentTimeMillis() - lastClickTime) > 1000 && canClick) {
			// Choosing the theme that is already applied only cancels any running download and
			// makes the applied row's handler current again.
			if (appliedHandler != null && appliedHandler.info == info) {
				lastClickTime = System.currentTimeMillis();
				selectedInfo = info;
				cancelThemeHandler();
				downloadHandler = appliedHandler;
				return;
			}
			lastClickTime = System.currentTimeMillis();
			selectedInfo = info;

			// Downloaded themes show the popup at once; for a new download, code 5 shows it when
			// the transfer ends.
			if (WinvestFileManager.getInstance().isDownLoaded(info.getThemeID())) {
				showPopup(view);
			}
			cancelThemeHandler();

			// The old handler was cancelled first, so its loop stops before the new task replaces
			// downloadHandler.
			downloadTask = new DownloadTask(info, view, WinvestFileManager.getInstance().isDownLoaded(info.getThemeID()));
			new Thread(downloadTask).start();
			downloadHandler = downloadTask.handler;

		}
	}

	/**
	 * Each call creates a new full-screen popup and keeps it in popupWindow, which the handler
	 * dismisses after applying a theme; popupShowing makes getFile wait 300 ms before sending code
	 * 20.
	 */
	public void showPopup(View view) {
		popupWindow = new PopupWindow(context);
		LayoutInflater inflater = LayoutInflater.from(context);
		View v = inflater.inflate(R.layout.theme_translation_popupwindow_layout, null);
		popupWindow.setContentView(v);
		popupWindow.setWindowLayoutMode(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		popupWindow.showAtLocation(view, Gravity.TOP | Gravity.LEFT, 0, 0);
		popupShowing = true;
	}

	/**
	 * Returns null for a null name or URL or on an I/O, URL or protocol error; otherwise returns
	 * the file, even when a cancel stopped the loop early. isSD true means the zip is already on
	 * storage, so only code 20 is sent.
	 */
	public File getFile(String filename, URL url, View view, SkinInfo info, DownloadHandler handler, boolean isSD) {
		if (filename == null || url == null)
			return null;
		long totalSize = 0;

		File file = null;
		try {
			file = new File(Environment.getExternalStoragePublicDirectory(themeDirPath), filename);
			if (!isSD) {

				Environment.getExternalStoragePublicDirectory(themeDirPath).mkdirs();
				file.createNewFile();
				HttpURLConnection urlConnection;
				urlConnection = (HttpURLConnection) url.openConnection();
				urlConnection.setRequestMethod("GET");
				urlConnection.setDoOutput(false);
				urlConnection.connect();

				OutputStream outputStream = new FileOutputStream(file);
				InputStream inputStream = null;
				try {
				inputStream = urlConnection.getInputStream();
				byte buffer[] = new byte[1024];
				int len;
				// A missing or zero content length throws an exception that getFile does not
				// catch; DownloadTask.run prints it and no end code is sent.
				int total = urlConnection.getContentLength();
				if (total <= 0) {
					throw new RuntimeException("can't catch file ");
				}
				if (inputStream == null) {
					throw new RuntimeException("stream is null");
				}
				// total is an int, so the int constructor fills the total field, while the long
				// totalSize below selects the progress constructor.
				handler.progressState = new DownloadProgress(view, total);
				if (handler.running) {
					Message msg = new Message();
					msg.what = 0;
					msg.obj = handler.progressState;
					handler.sendMessage(msg);
				}
				// Each chunk sends code 1 with the running byte count, e.g. three full 1024-byte
				// reads give 3072. running is checked after the write, so a cancel takes effect
				// after the current chunk.
				while ((len = inputStream.read(buffer)) != -1) {
					outputStream.write(buffer, 0, len);
					totalSize += len;
					handler.progressState = new DownloadProgress(view, totalSize);
					Message msg = new Message();
					msg.what = 1;
					msg.obj = new DownloadProgress(view, totalSize);
					handler.sendMessage(msg);
					if (!handler.running)
						break;
				}
				} finally {
					if (inputStream != null)
						inputStream.close();
					outputStream.close();
					urlConnection.disconnect();
				}
				// After a full transfer, clicks are blocked and code 5 shows the popup; the 300 ms
				// sleep gives it time to appear before code 2 unzips and applies the theme.
				if (handler.running) {
					canClick = false;
					Message msg1 = new Message();
					msg1.what = 5;
					msg1.obj = null;
					handler.sendMessage(msg1);
					try {
						Thread.sleep(300);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					handler.progressState = new DownloadProgress(view, file, info);
					Message msg = new Message();
					msg.what = 2;
					msg.obj = handler.progressState;
					handler.sendMessage(msg);
				}
				return file;
			} else {
				if (popupShowing)
					try {
						Thread.sleep(300);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				handler.progressState = new DownloadProgress(view, file, info);
				Message msg = new Message();
				msg.what = 20; // From sdcard
				msg.obj = handler.progressState;
				handler.sendMessage(msg);
				return file;
			}
		} catch (MalformedURLException e) {
			e.printStackTrace();
			return null;
		} catch (ProtocolException e) {
			e.printStackTrace();
			return null;
		} catch (IOException e) {
			e.printStackTrace();
			if (file != null)
				file.delete();
			Message msg = new Message();
			msg.what = 3;
			handler.sendMessage(msg);
			return null;
		}

	}

	/**
	 * Writes id and version for every downloaded theme in the list as a JSON array, replacing the
	 * app-private file that readDownloadInfo and parseDownloadInfo read back.
	 */
	public void saveDownloadInfo() throws IOException, JSONException {
		OutputStream output = context.openFileOutput("download_theme.txt", Context.MODE_PRIVATE);
		JSONArray array = new JSONArray();
		for (int i = 0; i < getCount(); i++) {
			SkinInfo info = getItem(i);
			JSONObject obj = new JSONObject();
			if (WinvestFileManager.getInstance().isDownLoaded(info.getThemeID())) {
				obj.put("id", info.getThemeID());
				obj.put("version", info.getVersionNo());
				array.put(obj);
			}
		}
		output.write(array.toString().getBytes());
		output.close();
	}

	/**
	 * Null input yields null rather than an empty list; an entry without an id or version key
	 * throws JSONException.
	 */
	public List<DownloadRecord> parseDownloadInfo(String result) throws JSONException {
		if (result == null)
			return null;
		JSONArray array = new JSONArray(result);
		List<DownloadRecord> records = new ArrayList<ThemeAdapter.DownloadRecord>();
		for (int i = 0; i < array.length(); i++) {
			JSONObject obj = array.getJSONObject(i);
			DownloadRecord record = new DownloadRecord(obj.getString("id"), obj.getString("version"));
			records.add(record);
		}
		return records;
	}

	/**
	 * Bytes are decoded with the platform default charset, matching getBytes in saveDownloadInfo.
	 */
	public String readDownloadInfo() throws IOException {
		InputStream input = context.openFileInput("download_theme.txt");
		String result = null;
		if (input != null) {

			byte buffer[] = new byte[1024];
			int len;
			ByteArrayOutputStream output = new ByteArrayOutputStream();
			while ((len = input.read(buffer)) != -1) {
				output.write(buffer, 0, len);
			}
			output.close();
			input.close();
			result = output.toString();
		}
		return result;
	}

	public void setOnThemeChangeListener(OnThemeChangeListener listener) {
		this.themeChangeListener = listener;
	}

	/**
	 * Fetches one cover at full size off the main thread. On the main thread it then stores the
	 * cover in the shared cache, sets it as the row background and refreshes bitmapMap from that
	 * cache.
	 */
	final class BitmapLoadTask extends AsyncTask<BitmapRequest, Void, Bitmap> {
		BitmapRequest param = null;

		@Override
		protected final Bitmap doInBackground(BitmapRequest... params) {
			param = params[0];
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inSampleSize = 1;
			Bitmap bitmap = WinvestFileManager.getInstance().getBitmapFormUrl(params[0].url, options);
			return bitmap;
		}

		@Override
		protected final void onPostExecute(Bitmap bitmap) {
			super.onPostExecute(bitmap);
			try {
				// A failing save is only printed; the image is still shown.
				WinvestFileManager.getInstance().saveThemeAdapterBitmapMap(param.url, bitmap);
			} catch (Exception e) {
				e.printStackTrace();
			}
			param.imageView.setBackgroundDrawable(null);
			param.imageView.setBackgroundDrawable(new BitmapDrawable(bitmap));
			bitmapMap = WinvestFileManager.getInstance().getThemeAdapterBitmapMap();
		}
	}

	/**
	 * One id and version pair read back from download_theme.txt.
	 */
	final class DownloadRecord {
		private String themeId;
		private String version;

		public DownloadRecord(String id, String version) {
			this.themeId = id;
			this.version = version;
		}
	}

	/**
	 * Carries one of three payloads: the content length for code 0, the byte count for code 1, or
	 * the finished file and theme for codes 2 and 20.
	 */
	final class DownloadProgress {
		int total;
		long progress;
		File file;
		private View view;
		private SkinInfo info;

		public DownloadProgress(View v, File file, SkinInfo info) {
			view = v;
			this.file = file;
			this.info = info;
		}

		public DownloadProgress(View v, long progress) {
			view = v;
			this.progress = progress;
		}

		public DownloadProgress(View v, int total) {
			view = v;
			this.total = total;
		}
	}

	final class BitmapRequest {
		String url;
		ttlImageView imageView;

		public BitmapRequest(ttlImageView v, String url) {
			this.url = url;
			this.imageView = v;
		}
	}

	/**
	 * Bound to the looper of the thread that constructs it, which is the list's thread in getView
	 * and onItemClick, so its view updates run there while getFile posts from the worker. getFile
	 * reads running, and cancelThemeHandler clears it.
	 */
	final class DownloadHandler extends Handler {
		private View view;
		private ProgressBar progressBar;
		private ttlLinearLayout bottomLayout;
		private ttlImageView selectIcon;
		private ttlLinearLayout topLayout;
		SkinInfo info;
		DownloadProgress progressState;
		boolean running = true;

		public DownloadHandler(View v, SkinInfo info) {
			this.view = v;
			this.info = info;
			progressBar = (ProgressBar) v.findViewById(R.id.progressbar);
			bottomLayout = (ttlLinearLayout) v.findViewById(R.id.bottomLayout);
			selectIcon = (ttlImageView) v.findViewById(R.id.isSelect);
			topLayout = (ttlLinearLayout) v.findViewById(R.id.topLayout);
		}

		@Override
		public final void handleMessage(Message msg) {
			// Codes: 0 shows the bar and sets its max, 1 sets progress, 2 marks a finished
			// download, 20 a zip already on storage, 3 hides the bar, 4 unmarks a row, 5 shows the
			// popup.
			switch (msg.what) {
			case 0:
				progressBar.setVisibility(View.VISIBLE);
				progressBar.setMax(((DownloadProgress) msg.obj).total);
				break;
			case 1:
				// The long byte count is narrowed to int to fit the bar's range.
				progressBar.setProgress(Long.valueOf(((DownloadProgress) msg.obj).progress).intValue());
				break;
			case 2:
				// Download successful
			case 20: {
				// From sdcard
				progressBar.setVisibility(View.GONE);
				bottomLayout.setVisibility(View.GONE);
				// Only a fresh download is unzipped; code 20 skips the unzip.
				if (msg.what == 2) {
					DownloadProgress progress = (DownloadProgress) msg.obj;
					ZipUtil.unZipTheme4SD(context, progress.file, "AWinVestTheme");
				}
				topLayout.setBackgroundResource(R.drawable.theme_adapter_item_bg2);
				selectIcon.setVisibility(View.VISIBLE);
				// If another theme was applied before, its row gets code 4, which restores the
				// unselected background and hides its select icon.
				if (appliedHandler != null && appliedHandler.info != downloadHandler.info) {
					Message refreshMsg = new Message();
					refreshMsg.what = 4;
					refreshMsg.obj = appliedHandler.progressState;
					appliedHandler.sendMessage(refreshMsg);
				}
				// The list marking the current theme's item again (each time it builds its rows) applies
				// nothing anew: applying rebuilds the rows, which would mark and apply it again.
				if (msg.what == 2 || !info.getThemeID().equals(SkinEngineManager.getInstance().getCurrentThemeId())) {
					WinvestPreferenceManager.getInstance().setSysThemeID(info.getThemeID());
					// The previous theme's pictures are dropped from the cache, so the screens redraw in the new theme.
					SkinEngineManager.getInstance().clearDrawableCache();
					SkinEngineManager.getInstance().setCurrentThemeId(info.getThemeID());
					themeChangeListener.OnChangeListener(info);
				}
				// The newest handler becomes the applied one, clicks are accepted again and the
				// popup closes.
				appliedHandler = downloadHandler;
				canClick = true;
				if (popupWindow != null) {
					popupWindow.dismiss();
					popupShowing = false;
				}
				break;
			}
			case 3:
				progressBar.setVisibility(View.GONE);
				break;
			case 4:
				topLayout.setBackgroundResource(R.drawable.theme_adapter_item_bg1);
				selectIcon.setVisibility(View.GONE);
				break;
			case 5:
				showPopup(view);
				break;
			}
			super.handleMessage(msg);
		}
	}

	/**
	 * The handler is made in the constructor on the caller's thread; run then calls getFile on the
	 * new thread, passing isDownloaded as the isSD flag.
	 */
	final class DownloadTask implements Runnable {
		private boolean isDownloaded;
		private View view;
		private SkinInfo info;
		DownloadHandler handler;

		public DownloadTask(SkinInfo info, View view, boolean isDownloaded) {
			this.info = info;
			this.view = view;
			this.isDownloaded = isDownloaded;
			handler = new DownloadHandler(view, info);
		}

		@Override
		public final void run() {
			try {
				// Looper.prepare gives this worker thread its own looper.
				Looper.prepare();
				getFile(info.getThemeID() + ".zip", new URL(info.getPackageurl()), view, info, handler, isDownloaded);
				Looper.myLooper().quit();
				Looper.loop();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
