/*
 * A RadioButton whose text comes from a label key and whose text color, background color,
 * background drawable and drawable can be reskinned. Constructors that take attributes read the
 * label key from the attrsLabel styleable. changeLanguage resolves it through LanguageManager.
 * onThemeChanged sends the four skin keys, which are set only through the setters, to
 * SkinEngineManager.
 */
package ttl.android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RadioButton;

import ttl.android.view.i18n.ILanguage;
import ttl.android.view.i18n.LanguageManager;
import ttl.android.view.theme.IChangeTheme;
import ttl.android.view.theme.SkinEngineManager;
import ttl.android.view.theme.ThemeType;
import ttl.android.winvest.pub.R;

/**
 * [RadioButton]标签解析代表类
 * 
 */
public class ttlRadioButton extends RadioButton implements IComponentAttributes, ILanguage, IChangeTheme {

	/**
	 * Skin keys, each null until its setter runs.
	 */
	private String drawableRscID;
	private String backgroundRscID;
	private String textColorRscID;
	private String backgroundColorRscID;
	/**
	 * Starts empty rather than null. After attribute extraction it becomes whatever getString
	 * returns, which can be null when the attribute is absent.
	 */
	private String labelID = "";

	/**
	 * Reads no XML, so the label stays empty and changeLanguage does nothing until setLabelID is
	 * called.
	 */
	public ttlRadioButton(Context context) {
		super(context);
	}

	public ttlRadioButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		extractAttributes(context, attrs);
	}

	public ttlRadioButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		extractAttributes(context, attrs);
	}

	/**
	 * 实现语言改变接口方法
	 */
	@Override
	public void changeLanguage() {
		try {
			// A null or empty key leaves the current text unchanged.
			if (labelID == null || labelID.equals("")) {
				return;
			}
			String label = LanguageManager.getInstance().getLabel(labelID);
			if (label == null || label.equals("")) {
				// With no translation available the key itself is displayed, so a missing entry
				// for key_yes shows key_yes.
				this.setText(labelID);
			} else {
				this.setText(label);
			}
		} catch (Exception e) {
			// Errors are printed and swallowed so one button cannot halt a language switch.
			e.printStackTrace();
		}
	}

	/**
	 * 实现属性提取接口方法
	 */
	@Override
	public void extractAttributes(Context context, AttributeSet attrs) {
		try {
			TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.attrsLabel);
			this.labelID = a.getString(R.styleable.attrsLabel_labelID);
			// Returns the TypedArray to the framework pool; it must come after the read.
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
		// Text color, background color, background drawable and drawable are applied in that order
		// with no try block, so an exception reaches the caller.
		SkinEngineManager.getInstance().onThemeChangeBy(this.textColorRscID, ThemeType.TEXTCOLOR, this);
		SkinEngineManager.getInstance().onThemeChangeBy(this.backgroundColorRscID, ThemeType.BACKGROUND_COLOR, this);
		SkinEngineManager.getInstance().onThemeChangeBy(this.backgroundRscID, ThemeType.BACKGROUND_DRAWABLE, this);
		SkinEngineManager.getInstance().onThemeChangeBy(this.drawableRscID, ThemeType.DRAWABLE, this);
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
	public void setDrawableRscID(String drawableRscId) {
		this.drawableRscID = drawableRscId;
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
