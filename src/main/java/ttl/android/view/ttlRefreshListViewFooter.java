/*
 * Builds the footer in code: a centred row holding a hidden progress bar and a hint text, added at
 * full width. setState swaps the hint label and the bar's visibility. Both the margin methods and
 * hide/show change the layout params of that inner row, not the footer itself, so the footer's own
 * height follows the row.
 */
package ttl.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import ttl.android.view.i18n.LanguageManager;

/**
 * Footer of ttlRefreshListView: a hint ("more", "release to load") or a progress bar while
 * loading. The list pulls it up by growing its bottom margin.
 */
public class ttlRefreshListViewFooter extends LinearLayout {

	/**
	 * Values setState accepts.
	 */
	public final static int STATE_NORMAL = 0;
	public final static int STATE_READY = 1;
	public final static int STATE_LOADING = 2;

	private LinearLayout footerContent;
	private TextView hintText;
	private ProgressBar progressBar;

	public ttlRefreshListViewFooter(Context context) {
		super(context);
		initView(context);
	}

	public ttlRefreshListViewFooter(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	private void initView(Context context) {
		footerContent = new LinearLayout(context);
		footerContent.setGravity(Gravity.CENTER);
		hintText = new TextView(context);
		progressBar = new ProgressBar(context);
		progressBar.setVisibility(View.GONE);
		footerContent.addView(progressBar);
		footerContent.addView(hintText);
		addView(footerContent, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		// Starts with the normal hint so the text is never empty.
		setState(STATE_NORMAL);
	}

	public void setState(int state) {
		LanguageManager lm = LanguageManager.getInstance();
		if (state == STATE_LOADING) {
			progressBar.setVisibility(View.VISIBLE);
			// Loading reuses the header's loading label key.
			hintText.setText(lm.getLabel("xlistview_header_hint_loading"));
		} else {
			progressBar.setVisibility(View.GONE);
			// Any state other than READY or LOADING shows the normal hint.
			hintText.setText(lm.getLabel(state == STATE_READY ? "xlistview_footer_hint_ready" : "xlistview_footer_hint_normal"));
		}
	}

	public int getBottomMargin() {
		// The cast holds because initView added the row with LinearLayout.LayoutParams.
		return ((LayoutParams) footerContent.getLayoutParams()).bottomMargin;
	}

	public void setBottomMargin(int height) {
		// Negative heights are ignored and leave the current margin in place.
		if (height < 0) {
			return;
		}
		LayoutParams lp = (LayoutParams) footerContent.getLayoutParams();
		lp.bottomMargin = height;
		footerContent.setLayoutParams(lp);
	}

	public void hide() {
		LayoutParams lp = (LayoutParams) footerContent.getLayoutParams();
		// The row stays visible but takes no space; show restores WRAP_CONTENT.
		lp.height = 0;
		footerContent.setLayoutParams(lp);
	}

	public void show() {
		LayoutParams lp = (LayoutParams) footerContent.getLayoutParams();
		lp.height = LayoutParams.WRAP_CONTENT;
		footerContent.setLayoutParams(lp);
	}
}
