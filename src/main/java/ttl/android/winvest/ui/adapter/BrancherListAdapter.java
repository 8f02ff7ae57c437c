/*
 * Turns a list of branch records into tappable list rows. getView builds each row from a layout,
 * applies theme colours and the background, and fills in the branch name and address in the
 * current app language, plus phone and fax. It hides the fax block when there is no fax, stores
 * the record in the row's tag and registers this adapter as the row's click listener. onClick
 * checks that the Google Maps MapActivity class can be loaded, then reads the record back from the
 * tag and opens the branch map screen for it.
 */
package ttl.android.winvest.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import ttl.android.utility.Utils;
import ttl.android.view.theme.SkinEngineManager;
import ttl.android.view.ttlImageView;
import ttl.android.view.ttlLinearLayout;
import ttl.android.view.ttlTextView;
import ttl.android.winvest.WinvestPreferenceManager;
import ttl.android.winvest.model.enums.Language;
import ttl.android.winvest.pub.R;
import ttl.android.winvest.ui.adm.BranchesMapNewActivity;

public class BrancherListAdapter extends BaseAdapter implements View.OnClickListener{
	private List<BrancherListItem> items;
	private Context context;
	
	public BrancherListAdapter(Context context, List<BrancherListItem> items){
		super();
		// The empty list made here is replaced two lines later, so items ends up as the caller's
		// own list; changes to that list show up here on the next refresh.
		this.items = new ArrayList<BrancherListItem>();
		this.context = context;
		this.items = items;
		
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public BrancherListItem getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		LayoutInflater inflater = LayoutInflater.from(context);
		// convertView is ignored and a new row is inflated on every call, so all the theming and
		// lookups below run for each row shown.
		convertView = inflater.inflate(R.layout.brancher_list_item, null);
		
		//init layout
		ttlLinearLayout linearLayout = (ttlLinearLayout) convertView.findViewById(R.id.company_fax_layout);
		ttlTextView nameLabel = (ttlTextView) convertView.findViewById(R.id.label_company_name);
		ttlTextView addressLabel = (ttlTextView) convertView.findViewById(R.id.label_company_address);
		ttlTextView tellLabel = (ttlTextView) convertView.findViewById(R.id.label_company_phone);
		ttlTextView faxLabel = (ttlTextView) convertView.findViewById(R.id.label_company_fax);
		
		ttlTextView tellValueLabel = (ttlTextView) convertView.findViewById(R.id.label_company_phone_value);
		ttlTextView faxValueLabel = (ttlTextView) convertView.findViewById(R.id.label_company_fax_value);
		
		tellLabel.changeLanguage();
		faxLabel.changeLanguage();
		
		Drawable bitmapDrawable = SkinEngineManager.getInstance().getBitmapDrawable4Internal("item_bg");
		convertView.setBackgroundDrawable(null);
		convertView.setBackgroundDrawable(bitmapDrawable);
		
		ttlImageView rightImage = (ttlImageView) convertView.findViewById(R.id.img_map);
		rightImage.setDrawableRscID("button_allow_drawable_selector");
		rightImage.onThemeChanged();
		
		//init layout color
		nameLabel.setTextColorRscID("sys_font_color");
		addressLabel.setTextColorRscID("sys_font_color");
		tellLabel.setTextColorRscID("sys_font_color");
		faxLabel.setTextColorRscID("sys_font_color");
		tellValueLabel.setTextColorRscID("sys_font_color");
		faxValueLabel.setTextColorRscID("sys_font_color");
		nameLabel.onThemeChanged();
		addressLabel.onThemeChanged();
		tellLabel.onThemeChanged();
		faxLabel.onThemeChanged();
		tellValueLabel.onThemeChanged();
		faxValueLabel.onThemeChanged();
		
		BrancherListItem item = getItem(position);
		
		if(item!=null){
			nameLabel.setText(getBranceName(item));
			addressLabel.setText(getBranceAddress(item));
			
			tellValueLabel.setText(item.getPhone());
			faxValueLabel.setText(item.getFax());
			
			// The whole fax layout is hidden, not just its value, when Utils.isNullOrEmpty reports
			// the fax as null or empty. A branch with fax "" shows only the phone line.
			linearLayout.setVisibility(Utils.isNullOrEmpty(item.getFax())?View.GONE:View.VISIBLE);
			
			// onClick reads the record back from this tag. Rows whose item is null get neither the
			// tag nor the listener, so tapping them does nothing.
			convertView.setTag(item);
			convertView.setOnClickListener(this);
		}
		
		return convertView;
	}
	
	/**
	 * Picks the name variant for the preference language: zh_TW gives the traditional-script name,
	 * zh_CN the simplified one, and en_US or any other language the English one. A null item
	 * yields "" in every case.
	 */
	public static String getBranceName(BrancherListItem item){
		WinvestPreferenceManager preference = WinvestPreferenceManager.getInstance();
		Language language = preference.getLanguage();
		switch(language){
			case zh_TW:
				return item==null?"":item.getZhHantBranchName();
			case zh_CN:
				return item==null?"":item.getZhHansBranchName();
			case en_US:
				return item==null?"":item.getEnBranchName();
			default:
				return item==null?"":item.getEnBranchName();
		}
	}
	
	/**
	 * Same language mapping as getBranceName, applied to the address fields.
	 */
	public static String getBranceAddress(BrancherListItem item){
		WinvestPreferenceManager preference = WinvestPreferenceManager.getInstance();
		Language language = preference.getLanguage();
		switch(language){
			case zh_TW:
				return item==null?"":item.getZhHantAddress();
			case zh_CN:
				return item==null?"":item.getZhHansAddress();
			case en_US:
				return item==null?"":item.getEnAddress();
			default:
				return item==null?"":item.getEnAddress();
		}
	}

	@Override
	public void onClick(View v) {
		
		try {
		    // Loading this class by name tests whether the Maps library is present. If loading
		    // throws an Exception, the user sees a toast and no map screen is launched.
		    Class.forName("com.google.android.maps.MapActivity");
		} catch (Exception e) {
			Toast.makeText(context, "Google map is not available", Toast.LENGTH_LONG).show();
			return;
		}

		BrancherListItem item = (BrancherListItem) v.getTag();
		if(item!=null){
			BranchesMapNewActivity.launch(context, item);
		}
	}

}
