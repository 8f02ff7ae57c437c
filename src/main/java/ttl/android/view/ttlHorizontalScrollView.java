/*
 * A HorizontalScrollView that joins the language and skin cascades. It restyles itself from three
 * stored keys and then passes theme and language changes to its direct children that implement the
 * matching interfaces. The platform lets a HorizontalScrollView hold at most one direct child, so
 * each loop visits at most one view.
 */
package ttl.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;

import ttl.android.view.i18n.ILanguage;
import ttl.android.view.theme.IChangeTheme;
import ttl.android.view.theme.SkinEngineManager;
import ttl.android.view.theme.ThemeType;

/**
 * [HorizontalScrollView]标签解析代表类
 * 
 */
public class ttlHorizontalScrollView extends HorizontalScrollView implements
		IThemeAttributes, ILanguage, IChangeTheme {

	/**
	 * Skin keys filled only by the setters and passed unchanged to SkinEngineManager; null until
	 * set.
	 */
	private String drawableRscID;
	private String backgroundRscID;
	private String backgroundColorRscID;

	public ttlHorizontalScrollView(Context context) {
		super(context);
	}

	public ttlHorizontalScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ttlHorizontalScrollView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * 实现换肤接口方法
	 */
	@Override
	public void onThemeChanged() {
		// Own background color, background drawable and drawable are applied before the child. An
		// exception in any step skips the rest and is printed, not rethrown.
		try {
			SkinEngineManager.getInstance().onThemeChangeBy(backgroundColorRscID,
					ThemeType.BACKGROUND_COLOR, this);
			SkinEngineManager.getInstance().onThemeChangeBy(backgroundRscID,
					ThemeType.BACKGROUND_DRAWABLE, this);
			SkinEngineManager.getInstance().onThemeChangeBy(drawableRscID,
					ThemeType.DRAWABLE, this);

			for (int i = 0; i < this.getChildCount(); i++) {
				View currentView = this.getChildAt(i);
				if (currentView instanceof IChangeTheme) {
					((IChangeTheme) currentView).onThemeChanged();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 实现语言改变接口方法
	 */
	@Override
	public void changeLanguage() {
		// Language changes carry no own label here; they are only forwarded to the content child.
		for (int i = 0; i < this.getChildCount(); i++) {
			View currentView = this.getChildAt(i);
			if (currentView instanceof ILanguage) {
				((ILanguage) currentView).changeLanguage();
			}
		}
	}

	/**
	 * 控件设置字体颜色id接口方法
	 */
	@Override
	public void setTextColorRscID(String stringId) {
	}

	/**
	 * 控件设置背景图片id接口方法
	 */
	@Override
	public void setBackgroundRscID(String stringId) {
		this.backgroundRscID = stringId;
	}

	/**
	 * 控件设置Drawable资源图片id接口方法
	 */
	@Override
	public void setDrawableRscID(String stringId) {
		this.drawableRscID = stringId;
	}

	/**
	 * 控件设置背景颜色id接口方法
	 */
	@Override
	public void setBackgroundColorRscID(String stringId) {
		this.backgroundColorRscID = stringId;
	}

	/**
	 * 控件设置Drawable资源图片国际化可用接口方法
	 */
	@Override
	public void setDrawablei18nEnable(boolean enable) {
	}

}
