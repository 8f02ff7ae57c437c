/*
 * A LinearLayout that joins the language and skin cascades. It applies its own background color,
 * background drawable and drawable keys through SkinEngineManager and then forwards theme and
 * language changes to its direct children that implement the matching interfaces. Only the context
 * and context-plus-attributes constructors exist.
 */
package ttl.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import ttl.android.view.i18n.ILanguage;
import ttl.android.view.theme.IChangeTheme;
import ttl.android.view.theme.SkinEngineManager;
import ttl.android.view.theme.ThemeType;

/**
 * [LinearLayout]标签解析代表类
 * 
 */
public class ttlLinearLayout extends LinearLayout implements IThemeAttributes,
		ILanguage, IChangeTheme {

	/**
	 * Skin keys filled only by the setters; null until set.
	 */
	private String drawableRscID;
	private String backgroundRscID;
	private String backgroundColorRscID;

	public ttlLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ttlLinearLayout(Context context) {
		super(context);
	}

	/**
	 * 实现语言改变接口方法
	 */
	@Override
	public void changeLanguage() {
		// Direct children only, in index order; nested containers forward further themselves.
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
		// Own skin first, then children, all in one try block. A failure stops the remaining
		// children and is printed rather than rethrown.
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
