package ttl.android.winvest.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import ttl.android.view.ttlImageView;
import ttl.android.view.ttlTextView;
import ttl.android.winvest.pub.R;

/**
 * <p>
 * This adapter binds UpDownColorFling items to the up/down color item layout.
 * 
 */
public class UpDownColorFlingAdapter extends ttlBaseFlingAdapter<UpDownColorFling> {
	
	/** The up text. */
	private ttlTextView upTextView = null;

	/** The down text. */
	private ttlTextView downTextView = null;

	/** The up image. */
	private ttlImageView upImageView;

	/** The down image. */
	private ttlImageView downImageView;

	/**
	 * Constructor that sets the Context and the items.
	 * 
	 * @param context
	 *            the context
	 * @param items
	 *            the UpDownColorFling items
	 */
	public UpDownColorFlingAdapter(Context context, ArrayList<UpDownColorFling> items) {
		super(context, items);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		// A new view is inflated on every call and convertView is not reused, so no state carries
		// over between rows.
		View v = LayoutInflater.from(getContext()).inflate(R.layout.updown_color_item, null);
		// These fields are overwritten on each call and afterwards refer to the views of the last
		// row built.
		upTextView = (ttlTextView) v.findViewById(R.id.label_Up_text);
		downTextView = (ttlTextView) v.findViewById(R.id.label_Down_text);
		upImageView = (ttlImageView) v.findViewById(R.id.imgRise);
		downImageView = (ttlImageView) v.findViewById(R.id.imgFall);
		UpDownColorFling setting = this.getItem(position);
		// A null item returns the inflated layout unbound.
		if (setting != null) {
			upTextView.setText(setting.getUpTextRscId());
			downTextView.setText(setting.getDownTextRscId());
			// setTextColor takes a color value, so the stored color ints must already be resolved
			// colors.
			upTextView.setTextColor(setting.getUpColorRscId());
			downTextView.setTextColor(setting.getDownColorRscId());
			upImageView.setBackgroundResource(setting.getUpImageRscId());
			downImageView.setBackgroundResource(setting.getDownImageRscId());
			upTextView.changeLanguage();
			downTextView.changeLanguage();
		}
		return v;
	}

}
