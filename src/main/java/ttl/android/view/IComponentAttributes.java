package ttl.android.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A themed view with a text label looked up by LanguageManager, reading both from its layout
 * attributes.
 */
public interface IComponentAttributes extends IThemeAttributes {

	public void setLabelID(String labelID);

	public String getLabelID();

	public void extractAttributes(Context context, AttributeSet attrs);
}
