/*
 * Shows the fundamental-data tabs as checkable buttons, one per tab info. Each button carries its
 * tab's tag, and a click forwards that tag to the registered menu listener. Checked state and text
 * color follow each info's selected flag every time a row is bound.
 */
package ttl.android.winvest.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

import ttl.android.utility.Utils;
import ttl.android.view.ttlCheckBox;
import ttl.android.winvest.custom_control.onFundamentalMenuChangeListener;
import ttl.android.winvest.pub.R;
import ttl.android.winvest.ui.common.model.FundamentalTabInfo;

public class FundamentalMenuItemAdapter extends BaseAdapter implements View.OnClickListener {
	private Context context;
	private List<FundamentalTabInfo> menuInfos;
	/**
	 * Null until setMenuListener is called; clicks do nothing while it is null.
	 */
	private onFundamentalMenuChangeListener menuListener = null;

	public FundamentalMenuItemAdapter(Context context, List<FundamentalTabInfo> list) {
		this.context = context;
		menuInfos = list;
	}
	
	public List<FundamentalTabInfo> getMenuInfos(){
		return menuInfos;
	}

	@Override
	public int getCount() {
		if (menuInfos == null){
			return 0;
		}else{
			return menuInfos.size();
		}
	}
	
	public void setMenuListener(onFundamentalMenuChangeListener listener){
		menuListener = listener;
	}

	@Override
	public FundamentalTabInfo getItem(int position) {
		// No null check here: getCount returns 0 for a null list, so the list asks for no items
		// then.
		return menuInfos.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Recycled rows are reused, so every property below is set again on each bind.
		if (convertView == null) {
			LayoutInflater inflater = LayoutInflater.from(context);
			convertView = inflater.inflate(R.layout.fundamental_menu_item_layout, null);
		}
		ttlCheckBox tabButton = (ttlCheckBox) convertView.findViewById(R.id.fundamental_tab);
		FundamentalTabInfo menuInfo = menuInfos.get(position);
		// For an info that Utils treats as empty, the button keeps whatever the recycled row
		// already had.
		if (!Utils.isNullOrEmpty(menuInfo)) {
			tabButton.setTag(menuInfo.getTag());
			tabButton.setBackgroundDrawable(null);
			tabButton.setBackgroundRscID(menuInfo.getTabDrawableSelector());
			tabButton.setLabelID(menuInfo.getLabelID());
			tabButton.setOnClickListener(this);
			tabButton.setChecked(menuInfo.isSelected());
			// The selected tab uses the white font color resource key; the others use the default
			// key.
			if(menuInfo.isSelected()){
				tabButton.setTextColorRscID("sys_font_color_white");
			}else{
				tabButton.setTextColorRscID("sys_font_color");
			}
		}
		// The language and theme refresh runs for every row, including rows skipped above.
		tabButton.changeLanguage();
		tabButton.onThemeChanged();
		return convertView;
	}

	@Override
	public void onClick(View view) {
		// The tag was set from the tab info in getView and is cast to a String here.
		String tag = (String) view.getTag();
		if(menuListener!=null){
			menuListener.onTagChange(tag);
		}
	}

}
