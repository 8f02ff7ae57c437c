/*
 * A CheckedTextView that the app's language and skin managers can relabel and restyle at runtime.
 * When it is built from XML, it reads a label key from the attrsLabel styleable. changeLanguage
 * turns that key into text through LanguageManager. onThemeChanged hands four color and drawable
 * keys to SkinEngineManager; those keys are set only through the setters.
 */
package ttl.android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.CheckedTextView;

import ttl.android.view.i18n.ILanguage;
import ttl.android.view.i18n.LanguageManager;
import ttl.android.view.theme.IChangeTheme;
import ttl.android.view.theme.SkinEngineManager;
import ttl.android.view.theme.ThemeType;
import ttl.android.winvest.pub.R;

/**
 * [CheckedTextView]标签解析代表类
 * 
 */
public class ttlCheckedTextView extends CheckedTextView implements IComponentAttributes, ILanguage, IChangeTheme {

	/**
	 * Label key resolved through LanguageManager. It stays null when the XML omits the attribute
	 * or the context-only constructor is used, and then changeLanguage leaves the text as it is.
	 */
	private String labelID;
	/**
	 * Skin resource keys, each null until its setter runs; onThemeChanged passes them unchanged to
	 * SkinEngineManager.
	 */
	private String textColorRscID;
	private String backgroundColorRscID;
	private String backgroundRscID;
	private String drawableRscID;

	public ttlCheckedTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		extractAttributes(context, attrs);
	}

	public ttlCheckedTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		extractAttributes(context, attrs);
	}

	/**
	 * Reads no XML attributes, so the label key can only come from setLabelID.
	 */
	public ttlCheckedTextView(Context context) {
		super(context);
	}

	/**
	 * 实现语言改变接口方法
	 */
	@Override
	public void changeLanguage() {
		try {
			if (labelID == null || labelID.equals("")) {
				return;
			}
			String label = LanguageManager.getInstance().getLabel(labelID);
			if (label == null || label.equals("")) {
				// With no translation found, the raw key itself is shown: a key such as title_ok
				// with no entry displays title_ok.
				this.setText(labelID);
			} else {
				this.setText(label);
			}
		} catch (Exception e) {
			// Any lookup failure is printed and swallowed, so this view cannot abort a language
			// switch; the previous text stays.
			e.printStackTrace();
		}
	}

	/**
	 * 实现属性提取接口方法
	 */
	@Override
	public void extractAttributes(Context context, AttributeSet attrs) {
		try {
			TypedArray a = context.obtainStyledAttributes(attrs,
					R.styleable.attrsLabel);
			this.labelID = a.getString(R.styleable.attrsLabel_labelID);
			// Gives the TypedArray back to the framework for reuse, so it must come after the last
			// read.
			a.recycle();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 控件设置id接口方法
	 */
	@Override
	public void setLabelID(String labelID) {
		this.labelID = labelID;

	}

	/**
	 * 控件获取id接口方法
	 */
	@Override
	public String getLabelID() {
		return this.labelID;
	}

	/**
	 * 实现换肤接口方法
	 */
	@Override
	public void onThemeChanged() {
		// Applies text color, background color, background drawable and then drawable, each keyed
		// by its own stored id.
		SkinEngineManager.getInstance().onThemeChangeBy(textColorRscID,
				ThemeType.TEXTCOLOR, this);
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
	public void setTextColorRscID(String textcolorRscId) {
		this.textColorRscID = textcolorRscId;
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
	 * 控件设置Drawable资源图片国际化可用接口方法
	 */
	@Override
	public void setDrawablei18nEnable(boolean enable) {
	}
}
