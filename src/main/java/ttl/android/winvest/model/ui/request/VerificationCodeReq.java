/*
 * Carries width, height and theme strings with the inherited request settings. The sizes stay
 * text, so nothing here parses or bounds them.
 */
package ttl.android.winvest.model.ui.request;

public class VerificationCodeReq extends UIReqBaseModel {

	private static final long serialVersionUID = -8848149262197695429L;
	
	private String width;
	private String height;
	private String theme;
	
	public String getWidth() {
		return width;
	}
	public void setWidth(String width) {
		this.width = width;
	}
	/**
	 * The height field is read and written through getHeigth and setHeigth.
	 */
	public String getHeigth() {
		return height;
	}
	public void setHeigth(String height) {
		this.height = height;
	}
	public String getTheme() {
		return theme;
	}
	public void setTheme(String theme) {
		this.theme = theme;
	}

	
}
