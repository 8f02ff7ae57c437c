/*
 * Builds contact rows from contact responses, each row showing a hotline name and a phone number.
 * The adapter itself handles clicks on the number: it reads the row's item from the view tag,
 * rewrites the number into dial form and opens the phone dialer with it. getAmazingView binds each
 * row and re-applies the background and text colours every time.
 */
package ttl.android.winvest.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import ttl.android.view.ttlLinearLayout;
import ttl.android.view.ttlTextView;
import ttl.android.winvest.model.ui.admin.ContactUsItemResp;
import ttl.android.winvest.pub.R;
import ttl.android.winvest.ui.common.ImageCache;

public class ContactUsListAdapter extends BaseOrderSectionListViewAdapter<ContactUsListItem>
		implements View.OnClickListener {

	private List<ContactUsListItem> items = new ArrayList<ContactUsListItem>();
	private ImageCache imageCache;

	public ContactUsListAdapter(Context context) {
		super(context);
		this.setSectionContentLayoutID(R.id.transaction_item_bg_layout);
		imageCache = new ImageCache(context.getApplicationContext());
	}

	/**
	 * Appends to the existing rows rather than replacing them, so a second call keeps the first
	 * batch; null or empty input adds nothing. Nothing here notifies the list view of the change.
	 */
	public void setContactInfoList(List<ContactUsItemResp> contactList) {
		if (contactList != null && !contactList.isEmpty()) {
			for (ContactUsItemResp contactResp : contactList) {
				ContactUsListItem contactUsListItem = new ContactUsListItem(contactResp);
				items.add(contactUsListItem);
			}
		}
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public ContactUsListItem getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getAmazingView(final int position, View view, ViewGroup group) {
		if (view == null)
			view = LayoutInflater.from(context).inflate(R.layout.contact_us_list_item, null);
		ttlLinearLayout linearLayout = (ttlLinearLayout) view.findViewById(R.id.contact_us_LinearLayout);
		linearLayout.setBackgroundDrawable(imageCache.getDrawable("market_info_favorite_bkg"));
		ttlTextView hoteLineName = (ttlTextView) view.findViewById(R.id.hoteline_name_value);
		ttlTextView contactNo = (ttlTextView) view.findViewById(R.id.contact_no_value);

		ContactUsListItem contactUsListItem = getItem(position);
		if (contactUsListItem != null) {
			// The tag carries the item to onClick, which otherwise cannot tell which row was
			// tapped.
			contactNo.setOnClickListener(this);
			contactNo.setTag(contactUsListItem);

			hoteLineName.setText(contactUsListItem.getHoteLineName());
			contactNo.setText(contactUsListItem.getContactNo());
		}
		// Colours and the theme are applied even when the item is null, so a reused view does not
		// keep its old styling.
		hoteLineName.setTextColorRscID("sys_value_text_font_color");
		contactNo.setTextColorRscID("sys_label_text_font_color");
		linearLayout.onThemeChanged();
		return view;

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.contact_no_value:
			ContactUsListItem contactUsListItem = (ContactUsListItem) v.getTag();
			// Only the first '(' and the first ')' are replaced; for example, "(852)12345678"
			// becomes "+852 12345678". A number without brackets passes through unchanged.
			String phone = contactUsListItem.getContactNo().replaceFirst("\\(", "+")
					.replaceFirst("\\)", " ");
			Intent phoneIntent = new Intent(Intent.ACTION_DIAL,
					Uri.parse("tel: " + String.format("%s", phone)));
			phoneIntent.putExtra("phone", phone);
			context.startActivity(phoneIntent);
			break;

		default:
			break;
		}
	}

}
