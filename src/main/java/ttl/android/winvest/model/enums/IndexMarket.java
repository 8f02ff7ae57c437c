/*
 * Market banners for index screens. Four parallel switches give each market a label key, a loaded
 * drawable, a drawable resource id and a drawable name. A new constant needs a case in every
 * switch; otherwise the defaults apply: null, null, 0 and the HK banner name.
 */
package ttl.android.winvest.model.enums;

import android.graphics.drawable.Drawable;

import ttl.android.winvest.Winvest;
import ttl.android.winvest.pub.R;

public enum IndexMarket {

	HKI, CNI, I18N, VNI;	
	
	public final String getIndexLabelID()
	{
		switch (this)
		{
		case CNI:
			return "label_china_banner";
		case HKI:
			return "label_hk_banner";
		case I18N:
			return "label_world_banner";
		case VNI:
			return "label_vn_banner";
		default:
			return null;
		}
	}
	
	/**
	 * Loads through the Winvest.getInstance() resources, so the application instance must already
	 * exist when this is called.
	 */
	public final Drawable getBackgroundImageDrawable()
	{		
		switch (this)
		{
		case CNI:
			return Winvest.getInstance().getResources().getDrawable(R.drawable.banner_china);
		case HKI:
			return Winvest.getInstance().getResources().getDrawable(R.drawable.banner_hk);
		case I18N:
			return Winvest.getInstance().getResources().getDrawable(R.drawable.banner_globe);
		case VNI:
			return Winvest.getInstance().getResources().getDrawable(R.drawable.banner_vietnam);
		default:
			return null;
		}			
	}
	
	/**
	 * An unhandled constant returns 0, which is not a valid resource id.
	 */
	public final int getBackgroundImageRscID()
	{
		switch (this)
		{
		case CNI:
			return R.drawable.banner_china;
		case HKI:
			return R.drawable.banner_hk;
		case I18N:
			return R.drawable.banner_globe;
		case VNI:
			return R.drawable.banner_vietnam;
		default:
			return 0;
		}
	}
	
	/**
	 * Unlike the other three methods, the default falls back to a real name, "index_banner_hk",
	 * rather than to null or 0.
	 */
	public final String getBackgroundDrawableIdBy()
	{
		switch (this)
		{
		case CNI:
			return "index_banner_ch";
		case HKI:
			return "index_banner_hk";
		case I18N:
			return "index_banner_global";
		case VNI:
			return "index_banner_vn";
		default:
			return "index_banner_hk";
		}
	}
}
