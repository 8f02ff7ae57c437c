/*
 * An EditText whose hint is localized from a label key and whose colors and background can be
 * reskinned, with an optional font shrink so the text fits the field's width. Constructors read
 * the label key and the fontResizeable flag from the attrsLabel styleable. initPaint then records
 * the starting text size and a private Paint used only for measuring. Both text edits and width
 * changes lead into shrinkTextToFit, which lowers the size one pixel at a time until the text fits
 * or a floor is reached.
 */
package ttl.android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.EditText;

import ttl.android.view.i18n.ILanguage;
import ttl.android.view.i18n.LanguageManager;
import ttl.android.view.theme.IChangeTheme;
import ttl.android.view.theme.SkinEngineManager;
import ttl.android.view.theme.ThemeType;
import ttl.android.winvest.pub.R;

/**
 * [EditText]标签解析代表类
 * 
 */
public class ttlEditText extends EditText implements IComponentAttributes,
		ILanguage, IChangeTheme {

	private String labelID;
	private String textColorRscID;
	private String backgroundColorRscID;
	private String backgroundRscID;
	/**
	 * Off unless set by XML or setFontResizeable; while false, neither text nor size changes alter
	 * the font.
	 */
	private boolean fontResizeable = false;

	public ttlEditText(Context context) {
		super(context);
		// The context-only constructor skips attribute reading but still needs the measuring Paint
		// and size bounds.
		initPaint();
	}

	public ttlEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		extractAttributes(context, attrs);
		initPaint();
	}

	public ttlEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		extractAttributes(context, attrs);
		initPaint();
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
				// Unlike the text widgets, the translation goes into the hint, so typed input is
				// never overwritten by a language switch.
				this.setHint(labelID);
			} else {
				this.setHint(label);
			}
		} catch (Exception e) {
			// Failures are printed and swallowed, leaving the previous hint in place.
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
			this.fontResizeable = a.getBoolean(R.styleable.attrsLabel_fontResizeable, false);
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
		// 控件字体颜色换肤
		SkinEngineManager.getInstance().onThemeChangeBy(textColorRscID,
				ThemeType.TEXTCOLOR, this);
		// 控件背景颜色换肤
		SkinEngineManager.getInstance().onThemeChangeBy(backgroundColorRscID,
				ThemeType.BACKGROUND_COLOR, this);
		// 控件背景图片换肤
		SkinEngineManager.getInstance().onThemeChangeBy(backgroundRscID,
				ThemeType.BACKGROUND_DRAWABLE, this);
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

	public void setFontResizeable(boolean fontResizeable) {
		this.fontResizeable = fontResizeable;
	}

	/**
	 * 设置文字内容自适应框的大小
	 */
	private static float sizeThreshold = 7;
	private static float defaultTextSize = 20f;
	private Paint paint;
	/**
	 * Starting size in pixels for each fit attempt, taken once from getTextSize at construction;
	 * later shrinks do not change it.
	 */
	private float baseTextSize;
	private float minTextSize;

	private void initPaint() {
		this.paint = new Paint();
		// Copies the view's paint so test sizes can be measured without touching the size actually
		// drawn.
		this.paint.set(this.getPaint());
		this.baseTextSize = getTextSize();
		if (this.baseTextSize <= sizeThreshold) {
			// A starting size of 7 px or less is replaced by 20 px, so the loop always has room to
			// shrink from.
			this.baseTextSize = defaultTextSize;
		}
		this.minTextSize = sizeThreshold;
	}

	private void shrinkTextToFit(String changedText, int parentWidth) {

		// A width of zero means the view has not been laid out yet; onSizeChanged retries once a
		// real width arrives.
		if (parentWidth <= 0 || !this.fontResizeable) {
			return;
		}

		int availableWidth = parentWidth - this.getPaddingLeft()
				- this.getPaddingRight();
		float trySize = this.baseTextSize;
		this.paint.setTextSize(trySize);

		// With base 20 and floor 7 the loop tries 19, 18 and so on, stopping at the first size
		// whose measured width fits inside the padding, or at 7 if none does.
		while ((trySize > this.minTextSize)
				&& (this.paint.measureText(changedText) > availableWidth)) {
			trySize -= 1;
			if (trySize <= this.minTextSize) {
				trySize = this.minTextSize;
				break;
			}

			this.paint.setTextSize(trySize);
		}

		// Pixel units are given explicitly because the sizes come from getTextSize, which reports
		// pixels.
		this.setTextSize(TypedValue.COMPLEX_UNIT_PX, trySize);
	}

	@Override
	protected void onTextChanged(CharSequence text, int start,
			int lengthBefore, int lengthAfter) {
		super.onTextChanged(text, start, lengthBefore, lengthAfter);
		if (this.fontResizeable) {
			int parentWidth = this.getWidth();
			// getWidth is still 0 before the first layout, so early text changes return at once
			// inside shrinkTextToFit.
			shrinkTextToFit(text.toString(), parentWidth);
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		if (w != oldw && this.fontResizeable) {
			// Only a width change triggers a refit; height-only changes leave the font alone.
			shrinkTextToFit(this.getText().toString(), w);
		}
	}

	/**
	 * Converts all characters within the input field to uppercase
	 */
	public void toUpperAll() {
		// setTransformationMethod replaces any previous method, so toUpperAll and toLowerAll
		// override each other.
		this.setTransformationMethod(new CapTransformationMethod());
	}

	/**
	 * Converts all characters within the input field to lowercase
	 */
	public void toLowerAll() {
		this.setTransformationMethod(new LowerTransformationMethod());
	}

}
