/*
 * A grid of DragMenuItem entries that serves as the drag source for reordering and deleting menu
 * shortcuts. OnDragStarting finds the item under the touched view, renders the view into a bitmap,
 * and hands the item to the DragController given through setDragger. Drop targets call updateApp
 * to move the dragged item to the grid position under the drop point. onDeleteZone removes the
 * item from the adapter and from RuntimeData, then notifies the DeleteZoneListener. Every adapter
 * access casts to DragMenusAdapter, so the adapter must be one.
 */
package ttl.android.winvest.custom_control;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import ttl.android.utility.Utils;
import ttl.android.view.drag.DragController;
import ttl.android.view.drag.DragSource;
import ttl.android.view.ttlGridView;
import ttl.android.winvest.Winvest;
import ttl.android.winvest.cache.RuntimeData;
import ttl.android.winvest.model.enums.MarketID;
import ttl.android.winvest.pub.R;
import ttl.android.winvest.ui.adapter.DragMenuItem;
import ttl.android.winvest.ui.adapter.DragMenusAdapter;

public class ttlDragGridView extends ttlGridView implements DragSource {

    /**
     * Extra pixels added to the bitmap's width and height; half goes on each side. With 2, each
     * edge gets a 1-pixel border.
     */
    public static final int DRAG_BITMAP_PADDING = 2;

    /**
     * Must be set through setDragger before a drag starts, because beginDragShared calls it
     * directly.
     */
    private DragController dragController;

    public ttlDragGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ttlDragGridView(Context context, AttributeSet attrs) {
        // Falls back to the platform grid view style.
        this(context, attrs, android.R.attr.gridViewStyle);

    }

    public ttlDragGridView(Context context) {
        super(context);
    }

    private DeleteZoneListener deleteZoneListener;

    public void onDropCompleted(View target, boolean success) {

    }

    public void setDragger(DragController dragger) {
        dragController = dragger;
    }

    public void setAdapter(DragMenusAdapter adapter) {
        super.setAdapter((ListAdapter) adapter);
    }

    public void setOnDeleteZoneListener(DeleteZoneListener handle) {
        deleteZoneListener = handle;
    }

    /**
     * A non-null function argument marks a stock shortcut, with the stock code at index 0 and the
     * market name at index 1. Otherwise the item is an installed function and is removed by its
     * activity code.
     */
    public void onDeleteZone(Object dragInfo) {

        DragMenuItem dragItem = (DragMenuItem) dragInfo;
        if (dragItem != null) {
            DragMenusAdapter adapter = (DragMenusAdapter) getAdapter();
            adapter.remove(dragItem);

            // Failures here are printed only. The adapter removal has already happened, and the
            // listener is still notified.
            try {
                String functionArgument[] = dragItem.getFunctionArgument();
                if(functionArgument!=null){
                    String stockCode = functionArgument[0];
                    MarketID marketID = MarketID
                            .getMarketIDbyName(functionArgument[1]);
                    RuntimeData.getInstance().removeStockShortcut(stockCode,
                            marketID);
                } else {
                	String activityID = dragItem.getActivityCode();
                	RuntimeData.getInstance().unInstallFunction(activityID);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (deleteZoneListener != null) {
                deleteZoneListener.OnDeleteZoneListener(adapter);
            }
        }
    }

    /**
     * id1 and id2 are the drop coordinates. A drop above the first visible child maps to 0. A drop
     * below the last child, or in the last child's row past its right edge, maps to the last
     * index; with 10 items, that is 9. A drop on a gap gives -1 and is ignored.
     */
    public void updateApp(int x, int y, int xOffset, int yOffset,
            Object dragItem, int id1, int id2) {

        int pos = getPositionAt(id1, id2);

        // This needs at least one visible child.
        if (id2 < getChildAt(0).getTop()) {
            pos = 0;
        } else if (id2 > getChildAt(getChildCount() - 1).getBottom()
                || (id2 > getChildAt(getChildCount() - 1).getTop() && id1 > getChildAt(
                getChildCount() - 1).getRight())) {
            pos = getAdapter().getCount() - 1;
        }

        if (pos < 0 || pos >= getAdapter().getCount()) {
            return;
        }
        DragMenusAdapter adapter = (DragMenusAdapter) getAdapter();

        if (dragItem instanceof DragMenuItem) {
            DragMenuItem item = (DragMenuItem) dragItem;
            // Removing and then inserting at pos moves the item; the items in between shift by
            // one.
            adapter.remove(item);
            adapter.insert(item, pos);
        }

    }

    public void OnDragStarting(View v) {

        int pos;
        // Drags start only in touch mode.
        if (!v.isInTouchMode()) {
            return;
        }
        int[] vLocation = new int[2];
        v.getLocationInWindow(vLocation);

        // The view's window Y is shifted up by 5 dp and by Winvest.svPromoHeight before the
        // lookup; X is used as is.
        pos = vLocation[1] - Utils.dip2px(Winvest.getInstance(), 5)
                - Winvest.svPromoHeight;

        // A miss gives position -1. getItemAtPosition then returns null, so no drag starts.
        Object item = getItemAtPosition(getPositionAt(vLocation[0], pos));

        if (item instanceof DragMenuItem) {
            onDragStartedWithItem(v);
            beginDragShared(v, this, (DragMenuItem) item);
            v.findViewById(R.id.item_image);
        }
    }

    private Rect childHitRect = new Rect();

    /**
     * Children are scanned from last to first, and the hit index is turned into an adapter
     * position. For example, with first visible position 6 and child index 2, the result is 8.
     */
    private int getPositionAt(int x, int y) {
        Rect childHitRect = this.childHitRect;
        for (int i = getChildCount() - 1; i >= 0; i--) {

            // Use childHitRect instead of x and y, because those are not
            // relative to the child.
            getChildAt(i).getHitRect(childHitRect);
            if (childHitRect.contains(x, y)) {
                return getFirstVisiblePosition() + i;
            }
        }
        return -1;
    }

    private Bitmap dragBitmap = null;

    /**
     * Renders v into a new ARGB_8888 bitmap enlarged by the padding and keeps it in dragBitmap.
     */
    public void onDragStartedWithItem(View v) {

        Canvas canvas = new Canvas();
        final Resources resources = getResources();

        final int color = resources.getColor(android.R.color.holo_blue_light);
        int dragPadding = DRAG_BITMAP_PADDING;

        Bitmap b = Bitmap.createBitmap(v.getWidth() + dragPadding,
                v.getHeight() + dragPadding, Bitmap.Config.ARGB_8888);
        canvas.setBitmap(b);

        drawViewToCanvas(v, canvas, dragPadding);

        // Detaches the bitmap from the canvas so the canvas no longer draws into it.
        canvas.setBitmap(null);
        dragBitmap = b;

    }

    public void beginDragShared(View child, DragSource source, DragMenuItem info) {
        final Resources r = getResources();

        final int fromEdge = DRAG_BITMAP_PADDING / 2;
        Bitmap b = createDragBitmap(child, new Canvas(), DRAG_BITMAP_PADDING);

        int bmpWidth = b.getWidth();

        if (child instanceof TextView) {
            int iconSize = r
                    .getDimensionPixelSize(android.support.compat.R.dimen.notification_large_icon_height);
            int iconPaddingTop = r
                    .getDimensionPixelSize(android.support.compat.R.dimen.compat_button_inset_horizontal_material);
            int top = child.getPaddingTop();
            // Centres the icon horizontally. With bmpWidth 100 and iconSize 64, left is 18 and
            // right is 82.
            int left = (bmpWidth - iconSize) / 2;
            int right = left + iconSize;
            int bottom = top + iconSize;
            new Point(-1, iconPaddingTop - fromEdge);
            new Rect(left, top, right, bottom);
        } else if (child instanceof ttlDragRelativeLayout) {
            final int previewSize = r
                    .getDimensionPixelSize(R.dimen.folder_preview_size);
            new Rect(0, 0, child.getWidth(), previewSize);
        }

        // The bitmap built above is recycled as soon as startDrag returns.
        dragController.startDrag(child, source, info, 0);

        b.recycle();
    }


    /**
     * For a TextView, the size comes from its top compound drawable (index 1) plus padding, so
     * that drawable must exist. For other views, the size comes from the view itself.
     */
    public Bitmap createDragBitmap(View v, Canvas canvas, int padding) {

        Bitmap b;
        if (v instanceof TextView) {
            Drawable d = ((TextView) v).getCompoundDrawables()[1];
            b = Bitmap.createBitmap(d.getIntrinsicWidth() + padding,
                    d.getIntrinsicHeight() + padding, Bitmap.Config.ARGB_8888);
        } else {
            b = Bitmap.createBitmap(v.getWidth() + padding,
                    v.getHeight() + padding, Bitmap.Config.ARGB_8888);
        }
        canvas.setBitmap(b);
        drawViewToCanvas(v, canvas, padding);
        canvas.setBitmap(null);

        return b;
    }

    private void drawViewToCanvas(View v, Canvas c, int padding) {
        // Reuses the drawingRect field instead of allocating a new Rect on each call.
        Rect clipRect = drawingRect;
        v.getDrawingRect(clipRect);
        c.save();
        if (v instanceof TextView) {
            Drawable d = ((TextView) v).getCompoundDrawables()[1];
            clipRect.set(0, 0, d.getIntrinsicWidth() + padding,
                    d.getIntrinsicHeight() + padding);
            // For a TextView, only the top drawable is drawn, offset by half the padding.
            c.translate(padding / 2, padding / 2);
            d.draw(c);
        } else {
            if (!(v instanceof ttlDragRelativeLayout) && !(v instanceof TextView)
                    && v instanceof TextView) {
                TextView tv = (TextView) v;
                clipRect.bottom = tv.getExtendedPaddingTop() -
                        tv.getCompoundDrawablePadding() +
                        tv.getLayout().getLineTop(0);
            }
            // The translation cancels the view's scroll and centres it inside the padded bitmap,
            // and the clip is then replaced by the drawing rectangle.
            c.translate(-v.getScrollX() + padding / 2, -v.getScrollY() + padding
                    / 2);
            c.clipRect(clipRect, Region.Op.REPLACE);
            v.draw(c);

        }
        // Pairs with the save above, undoing the translation and clip.
        c.restore();
    }

    private final int[] windowLocation = new int[2];
    /**
     * Scratch rectangle shared by every call to drawViewToCanvas.
     */
    private final Rect drawingRect = new Rect();


}
