/*
 * Declares one callback, OnChangeListener, that receives a SkinInfo value.
 */
package ttl.android.winvest.ui.adm;

import ttl.android.winvest.ui.common.model.SkinInfo;

public interface OnThemeChangeListener {
	public void OnChangeListener(SkinInfo skinInfo);
}
