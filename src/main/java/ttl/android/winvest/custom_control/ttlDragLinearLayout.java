/*
 * A linear layout that acts as a drop target and accepts every drop. Only the eight-argument
 * onDrop does anything: it forwards all its coordinates unchanged to the source's updateApp.
 * Enter, over, exit and the six-argument onDrop are empty.
 */
package ttl.android.winvest.custom_control;

import android.content.Context;
import android.util.AttributeSet;

import ttl.android.view.drag.DragSource;
import ttl.android.view.drag.DropTarget;
import ttl.android.view.ttlLinearLayout;

public class ttlDragLinearLayout extends ttlLinearLayout implements DropTarget {

    public ttlDragLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ttlDragLinearLayout(Context context) {
        super(context);
    }

    public void onDrop(DragSource source, int x, int y, int xOffset,
                       int yOffset, Object dragInfo) {

    }

    public void onDrop(DragSource source, int x, int y, int xOffset,
                       int yOffset, Object dragInfo, int id1, int id2) {
        // With ttlDragGridView as the source, id1 and id2 are the x and y used to pick the new
        // grid position.
        source.updateApp(x, y, xOffset, yOffset, dragInfo, id1, id2);

    }

    public void onDragEnter(DragSource source, int x, int y, int xOffset,
                            int yOffset, Object dragInfo) {

    }

    public void onDragOver(DragSource source, int x, int y, int xOffset,
                           int yOffset, Object dragInfo) {

    }

    public void onDragExit(DragSource source, int x, int y, int xOffset,
                           int yOffset, Object dragInfo) {

    }


    public boolean acceptDrop(DragSource source, int x, int y, int xOffset,
                              int yOffset, Object dragInfo) {

        // Accepts unconditionally, so the source's updateApp alone decides whether anything moves.
        return true;
    }

}
