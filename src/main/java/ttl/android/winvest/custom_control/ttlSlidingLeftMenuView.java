/*
 * Left sliding menu that lists the items of every menu adapter Winvest returns, in adapter order.
 * A tap reads the item from the row's tag; if the item needs login and the user is not logged in,
 * the activity registered as "100001" opens instead. Otherwise the item's target activity starts
 * from the hosting drag activity, which then finishes with a slide animation. As a settings
 * language listener, it asks the list to reload its labels.
 */
package ttl.android.winvest.custom_control;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

import ttl.android.view.ttlLinearLayout;
import ttl.android.view.ttlListView;
import ttl.android.winvest.ActivityLaunchArgument;
import ttl.android.winvest.Winvest;
import ttl.android.winvest.WinvestLoginManager;
import ttl.android.winvest.pub.R;
import ttl.android.winvest.ui.adapter.DragMenuItem;
import ttl.android.winvest.ui.adapter.DragMenusAdapter;
import ttl.android.winvest.ui.adapter.SlidingLeftMenuViewAdapter;
import ttl.android.winvest.ui.adm.SettingsActivity;
import ttl.android.winvest.ui.common.ttlBaseDragActivity;

public class ttlSlidingLeftMenuView extends ttlLinearLayout implements AdapterView.OnItemClickListener,
		SettingsActivity.onLeftMenuChangeLanguage {
	private ttlListView menuList;
	private ArrayList<DragMenuItem> menuItems;
	private ttlBaseDragActivity dragActivity = null;
	private Context context;

	public ttlSlidingLeftMenuView(Context context) {
		super(context);
		this.context = context;
		setupList();
	}

	public ttlSlidingLeftMenuView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		setupList();
	}

	private void setupList() {

		// Inflating with this as the root attaches the layout's views to this layout.
		View view = LayoutInflater.from(this.context).inflate(R.layout.sliding_left_menu, this);
		// dragActivity is set only when the context is a ttlBaseDragActivity; if it is not,
		// launchMenuItem does nothing.
		if (context instanceof ttlBaseDragActivity) {
			dragActivity = (ttlBaseDragActivity)context;
		}
		menuList = (ttlListView)view.findViewById(R.id.sliding_left_list);

		SlidingLeftMenuViewAdapter adapter = new SlidingLeftMenuViewAdapter(context, collectMenuItems());
		menuList.setAdapter(adapter);

		menuList.setOnItemClickListener(this);

	}

	private ArrayList<DragMenuItem> collectMenuItems() {
		menuItems = new ArrayList<DragMenuItem>();
		for (DragMenusAdapter menuAdapter : Winvest.getInstance().getAllMenuAdapters()) {
			menuItems.addAll(menuAdapter.getItems());
		}

		return menuItems;
	}

	@Override
	public void onItemClick(AdapterView<?> a, View view, int position, long id) {
		// The item comes from the clicked row's tag, not from position; rows without a tag are
		// ignored.
		DragMenuItem menu = (DragMenuItem)view.getTag();
		if (menu != null) {
			if (menu.getLoginRequire()) {
				if (!WinvestLoginManager.getInstance().isLogin()) {
					// Login-required items go to "100001" with a Boolean.FALSE argument and stop
					// there, without opening the item.
					Winvest.getInstance().launchActivity(dragActivity, "100001",
						new ActivityLaunchArgument(Boolean.FALSE));
					return;
				}
				launchMenuItem(menu);
			} else {
				launchMenuItem(menu);
			}
		}
	}

	private void launchMenuItem(DragMenuItem menu) {
		if (dragActivity != null) {

			Intent it = new Intent(dragActivity, menu.getTargetActivity());
			// CLEAR_TOP reuses an existing instance of the target activity in the task; the
			// current activity then finishes, so the menu host is replaced.
			it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

			String[] funcArgs = menu.getFunctionArgument();

			if (funcArgs != null) {
				it.putExtra("FUNCTION_ARGUMENT_ARRY", funcArgs);
			}
			dragActivity.startActivity(it);
			dragActivity.finish();
			// The slide-in/out transition has to be set right after starting and finishing for the
			// animation to apply.
			dragActivity.overridePendingTransition(R.anim.sliding_left_in, R.anim.sliding_left_out);
		}
	}

	@Override
	public void onChange() {
		menuList.changeLanguage();
	}
}
