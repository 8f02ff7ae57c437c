package ttl.android.view.drag;

import android.view.View;

/**
 * A view whose items can be dragged through a DragController (DragLayer).
 */
public interface DragSource {

	void setDragger(DragController dragger);

	void onDropCompleted(View target, boolean success);

	/**
	 * The drop point reached a DropTarget that hands it back: (id1, id2) is the point in the
	 * source's own coordinates.
	 */
	void updateApp(int x, int y, int xOffset, int yOffset, Object dragInfo, int id1, int id2);

	/**
	 * The item was dropped on the delete zone.
	 */
	void onDeleteZone(Object dragInfo);
}
