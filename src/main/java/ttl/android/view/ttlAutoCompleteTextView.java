/*
 * An AutoCompleteTextView whose hint is localized from a label ID, whose colours and drawables are
 * re-applied through SkinEngineManager, and which can be driven by an external on-screen keyboard.
 * The label ID comes from the attrsLabel styleable in XML or from setLabelID, and changeLanguage
 * turns it into the hint. The resource ID setters only store names; onThemeChanged hands each one
 * to SkinEngineManager with its ThemeType. Keyboard callbacks act only while this view has focus,
 * and onUpdateText also needs setKeyBoardWheelUpdate(true) first.
 */
package ttl.android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;

import ttl.android.view.i18n.ILanguage;
import ttl.android.view.i18n.LanguageManager;
import ttl.android.view.theme.IChangeTheme;
import ttl.android.view.theme.SkinEngineManager;
import ttl.android.view.theme.ThemeType;
import ttl.android.winvest.pub.R;
import ttl.android.winvest.ui.adapter.OnEnterOrderKeyBoardListener;

public class ttlAutoCompleteTextView extends AutoCompleteTextView implements
		IComponentAttributes, ILanguage, IChangeTheme, OnEnterOrderKeyBoardListener {

	/**
	 * Stays null when the context-only constructor is used or the XML has no labelID attribute;
	 * changeLanguage then leaves the hint alone.
	 */
	private String labelID;
	private String backgroundColorRscID;
	private String backgroundDrawableRscID;
	private String textColorRscID;
	private String drawableRscID;
	/**
	 * Gate for onUpdateText; false by default, so pushed text is ignored until
	 * setKeyBoardWheelUpdate(true) is called.
	 */
	private boolean keyBoardWheelUpdate = false;
	
	public ttlAutoCompleteTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// "Done" action, no fullscreen extract UI
		setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_ACTION_DONE);
		// get & set labelid attribute
		extractAttributes(context, attrs);
	}

	public ttlAutoCompleteTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// "Done" action, no fullscreen extract UI
		setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_ACTION_DONE);
		// get & set labelid attribute
		extractAttributes(context, attrs);
	}

	/**
	 * Skips extractAttributes, so labelID stays null until setLabelID is called.
	 */
	public ttlAutoCompleteTextView(Context context) {
		super(context);
		// "Done" action, no fullscreen extract UI
		setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_ACTION_DONE);
	}

	@Override
	public void changeLanguage() {
		try {
			if (labelID != null && !labelID.equals(""))
			{
				String label = LanguageManager.getInstance().getLabel(labelID);
				// A missing or empty translation falls back to the raw ID as the hint, so an
				// untranslated key is still visible.
				if( label == null || label.equals("")) {
					this.setHint(labelID);
				} else {
					this.setHint(label);
				}
			}
		} catch (Exception e) {
			// Failures are only printed, so the previous hint stays in place.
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
	public void setDrawablei18nEnable(boolean flag) {
		
	}

	@Override
	public void extractAttributes(Context context, AttributeSet attrs) {
		try {
			TypedArray a = context.obtainStyledAttributes(attrs,
					R.styleable.attrsLabel);
			// The TypedArray must be recycled after reading; getString returns null when the
			// attribute is not set.
			labelID = a.getString(R.styleable.attrsLabel_labelID);
			a.recycle();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onEditTextKeyDown(int keyCode, KeyEvent event) {
		// The focus check keeps a keyboard shared by several fields from typing into views that
		// are not focused.
		if(this.isFocused())
			this.onKeyDown(keyCode, event);
	}

	@Override
	public void onEditTextKeyUp(int keyCode, KeyEvent event) {
		if(this.isFocused())
			this.onKeyUp(keyCode, event);
	}

	@Override
	public void onUpdateText(String ss) {
		if (!keyBoardWheelUpdate) return;
		if (this.isFocused()) {
			this.setText(ss);
			// Puts the caret after the new text; for null the text is set empty and the caret goes
			// to 0.
			this.setSelection(ss == null ? 0 : ss.length());
		}
	}

	@Override
	public void offDefualtKeyBoard() {
		// TYPE_NULL tells the input method there is no editable text type, so input is expected to
		// come from the external keyboard callbacks.
		this.setInputType(InputType.TYPE_NULL);
	}

	@Override
	public void setKeyBoardWheelUpdate(boolean flag) {
		this.keyBoardWheelUpdate = flag;
	}

	@Override
	public void onClickAcNum() {
		// Clears the field only when it has focus.
		if( this.isFocused() ) 
			this.setText("");
	}
	
	@Override
	public void setTextColorRscID(String textColorRscID) {
		this.textColorRscID = textColorRscID;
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
	public void onThemeChanged() {
		// Passes each stored resource ID with its ThemeType; any ID whose setter was never called
		// is passed as null.
		SkinEngineManager.getInstance().onThemeChangeBy(this.textColorRscID, ThemeType.TEXTCOLOR, this);
		SkinEngineManager.getInstance().onThemeChangeBy(this.backgroundColorRscID, ThemeType.BACKGROUND_COLOR, this);
		SkinEngineManager.getInstance().onThemeChangeBy(this.backgroundDrawableRscID, ThemeType.BACKGROUND_DRAWABLE, this);
		SkinEngineManager.getInstance().onThemeChangeBy(this.drawableRscID, ThemeType.DRAWABLE, this);
	}
}
