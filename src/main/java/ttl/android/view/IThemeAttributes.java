package ttl.android.view;

/**
 * A view whose colours and images come from the current theme, by theme resource id.
 */
public interface IThemeAttributes {

	public void setBackgroundRscID(String backgroundRscID);

	public void setBackgroundColorRscID(String backgroundColorRscID);

	public void setDrawableRscID(String drawableRscID);

	public void setTextColorRscID(String textColorRscID);

	public void setDrawablei18nEnable(boolean enable);
}
