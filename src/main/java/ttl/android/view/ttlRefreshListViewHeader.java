/*
 * The pull-to-refresh header row, whose inflated content starts at zero height and is resized by
 * the list through setVisiableHeight. setState moves it between normal, ready and refreshing. Each
 * change swaps the arrow and the progress bar, rotates the arrow and loads a localized hint from
 * LanguageManager.
 */
package ttl.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import ttl.android.view.i18n.LanguageManager;
import ttl.android.winvest.pub.R;

public class ttlRefreshListViewHeader extends LinearLayout {
	private LinearLayout headerContent;
	private ImageView arrowImage;
	private TextView hintText;
	private int state = STATE_NORMAL;

	private ProgressBar progressBar;

	private Animation rotateUpAnim;
	private Animation rotateDownAnim;

	private final int animationDuration = 180;

	public final static int STATE_NORMAL = 0;
	public final static int STATE_READY = 1;
	public final static int STATE_REFRESHING = 2;

	public ttlRefreshListViewHeader(Context context) {
		super(context);
		initView(context);
	}

	public ttlRefreshListViewHeader(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	private void initView(Context context) {
		// The content starts at height 0, so the header is collapsed until the list grows it.
		LayoutParams lp = new LayoutParams(LayoutParams.FILL_PARENT,
				0);
		headerContent = (LinearLayout) LayoutInflater.from(context).inflate(
				R.layout.refreshlistview_header, null);
		addView(headerContent, lp);
		// Bottom gravity anchors the content to the bottom edge, so pulling reveals it from the
		// bottom up.
		setGravity(Gravity.BOTTOM);


		String lastUpdate = LanguageManager.getInstance().getLabel("xlistview_header_last_time");
		ttlTextView tf = (ttlTextView)findViewById(R.id.label_lastupdate);
		tf.setText(lastUpdate);
		
		arrowImage = (ImageView) findViewById(R.id.xlistview_header_arrow);
		hintText = (TextView) findViewById(R.id.xlistview_header_hint_textview);
		progressBar = (ProgressBar) findViewById(R.id.xlistview_header_progressbar);

		// The arrow turns half a circle around its centre, and fillAfter keeps the final angle
		// after the animation ends.
		rotateUpAnim = new RotateAnimation(0.0f, -180.0f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		rotateUpAnim.setDuration(animationDuration);
		rotateUpAnim.setFillAfter(true);
		rotateDownAnim = new RotateAnimation(-180.0f, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		rotateDownAnim.setDuration(animationDuration);
		rotateDownAnim.setFillAfter(true);
	}


	public void setState(int newState) {
		// Repeating the current state returns at once, so animations and hints are not restarted
		// on every move event.
		if (newState == state)
			return;

		if (newState == STATE_REFRESHING) {
			arrowImage.clearAnimation();
			arrowImage.setVisibility(View.INVISIBLE);
			progressBar.setVisibility(View.VISIBLE);
		} else {
			arrowImage.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.INVISIBLE);
		}

		String hint = "";
		switch (newState) {
		case STATE_NORMAL:
			// Dropping back from ready rotates the arrow back down.
			if (state == STATE_READY) {
				arrowImage.startAnimation(rotateDownAnim);
			}
			if (state == STATE_REFRESHING) {
				arrowImage.clearAnimation();
			}
			hint = LanguageManager.getInstance().getLabel("xlistview_header_hint_normal");
			this.hintText.setText(hint);
			break;
		case STATE_READY:
			if (state != STATE_READY) {
				arrowImage.clearAnimation();
				arrowImage.startAnimation(rotateUpAnim);
				hint = LanguageManager.getInstance().getLabel("xlistview_header_hint_ready");
				this.hintText.setText(hint);
			}
			break;
		case STATE_REFRESHING:
			hint = LanguageManager.getInstance().getLabel("xlistview_header_hint_loading");
			this.hintText.setText(hint);
			break;
		default:
		}

		state = newState;
	}

	public void setVisiableHeight(int height) {
		// Negative heights, for example from an upward drag, are clamped to 0.
		if (height < 0)
			height = 0;
		LayoutParams lp = (LayoutParams) headerContent
				.getLayoutParams();
		lp.height = height;
		headerContent.setLayoutParams(lp);
	}

	/**
	 * Returns the measured height from the last layout pass, which can lag behind a height just
	 * set.
	 */
	public int getVisiableHeight() {
		return headerContent.getHeight();
	}

}
