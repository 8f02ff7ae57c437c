// Small working replacement for the renamed outside slide-expandable library's variant used by the
// corporate action list: the same open (type 0) / shut (type 1) height animation.
package com.slideexpandable;

import android.view.View;

public class CorporateExpandCollapseAnimation extends ExpandCollapseAnimation {
	public CorporateExpandCollapseAnimation(View view, int type) {
		super(view, type);
	}
}
