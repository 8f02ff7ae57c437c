/*
 * Lists the available skins in a grid and relays theme changes. onCreate copies each entry of the
 * skin engine's skin map into a SkinInfo and hands the list to a ThemeAdapter, which also handles
 * grid item clicks. It then rewires the header back button so the adapter's pending theme work is
 * cancelled on leaving. OnChangeListener is the adapter's callback: it passes the chosen skin on
 * and refreshes this screen's skinned views. getImage and readStream download a URL into a byte
 * array.
 */
package ttl.android.winvest.ui.adm;

import android.os.Bundle;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import ttl.android.view.theme.SkinInfoMap;
import ttl.android.view.ttlGridView;
import ttl.android.view.ttlLinearLayout;
import ttl.android.winvest.WinvestFileManager;
import ttl.android.winvest.custom_control.ttlMainHeaderControl;
import ttl.android.winvest.pub.R;
import ttl.android.winvest.ttlActivity;
import ttl.android.winvest.ui.adapter.ThemeAdapter;
import ttl.android.winvest.ui.common.model.SkinInfo;

public class ThemeActivity extends ttlActivity implements OnThemeChangeListener
{

	private ttlGridView themeGrid;
	ThemeAdapter themeAdapter;
	private ttlLinearLayout rootLayout;

	public ThemeActivity()
	{
		super(true);
		this.rootViewId = R.id.rootThemeLayout;
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.theme_layout);
		rootLayout = (ttlLinearLayout) getContentView();
		rootLayout.setBackgroundRscID("bg_homebackground");

		mainHeader = (ttlMainHeaderControl) findViewById(R.id.themeHeader);
		mainHeader.enableHome(false);
		mainHeader.setHeaderTitle(R.string.label_Default_Theme);
		mainHeader.setHeaderLabelID("label_Default_Theme");
		themeGrid = (ttlGridView) findViewById(R.id.theme_list);
		
		WinvestFileManager.getInstance().setContext(this);
		Map skins = skinEngineManager.getSkinInfos();
		// With no skins, the grid gets no adapter and the back button keeps the header's own
		// listener.
		if (skins != null && !skins.isEmpty())
		{

			final List<SkinInfo> skinInfos = new ArrayList<SkinInfo>();
			// The map is raw, so its values are cast unchecked, and the list follows the map's
			// iteration order.
			for (SkinInfoMap skinInfoMap : (Collection<SkinInfoMap>) skins.values())
			{
				SkinInfo skinInfo = new SkinInfo();
				skinInfo.setCoverSize(skinInfoMap.getCoverSize());
				skinInfo.setCoverurl(skinInfoMap.getCoverurl());
				skinInfo.setPackageSize(skinInfoMap.getPackageSize());
				skinInfo.setPackageurl(skinInfoMap.getPackageurl());
				skinInfo.setThemeID(skinInfoMap.getThemeID());
				skinInfo.setThemeCName(skinInfoMap.getThemeCName());
				skinInfo.setThemeCTName(skinInfoMap.getThemeCTName());
				skinInfo.setThemeEName(skinInfoMap.getThemeEName());
				skinInfo.setVersionNo(skinInfoMap.getVersionNo());

				skinInfos.add(skinInfo);
			}
			themeAdapter = new ThemeAdapter(getBaseContext(), skinInfos);
			themeAdapter.setOnThemeChangeListener(this);
			// This replaces the header's listener, so the header's own click handling is called
			// first and the adapter's handler is cancelled afterwards.
			mainHeader.getTxtBackBtn().setOnClickListener(new View.OnClickListener()
			{
				@Override
				public final void onClick(View view)
				{
					mainHeader.onClick(view);
					themeAdapter.cancelThemeHandler();
				}
			});
			themeGrid.setAdapter(themeAdapter);
			themeGrid.setOnItemClickListener(themeAdapter);
		}
	}

	/**
	 * Opens a GET connection with a 6000 ms connect timeout and returns the body only for HTTP
	 * 200; any other status returns null. The connection is disconnected in every case, and IO
	 * errors propagate to the caller.
	 */
	public byte[] getImage(String urlString) throws IOException
	{
		URL url = new URL(urlString);
		HttpURLConnection conn = (HttpURLConnection) url.openConnection();
		try
		{
		conn.setRequestMethod("GET");
		conn.setConnectTimeout(6 * 1000);
		if (conn.getResponseCode() == HttpURLConnection.HTTP_OK)
		{
			InputStream inputStream = conn.getInputStream();
			try
			{
				byte[] data = readStream(inputStream);
				return data;
			}
			finally
			{
				inputStream.close();
			}
		}
		return null;
		}
		finally
		{
			conn.disconnect();
		}
	}

	/**
	 * 从输入流中获取字节数组
	 */
	private static byte[] readStream(InputStream inputStream) throws IOException
	{
		// Reads 1024 bytes at a time until read returns -1, so the stream is consumed to its end.
		// The stream is closed here and again by getImage.
		ByteArrayOutputStream bout = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		int len = 0;
		while ((len = inputStream.read(buffer)) != -1)
		{
			bout.write(buffer, 0, len);
		}
		bout.close();
		inputStream.close();

		return bout.toByteArray();
	}

	@Override
	public void OnChangeListener(SkinInfo skin)
	{
		// When the object held by activityRef implements OnThemeChangeListener, it receives the
		// skin first. This screen then redraws its root layout and header icon for the new theme.
		if (activityRef.get() instanceof OnThemeChangeListener)
		{
			((OnThemeChangeListener) activityRef.get())
					.OnChangeListener(skin);
		}
		rootLayout.onThemeChanged();
		mainHeader.changeHomeLeftDrawable(false);

	}

}
