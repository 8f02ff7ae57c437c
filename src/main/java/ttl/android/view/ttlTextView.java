package ttl.android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import ttl.android.view.i18n.ILanguage;
import ttl.android.view.i18n.LanguageManager;
import ttl.android.view.theme.IChangeTheme;
import ttl.android.view.theme.SkinEngineManager;
import ttl.android.view.theme.ThemeType;
import ttl.android.winvest.pub.R;

/**
 *                 ttlTextView
 * 
 */
public class ttlTextView extends TextView implements 
                      IComponentAttributes,
                      ILanguage, IChangeTheme {

	/** static variables */
	private static float minTextSize = 7;
	/**
	 * This size is used when the initial size is 7 px or less.
	 */
	private static float defaultTextSize = 20;
	
	/** instance variables */
	private String labelId;
	private String textColorRes;
	private String textColorSelectorRes;
	private String backgroundRes;
	private String drawableRes;
	private String backgroundColorRes;
	private float shrinkFloor;
	private float originalTextSize;
	private Paint paint;
        /** whether the font size is resizeable or not */
        private boolean fontResizeable = false;
        
/**
 * Constructor
 * 
 *
 */
	public ttlTextView(Context context) {
		super(context);
		this.initTextSize();
	}

/**
 * Constructor
 * 
 *
 */
	public ttlTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		extractAttributes(context, attrs);
		this.initTextSize();
	}

/**
 * Constructor
 * 
 *
 */
	public ttlTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		extractAttributes(context, attrs);
		this.initTextSize();
	}
	
	/**
	 * change Language.
	 * 
	 *
	 * @return void
	 *
	 */
	@Override
	public void changeLanguage() {
		try {
			// With no label id, the current text is left unchanged.
			if((labelId == null) || (labelId.equals("")))
				return;
			String text = LanguageManager.getInstance().getLabel(labelId);
			if((text == null) || (text.equals(""))) {
				// A missing translation shows the label id itself.
				setText(labelId);
			} else {
				setText(text);
			}
		} catch(Exception exp) {
			exp.printStackTrace();
		}
	}

	@Override
	public void setDrawablei18nEnable(boolean enable) {
	}

	/**
	 * set Label ID.
	 * 
	 *
	 * @return void
	 *
	 */
	@Override
	public void setLabelID(String lableID) {
		this.labelId = lableID;
	}

	/**
	 * get Label ID.
	 * 
	 *
	 * @return the label ID
	 *
	 */
	@Override
	public String getLabelID() {
		return labelId;
	}

	/**
	 * extract Attributes.
	 * 
	 *
	 * @return void
	 *
	 */
	@Override
	public void extractAttributes(Context context, AttributeSet attrs)
	{
		try {
			TypedArray a = context.obtainStyledAttributes(attrs,R.styleable.attrsLabel);
			labelId = a.getString(R.styleable.attrsLabel_labelID);
                        // fontResizeable is still false while TextView's constructor runs, because
                        // field initializers run after super(). So onTextChanged skips shrinking
                        // before paint exists.
                        fontResizeable = a.getBoolean(R.styleable.attrsLabel_fontResizeable, false);
			a.recycle();
		} catch(Exception exp) {
			exp.printStackTrace();
		}
	}

	/**
	 * change Theme.
	 * 
	 *
	 * @return void
	 *
	 */
	@Override
	public void onThemeChanged() {
		try {
			SkinEngineManager.getInstance().onThemeChangeBy(textColorRes, ThemeType.TEXTCOLOR, this);
			SkinEngineManager.getInstance().onThemeChangeBy(textColorSelectorRes, ThemeType.TEXTCOLOR_SELECTOR, this);
			SkinEngineManager.getInstance().onThemeChangeBy(backgroundColorRes, ThemeType.BACKGROUND_COLOR, this);
			SkinEngineManager.getInstance().onThemeChangeBy(backgroundRes, ThemeType.BACKGROUND_DRAWABLE, this);
			SkinEngineManager.getInstance().onThemeChangeBy(drawableRes, ThemeType.DRAWABLE, this);
		} catch(Exception exp) {
			exp.printStackTrace();
		}
	}
	
	@Override
	public void setTextColorRscID(String text) {
		this.textColorRes = text;
	}

	/**
	 * set AttributeSet textColor Selector.
	 * 
	 *
	 * @return void
	 *
	 */
	public void setTextColorStateRscID(String text) {
		this.textColorSelectorRes = text;
	}

	@Override
	public void setBackgroundRscID(String text) {
		this.backgroundRes = text;
	}

	/**
	 * set AttributeSet Drawable.
	 * 
	 *
	 * @return void
	 *
	 */
	@Override
	public void setDrawableRscID(String text) {
		this.drawableRes = text;
	}

	/**
	 * set AttributeSet Background Color resource ID.
	 * 
	 *
	 * @return void
	 *
	 */
	@Override
	public void setBackgroundColorRscID(String text) {
		this.backgroundColorRes = text;
	}
        
        /**
         * whether this textview needs to have its font size dynamically shrunk to fit the text
         * @param resizeable - whether the font is resizeable or not
         */
        public void setFontResizeable(boolean resizeable) {
            this.fontResizeable = resizeable;
        }
	
	/**
	 * init Text Size.
	 * @return void
	 */
	private void initTextSize() {
		paint = new Paint();
		// A copy of the view's paint is used, so measuring at trial sizes never changes the drawn
		// text.
		paint.set(getPaint());
		// This size is in pixels. It is captured once, and later setTextSize calls do not update
		// it.
		originalTextSize = getTextSize();
		if(originalTextSize <= minTextSize) {
			originalTextSize = defaultTextSize;
		}
		shrinkFloor = minTextSize;
	}
	
/**
 * Shrinks the text size one step at a time, starting from the original size,
 * until the text fits the available width or the minimum size is reached.
 */
	private void shrinkTextToFit(String text, int width) {
		if(width > 0 && fontResizeable) {
			// Only the width inside the padding counts.
			int availableWidth = width - getPaddingLeft() - getPaddingRight();
			float textSize = originalTextSize;
			paint.setTextSize(textSize);
			// The size drops 1 px at a time from the original size. It stops at the first size
			// that fits, or at shrinkFloor.
			while(textSize > shrinkFloor && paint.measureText(text) > availableWidth) {
				textSize = textSize - 1f;
				if(textSize <= shrinkFloor) {
					textSize = shrinkFloor;
					break;
				}
				paint.setTextSize(textSize);
			}
			// The size is always reapplied in pixels, so shorter text grows back to the original
			// size.
			setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		}       
	}
	/**
	 * Called by TextView as the text displayed changes.  Checks to see if we need to 
	 * shrink or grow it now
	 */
	@Override
	protected void onTextChanged(CharSequence text, int start, int before, int after) {
		super.onTextChanged(text, start, before, after);
                if(fontResizeable) {
                    // shrink the text to fit it in the alloted space
                    int width = this.getWidth();
                    // Before layout the width is 0 and nothing is shrunk. onSizeChanged refits
                    // once a width exists.
                    shrinkTextToFit(text.toString(), width);
                }
	}
	
/**
 * Re-fits the text when the width changes.
 */
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// Height-only changes do not refit.
		if(w != oldw && fontResizeable) {
			shrinkTextToFit(this.getText().toString(), w);
		}
	}
	
	/**
	 * Sets the text size; delegates to TextView.
	 */
	@Override
	public void setTextSize(float size) {
		super.setTextSize(size);
	}
	
	/**
	 * Sets the text size in the given unit; delegates to TextView.
	 */
	@Override
	public void setTextSize(int unit, float size) {
		super.setTextSize(unit, size);
	}
}
