/*
 * A RelativeLayout that stores background-colour, background and drawable resource IDs and applies
 * them through SkinEngineManager when the theme changes. Both language and theme changes are
 * passed on to each direct child that implements the matching interface.
 */
package ttl.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import ttl.android.view.i18n.ILanguage;
import ttl.android.view.theme.IChangeTheme;
import ttl.android.view.theme.SkinEngineManager;
import ttl.android.view.theme.ThemeType;

public class ttlRelativeLayout extends RelativeLayout implements IThemeAttributes, ILanguage, IChangeTheme{
	private String backgroundColorRscId;
	private String backgroundRscId;
    private String drawableRscId;
    
	public ttlRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public ttlRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ttlRelativeLayout(Context context) {
		super(context);
	}

	@Override
	public void changeLanguage() {
		// Only direct children are visited, so nested views are reached only if each container
		// between them implements ILanguage.
		for (int i=0; i<getChildCount(); i++) {
			View v = getChildAt(i);
			if (v instanceof ILanguage) {
				((ILanguage)v).changeLanguage();
			}
		}		
	}

	@Override
	public void onThemeChanged() {
		// Its own three resources are applied first, then each child is notified.
		SkinEngineManager.getInstance().onThemeChangeBy(backgroundColorRscId, 
					ThemeType.BACKGROUND_COLOR, this);
		SkinEngineManager.getInstance().onThemeChangeBy(backgroundRscId, 
				ThemeType.BACKGROUND_DRAWABLE, this);
		
		SkinEngineManager.getInstance().onThemeChangeBy(drawableRscId, 
				ThemeType.DRAWABLE, this);
		
		for (int i=0; i<getChildCount(); i++) {
			View v = getChildAt(i);
			if (v instanceof IChangeTheme) {
				((IChangeTheme)v).onThemeChanged();
			}
		}		
	}

	/**
	 * Text colour and i18n drawables do not apply to this layout, so these setters do nothing.
	 */
	@Override
	public void setTextColorRscID(String rscID) {
	}

	@Override
	public void setDrawablei18nEnable(boolean i18nDrawable) {
	}

	@Override
	public void setBackgroundRscID(String rscID) {
		// Only stored here; it takes effect on the next onThemeChanged.
		this.backgroundRscId = rscID;
	}

	@Override
	public void setDrawableRscID(String rscID) {
		this.drawableRscId = rscID;
	}

	@Override
	public void setBackgroundColorRscID(String rscID) {
		this.backgroundColorRscId = rscID;
	}

}
