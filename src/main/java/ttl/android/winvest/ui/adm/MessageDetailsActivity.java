/*
 * Shows one message in full. The launch argument supplies a MessageListItem whose subject replaces
 * the header title and whose contents fill the body label. The theme background and text colour
 * are then applied.
 */
package ttl.android.winvest.ui.adm;

import android.os.Bundle;

import ttl.android.view.ttlLinearLayout;
import ttl.android.view.ttlTextView;
import ttl.android.winvest.custom_control.ttlMainHeaderControl;
import ttl.android.winvest.pub.R;
import ttl.android.winvest.ttlActivity;
import ttl.android.winvest.ui.adapter.MessageListItem;

public class MessageDetailsActivity extends ttlActivity {

	public MessageDetailsActivity() {
		this(false);
	}

	/**
	 * The flag is not read; both constructors end in super(true) and use the same root layout.
	 */
	public MessageDetailsActivity(boolean isAdmin) {
		super(true);
		this.rootViewId = R.id.rootMessageDetailLayout;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.message_details_layout);

		mainHeader = (ttlMainHeaderControl) findViewById(R.id.messageDetailsHeader);
		mainHeader.enableHome(false);
		mainHeader.setHeaderTitle(R.string.e_message_title);
		mainHeader.setHeaderLabelID("e_message_title");

		initBottomLayout();

		ttlTextView contentsLabelTextView = (ttlTextView) findViewById(R.id.label_message_contents);

		MessageListItem messageItem = (MessageListItem) this.launchArgument
				.getArgumentValue();
		// Without an item, the header keeps the default message title and the body label is left
		// as laid out.
		if (messageItem != null) {
			mainHeader.setHeaderTitle(messageItem.getSubject());
			contentsLabelTextView.setText(messageItem.getContents());
		}

		contentsLabelTextView
				.setTextColorRscID("sys_value_text_font_color");

		ttlLinearLayout messageDetailsLinearLayout = (ttlLinearLayout) this
				.getContentView();
		messageDetailsLinearLayout
				.setBackgroundRscID("bg_homebackground");
		messageDetailsLinearLayout.onThemeChanged();
	}

}
