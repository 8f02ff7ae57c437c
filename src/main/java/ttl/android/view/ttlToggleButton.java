/*
 * Toggle button whose on and off captions come from a language manager and whose colours and
 * drawables are restyled by a skin engine. A label key, read from layout attributes or set later,
 * selects a list of maps from the language manager. changeLanguage scans that list for the "On"
 * and "Off" entries and shows the one matching the checked state. onThemeChanged hands each of
 * four stored resource ids, set through the setters, to the skin engine with its theme type.
 */
package ttl.android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ToggleButton;

import java.util.List;

import ttl.android.utility.Utils;
import ttl.android.view.i18n.ILanguage;
import ttl.android.view.i18n.LanguageManager;
import ttl.android.view.i18n.LanguageMap;
import ttl.android.view.theme.IChangeTheme;
import ttl.android.view.theme.SkinEngineManager;
import ttl.android.view.theme.ThemeType;
import ttl.android.winvest.pub.R;

public class ttlToggleButton extends ToggleButton implements IComponentAttributes,ILanguage,IChangeTheme{

	private String drawableRscID;
	private String backgroundColorRscID;
	private String textColorRscID;
	private String backgroundRscID;
	private String labelID;
	
	public void changeLanguage() {
		
		try{
			
			if(!Utils.isNullOrEmpty(labelID)){
				List<LanguageMap> map = LanguageManager.getInstance().getLabelArray(labelID);
				if(map!=null)
				{
					String labelOn = lookupLabel(map,"On");
					String labelOff = lookupLabel(map,"Off");
				
					setTextOn(labelOn);
					setTextOff(labelOff);
					// The displayed text is set directly as well, so the new caption shows at once
					// for the current state.
					if(isChecked()){
						setText(labelOn);
					}else
					{
						setText(labelOff);
					}
					
				}
				
			}else{
				// With no label key both captions are cleared, while the text already shown is
				// left as it is.
				setTextOn("");
				setTextOff("");
			}
			
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * Returns the value from the first map in list order that holds the key, as a string, or an
	 * empty string if the list is null or no map has it; for example, with maps {On=Yes} and
	 * {On=Ja, Off=Nein}, looking up "On" gives "Yes" and "Off" gives "Nein".
	 */
	private static String lookupLabel(List<LanguageMap> map,String constant){
		
		String result="";
		if(map != null)
		{
			for (int i = 0; i < map.size(); i++) {
				
				// Check if that associative array contain the constant
				LanguageMap entry = map.get(i);
				if(entry.containsKey(constant)){
				
					result = entry.get(constant).toString();
					break;
				}
			}
		}
		
		return result;
		
	}

	/**
	 * @param labelID the labelID to set
	 */
	public void setLabelID(String labelID) {
		this.labelID = labelID;
	}

	/**
	 * @return the labelID
	 */
	public String getLabelID() {
		return labelID;
	}
	
	public void extractAttributes(Context context, AttributeSet attrs) {
		try{
			int[] viewAttrs = R.styleable.attrsLabel;
			TypedArray ta = context.obtainStyledAttributes(attrs,viewAttrs);
			labelID = ta.getString(R.styleable.attrsLabel_labelID);
			ta.recycle();
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	public ttlToggleButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		extractAttributes(context,attrs);
	}

	public ttlToggleButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		extractAttributes(context,attrs);
	}

	/**
	 * Without an attribute set no label key is read, so it stays null until setLabelID is called,
	 * and changeLanguage then clears the captions.
	 */
	public ttlToggleButton(Context context) {
		super(context);
	}
	
	
	public void onThemeChanged(){
		SkinEngineManager.getInstance().onThemeChangeBy(textColorRscID, ThemeType.TEXTCOLOR, this);
		SkinEngineManager.getInstance().onThemeChangeBy(backgroundColorRscID, ThemeType.BACKGROUND_COLOR, this);
		SkinEngineManager.getInstance().onThemeChangeBy(backgroundRscID, ThemeType.BACKGROUND_DRAWABLE, this);
		SkinEngineManager.getInstance().onThemeChangeBy(drawableRscID, ThemeType.DRAWABLE, this);
	}
	
	public void setDrawablei18nEnable(boolean isEnable)
	{
		
	}
	
	public void setTextColorRscID(String rscID)
	{
		this.textColorRscID = rscID;
	}
	
	public void setBackgroundRscID(String rscID)
	{
		this.backgroundRscID = rscID;
	}
	
	public void setDrawableRscID(String rscID)
	{
		this.drawableRscID = rscID;
	}
	
	public void setBackgroundColorRscID(String rscID)
	{
		this.backgroundColorRscID = rscID;
	}
	
}
