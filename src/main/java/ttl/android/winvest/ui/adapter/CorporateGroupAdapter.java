/*
 * Binds one group's items to rows showing an image, a title and a description, with the group
 * header shown above the first row only. Tapping a row launches screen "100014" with the stock
 * name as its argument. The list reports every row as disabled, so taps reach only the per-row
 * listener. getLayoutHeight estimates the list's pixel height so the parent can size it.
 */
package ttl.android.winvest.ui.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

import ttl.android.view.ttlImageView;
import ttl.android.view.ttlLinearLayout;
import ttl.android.view.ttlTextView;
import ttl.android.winvest.ActivityLaunchArgument;
import ttl.android.winvest.Winvest;
import ttl.android.winvest.pub.R;
import ttl.android.winvest.ui.adm.CorporateActionActivity;

public class CorporateGroupAdapter extends BaseAdapter {

	private Context context;
	private List<CorporateGroupItemInfo> items;

	public CorporateGroupAdapter(Context context,
			List<CorporateGroupItemInfo> items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		if (items == null)
			return 0;
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public boolean isEnabled(int position) {
		return false;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		if (items != null) {
			// A new row is inflated on every call, so the header made visible for position 0 never
			// carries over to another row.
			View view = LayoutInflater.from(context).inflate(
					R.layout.corporate_list_item_layout, null);
			final CorporateGroupItemInfo item = items.get(position);
			ttlLinearLayout linearLayout = (ttlLinearLayout) view.findViewById(R.id.linear_layout);
			linearLayout.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
						Winvest.getInstance().launchActivity(context,"100014",new ActivityLaunchArgument(item.getStockName()));
				}
			});
			
			if (position == 0) {
				((ttlTextView) view.findViewById(R.id.item_header)).setVisibility(View.VISIBLE);
				((ttlTextView) view.findViewById(R.id.item_header)).setText(item.getHeader());
			}
			((ttlImageView) view.findViewById(R.id.img)).setImageResource(item.getImgCode());
			((ttlTextView) view.findViewById(R.id.item_title)).setText(item.getStockName());
			((ttlTextView) view.findViewById(R.id.item_describe)).setText(item.getStockDre());
			return view;
		}
		return null;
	}

	public int getLayoutHeight() {
		// The context must be a CorporateActionActivity, or this cast throws.
		DisplayMetrics metrics = new DisplayMetrics();
		((CorporateActionActivity) context).getWindowManager()
				.getDefaultDisplay().getMetrics(metrics);
		if(items==null){
			return 0;
		}
		if(items.size()==0){
			return 0;
		}
		// Allows 50 dp per row, 30 dp extra and 1 dp between rows, scaled by density. For example,
		// 3 items give 150 + 30 + 2 = 182 dp, which is 364 px at density 2.0; the int cast
		// truncates any fraction.
		return (int) (((items.size() * 50) + 30 + ((items.size() - 1) * 1)) * metrics.density);
	}
}
