// Small working replacement for the renamed outside slide-expandable library's variant used by the
// corporate action list: the same open (type 0) / shut (type 1) height animation. The list keeps a
// shut group out of its row by a negative bottom margin, so an opening group has its margin cleared.
package com.slideexpandable;

import android.view.View;
import android.view.ViewGroup;

public class CorporateExpandCollapseAnimation extends ExpandCollapseAnimation {
	public CorporateExpandCollapseAnimation(View view, int type) {
		super(view, type);
		if (type == EXPAND && view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
			((ViewGroup.MarginLayoutParams) view.getLayoutParams()).bottomMargin = 0;
		}
	}
}
