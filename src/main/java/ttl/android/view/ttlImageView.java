/*
 * An ImageView that reskins its background color, background drawable and image from stored keys.
 * The background key can also follow the current language: when enabled, onThemeChanged adds a
 * suffix for the language before asking SkinEngineManager for the drawable. This lets one view
 * show a per-language background image.
 */
package ttl.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import ttl.android.view.i18n.LanguageManager;
import ttl.android.view.theme.IChangeTheme;
import ttl.android.view.theme.SkinEngineManager;
import ttl.android.view.theme.ThemeType;

/**
 * [ImageView]标签解析代表类
 * 
 */
public class ttlImageView extends ImageView implements IThemeAttributes,
		IChangeTheme {

	/**
	 * Base key for the background drawable; it is never modified, and suffixes are added only to a
	 * local copy.
	 */
	private String backgroundRscID;
	private String backgroundColorRscID;
	private String drawableRscID;
	// 背景图片国际化
	private boolean drawableI18nEnabled = false;

	public ttlImageView(Context context) {
		super(context);
	}

	public ttlImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ttlImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * 实现换肤接口方法
	 */
	@Override
	public void onThemeChanged() {
		// 控件背景颜色换肤
		SkinEngineManager.getInstance().onThemeChangeBy(backgroundColorRscID,
				ThemeType.BACKGROUND_COLOR, this);

		// 是否启用背景图片国际化
		String themedBackgroundRscID = backgroundRscID;
		// Working on a local copy keeps repeated theme changes from piling suffixes onto the
		// stored key.
		if (drawableI18nEnabled && themedBackgroundRscID != null) {
			LanguageManager languageMgr = LanguageManager.getInstance();
			// For example bg_banner becomes bg_banner_en under en_US and bg_banner_zh under zh_CN
			// or zh_TW; any other language keeps bg_banner.
			if ("en_US".equals(languageMgr.getCurrentLanguageID())) {
				themedBackgroundRscID += "_en";
			} else if ("zh_CN".equals(languageMgr.getCurrentLanguageID())
					|| "zh_TW".equals(languageMgr.getCurrentLanguageID())) {
				themedBackgroundRscID += "_zh";
			}
		}

		// 控件背景图片换肤
		SkinEngineManager.getInstance().onThemeChangeBy(themedBackgroundRscID,
				ThemeType.BACKGROUND_DRAWABLE, this);
		// 控件Drawable图片换肤
		SkinEngineManager.getInstance().onThemeChangeBy(drawableRscID,
				ThemeType.DRAWABLE, this);
	}

	/**
	 * 控件设置字体颜色id接口方法
	 */
	@Override
	public void setTextColorRscID(String textcolorRscId) {
	}

	/**
	 * 控件设置背景图片id接口方法
	 */
	@Override
	public void setBackgroundRscID(String backgroundRscID) {
		this.backgroundRscID = backgroundRscID;
	}

	/**
	 * 控件设置Drawable资源图片id接口方法
	 */
	@Override
	public void setDrawableRscID(String drawableRscID) {
		this.drawableRscID = drawableRscID;
	}

	/**
	 * 控件设置背景颜色id接口方法
	 */
	@Override
	public void setBackgroundColorRscID(String backgroundColorRscID) {
		this.backgroundColorRscID = backgroundColorRscID;
	}

	/**
	 * 控件设置图片国际化可用接口方法
	 */
	@Override
	public void setDrawablei18nEnable(boolean enable) {
		// Read only by onThemeChanged, so a change takes effect on the next theme change.
		this.drawableI18nEnabled = enable;
	}

}
