/*
 * A Button with localized text from a label ID, theme re-skinning through SkinEngineManager, and a
 * countdown mode that disables it while showing the seconds left. Call setTimeMillis before
 * enableTimer to set the count. enableTimer starts a worker thread that posts a tick message about
 * once a second to a Handler. The Handler runs on the looper of the thread that built the button;
 * it decrements remainingSeconds and rewrites the text. The worker keeps looping while
 * remainingSeconds is at least 0, then posts the finish message, which restores the text and
 * state.
 */
package ttl.android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.Button;

import ttl.android.utility.Utils;
import ttl.android.view.i18n.ILanguage;
import ttl.android.view.i18n.LanguageManager;
import ttl.android.view.theme.IChangeTheme;
import ttl.android.view.theme.SkinEngineManager;
import ttl.android.view.theme.ThemeType;
import ttl.android.winvest.pub.R;

public class ttlButton extends Button implements IComponentAttributes,
		ILanguage, IChangeTheme {

	private String labelID;
	private String textColorRscID;
	private String backgroundDrawableRscID;
	private String backgroundColorRscID;
	private String drawableRscID;

	// Initial timer seconds
	private int initialTime;

	// Remaining seconds
	private int remainingSeconds;

	// message type: startupCountdown
	private final int MSG_START = 0x10;

	// message type: timer doTick
	private final int MSG_TICK = 0x11;

	// message type: timer end
	private final int MSG_FINISH = 0x12;

	// Unit label
	private String unitLabel = "";

	/**
	 * The trimmed text captured when the countdown starts; each tick appends the count to it, and
	 * the finish message restores it.
	 */
	private String originalText = "";

	public ttlButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		// get & set labelid attribute
		extractAttributes(context, attrs);
	}

	public ttlButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		// get & set labelid attribute
		extractAttributes(context, attrs);
	}

	/**
	 * Skips extractAttributes, so labelID stays null and changeLanguage does nothing until
	 * setLabelID is called.
	 */
	public ttlButton(Context context) {
		super(context);

	}

	@Override
	public void changeLanguage() {
		try {
			if (labelID != null && !labelID.equals("")) {
				String label = LanguageManager.getInstance().getLabel(labelID);
				// With no translation, the raw label ID becomes the button text.
				if (label == null || label.equals("")) {
					this.setText(labelID);
				} else {
					this.setText(label);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void setLabelID(String labelID) {
		this.labelID = labelID;
	}

	@Override
	public String getLabelID() {
		return this.labelID;
	}

	@Override
	public void extractAttributes(Context context, AttributeSet attrs) {
		try {
			TypedArray a = context.obtainStyledAttributes(attrs,
					R.styleable.attrsLabel);
			labelID = a.getString(R.styleable.attrsLabel_labelID);
			a.recycle();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void setTextColorRscID(String textColorRscID) {
		this.textColorRscID = textColorRscID;
	}

	@Override
	public void setBackgroundRscID(String backgroundRscID) {
		this.backgroundDrawableRscID = backgroundRscID;
	}

	@Override
	public void setDrawableRscID(String drawableRscID) {
		this.drawableRscID = drawableRscID;
	}

	@Override
	public void onThemeChanged() {
		SkinEngineManager.getInstance().onThemeChangeBy(this.textColorRscID,
				ThemeType.TEXTCOLOR, this);
		SkinEngineManager.getInstance().onThemeChangeBy(
				this.backgroundColorRscID, ThemeType.BACKGROUND_COLOR, this);
		SkinEngineManager.getInstance().onThemeChangeBy(
				this.backgroundDrawableRscID, ThemeType.BACKGROUND_DRAWABLE,
				this);
		SkinEngineManager.getInstance().onThemeChangeBy(this.drawableRscID,
				ThemeType.DRAWABLE, this);
	}

	@Override
	public void setBackgroundColorRscID(String backgroundColorRscID) {
		this.backgroundColorRscID = backgroundColorRscID;		
	}

	@Override
	public void setDrawablei18nEnable(boolean flag) {
		
	}
	
	/**
	 * Initialize button timer
	 */
	public void setTimeMillis(int timeMillis) {
		// Both fields get the same value; the count is decremented once per tick.
		initialTime = timeMillis;
		remainingSeconds = timeMillis;
	}

	/**
	 * Disable the button and start the countdown
	 */
	public void enableTimer() {
		// The button stays disabled until the handler processes MSG_FINISH.
		setEnabled(false);
		// Get button display label text
		originalText = Utils.trim(this.getText());

		// Countdown: xx seconds left,Please wait
		unitLabel = LanguageManager.getInstance().getLabel(
				"label_second_later");

		// The worker only posts messages; all text changes and decrements happen on the handler's
		// thread.
		new Thread(new Runnable() {
			@Override
			public final void run() {
				// Start of the message countdown
				handler.sendEmptyMessage(MSG_START);
				// Countdown seconds
				while (remainingSeconds >= 0) {
					// Launch timer countdown
					handler.sendEmptyMessage(MSG_TICK);
					try {
						// An interrupt is printed and the loop continues, so it does not stop the
						// countdown.
						Thread.sleep(1000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				// Countdown is completed
				handler.sendEmptyMessage(MSG_FINISH);
			}
		}).start();
	}

	/**
	 * Processing Timing Messages
	 */
	private Handler handler = new Handler() {
		@Override
		public final void handleMessage(Message msg) {
			int left = 0;

			switch (msg.what) {
			case MSG_START:
				break;

			case MSG_TICK:
				// Post-decrement: left is the count before decrementing, e.g. 3 becomes left=3 and
				// remainingSeconds=2.
				left = remainingSeconds--;
				// x seconds left, Please wait
				if (left > 1
						&& "en_US".equals(LanguageManager.getInstance()
								.getCurrentLanguageID())) {
					ttlButton.this.setText(originalText + "(" + left
							+ " seconds later)");
				} else {
					ttlButton.this.setText(originalText + "(" + left
							+ unitLabel + ")");
				}
				break;

			case MSG_FINISH:
				// Countdown is completed
				// Reset button text
				ttlButton.this.setText(originalText);
				// Set button status to normal: available
				ttlButton.this.setEnabled(true);
				// set timer back to initial second
				remainingSeconds = initialTime;
				break;
			}

		}
	};

}
