package ttl.android.view.drag;

/**
 * A view that takes drops from a DragLayer. (x, y) is the point in the layer, (xOffset, yOffset)
 * where the finger holds the dragged view.
 */
public interface DropTarget {

	void onDrop(DragSource source, int x, int y, int xOffset, int yOffset, Object dragInfo);

	/**
	 * (id1, id2) is the drop point in the source view's coordinates.
	 */
	void onDrop(DragSource source, int x, int y, int xOffset, int yOffset, Object dragInfo, int id1, int id2);

	void onDragEnter(DragSource source, int x, int y, int xOffset, int yOffset, Object dragInfo);

	void onDragOver(DragSource source, int x, int y, int xOffset, int yOffset, Object dragInfo);

	void onDragExit(DragSource source, int x, int y, int xOffset, int yOffset, Object dragInfo);

	boolean acceptDrop(DragSource source, int x, int y, int xOffset, int yOffset, Object dragInfo);
}
