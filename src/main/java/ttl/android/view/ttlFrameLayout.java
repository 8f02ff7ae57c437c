/*
 * A FrameLayout that takes part in the language and skin cascades. It restyles its own background
 * color, background drawable and drawable from stored keys. It then passes both changeLanguage and
 * onThemeChanged on to each direct child that implements the matching interface. Deeper views are
 * reached only when a child container forwards the call in turn.
 */
package ttl.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import ttl.android.view.i18n.ILanguage;
import ttl.android.view.theme.IChangeTheme;
import ttl.android.view.theme.SkinEngineManager;
import ttl.android.view.theme.ThemeType;

/**
 * [FrameLayout]标签解析代表类
 * 
 */
public class ttlFrameLayout extends FrameLayout implements IThemeAttributes,
		ILanguage, IChangeTheme {

	/**
	 * Skin keys set only by the setters below and read by onThemeChanged; null until set.
	 */
	private String backgroundRscID;
	private String drawableRscID;
	private String backgroundColorRscID;

	public ttlFrameLayout(Context context) {
		super(context);
	}

	public ttlFrameLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public ttlFrameLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * 实现语言改变接口方法
	 */
	@Override
	public void changeLanguage() {
		// Visits direct children in index order; the layout itself has no label to translate.
		for (int i = 0; i < this.getChildCount(); i++) {
			View currentView = this.getChildAt(i);
			if (currentView instanceof ILanguage) {
				((ILanguage) currentView).changeLanguage();
			}
		}
	}

	/**
	 * 实现换肤接口方法
	 */
	@Override
	public void onThemeChanged() {
		// Own skin is applied before the children. One try block covers both steps, so an
		// exception stops every later child from being restyled and is only printed.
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
