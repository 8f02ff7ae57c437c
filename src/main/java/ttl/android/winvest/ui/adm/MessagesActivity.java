/*
 * Lists promotional messages in a pull-to-refresh list, with a footer that counts them. The first
 * load in onCreate and every pull each start a LoadMessagesTask. In the background, the task calls
 * the MessageController, then returns the shared promoMessages field, which setEMessages fills. On
 * completion the task builds a fresh adapter from that field, updates the footer text, and ends
 * both the pull indicator and the first-load layout. Every task is added to the inherited
 * asyncTasks list.
 */
package ttl.android.winvest.ui.adm;

import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.List;

import ttl.android.utility.Utils;
import ttl.android.view.ttlLinearLayout;
import ttl.android.view.ttlTextView;
import ttl.android.winvest.custom_control.ttlMainHeaderControl;
import ttl.android.winvest.model.enums.Language;
import ttl.android.winvest.model.ui.message.PromoMessagesLoopResp;
import ttl.android.winvest.mvc.controller.admin.MessageController;
import ttl.android.winvest.mvc.view.admin.EMessageView;
import ttl.android.winvest.pub.R;
import ttl.android.winvest.ui.adapter.MessagesListAdapter;
import ttl.android.winvest.ui.common.RefreshListAsyncTask;
import ttl.android.winvest.ui.common.ttlBaseDragActivity;

public class MessagesActivity extends ttlBaseDragActivity implements
		EMessageView {

	private PullToRefreshListView refreshListView;
	private List<PromoMessagesLoopResp> promoMessages;
	/**
	 * Created in the constructor with this activity as its EMessageView.
	 */
	private MessageController messageController;

	public MessagesActivity() {
		super(true);
		this.rootViewId = R.id.rootMessageLayout;
		this.messageController = new MessageController(this);

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.messages_layout);
		attachSlidingMenu(true);

		mainHeader = (ttlMainHeaderControl) findViewById(R.id.messageHeader);
		mainHeader.setHeaderTitle(R.string.e_message_title);
		mainHeader.setHeaderLabelID("e_message_title");

		initFirstLoadingLayout();

		refreshListView = (PullToRefreshListView) findViewById(R.id.listViewMessage);
		refreshListView.setShowIndicator(false);

		// Footer
		LayoutInflater inflater = LayoutInflater.from(this);
		// Inflated against the list so its layout parameters apply, but not attached until
		// addFooterView.
		View footer = inflater.inflate(R.layout.table_footer_layout,
				(ViewGroup) refreshListView.getRefreshableView(), false);
		refreshListView.getRefreshableView().addFooterView(footer);
		refreshListView.setScrollingWhileRefreshingEnabled(false);
		ttlTextView footerTextView = (ttlTextView) refreshListView
				.findViewById(R.id.footer_text);
		footerTextView.setTextColorRscID("sys_font_color");
		footerTextView.onThemeChanged();

		refreshListView
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

					@Override
					public void onRefresh(
							PullToRefreshBase<ListView> refreshView) {
						// Stamps the refresh header with the current date and time in abbreviated
						// form.
						String label = DateUtils.formatDateTime(
								MessagesActivity.this,
								System.currentTimeMillis(),
								DateUtils.FORMAT_SHOW_TIME
										| DateUtils.FORMAT_SHOW_DATE
										| DateUtils.FORMAT_ABBREV_ALL);
						refreshView.getLoadingLayoutProxy()
								.setLastUpdatedLabel(label);

						LoadMessagesTask loadMessagesTask = new LoadMessagesTask();
						// Each pull starts its own task, which is added to asyncTasks in the same
						// way as the initial one.
						loadMessagesTask.execute((Object[]) null);
						asyncTasks.add(loadMessagesTask);

					}
				});

		LoadMessagesTask loadMessagesTask = new LoadMessagesTask();
		loadMessagesTask.execute((Object[]) null);
		asyncTasks.add(loadMessagesTask);

		initBottomLayout();

		ttlLinearLayout messagesLinearLayout = (ttlLinearLayout) this
				.getContentView();
			messagesLinearLayout
					.setBackgroundRscID("bg_homebackground");
	}

	// Updates the footer item count in messages
	public void notifyFavoriteCountChange(int count) {
		ttlTextView footerTextView = (ttlTextView) refreshListView
				.findViewById(R.id.footer_text);
		String msg = "";
		// Zero gives the "label_no_items" text alone. Otherwise the count comes first, followed by
		// two spaces; for example, 3 gives "3  " plus the "label_items" text.
		if (count == 0) {
			msg = languageManager.getLabel("label_no_items");
		} else {
			// The singular label needs a one-element stored list and the en_US language; every
			// other language uses "label_items".
			if (promoMessages.size() == 1
					&& preferenceManager.getLanguage() == Language.en_US) {
				msg = languageManager.getLabel("label_item");
			} else {
				msg = languageManager.getLabel("label_items");
			}
			msg = count + "  " + msg;
		}
		footerTextView.setText(msg);
	}

	@Override
	public void setResult(boolean resultFlag) {

	}

	@Override
	public void setEMessages(List<PromoMessagesLoopResp> promoMessages) {
		// Replaces the list that LoadMessagesTask reads after its background call.
		this.promoMessages = promoMessages;
	}

	final class LoadMessagesTask extends RefreshListAsyncTask {

		@Override
		public Object doInBackground(Object[] params) {
			return fetchMessages();
		}

		private List<PromoMessagesLoopResp> fetchMessages() {
			try {
				// Exceptions are printed, not rethrown, so the task still completes with whatever
				// list is stored.
				messageController.getPromoMsg();
			} catch (Exception e) {
				e.printStackTrace();
			}

			// Returns the field rather than a value from the controller call; doStuffWithResult
			// ignores its argument and reads the field as well.
			return promoMessages;

		}

		@Override
		public void doStuffWithResult(Object result) {
			int itemCount = 0;
			// A null or empty list clears the previous adapter, and the footer shows 0.
			if (!Utils.isNullOrEmpty(promoMessages)) {
				// A new adapter is built on each completion, so the list shows only the most
				// recently stored messages.
				MessagesListAdapter messagesListAdapter = new MessagesListAdapter(
						MessagesActivity.this);
				messagesListAdapter
						.setParentListView(MessagesActivity.this.refreshListView);
				messagesListAdapter.addEMessages(promoMessages);
				refreshListView
						.setAdapter((MessagesListAdapter) messagesListAdapter);
				itemCount = messagesListAdapter.getCount();
			} else {
				refreshListView.setAdapter(null);
			}

			notifyFavoriteCountChange(itemCount);

			// Ends the pull indicator and the first-load layout together, whichever one started
			// the task.
			refreshListView.onRefreshComplete();
			hideFirstLoadingLayout();
		}
	}
}
