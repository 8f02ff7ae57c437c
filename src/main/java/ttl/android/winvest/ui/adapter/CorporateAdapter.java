/*
 * Shows corporate-action groups as an accordion: each row has a header, an optional count badge
 * and a nested list that opens or shuts when the header is clicked. Open state lives in the
 * expandedGroups bit set, keyed by position. Opening a group collapses the one that was open
 * before, which is tracked by expandedPosition, expandedView and expandedBadge; these are shared
 * between getView and the click handlers. A collapsed list is hidden with a negative bottom margin
 * equal to its measured height, which is cached per position.
 */
package ttl.android.winvest.ui.adapter;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.slideexpandable.CorporateExpandCollapseAnimation;

import java.util.BitSet;
import java.util.List;

import ttl.android.view.ttlLinearLayout;
import ttl.android.view.ttlListView;
import ttl.android.view.ttlTextView;
import ttl.android.winvest.custom_control.BadgeView;
import ttl.android.winvest.pub.R;

public class CorporateAdapter extends BaseAdapter {

	private Context context;
	private List<CorporateGroupInfo> groups;
	BitSet expandedGroups = new BitSet();
	/**
	 * Measured height of each group's nested list, recorded the first time a position is bound and
	 * reused after that; a get result of -1 means nothing is recorded yet.
	 */
	private final SparseIntArray heights = new SparseIntArray(10);
	View expandedView = null;
	/**
	 * -1 means no group is open.
	 */
	int expandedPosition = -1;
	BadgeView expandedBadge = null;

	public CorporateAdapter(Context context, List<CorporateGroupInfo> groups) {
		this.context = context;
		this.groups = groups;
	}

	@Override
	public int getCount() {
		if (groups == null)
			return 0;
		return groups.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position, not the group object.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (groups != null) {
			final int i = position;
			// A fresh view is inflated on every call, since convertView is not reused, so the
			// shared open-group references are re-pointed to the new views below.
			View view = LayoutInflater.from(context).inflate(
					R.layout.corporate_list_group_layout, null);
			CorporateGroupInfo group = groups.get(position);
			final ttlLinearLayout root = (ttlLinearLayout) view
					.findViewById(R.id.root);
			final ttlTextView groupHeader = (ttlTextView) view
					.findViewById(R.id.header);
			groupHeader.setText(group.getHeaderName());
			BadgeView badge = null;
			if (group.getItemCount() > 0) {
				badge = new BadgeView(context, groupHeader);
				badge.setText(String.valueOf(group.getItemCount()));
				badge.setBadgePosition(6);
				badge.setBackgroundResource(R.drawable.badge);
				badge.show();
			}

			final ttlListView itemList = (ttlListView) view
					.findViewById(R.id.first_list);
			final CorporateGroupAdapter adapter = new CorporateGroupAdapter(
					context, group.getSecondListModeInfos());
			itemList.setAdapter(adapter);
			// The nested list's height comes from the item adapter's estimate. measure(0, 0) then
			// measures with unspecified specs, so getMeasuredHeight has a value for the height
			// cache.
			itemList.getLayoutParams().height = adapter.getLayoutHeight();
			itemList.measure(0, 0);
			final View groupView = itemList;
			if (groupView == expandedView && position != expandedPosition) {
				expandedView = null;
				expandedBadge = null;
			}
			// Rebinding the open group points the shared references at its new view and badge, and
			// hides the badge because an open group shows no badge.
			if (position == expandedPosition) {
				expandedView = groupView;
				expandedBadge = badge;
				if (expandedBadge != null)
					expandedBadge.hide();
			}
			if (heights.get(position, -1) == -1) {
				heights.put(position, groupView.getMeasuredHeight());
			}
			LinearLayout.LayoutParams g = (LinearLayout.LayoutParams) groupView
					.getLayoutParams();
			// A collapsed list is set to GONE with a bottom margin of minus its cached height; for
			// example, a list measured at 364 px gets -364.
			if (expandedGroups.get(position)) {
				groupView.setVisibility(View.VISIBLE);
				g.bottomMargin = 0;
			} else {
				groupView.setVisibility(View.GONE);
				g.bottomMargin = 0 - heights.get(position);
			}
			final BadgeView badgex = badge;
			root.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(final View v) {
					Animation anim = groupView.getAnimation();
					if (anim != null && anim.hasStarted()
							&& !anim.hasEnded()) {
						// retry the click once the running animation has finished
						anim.setAnimationListener(new Animation.AnimationListener() {

							@Override
							public void onAnimationStart(Animation animation) {
							}

							@Override
							public void onAnimationEnd(Animation animation) {
								v.performClick();
							}

							@Override
							public void onAnimationRepeat(Animation animation) {
							}
						});
						return;
					}
					groupView.setAnimation(null);

					boolean isGroupVisible = groupView.getVisibility() == View.VISIBLE;
					// A click flips the state: a visible list will collapse and a hidden one will
					// open.
					boolean isGroupShowing = !isGroupVisible;

					if (isGroupShowing)
						expandedGroups.set(i, true);
					else
						expandedGroups.set(i, false);

					if (isGroupShowing) {
						// Opening a group collapses the previously open one, if it sits at another
						// position, and toggles that group's badge back.
						if (expandedPosition != -1 && expandedPosition != i) {
							if (expandedView != null) {
								Animation anim2 = new CorporateExpandCollapseAnimation(
										expandedView, 1);
								anim2.setDuration(300);
								expandedView.startAnimation(anim2);
								if (expandedBadge != null)
									expandedBadge.toggle();
							}
							expandedGroups.set(expandedPosition, false);
						}
						expandedView = groupView;
						expandedPosition = i;
						expandedBadge = badgex;
					} else {
						// Closing the open group clears the tracker; closing any other group
						// leaves it unchanged.
						if (expandedPosition == i)
							expandedPosition = -1;
					}
					if (badgex != null)
						badgex.toggle();
					// The animation is given 1 when the list was visible at click time and 0 when
					// it was hidden; either way it runs for 300 ms.
					Animation anim2 = new CorporateExpandCollapseAnimation(
							groupView, isGroupVisible ? 1 : 0);
					anim2.setDuration(300);
					groupView.startAnimation(anim2);
				}
			});

			return view;
		}

		return null;
	}
}
