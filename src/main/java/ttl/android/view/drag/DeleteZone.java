/*
 * Shows a delete bar while a drag runs. As a drag listener it appears on onDragStart and hides on
 * onDragEnd. As a drop target it turns red on enter and back to grey on exit. It accepts every
 * drop and leaves the removal to the source through onDeleteZone.
 */
package ttl.android.view.drag;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import ttl.android.view.i18n.LanguageManager;

/**
 * The bar that shows while an item is dragged; an item dropped on it is removed by its source.
 */
public class DeleteZone extends TextView implements DropTarget, DragController.DragListener {

	private static final int NORMAL_COLOR = Color.rgb(120, 120, 120);
	private static final int ACTIVE_COLOR = Color.rgb(204, 0, 0);

	private DragController dragController;

	public DeleteZone(Context context) {
		super(context);
		init();
	}

	public DeleteZone(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		setGravity(Gravity.CENTER);
		setTextColor(Color.WHITE);
		setBackgroundColor(NORMAL_COLOR);
		// Starts hidden, so it takes no space until a drag starts.
		setVisibility(View.GONE);
	}

	public void setDragController(DragController dragController) {
		this.dragController = dragController;
	}

	@Override
	public void onDragStart(View v, DragSource source, Object info, int dragAction) {
		// The label is looked up on every drag start, so a language change shows on the next drag.
		setText(LanguageManager.getInstance().getLabel("label_delete"));
		setBackgroundColor(NORMAL_COLOR);
		setVisibility(View.VISIBLE);
	}

	@Override
	public void onDragEnd() {
		setVisibility(View.GONE);
	}

	@Override
	public void onDrop(DragSource source, int x, int y, int xOffset, int yOffset, Object dragInfo) {
		// The zone removes nothing itself; the source decides what deleting the dragged item
		// means.
		source.onDeleteZone(dragInfo);
	}

	@Override
	public void onDrop(DragSource source, int x, int y, int xOffset, int yOffset, Object dragInfo, int id1, int id2) {
		// The drag layer calls this form; the point in the source's coordinates plays no part in a
		// delete.
		onDrop(source, x, y, xOffset, yOffset, dragInfo);
	}

	@Override
	public void onDragEnter(DragSource source, int x, int y, int xOffset, int yOffset, Object dragInfo) {
		setBackgroundColor(ACTIVE_COLOR);
	}

	@Override
	public void onDragOver(DragSource source, int x, int y, int xOffset, int yOffset, Object dragInfo) {
	}

	@Override
	public void onDragExit(DragSource source, int x, int y, int xOffset, int yOffset, Object dragInfo) {
		setBackgroundColor(NORMAL_COLOR);
	}

	@Override
	public boolean acceptDrop(DragSource source, int x, int y, int xOffset, int yOffset, Object dragInfo) {
		return true;
	}
}
