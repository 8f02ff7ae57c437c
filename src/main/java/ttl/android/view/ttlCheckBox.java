/*
 * A CheckBox whose text is localized from a label ID and whose colours and drawables, including a
 * text colour state list, are re-applied through SkinEngineManager. The label ID comes from the
 * attrsLabel styleable or setLabelID, and changeLanguage uses it as the checkbox text. Resource
 * setters only store IDs, and onThemeChanged passes each one with its ThemeType.
 */
package ttl.android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.CheckBox;

import ttl.android.view.i18n.ILanguage;
import ttl.android.view.i18n.LanguageManager;
import ttl.android.view.theme.IChangeTheme;
import ttl.android.view.theme.SkinEngineManager;
import ttl.android.view.theme.ThemeType;
import ttl.android.winvest.pub.R;

public class ttlCheckBox extends CheckBox implements IComponentAttributes,
		ILanguage, IChangeTheme {

	/**
	 * Starts empty rather than null, but extractAttributes overwrites it with null when the XML
	 * has no labelID; changeLanguage skips both cases.
	 */
	private String labelID = "";
	private String textColorRscID;
	/**
	 * ID for a text colour state list, passed as ThemeType.TEXTCOLOR_SELECTOR; only
	 * setTextColorStateRscID sets it.
	 */
	private String textColorSelectorRscID;
	private String backgroundDrawableRscID;
	private String backgroundColorRscID;
	private String drawableRscID;

	public ttlCheckBox(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// get & set labelid attribute
		extractAttributes(context, attrs);
	}

	public ttlCheckBox(Context context, AttributeSet attrs) {
		super(context, attrs);
		// get & set labelid attribute
		extractAttributes(context, attrs);
	}

	public ttlCheckBox(Context context) {
		super(context);

	}

	@Override
	public void changeLanguage() {
		try {
			if (labelID != null && !labelID.equals("")) {
				String label = LanguageManager.getInstance().getLabel(labelID);
				// A missing translation shows the raw label ID as the text.
				if (label == null || label.equals("")) {
					this.setText(labelID);
				} else {
					this.setText(label);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void setLabelID(String labelID) {
		this.labelID = labelID;
	}

	@Override
	public String getLabelID() {
		return this.labelID;
	}

	@Override
	public void extractAttributes(Context context, AttributeSet attrs) {
		try {
			TypedArray a = context.obtainStyledAttributes(attrs,
					R.styleable.attrsLabel);
			labelID = a.getString(R.styleable.attrsLabel_labelID);
			a.recycle();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onThemeChanged() {
		// One try covers all five calls, so an exception in one skips the calls after it.
		try {
			SkinEngineManager.getInstance().onThemeChangeBy(this.textColorRscID,
					ThemeType.TEXTCOLOR, this);
			SkinEngineManager.getInstance().onThemeChangeBy(this.textColorSelectorRscID,
					ThemeType.TEXTCOLOR_SELECTOR, this);
			SkinEngineManager.getInstance().onThemeChangeBy(
					this.backgroundColorRscID, ThemeType.BACKGROUND_COLOR,
					this);
			SkinEngineManager.getInstance().onThemeChangeBy(
					this.backgroundDrawableRscID,ThemeType.BACKGROUND_DRAWABLE,
					this);
			SkinEngineManager.getInstance().onThemeChangeBy(this.drawableRscID,
					ThemeType.DRAWABLE, this);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void setTextColorRscID(String textColorRscID) {
		this.textColorRscID = textColorRscID;
	}
	
	/**
	 * This setter does not override an interface method, so callers must use this class type to
	 * set the selector ID.
	 */
	public void setTextColorStateRscID(String textColorSelectorRscID) {
		this.textColorSelectorRscID = textColorSelectorRscID;
	}
	
	@Override
	public void setBackgroundRscID(String backgroundRscID) {
		this.backgroundDrawableRscID = backgroundRscID;
	}

	@Override
	public void setDrawableRscID(String drawableRscID) {
		this.drawableRscID = drawableRscID;
	}

	@Override
	public void setBackgroundColorRscID(String backgroundColorRscID) {
		this.backgroundColorRscID = backgroundColorRscID;
	}

	@Override
	public void setDrawablei18nEnable(boolean flag) {
		
	}

}
