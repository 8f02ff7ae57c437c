package ttl.android.view.drag;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import ttl.android.view.ViewTree;
import ttl.android.view.i18n.ILanguage;
import ttl.android.view.theme.IChangeTheme;

/**
 * The layer that runs drags for the views inside it. startDrag takes a picture of the view,
 * which then follows the finger; the DropTarget under the finger gets enter/over/exit calls and,
 * on release, the drop (the delete zone, or the layout that hands the point back to the source).
 */
public class DragLayer extends FrameLayout implements DragController, ILanguage, IChangeTheme {

	/**
	 * A section list that shows its own placeholder while one of its rows is dragged.
	 */
	public interface DragSectionListViewListener {
		void afterDrag(View dropView, DropTarget target, float x, float y);

		void setSectionHeaderState(View dropView);
	}

	private DragListener dragListener;
	private DragSectionListViewListener sectionListener;

	private boolean dragging = false;
	private View dragView;
	private DragSource dragSource;
	private Object dragInfo;
	private int dragAction;
	private Bitmap dragBitmap;
	private final Paint dragPaint = new Paint();
	private float touchX;
	private float touchY;
	private int offsetX;
	private int offsetY;
	private DropTarget lastTarget;
	private final Rect hitRect = new Rect();
	private final int[] location = new int[2];
	private final int[] layerLocation = new int[2];

	public DragLayer(Context context) {
		super(context);
	}

	public DragLayer(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setDragListener(DragListener listener) {
		dragListener = listener;
	}

	@Override
	public void setDragSectionListViewListener(DragSectionListViewListener listener) {
		sectionListener = listener;
	}

	@Override
	public void startDrag(View v, DragSource source, Object info, int action) {
		if (v == null || v.getWidth() <= 0 || v.getHeight() <= 0) {
			return;
		}
		dragView = v;
		dragSource = source;
		dragInfo = info;
		dragAction = action;
		dragBitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
		v.draw(new Canvas(dragBitmap));
		dragPaint.setAlpha(160);

		getLocationInWindow(layerLocation);
		v.getLocationInWindow(location);
		offsetX = (int) touchX - (location[0] - layerLocation[0]);
		offsetY = (int) touchY - (location[1] - layerLocation[1]);
		dragging = true;
		lastTarget = null;
		if (sectionListener != null && action == DRAG_ACTION_SECTION) {
			sectionListener.setSectionHeaderState(v);
		} else {
			v.setVisibility(View.INVISIBLE);
		}
		if (dragListener != null) {
			dragListener.onDragStart(v, source, info, action);
		}
		invalidate();
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// remembered for startDrag, which a long click calls in the middle of a touch
		touchX = ev.getX();
		touchY = ev.getY();
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// the event taken from the children reaches them as a cancel, not onTouchEvent: a release
		// without a move in between still has to drop
		if (dragging && ev.getAction() == MotionEvent.ACTION_UP) {
			onTouchEvent(ev);
			return true;
		}
		return dragging || super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (!dragging) {
			return super.onTouchEvent(ev);
		}
		int x = (int) ev.getX();
		int y = (int) ev.getY();
		switch (ev.getAction()) {
		case MotionEvent.ACTION_MOVE:
			DropTarget target = findDropTarget(this, x, y);
			if (target != lastTarget) {
				if (lastTarget != null) {
					lastTarget.onDragExit(dragSource, x, y, offsetX, offsetY, dragInfo);
				}
				if (target != null) {
					target.onDragEnter(dragSource, x, y, offsetX, offsetY, dragInfo);
				}
			} else if (target != null) {
				target.onDragOver(dragSource, x, y, offsetX, offsetY, dragInfo);
			}
			lastTarget = target;
			invalidate();
			break;
		case MotionEvent.ACTION_UP:
			drop(x, y);
			endDrag();
			break;
		case MotionEvent.ACTION_CANCEL:
			endDrag();
			break;
		default:
			break;
		}
		return true;
	}

	private void drop(int x, int y) {
		DropTarget target = findDropTarget(this, x, y);
		boolean success = false;
		if (target != null) {
			if (lastTarget == target) {
				target.onDragExit(dragSource, x, y, offsetX, offsetY, dragInfo);
			}
			if (target.acceptDrop(dragSource, x, y, offsetX, offsetY, dragInfo)) {
				int sourceX = x;
				int sourceY = y;
				if (dragSource instanceof View) {
					((View) dragSource).getLocationInWindow(location);
					getLocationInWindow(layerLocation);
					sourceX = x - (location[0] - layerLocation[0]);
					sourceY = y - (location[1] - layerLocation[1]);
				}
				target.onDrop(dragSource, x, y, offsetX, offsetY, dragInfo, sourceX, sourceY);
				success = true;
			}
		}
		dragSource.onDropCompleted((View) target, success);
		if (sectionListener != null && dragAction == DRAG_ACTION_SECTION) {
			sectionListener.afterDrag(dragView, target, x, y);
		}
	}

	private void endDrag() {
		dragging = false;
		if (dragView != null) {
			dragView.setVisibility(View.VISIBLE);
		}
		if (dragBitmap != null) {
			dragBitmap.recycle();
			dragBitmap = null;
		}
		dragView = null;
		lastTarget = null;
		if (dragListener != null) {
			dragListener.onDragEnd();
		}
		invalidate();
	}

	/**
	 * The innermost visible DropTarget under (x, y), which is in this layer's coordinates.
	 */
	private DropTarget findDropTarget(ViewGroup parent, int x, int y) {
		for (int i = parent.getChildCount() - 1; i >= 0; i--) {
			View child = parent.getChildAt(i);
			if (child.getVisibility() != View.VISIBLE) {
				continue;
			}
			child.getHitRect(hitRect);
			if (!hitRect.contains(x, y)) {
				continue;
			}
			int childX = x - child.getLeft() + child.getScrollX();
			int childY = y - child.getTop() + child.getScrollY();
			if (child instanceof ViewGroup) {
				DropTarget inner = findDropTarget((ViewGroup) child, childX, childY);
				if (inner != null) {
					return inner;
				}
			}
			if (child instanceof DropTarget) {
				return (DropTarget) child;
			}
		}
		return null;
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		if (dragging && dragBitmap != null) {
			canvas.drawBitmap(dragBitmap, touchX - offsetX, touchY - offsetY, dragPaint);
		}
	}

	/** Hands a language change on to the views inside, as the other ttl containers do. */
	@Override
	public void changeLanguage() {
		ViewTree.changeLanguage(this);
	}

	/** Hands a theme change on to the views inside. */
	@Override
	public void onThemeChanged() {
		ViewTree.onThemeChanged(this);
	}
}
