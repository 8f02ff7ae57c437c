/*
 * An ImageButton whose background color, background drawable and drawable can be reskinned at
 * runtime from keys set through its setters. It has no label, so it takes part only in the theme
 * cascade, not the language one.
 */
package ttl.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

import ttl.android.view.theme.IChangeTheme;
import ttl.android.view.theme.SkinEngineManager;
import ttl.android.view.theme.ThemeType;

/**
 * [ImageButton]标签解析代表类
 * 
 */
public class ttlImageButton extends ImageButton implements IThemeAttributes,
		IChangeTheme {

	/**
	 * Keys for SkinEngineManager, null until their setters run.
	 */
	private String backgroundRscID;
	private String drawableRscID;
	private String backgroundColorRscID;

	public ttlImageButton(Context context) {
		super(context);
	}

	public ttlImageButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public ttlImageButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void onThemeChanged() {
		// There is no try block here, so an exception reaches the caller. Inside a container's
		// loop shown in these classes, it ends that container's pass over the remaining children.
		SkinEngineManager.getInstance().onThemeChangeBy(backgroundColorRscID,
				ThemeType.BACKGROUND_COLOR, this);
		SkinEngineManager.getInstance().onThemeChangeBy(backgroundRscID,
				ThemeType.BACKGROUND_DRAWABLE, this);
		SkinEngineManager.getInstance().onThemeChangeBy(drawableRscID,
				ThemeType.DRAWABLE, this);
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
