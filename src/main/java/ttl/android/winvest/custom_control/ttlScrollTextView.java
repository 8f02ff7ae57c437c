/*
 * Draws a list of price entries (description, last price, arrow icon, change) as text rows that
 * scroll upward on their own when the rows are taller than the view. onMeasure decides whether one
 * or two entries fit on a row, groups infoList into wrappedRows, sets the column widths and
 * contentHeight, and then starts or stops scrolling. A Handler drives the motion: message 0 moves
 * scrollOffset by scrollStep and posts itself again, and message 1 applies a finger drag. onDraw
 * lays the rows out at scrollOffset and wraps rows that have left the top back below, and
 * updateIndex builds the entries a caller hands to setScrollText.
 */
package ttl.android.winvest.custom_control;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

import ttl.android.utility.FormatManager;
import ttl.android.utility.Utils;
import ttl.android.view.theme.SkinEngineManager;
import ttl.android.view.ttlTextView;
import ttl.android.winvest.WinvestPreferenceManager;
import ttl.android.winvest.model.ui.market.MarketIndexLoopResp;
import ttl.android.winvest.ui.common.model.PubScrollTextInfo;
import ttl.android.winvest.ui.common.model.PubWrapScrollTextInfo;

public class ttlScrollTextView extends ttlTextView {

	/**
	 * Entries given to setScrollText; onMeasure groups them into wrappedRows, which are what
	 * onDraw actually reads.
	 */
	private List<PubScrollTextInfo> infoList;
	/**
	 * Vertical shift added to every row's baseline; auto-scroll makes it more negative, and
	 * clampOffset sets it back to 0 once its size reaches contentHeight.
	 */
	private float scrollOffset;
	/**
	 * Width left for the three text columns of one entry after the margin, the icon and the
	 * horizontal padding; onMeasure splits it 30/40/30.
	 */
	private int contentWidth = -1;
	/**
	 * Stays -1 until a measure pass with AT_MOST or EXACTLY; onDraw uses it only when it is not
	 * negative.
	 */
	private int viewHeight = -1;
	private boolean scrolling = false;
	private float contentHeight = 0;
	/**
	 * With scrollStep 0.5 px posted every 10 ms, auto-scroll moves about 50 px per second.
	 */
	private int scrollDelay = 10;
	private float scrollStep = 0.5f;
	/**
	 * Set by pause only when scrolling was running, so goOn restarts scrolling only if the touch
	 * interrupted it.
	 */
	private boolean resumePending;
	private Handler scrollHandler;
	private static float defaultMargin = 10;
	private float touchY = 0f;
	private float touchDownY = 0f;
	private float touchDownX = 0f;
	private Bitmap arrowBitmap;
	private float despWidth;
	private float lastPriceWidth;
	private float changePriceWidth;

	/**
	 * Two thirds of the text size, with integer division first: a text size of 28 gives 28 / 3 =
	 * 9, then 18 px.
	 */
	private int iconSize = ((int) getPaint().getTextSize()) / 3 * 2;

	private float columnGap;
	private Resources resources;
	private boolean alignLeft = true;
	private int textColor = Color.BLACK;
	/**
	 * Both are derived from defaultMargin in initView: textPadding is 2.5 px and columnGap is 5
	 * px.
	 */
	private float textPadding;
	private int riseColor;
	private int fallColor;
	private int riseArrowImage;
	private int fallArrowImage;
	private boolean doubleColumn = false;
	/**
	 * Space between the two entries of a row; onMeasure also takes it off the width before halving
	 * it.
	 */
	private int columnSpacing = 20;
	private List<PubWrapScrollTextInfo> wrappedRows;

	public ttlScrollTextView(Context context) {
		super(context);
		initTextSize();
		initView(context);
	}

	public ttlScrollTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initTextSize();
		initView(context);
	}

	public ttlScrollTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		initView(context);
	}

	/**
	 * Clearing the inherited text means super.onDraw paints nothing under the rows; requestLayout
	 * leads to onMeasure, which regroups the rows and recomputes contentHeight.
	 */
	public void setScrollText(List<PubScrollTextInfo> infoList) {
		setText("");
		this.infoList = infoList;

		requestLayout();
		invalidate();
		scrollOffset = 0;
	}

	/**
	 * Reads the skin font color and the rise/fall colors and arrow images from preferences;
	 * updateIndex and drawRow depend on these values.
	 */
	private void initTextSize() {
		textColor = SkinEngineManager.getInstance().getColorByRscId("sys_font_color");
		fallColor = WinvestPreferenceManager.getInstance().getFallColor();
		riseColor = WinvestPreferenceManager.getInstance().getRiseColor();
		fallArrowImage = WinvestPreferenceManager.getInstance().getFallArrowImage();
		riseArrowImage = WinvestPreferenceManager.getInstance().getRiseArrowImage();
	}

	private void initView(Context context) {
		// A Handler built with no arguments uses the looper of the thread that creates it, so the
		// messages run on the thread that builds the view.
		scrollHandler = new Handler() {
			public final void handleMessage(Message message) {
				// Whenever all rows fit, any message resets the offset and stops auto-scroll, so a
				// drag does nothing either.
				if (contentHeight <= getHeight()) {
					scrollOffset = 0;
					stop();
					return;
				}
				switch (message.what) {
				// Auto-scroll tick that posts itself again; stop() breaks the loop by removing
				// pending what=0 messages.
				case 0:
					scrollOffset -= scrollStep;
					clampOffset();
					invalidate();
					scrollHandler.sendEmptyMessageDelayed(0, scrollDelay);
					break;
				// Drag step: arg1 is the finger's vertical movement since the previous move event.
				case 1:
					scrollOffset += message.arg1;
					clampOffset();
					invalidate();
					break;
				default:
					break;
				}

			}

			private void clampOffset() {

				// Example: with contentHeight 200, an offset of -200 returns to 0, so the list
				// starts over instead of drifting without end.
				if (scrollOffset >= contentHeight || scrollOffset <= -contentHeight || getHeight() <= 0) {
					scrollOffset = 0;
				}
			}
		};

		resources = context.getResources();
		textPadding = defaultMargin / 4;
		columnGap = defaultMargin / 2;

		// Keeps the horizontal padding and sets the top and bottom padding to zero, so row
		// baselines are measured from the top edge.
		int paddingLeft = getPaddingLeft();
		int paddingTop = 0;
		int paddingRight = getPaddingRight();
		int paddingBotton = 0;
		setPadding(paddingLeft, paddingTop, paddingRight, paddingBotton);
	}

	public void pause() {
		if (scrolling) {
			stop();
			resumePending = true;
		}
	}

	public void goOn() {
		if (resumePending) {
			play();
			resumePending = false;
		}
	}

	public void updateScrollStatus() {
		if (scrolling) {
			stop();
		} else {
			play();
		}
	}

	/**
	 * The scrolling flag keeps a second what=0 chain from being posted, which would double the
	 * scroll speed.
	 */
	public void play() {
		if (!scrolling) {
			scrollHandler.sendEmptyMessage(0);
			scrolling = true;
		}
	}

	public void stop() {
		if (scrolling) {
			scrollHandler.removeMessages(0);
			scrolling = false;
		}
	}

	/**
	 * Touching pauses auto-scroll, and releasing resumes it.
	 */
	public boolean onTouchEvent(MotionEvent event) {
		Message step;
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// touchY holds the last move position; the down positions are stored separately.
			touchDownY = touchY = event.getY();
			touchDownX = event.getX();
			pause();
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			goOn();
			float y2 = event.getY();
			float x2 = event.getX();
			return true;
		case MotionEvent.ACTION_MOVE:
			// Only the change since the previous event is sent; the int cast drops the fraction,
			// so moves under 1 px send 0.
			float rel = event.getY() - touchY;
			touchY = event.getY();
			step = Message.obtain();
			step.what = 1;
			step.arg1 = (int) rel;
			scrollHandler.sendMessage(step);

			return true;
		default:
			return super.onTouchEvent(event);
		}
	}

	/**
	 * Worked example: widthSize 720 with a required width rw of 300 gives 360 >= 300, so
	 * double-column mode uses cw = (720 - 20) / 2 = 350 and contentWidth = 350 - 10 - iconSize -
	 * padding.
	 */
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int cw = 0;
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);

		cw = widthSize / 2;
		int length = 0;
		String longestString = "";
		int rw;
		if (infoList == null) {
			rw = 0;
		} else {
			// The longest entry is chosen by character count of description + change + last price,
			// not by its width in pixels.
			for (int i = 0; i < infoList.size(); i++) {
				PubScrollTextInfo info = infoList.get(i);
				String str = info.getDesp() + info.getChangePrice() + info.getLastPrice();
				if (str.length() > length) {
					length = str.length();

					longestString = str;
				}
			}
			rw = (int) (defaultMargin + iconSize + getPaddingLeft() + getPaddingRight())
				+ (int) getPaint().measureText(longestString);
		}
		// Two columns side by side when the longest entry fits into half the width
		if (cw >= rw) {
			cw = widthSize - columnSpacing;
			cw /= 2;

			contentWidth = (int) (cw - defaultMargin - iconSize - getPaddingLeft() - getPaddingRight());
			doubleColumn = true;
		} else {
			cw = widthSize;

			contentWidth = (int) (cw - defaultMargin - iconSize - getPaddingLeft() - getPaddingRight());
			doubleColumn = false;
		}
		// wrapInfos reads doubleColumn, so it has to run after the branch above has set it.
		wrappedRows = wrapInfos();

		float f = contentWidth;

		// Example: contentWidth 300 gives 90 px for the description, 120 px for the last price and
		// 90 px for the change.
		float tempDespWidth = 0.3f * f;
		despWidth = tempDespWidth;

		float tempLastPriceWidth = 0.4f * f;
		lastPriceWidth = tempLastPriceWidth;

		float tempChangePriceWidth = 0.3f * f;
		changePriceWidth = tempChangePriceWidth;

		int mode = MeasureSpec.getMode(heightMeasureSpec);
		int ch = MeasureSpec.getSize(heightMeasureSpec);

		int rowCount = 1;
		if (wrappedRows != null) {
			rowCount = wrappedRows.size();
		}
		// Example: 5 rows with a line height of 40 px give a contentHeight of 200.
		contentHeight = (getLineHeight()) * rowCount;

		// AT_MOST takes the height super measured; EXACTLY takes the spec size; UNSPECIFIED uses
		// the spec size and leaves viewHeight as it was.
		if (mode == MeasureSpec.AT_MOST) {
			ch = getMeasuredHeight();
			viewHeight = ch;
		} else if (mode == MeasureSpec.EXACTLY) {
			viewHeight = ch;
		}
		setMeasuredDimension(widthSize, ch);

		// Each measure pass restarts from the top, and auto-scroll runs only when the content is
		// taller than the measured height.
		scrollOffset = 0;
		if (ch < contentHeight) {
			play();
		} else {
			stop();
		}
	}

	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		float x = getPaddingLeft();
		float lineHeight = getLineHeight();
		float textHeight = getPaint().getTextSize();
		if (wrappedRows != null && wrappedRows.size() > 0) {

			for (int i = 0; i < wrappedRows.size(); i++) {
				// Baseline of row i is i × lineHeight + textSize + scrollOffset.
				float drawY = i * lineHeight + textHeight + scrollOffset;
				float topY = 0;
				if (viewHeight >= 0) {
					// When content is taller than the view, topY is negative by the hidden amount:
					// viewHeight 120 and contentHeight 200 give -80.
					topY = Math.min(0, viewHeight - contentHeight);
				}
				// A row that has scrolled above topY is moved one contentHeight lower, so it shows
				// again under the last row: at offset -120 with lineHeight 40 and text size 30,
				// row 0's baseline -90 becomes 110.
				if (drawY < (topY)) {
					drawY = drawY + contentHeight;
				} else if (drawY < (topY) || drawY >= (topY + textHeight)) {
				} else {
					drawRow(i, x, drawY, canvas);
				}
				// A downward drag can push a row to contentHeight or beyond; it is drawn there and
				// then again one contentHeight higher.
				if (drawY >= contentHeight) {
					drawRow(i, x, drawY, canvas);
					drawY = drawY - contentHeight;
				}

				drawRow(i, x, drawY, canvas);
			}
		}

	}

	public void setAlignLeft(boolean turnOn) {
		this.alignLeft = turnOn;

	}

	/**
	 * Draws each entry of the row from left to right; x moves past one entry's columns plus
	 * columnSpacing, so in double-column mode the second entry starts after the first.
	 */
	private void drawRow(int row, float x, float y, Canvas canvas) {
		List<PubScrollTextInfo> sublist = wrappedRows.get(row).getLists();

		for (PubScrollTextInfo info : sublist) {

			Paint paint = getPaint();
			// The paint is shared, so the color goes back to textColor for each description after
			// the previous entry's price color.
			paint.setColor(textColor);
			if (alignLeft) {
				String desp = info.getDesp();
				if (despWidth < getPaint().measureText(desp)) {
					desp = ellipsize(desp);
				}
				canvas.drawText(desp, x, y, paint);
				int colr = info.getColor();
				paint.setColor(colr);
				float startX = x + despWidth + textPadding;
				canvas.drawText(info.getLastPrice(), startX, y, paint);
				startX += lastPriceWidth;
				startX += columnGap;
				if (info.getImgId() != 0) {
					arrowBitmap = BitmapFactory.decodeResource(resources, info.getImgId());
					arrowBitmap = Bitmap.createScaledBitmap(arrowBitmap, iconSize, iconSize, true);
					// The icon's top edge is at y - iconSize, which puts its bottom on the text
					// baseline; the bitmap is decoded and scaled on every draw.
					canvas.drawBitmap(arrowBitmap, startX, y - iconSize, paint);
				}
				startX += iconSize + textPadding;
				canvas.drawText(info.getChangePrice(), startX, y, paint);
				startX += changePriceWidth;
				startX += columnSpacing;
				x = startX;
			} else {
				String desp = info.getDesp();
				if (despWidth < getPaint().measureText(desp)) {
					desp = ellipsize(desp);
				}
				canvas.drawText(desp, x, y, paint);
				int co = info.getColor();
				paint.setColor(co);
				float startX = x + despWidth + textPadding;
				// Right alignment: the price starts at the column width minus its measured width,
				// e.g. a 120 px column with 70 px of text begins 50 px in.
				float ofset = lastPriceWidth - paint.measureText(info.getLastPrice());
				canvas.drawText(info.getLastPrice(), startX + ofset, y, paint);
				startX += lastPriceWidth;
				startX += columnGap;
				if (info.getImgId() != 0) {
					arrowBitmap = BitmapFactory.decodeResource(resources, info.getImgId());
					arrowBitmap = Bitmap.createScaledBitmap(arrowBitmap, iconSize, iconSize, true);
					canvas.drawBitmap(arrowBitmap, startX, y - iconSize, paint);
				}
				startX += iconSize + textPadding;
				ofset = changePriceWidth - paint.measureText(info.getChangePrice());
				canvas.drawText(info.getChangePrice(), startX + ofset, y, paint);
				startX += changePriceWidth;
				startX += columnSpacing;
				x = startX;
			}
		}
	}

	/**
	 * Builds entries without touching the view; a positive change gets the rise color and arrow,
	 * and anything else gets the fall color. An exception ends the loop and returns the entries
	 * built so far.
	 */
	public List<PubScrollTextInfo> updateIndex(List<MarketIndexLoopResp> marketIndexList) {

		List<PubScrollTextInfo> infoList = new ArrayList<PubScrollTextInfo>();

		if (marketIndexList != null) {
			try {
				for (MarketIndexLoopResp marketIndex : marketIndexList) {
					final String lastPrice = FormatManager.PriceQtyFormatter.formatPrice(marketIndex.getLastFig());
					final String changePrice = FormatManager.PriceQtyFormatter.formatPrice(marketIndex.getPriceChange());

					int imgId = 0;
					imgId = Utils.parseDouble(marketIndex.getPriceChange()) > 0 ? riseArrowImage : fallArrowImage;
					int priceChangeColor;
					priceChangeColor = Utils.parseDouble(marketIndex.getPriceChange()) > 0 ? riseColor : fallColor;

					PubScrollTextInfo info =
						new PubScrollTextInfo();
					info.setDesp(marketIndex.getDesp());
					info.setLastPrice(lastPrice);
					// A zero change leaves imgId at 0, so drawRow draws no arrow for it.
					if (Utils.parseDouble(marketIndex.getPriceChange()) != 0) {
						info.setImgId(imgId);
					}
					info.setChangePrice(changePrice);
					info.setColor(priceChangeColor);
					infoList.add(info);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return infoList;
	}

	/**
	 * Keeps fitLength / 2 characters from the front and the remaining fitLength - fitLength / 2
	 * from the end, around "...": fitLength 7 turns "ABCDEFGHIJ" into "ABC...GHIJ".
	 */
	private String ellipsize(String desp) {
		int fitLength = measureFitLength(desp);
		if (desp.length() > fitLength) {
			String first = desp.substring(0, fitLength / 2);
			String second = desp.substring(desp.length() - (fitLength - fitLength / 2), desp.length());
			desp = first + "..." + second;
		}
		return desp;
	}

	/**
	 * Returns the largest prefix length i - 1 for which prefix + "..." still fits in despWidth; it
	 * is 0 if one character plus "..." is already too wide.
	 */
	private int measureFitLength(String desp) {
		int fitLength = 0;
		StringBuilder sb = new StringBuilder();
		for (int i = 1; i <= desp.length(); i++) {
			sb.setLength(0);
			sb.append(desp.substring(0, i)).append("...");
			if (despWidth < getPaint().measureText(sb.toString())) {
				fitLength = i - 1;
				break;
			}

		}
		return fitLength;
	}

	/**
	 * In double-column mode consecutive entries are paired, and an odd count leaves the last one
	 * alone: 5 entries give rows [0,1], [2,3], [4]. The subList views stay backed by infoList.
	 */
	private List<PubWrapScrollTextInfo> wrapInfos() {
		List<PubWrapScrollTextInfo> result = new ArrayList<PubWrapScrollTextInfo>();
		if (infoList != null) {

			if (doubleColumn) {
				if (infoList.size() % 2 == 0) {
					for (int i = 0; i < infoList.size(); i += 2) {
						PubWrapScrollTextInfo object = new PubWrapScrollTextInfo(infoList.subList(i, i + 2));
						result.add(object);
					}
				} else {
					for (int i = 0; i < infoList.size() - 1; i += 2) {
						PubWrapScrollTextInfo object = new PubWrapScrollTextInfo(infoList.subList(i, i + 2));
						result.add(object);
					}
					PubWrapScrollTextInfo object =
						new PubWrapScrollTextInfo(infoList.subList(infoList.size() - 1, infoList.size()));
					result.add(object);

				}
			} else {
				for (int i = 0; i < infoList.size(); i++) {
					PubWrapScrollTextInfo object = new PubWrapScrollTextInfo(infoList.subList(i, i + 1));
					result.add(object);
				}
			}
		}
		return result;
	}

}
