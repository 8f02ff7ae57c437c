/*
 * A relative layout that acts as a drop target, accepts every drop, and forwards the
 * eight-argument onDrop to the source's updateApp. Its other drag callbacks are empty. When
 * ttlDragGridView builds a drag preview from a child of this type, it sizes the preview by
 * folder_preview_size.
 */
package ttl.android.winvest.custom_control;

import android.content.Context;
import android.util.AttributeSet;

import ttl.android.view.drag.DragSource;
import ttl.android.view.drag.DropTarget;
import ttl.android.view.ttlRelativeLayout;

/**
 * 元件是否可拖動放開
 *
 */
public class ttlDragRelativeLayout extends ttlRelativeLayout implements DropTarget {
    public ttlDragRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ttlDragRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ttlDragRelativeLayout(Context context) {
        super(context);
    }

    public void onDrop(DragSource source, int x, int y, int xOffset, int yOffset, Object dragInfo) {

    }

    public void onDragEnter(DragSource source, int x, int y, int xOffset, int yOffset, Object dragInfo) {

    }

    public void onDragOver(DragSource source, int x, int y, int xOffset, int yOffset, Object dragInfo) {

    }

    public void onDragExit(DragSource source, int x, int y, int xOffset, int yOffset, Object dragInfo) {

    }

    public boolean acceptDrop(DragSource source, int x, int y, int xOffset, int yOffset, Object dragInfo) {
        // Always accepts, leaving the outcome to the source's updateApp.
        return true;
    }

    @Override
    public void onDrop(DragSource source, int x, int y, int xOffset, int yOffset, Object dragInfo, int id1, int id2) {
        // The coordinates pass through unchanged. With ttlDragGridView as the source, id1 and id2
        // choose the item's new position.
        source.updateApp(x, y, xOffset, yOffset, dragInfo, id1, id2);
    }
}
